/*
 * Observer for a message's detail that runs three steps in order: it stores the value on the
 * activity, displays it, and then announces that a message was read.
 */
package app.my.listeners;

import app.common.util.EventBus;

import com.pelralia.siter.manager.model.event.ReadMessageEvent;
import com.pelralia.siter.manager.model.vo.MessageDetailData;
import com.pelralia.siter.manager.ui.activitys.my.AbstractMessageDetailActivity;

public final class MessageDetailObserver implements androidx.lifecycle.Observer<MessageDetailData> {
    public final AbstractMessageDetailActivity activity;

    public MessageDetailObserver(AbstractMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MessageDetailData it) {
        this.activity.setMessageDetail(it);
        this.activity.showDetail(it);
        // setMessageDetail and showDetail run even for null, but the ReadMessageEvent is posted
        // only when a detail has actually arrived.
        if (it != null) {
            // 0L is post's default delay
            EventBus.post(new ReadMessageEvent(), 0L);
        }
    }
}
