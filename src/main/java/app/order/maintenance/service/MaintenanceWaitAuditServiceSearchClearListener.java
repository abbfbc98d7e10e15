/*
 * Empties the search box of a MaintenanceWaitAuditServiceFragment on click, reaching it through
 * ViewIds.et_search in the fragment's view.
 */
package app.order.maintenance.service;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitAuditServiceFragment;

@SuppressWarnings("kotlin:S1118")
public final class MaintenanceWaitAuditServiceSearchClearListener implements View.OnClickListener {
    public final MaintenanceWaitAuditServiceFragment fragment;

    public MaintenanceWaitAuditServiceSearchClearListener(MaintenanceWaitAuditServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The passed view is ignored; with no fragment view at click time getView() returns null
        // and this line throws, so clicks must come while the view exists.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
