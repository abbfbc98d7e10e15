/*
 * Empties the search field of a MaintenanceCompleteAdminFragment on click, finding it by
 * ViewIds.et_search inside the fragment's view.
 */
package app.order.maintenance.admin;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceCompleteAdminFragment;

@SuppressWarnings("kotlin:S1118")
public final class MaintenanceCompleteAdminSearchClearListener implements View.OnClickListener {
    public final MaintenanceCompleteAdminFragment fragment;

    public MaintenanceCompleteAdminSearchClearListener(MaintenanceCompleteAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the fragment's view must exist at click time, since
        // getView() returns null before it is created or after it is destroyed.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
