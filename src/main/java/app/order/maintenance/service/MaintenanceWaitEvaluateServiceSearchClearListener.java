/*
 * Resets the search field of a MaintenanceWaitEvaluateServiceFragment on click, locating it by
 * ViewIds.et_search inside the fragment's view.
 */
package app.order.maintenance.service;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitEvaluateServiceFragment;

@SuppressWarnings("kotlin:S1118")
public final class MaintenanceWaitEvaluateServiceSearchClearListener implements View.OnClickListener {
    public final MaintenanceWaitEvaluateServiceFragment fragment;

    public MaintenanceWaitEvaluateServiceSearchClearListener(MaintenanceWaitEvaluateServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the fragment's view is consulted, never the clicked one; getView() is null outside
        // the fragment's view lifetime, and a click then would throw here.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
