package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity;

import app.common.util.ContextUtilsKt;
import kotlin.collections.CollectionsKt;

public final class AddWorkOrderInspectionSubmitClickListener implements View.OnClickListener {

    public final AddWorkOrderInspectionActivity activity;

    public AddWorkOrderInspectionSubmitClickListener(AddWorkOrderInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        boolean remarkLengthGreaterThanZero = this.activity.getRemark().length() > 0;
        // Sites are requested only with both a non-empty remark and at least one selected product.
        if (remarkLengthGreaterThanZero && !AddWorkOrderInspectionActivity.getSelectedProducts(activity).isEmpty()) {
            AddWorkOrderInspectionActivity.showLoadingFor(activity);
            // The selection is copied into a mutable list, and its codes are joined into one
            // argument.
            this.activity.getMViewModel().loadSites(this.activity.getRemark(),
                    AddWorkOrderInspectionActivity.joinCodesOf(this.activity,
                            CollectionsKt.toMutableList(AddWorkOrderInspectionActivity.getSelectedProducts(this.activity))));
        } else {
            // Only an empty selection is reported. An empty remark with products selected does
            // nothing at all.
            if (AddWorkOrderInspectionActivity.getSelectedProducts(this.activity).isEmpty()) {
                ContextUtilsKt.log(this.activity.getResources().getString(R.string.product_model_null));
            }
        }
    }

}
