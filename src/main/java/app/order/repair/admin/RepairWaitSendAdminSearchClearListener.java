/*
 * Empties the search box of a RepairWaitSendAdminFragment on click, locating it by
 * ViewIds.et_search in the fragment's view.
 */
package app.order.repair.admin;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment;

@SuppressWarnings("kotlin:S1118")
public final class RepairWaitSendAdminSearchClearListener implements View.OnClickListener {
    public final RepairWaitSendAdminFragment fragment;

    public RepairWaitSendAdminSearchClearListener(RepairWaitSendAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view does not matter; the fragment's view must exist, since getView() is
        // null outside its lifetime and this line would throw.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
