/*
 * Click listener that clears the et_search field of a RepairCompleteServiceFragment by setting its
 * text to the empty string.
 */
package app.workorder.repair.listeners;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairCompleteServiceFragment;

public final class CompleteSearchClearListener implements View.OnClickListener {
   public final RepairCompleteServiceFragment fragment;

   public CompleteSearchClearListener(RepairCompleteServiceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      // The root is fetched on every click and is null if the fragment's view has not been created
      // or has been destroyed.
      View root = fragment.getView();

      ((EditText)root.findViewById(ViewIds.et_search)).setText("");
   }
}
