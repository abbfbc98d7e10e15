package app.client.main.core.ui.activity;

import android.view.View;

import app.common.util.EventBus;

import com.pelralia.siter.manager.model.event.DemoEvent;

/**
 * Demo "publish" button: posts a new DemoEvent on the app's EventBus, at once.
 */
public final class PublishListener implements View.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every button.
     */
    public static final PublishListener INSTANCE = new PublishListener();

    @Override
    public final void onClick(View view) {
        EventBus.post(new DemoEvent(), 0L);
    }
}
