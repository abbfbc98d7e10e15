/*
 * Resets the search text of a RepairWaitCompleteAdminFragment on click, found through
 * ViewIds.et_search in the fragment's view.
 */
package app.order.repair.admin;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment;

@SuppressWarnings("kotlin:S1118")
public final class RepairWaitCompleteAdminSearchClearListener implements View.OnClickListener {
    public final RepairWaitCompleteAdminFragment fragment;

    public RepairWaitCompleteAdminSearchClearListener(RepairWaitCompleteAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The passed view plays no part; the fragment's view must be present at click time,
        // because getView() returns null before creation or after destruction.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
