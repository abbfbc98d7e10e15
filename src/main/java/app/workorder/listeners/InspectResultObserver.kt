/*
 * Reacts to a send-order result. It always dismisses any open send-orders dialog, and only a true
 * value reloads the detail for the intent's "id".
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity

class InspectResultObserver(private val activity: InspectOrderDetailActivity) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        activity.sendOrdersDialog?.dismiss()
        if (t == true)
            activity.mViewModel.getDetail(activity.intent.getStringExtra("id"))
    }
}
