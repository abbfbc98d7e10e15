/*
 * Wipes the search input of a RepairWaitEvaluateAdminFragment when clicked, reaching it by
 * ViewIds.et_search in the fragment's view.
 */
package app.order.repair.admin;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitEvaluateAdminFragment;

@SuppressWarnings("kotlin:S1118")
public final class RepairWaitEvaluateAdminSearchClearListener implements View.OnClickListener {
    public final RepairWaitEvaluateAdminFragment fragment;

    public RepairWaitEvaluateAdminSearchClearListener(RepairWaitEvaluateAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the fragment's view is looked at; if it is absent, getView() returns null and this
        // throws, so clicks must come while that view exists.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
