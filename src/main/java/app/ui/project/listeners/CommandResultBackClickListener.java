/*
 * Picks what the back control on the command result screen does, based on the activity's result
 * state.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.CommandResultActivity;

public final class CommandResultBackClickListener implements View.OnClickListener {
    public final CommandResultActivity activity;

    public CommandResultBackClickListener(CommandResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int state = this.activity.getResultState();
        // States 0 and 1 close the screen. State 2 calls disconnect on the shared
        // ProjectNotifierMqttHolder and leaves the screen open. Any other value does nothing.
        if (state == 0 || state == 1) {
            this.activity.finish();
        } else if (state == 2) {
            ProjectNotifierMqttHolder.INSTANCE.disconnect();
        }
    }
}
