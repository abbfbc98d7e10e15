/*
 * Handles the result of sending a repair order: it closes the send dialog, then reloads the order
 * detail on success.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity

class RepairOrderFinishObserver2(private val activity: RepairOrderDetailActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        // The dialog is dismissed for both true and false; only true triggers getDetail with the
        // intent's "id".
        activity.sendOrdersDialog?.dismiss()
        if (t!!) activity.mViewModel.getDetail(activity.intent.getStringExtra("id"))
    }
}
