/*
 * Click handler that closes the country-choice activity it holds by calling finish on it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseCountryActivity;

public final class ChooseCountryFinishListener implements View.OnClickListener{

    public final ChooseCountryActivity activity;

    public ChooseCountryFinishListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // No result is set here before closing.
        this.activity.finish();
    }

}
