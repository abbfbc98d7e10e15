/*
 * When the attached view is clicked, empties the et_search EditText in the root view of the held
 * install wait-audit service fragment.
 */
package app.workorder.install.service;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitAuditServiceFragment;

public final class InstallWaitAuditServiceSearchClear implements View.OnClickListener {
    public final InstallWaitAuditServiceFragment fragment;

    public InstallWaitAuditServiceSearchClear(InstallWaitAuditServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is not used; the field is found on each click, so the fragment's view must
     * be created at that point.
     */
    @Override
    public final void onClick(View view) {
        ((EditText) this.fragment.getView().findViewById(ViewIds.et_search)).setText("");
    }
}
