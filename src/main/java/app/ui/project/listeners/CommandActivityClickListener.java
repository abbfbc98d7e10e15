/*
 * Sends the commands through CommandActivity.sendCommands whenever the view this listener is set
 * on is clicked. The clicked view itself is ignored.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.CommandActivity;

public final class CommandActivityClickListener implements View.OnClickListener {
    public final CommandActivity activity;

    public CommandActivityClickListener(CommandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.sendCommands();
    }
}
