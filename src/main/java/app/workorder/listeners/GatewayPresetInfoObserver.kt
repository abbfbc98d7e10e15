/*
 * Fills the add-gateway form from preset device info. The code goes into both the number and name
 * fields, and the model name goes into the product-model label.
 */
package app.workorder.listeners

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import app.resources.ViewIds

class GatewayPresetInfoObserver<T: Any>(val activity: InstallAddGatewayActivity): Observer<DevicePresetInfoData> {

    override fun onChanged(v: DevicePresetInfoData) {
        activity.findViewById<EditText>(ViewIds.tv_gateway_number).setText(v.code)
        // The name field starts out holding the code and stays editable.
        activity.findViewById<EditText>(ViewIds.tv_gateway_name).setText(v.code)
        activity.findViewById<TextView>(ViewIds.tv_product_model).text = v.modelName

    }

}
