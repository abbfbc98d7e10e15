package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

class InspectSendOrdersObserver<T>(
    private val activity: InspectOrderDetailActivity
) : Observer<List<SendOrdersPersonData>?> {

    override fun onChanged(t: List<SendOrdersPersonData>?) {
        // isDataLoaded works as a one-shot skip: when it is set, this update only clears it and
        // opens no dialog.
        if (!activity.isDataLoaded) {
            // Any earlier dialog is dismissed first, so at most one is showing.
            activity.sendOrdersDialog?.dismiss()
            val builder = SendOrdersDialog.Builder<SendOrdersPersonData>().apply{
                setTitle(activity.resources.getString(R.string.send_orders))
                setSubtitle(
                    activity.resources.getString(
                        R.string.have_choose,
                        0
                    )
                )
                setMultiSelect(false)
                setOnConfirm { _, selectList ->
                    if (selectList.isEmpty())
                        return@setOnConfirm
                    activity.mViewModel.sendOrders(
                        activity.intent.getStringExtra("id"),
                        selectList.toMutableList()
                    )
                }
                setItems(t)
                setDataAdapter(InspectOrderDetailItemMapper)
            }
            activity.sendOrdersDialog = builder.build()
            activity.sendOrdersDialog?.show(activity.supportFragmentManager,"debug")
        }else{
            activity.isDataLoaded = false
        }
    }
}
