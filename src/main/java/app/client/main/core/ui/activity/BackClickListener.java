package app.client.main.core.ui.activity;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.AbstractActivity;

/**
 * Toolbar back button of every AbstractActivity: closes the screen by finishing its activity.
 */
public final class BackClickListener implements View.OnClickListener {
    public final AbstractActivity<?> activity;

    public BackClickListener(AbstractActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
