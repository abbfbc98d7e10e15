/*
 * Click listener that empties the search field of a RepairWaitAuditServiceFragment, looking up
 * et_search in the fragment's root view on each click. That view must exist when clicked, since
 * getView returns null outside the view lifecycle.
 */
package app.workorder.repair.listeners;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitAuditServiceFragment;

public final class AuditSearchClearListener implements View.OnClickListener {
   public final RepairWaitAuditServiceFragment fragment;

   public AuditSearchClearListener(RepairWaitAuditServiceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      ((EditText)fragment.getView().findViewById(ViewIds.et_search)).setText("");
   }
}
