/*
 * When a message arrives for the pending-audit admin list, this ends loading and shows the message
 * as a short toast.
 */
package app.workorder.inspect.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitAuditAdminFragment

//待审核：显示返回消息的回调
class AuditMessageObserver(private val waitAuditFragment: InspectWaitAuditAdminFragment) :
    Observer<String> {
    override fun onChanged(t: String?) {
        // Loading ends first, so the spinner stops even if the toast then fails because the
        // fragment is detached.
        waitAuditFragment.finishLoading()
        Toast.makeText(
            waitAuditFragment.activity!!, t,
            Toast.LENGTH_SHORT
        ).show()
    }
}
