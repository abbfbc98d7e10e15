/*
 * Opens ChooseAddWorkOrderActivity from WorkOrderFragment on click. The fragment's host activity
 * is the Intent context, and no extras are passed.
 */
package app.workorder.listeners2;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseAddWorkOrderActivity;
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderFragment;

public final class WorkOrderAddClick implements View.OnClickListener {
    public final WorkOrderFragment fragment;

    public WorkOrderAddClick(WorkOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ChooseAddWorkOrderActivity.class);
        fragment.startActivity(intent);
    }
}
