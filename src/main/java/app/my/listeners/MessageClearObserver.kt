/*
 * Handles the clear-messages result. Success logs a message and posts a ClearMessageEvent carrying
 * the activity's current type on EventBus, so subscribers can react. Failure only logs.
 */
package app.my.listeners

import androidx.lifecycle.Observer
import app.common.util.EventBus
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.event.ClearMessageEvent
import com.pelralia.siter.manager.ui.activitys.my.MessageActivity

class MessageClearObserver(private val activity: MessageActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            logInt(R.string.clear_success)
            EventBus.post(ClearMessageEvent(activity.getCurrentType()))
        } else {
            logInt(R.string.clear_fail)
        }
    }
}
