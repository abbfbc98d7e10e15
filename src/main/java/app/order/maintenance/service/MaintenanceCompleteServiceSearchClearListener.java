/*
 * Clears a MaintenanceCompleteServiceFragment's search field on click, finding it by
 * ViewIds.et_search in the fragment's own view.
 */
package app.order.maintenance.service;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceCompleteServiceFragment;

@SuppressWarnings("kotlin:S1118")
public final class MaintenanceCompleteServiceSearchClearListener implements View.OnClickListener {
    public final MaintenanceCompleteServiceFragment fragment;

    public MaintenanceCompleteServiceSearchClearListener(MaintenanceCompleteServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Looks in the fragment's view, not the clicked one; that view must be present, since
        // getView() is null before creation and after destruction.
        EditText editText = fragment.getView().findViewById(ViewIds.et_search);
        editText.setText("");
    }
}
