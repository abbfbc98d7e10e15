/*
 * Click handler that makes MessageActivity reload its messages through loadMessages. The listener
 * passes no arguments and keeps no state.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.my.MessageActivity;

public final class MessageBackListener implements android.view.View.OnClickListener {
    public final MessageActivity activity;

    public MessageBackListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.activity.loadMessages();
    }
}
