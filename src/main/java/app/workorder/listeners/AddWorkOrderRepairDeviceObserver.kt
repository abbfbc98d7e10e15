/*
 * Reacts to each new device list by hiding the loading indicator and, when the list has entries,
 * replacing any open device dialog with a fresh single-choice dialog that lists device codes.
 * Picking a device closes the dialog, writes its code into the device number field and asks the
 * view model for that device's details, so one list result drives both the form field and the next
 * lookup.
 */
package app.workorder.listeners

import android.widget.EditText
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderDeviceData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairViewModel
import com.pelralia.siter.manager.widget.SelectDialog
import app.resources.ViewIds

class AddWorkOrderRepairDeviceObserver(
    private val viewModel: AddWorkOrderRepairViewModel,
    private val activity: AddWorkOrderRepairActivity
) :
    Observer<List<OrderDeviceData>> {
    override fun onChanged(it: List<OrderDeviceData>) {
            activity.hideLoading()
            // An empty list only hides the loading indicator; any dialog already open is left as
            // is.
            if (it.isNotEmpty()) {
                activity.deviceDialog?.dismiss()
                activity.deviceDialog = (SelectDialog.Builder<OrderDeviceData>().apply {
                    title = activity.resources.getString(R.string.choose_fault_device)
                    itemBinder = { _, item ->
                        activity.deviceDialog?.dismiss()
                        activity.findViewById<EditText>(ViewIds.edit_device_number).setText(item!!.code)
                        viewModel.getDeviceInfo(item.code)
                    }
                    items = it
                    dataAdapter = { device -> SelectDialog.Item(false, device.code, device) }
                }.build())
                activity.deviceDialog?.show(activity.supportFragmentManager, "debug")
            }
        }
}
