/*
 * Opens ChooseAddWorkOrderActivity from WorkOrderNewFragment on click. The fragment's host
 * activity is the Intent context, and no extras are added to the Intent.
 */
package app.workorder.listeners2;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseAddWorkOrderActivity;
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderNewFragment;

public final class WorkOrderNewAddClick implements View.OnClickListener {
    public final WorkOrderNewFragment fragment;

    public WorkOrderNewAddClick(WorkOrderNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ChooseAddWorkOrderActivity.class);
        fragment.startActivity(intent);
    }
}
