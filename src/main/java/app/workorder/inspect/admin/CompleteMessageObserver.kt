/*
 * When a message arrives for the completed-orders admin list, this stops the refresh and load
 * indicators and shows the message as a short toast.
 */
package app.workorder.inspect.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment

//已完成：显示返回消息的回调
class CompleteMessageObserver(private val completeFragment: InspectCompleteAdminFragment) :
    Observer<String> {
    override fun onChanged(t: String?) {
        // Stopping the indicators first keeps a pull or load-more gesture from spinning forever
        // when the reply is a message instead of data.
        completeFragment.finishRefreshAndLoad()
        Toast.makeText(
            completeFragment.activity!!, t,
            Toast.LENGTH_SHORT
        ).show()
    }
}
