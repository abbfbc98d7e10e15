/*
 * Resets the search input of a MaintenanceWaitEvaluateAdminFragment to empty on click, found by
 * ViewIds.et_search within the fragment's view.
 */
package app.order.maintenance.admin;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment;

@SuppressWarnings("kotlin:S1118")
public final class MaintenanceWaitEvaluateAdminSearchClearListener implements View.OnClickListener {
    public final MaintenanceWaitEvaluateAdminFragment fragment;

    public MaintenanceWaitEvaluateAdminSearchClearListener(MaintenanceWaitEvaluateAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is unused; getView() returns null before the fragment's view is made or
        // after it is torn down, and a click then would throw.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
