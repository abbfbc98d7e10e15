/*
 * Click handler for the message screen's option control that opens MessageActivity's clear dialog.
 * The listener does no clearing itself.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.my.MessageActivity;

public final class MessageOptionClickListener implements android.view.View.OnClickListener {
    public final MessageActivity activity;

    public MessageOptionClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.activity.showClearDialog();
    }
}
