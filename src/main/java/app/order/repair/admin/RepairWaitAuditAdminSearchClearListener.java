/*
 * Empties a RepairWaitAuditAdminFragment's search field on click, locating it by ViewIds.et_search
 * inside the fragment's view.
 */
package app.order.repair.admin;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitAuditAdminFragment;

@SuppressWarnings("kotlin:S1118")
public final class RepairWaitAuditAdminSearchClearListener implements View.OnClickListener {
    public final RepairWaitAuditAdminFragment fragment;

    public RepairWaitAuditAdminSearchClearListener(RepairWaitAuditAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Searches the fragment's view, not the clicked one; that view must exist, since getView()
        // is null outside its lifetime and this would throw.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
