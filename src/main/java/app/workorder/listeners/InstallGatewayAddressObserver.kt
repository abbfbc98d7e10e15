/*
 * Opens the region picker on the add-gateway screen whenever a non-null AddressEvent arrives. The
 * first time, it builds a CityPickerDialog from that event's address data; after that it reuses
 * the same dialog.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import app.dialog.listener.CityPickerDialog
import app.dialog.listener.event.AddressEvent
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import com.pelralia.siter.manager.ui.fragments.my.AddressViewModel

class InstallGatewayAddressObserver<T: Any>(val viewModel: AddressViewModel, val activity: InstallAddGatewayActivity): Observer<AddressEvent> {

    override fun onChanged(v: AddressEvent?) {
        if (v != null) {
            // 行政区域选择器
            if (activity.poiInfo == null) {
                activity.poiInfo = CityPickerDialog(
                    activity, v.addressData
                )

                //监听选择结果
                activity.poiInfo!!.setOnAddressSelectedListener(AddressPickCallback(this))
            }
            val cityPickerDialog = activity.poiInfo!!
            cityPickerDialog.show()

        }

    }

}
