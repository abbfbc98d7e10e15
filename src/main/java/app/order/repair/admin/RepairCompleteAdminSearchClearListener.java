/*
 * Clears the search box of a RepairCompleteAdminFragment on click, finding it by ViewIds.et_search
 * within the fragment's view.
 */
package app.order.repair.admin;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairCompleteAdminFragment;

@SuppressWarnings("kotlin:S1118")
public final class RepairCompleteAdminSearchClearListener implements View.OnClickListener {
    public final RepairCompleteAdminFragment fragment;

    public RepairCompleteAdminSearchClearListener(RepairCompleteAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; getView() returns null before the fragment's view exists or
        // after it is destroyed, so a click then would throw.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
