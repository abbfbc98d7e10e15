package app.workorder.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceViewModel;

import app.common.util.ContextUtilsKt;
import kotlin.collections.CollectionsKt;

/** Lädt die Standorte zum eingegebenen Text und den gewählten Produkten; meldet fehlende Produktmodelle. */
public final class MaintenanceValidateSubmitListener implements View.OnClickListener {
    public final AddWorkOrderMaintenanceActivity activity;

    public MaintenanceValidateSubmitListener(AddWorkOrderMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Text and selected products are both required. E.g. text "abc" with no products only logs and
        // shows product_model_null; empty text with products returns silently.
        if (activity.getDesignateText().length() <= 0 || activity.getSelectedProducts().isEmpty()) {
            if (activity.getSelectedProducts().isEmpty()) {
                ContextUtilsKt.log(activity.getResources().getString(R.string.product_model_null));
                Toast.makeText(activity, R.string.product_model_null, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        activity.showLoading();
        AddWorkOrderMaintenanceViewModel mViewModel = activity.getMViewModel();
        String designateText = activity.getDesignateText();
        // The selected products are copied into a new mutable list for joinCodes, whose result
        // goes to loadSites together with the text.
        mViewModel.getSites(designateText, activity.joinCodes(
            CollectionsKt.toMutableList(activity.getSelectedProducts())
        ));
    }
}
