/*
 * When a message arrives for the pending-evaluation admin list, this stops refreshing and shows
 * the text as a short toast.
 */
package app.workorder.inspect.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment

//待评价：显示返回消息的回调
class EvaluateMessageObserver(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) :
    Observer<String> {
    override fun onChanged(t: String?) {
        // Refreshing stops first, so the indicator halts even if the toast then throws on a
        // detached fragment.
        InspectWaitEvaluateAdminFragment.stopRefreshing(waitEvaluateFragment)
        Toast.makeText(
            waitEvaluateFragment.activity!!, t,
            Toast.LENGTH_SHORT
        ).show()
    }
}
