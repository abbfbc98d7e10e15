/*
 * Click listener that clears the search text of a RepairWaitReceiveServiceFragment. On each click
 * it finds et_search in the fragment's current view, which must not be null then.
 */
package app.workorder.repair.listeners;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment;

public final class ReceiveSearchClearListener implements View.OnClickListener {
   public final RepairWaitReceiveServiceFragment fragment;

   public ReceiveSearchClearListener(RepairWaitReceiveServiceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      ((EditText)fragment.getView().findViewById(ViewIds.et_search)).setText("");
   }
}
