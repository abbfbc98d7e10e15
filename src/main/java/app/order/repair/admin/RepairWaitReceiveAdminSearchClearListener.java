/*
 * Clears the search field of a RepairWaitReceiveAdminFragment on click, using ViewIds.et_search to
 * find it inside the fragment's view.
 */
package app.order.repair.admin;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitReceiveAdminFragment;

@SuppressWarnings("kotlin:S1118")
public final class RepairWaitReceiveAdminSearchClearListener implements View.OnClickListener {
    public final RepairWaitReceiveAdminFragment fragment;

    public RepairWaitReceiveAdminSearchClearListener(RepairWaitReceiveAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The argument view is unused; getView() gives null before the fragment's view is made or
        // once it is torn down, and a click then would throw.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
