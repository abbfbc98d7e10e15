/*
 * Wipes the search text of a MaintenanceWaitAuditAdminFragment on click, locating the EditText
 * through ViewIds.et_search in the fragment's view.
 */
package app.order.maintenance.admin;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment;

@SuppressWarnings("kotlin:S1118")
public final class MaintenanceWaitAuditAdminSearchClearListener implements View.OnClickListener {
    public final MaintenanceWaitAuditAdminFragment fragment;

    public MaintenanceWaitAuditAdminSearchClearListener(MaintenanceWaitAuditAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The argument view plays no part; the lookup needs the fragment's view to be present,
        // because getView() is null outside that period.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
