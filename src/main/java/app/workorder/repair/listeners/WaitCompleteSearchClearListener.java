/*
 * Click listener that empties the et_search field of a RepairWaitCompleteServiceFragment. The
 * lookup runs on every click through getView, so the fragment's view must exist when the click
 * happens.
 */
package app.workorder.repair.listeners;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitCompleteServiceFragment;

public final class WaitCompleteSearchClearListener implements View.OnClickListener {
   public final RepairWaitCompleteServiceFragment fragment;

   public WaitCompleteSearchClearListener(RepairWaitCompleteServiceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      ((EditText)fragment.getView().findViewById(ViewIds.et_search)).setText("");
   }
}
