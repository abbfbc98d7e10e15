/*
 * When the attached view is clicked, empties the et_search text field inside the root view of the
 * held install-complete admin fragment.
 */
package app.install.listeners;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallCompleteAdminFragment;

public final class InstallCompleteAdminSearchClear implements View.OnClickListener {
    public final InstallCompleteAdminFragment fragment;

    public InstallCompleteAdminSearchClear(InstallCompleteAdminFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is ignored, and the field is looked up again on every click, so the
     * fragment's view must exist at that moment.
     */
    @Override
    public final void onClick(View view) {
        ((EditText) this.fragment.getView().findViewById(ViewIds.et_search)).setText("");
    }
}
