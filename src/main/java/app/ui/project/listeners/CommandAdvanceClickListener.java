/*
 * Turns a click into a call to sendCommands on the advanced command activity it was built with.
 * Nothing is read from the clicked view.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.CommandAdvanceActivity;

public final class CommandAdvanceClickListener implements View.OnClickListener {
    public final CommandAdvanceActivity activity;

    public CommandAdvanceClickListener(CommandAdvanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.sendCommands();
    }
}
