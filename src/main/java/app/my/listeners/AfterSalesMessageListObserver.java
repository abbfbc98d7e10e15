/*
 * Observer that refreshes the after-sales message list. A non-null list replaces the adapter's
 * data and the whole list is redrawn. The view then either keeps its position or scrolls to the
 * bottom, and a read event for the current record is posted on the EventBus.
 */
package app.my.listeners;

import app.common.util.EventBus;

import com.pelralia.siter.manager.model.event.AfterSalesMessageReadEvent;
import com.pelralia.siter.manager.model.vo.AfterSalesMsgData;
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity;

public final class AfterSalesMessageListObserver implements androidx.lifecycle.Observer<java.util.List<AfterSalesMsgData>> {
    public final AfterSalesFeedbackDetailListActivity activity;

    public AfterSalesMessageListObserver(AfterSalesFeedbackDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(java.util.List<AfterSalesMsgData> it) {
        // A null value is ignored entirely: the adapter is not touched and no read event is
        // posted.
        if (it != null) {
            this.activity.getAdapter().setDataList(it);
            this.activity.getAdapter().notifyDataSetChanged();
            // autoScroll works as a one-shot skip. When it is set, this update leaves the scroll
            // position alone and clears the flag, so the next update scrolls to the bottom.
            if (this.activity.getAutoScroll()) {
                this.activity.setAutoScroll(false);
            } else {
                this.activity.scrollToBottom();
            }
            // mask 2: the second argument takes its default value
            EventBus.post(new AfterSalesMessageReadEvent(this.activity.getRecordId()), 0L);
        }
    }
}
