/*
 * Ends the list's refresh and load-more indicators, then shows the observed failure text as a
 * short toast.
 */
package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitEvaluateAdminFragment

/**
 * 失败消息
 */
class EvaluateMessageObserver(val fragment: RepairWaitEvaluateAdminFragment) : Observer<String> {
    override fun onChanged(it: String?) {
        fragment.finishRefreshAndLoadMore()
        Toast.makeText(fragment.activity!!, it, Toast.LENGTH_SHORT).show()
    }

}
