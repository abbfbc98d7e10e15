/*
 * Opens SearchWorkOrderActivity from WorkOrderNewFragment with two int extras. firstPosition is
 * the current tab index, and secondPosition is the position read from that tab's child fragment.
 */
package app.workorder.listeners2;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity;
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderNewFragment;

public final class WorkOrderNewSearchClick implements View.OnClickListener {
    public final WorkOrderNewFragment fragment;

    public WorkOrderNewSearchClick(WorkOrderNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), SearchWorkOrderActivity.class);
        // firstPosition is the raw tab index and is sent even when it falls outside 0 to 3.
        intent.putExtra("firstPosition", fragment.getTabIndex());

        int secondPosition;
        // Each tab reads its inner position through a different getter: install and maintenance
        // use getCurrentPosition, repair uses getPageIndex and inspect uses getCurrentPage. For
        // example, tab index 1 sends the repair fragment's page index as secondPosition.
        switch (fragment.getTabIndex()) {
            case 0:
                secondPosition = fragment.getInstallFragment().getCurrentPosition();
                intent.putExtra("secondPosition", secondPosition);
                fragment.startActivity(intent);
                break;
            case 1:
                secondPosition = fragment.getRepairFragment().getPageIndex();
                intent.putExtra("secondPosition", secondPosition);
                fragment.startActivity(intent);
                break;
            case 2:
                secondPosition = fragment.getMaintenanceFragment().getCurrentPosition();
                intent.putExtra("secondPosition", secondPosition);
                fragment.startActivity(intent);
                break;
            case 3:
                secondPosition = fragment.getInspectFragment().getCurrentPage();
                intent.putExtra("secondPosition", secondPosition);
                fragment.startActivity(intent);
                break;
            // Any other index falls back to the install fragment's position, so the activity
            // always starts with both extras set.
            default:
                secondPosition = fragment.getInstallFragment().getCurrentPosition();
                intent.putExtra("secondPosition", secondPosition);
                fragment.startActivity(intent);
                break;
        }
    }
}
