/*
 * Click handler that passes the activity's remark and selected products to the view model's site
 * lookup once both are non-empty. With no products selected, it logs and toasts the
 * product-model-null string instead.
 */
package app.workorder.listeners;

import android.view.View;
import android.widget.Toast;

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
        if (remarkLengthGreaterThanZero && !activity.getSelectedProducts().isEmpty()) {
            activity.showLoading();
            // The selection is copied to a mutable list and joined by the activity into one code
            // string.
            this.activity.getMViewModel().getSites(this.activity.getRemark(),
                    this.activity.joinCodes(
                            CollectionsKt.toMutableList(this.activity.getSelectedProducts())));
        } else {
            // An empty remark with products selected ends silently; only an empty selection gets
            // feedback.
            if (this.activity.getSelectedProducts().isEmpty()) {
                ContextUtilsKt.log(this.activity.getResources().getString(R.string.product_model_null));
                Toast.makeText(this.activity, R.string.product_model_null, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
