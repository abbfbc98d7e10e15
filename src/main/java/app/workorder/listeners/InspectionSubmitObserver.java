/*
 * Handles a String result on the inspection work-order screen by hiding the loading indicator and
 * passing the text to the shared log helper.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity;

/** Verbirgt den Ladebildschirm und gibt die Meldung aus. */
public final class InspectionSubmitObserver implements Observer<String> {
    public final AddWorkOrderInspectionActivity activity;

    public InspectionSubmitObserver(AddWorkOrderInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        // Hiding runs first and unconditionally, so every emission clears the indicator whatever
        // the message holds.
        activity.hideLoading();
        ContextUtilsKt.log(s);
    }
}
