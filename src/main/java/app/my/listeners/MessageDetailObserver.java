package app.my.listeners;

import app.common.util.EventBus;

import com.pelralia.siter.manager.model.event.ReadMessageEvent;
import com.pelralia.siter.manager.model.vo.MessageDetailData;
import com.pelralia.siter.manager.ui.activitys.my.AbstractMessageDetailActivity;

/**
 * Shows message details and signals that the message was read.
 */
public final class MessageDetailObserver<T> implements androidx.lifecycle.Observer<MessageDetailData> {
    public final AbstractMessageDetailActivity activity;

    public MessageDetailObserver(AbstractMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MessageDetailData it) {
        // The detail is stored and bound even when it is null.
        AbstractMessageDetailActivity.setMessageDetail(this.activity, it);
        AbstractMessageDetailActivity.bindDetail(this.activity, it);
        // The read event is posted only for non-null data, so an empty update never marks a
        // message read.
        if (it != null) {
            // mask 2: the second argument takes its default value
            EventBus.post$default(new ReadMessageEvent(), 0L, 2, null);
        }
    }
}
