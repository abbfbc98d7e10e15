/*
 * Submits a feedback reply when the keyboard's send action fires. Non-empty content is URL-encoded
 * and passed to submitReply.
 */
package app.my.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.common.util.textString
import app.common.util.urlEncode
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity

class FeedbackSendEditorActionListener(private val activity: AfterSalesFeedbackDetailListActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEND) {
            val etContent = activity.findViewById<EditText>(ViewIds.et_content)
            if (etContent.text.isNotEmpty()) {
                // The field is not cleared here; FeedbackSendResultObserver clears it only after a
                // successful send.
                val contentString = urlEncode(activity.findViewById<EditText>(ViewIds.et_content).textString)
                activity.submitReply(contentString)
            }
            // The send action counts as handled even with empty input. Any other action returns
            // false.
            true
        } else {
            false
        }
    }

}
