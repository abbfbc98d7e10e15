package app.client.main.core.ui.activity;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.DemoActivity;

/**
 * Demo "test 00" button: recreates the demo activity, so its lifecycle log shows the save and
 * restore of instance state.
 */
public final class FirstTestListener implements View.OnClickListener {
    public final DemoActivity activity;

    public FirstTestListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.recreate();
    }
}
