/*
 * Observer that starts a SmartRefreshLayout auto refresh in a RepairWaitCompleteServiceFragment
 * each time a value arrives, ignoring the integer itself. The layout is looked up in the
 * fragment's view on every change, so that view must exist then.
 */
package app.workorder.repair.listeners;

import androidx.lifecycle.Observer;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitCompleteServiceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WaitCompleteRefreshListener implements Observer<Integer> {
   public final RepairWaitCompleteServiceFragment fragment;

   public WaitCompleteRefreshListener(RepairWaitCompleteServiceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Integer it) {
      ((SmartRefreshLayout)fragment.getView().findViewById(ViewIds.smartRefreshLayout)).autoRefresh();
   }
}
