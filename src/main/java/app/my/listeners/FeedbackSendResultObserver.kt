/*
 * Handles the reply-send result. Success reloads the messages with refreshMessages(false) and
 * clears the input field. Failure only logs a message, so the typed text stays for another try.
 */
package app.my.listeners

import android.widget.EditText
import androidx.lifecycle.Observer
import app.common.util.log
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity

/**
 * 回复信息结果回调
 */
class FeedbackSendResultObserver(private val activity: AfterSalesFeedbackDetailListActivity) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            activity.refreshMessages(false)
            activity.findViewById<EditText>(ViewIds.et_content).setText("")
        } else {
            log(activity.getString(R.string.send_fail))
        }
    }
}
