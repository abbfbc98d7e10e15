/*
 * Click listener that sets et_search in a RepairWaitEvaluateServiceFragment's view to the empty
 * string. The field is found again on each click, so the fragment's view must exist at that
 * moment.
 */
package app.workorder.repair.listeners;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitEvaluateServiceFragment;

public final class EvaluateSearchClearListener implements View.OnClickListener {
   public final RepairWaitEvaluateServiceFragment fragment;

   public EvaluateSearchClearListener(RepairWaitEvaluateServiceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      ((EditText)fragment.getView().findViewById(ViewIds.et_search)).setText("");
   }
}
