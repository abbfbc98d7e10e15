/*
 * Fills the install screen's add-device form from each emitted device preset, replacing whatever
 * the fields held before.
 */
package app.workorder.listeners

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

/**
 * 设备预置信息监听器
 * */
class DevicePresetObserver(private val activity: InstallAddDeviceActivity) : Observer<DevicePresetInfoData> {

    override fun onChanged(t: DevicePresetInfoData) {
        //设备编号
        activity.findViewById<EditText>(R.id.tv_device_number).setText(t.code)
        //设备名称
        activity.findViewById<EditText>(R.id.tv_device_name).setText(t.code)
        //产品型号
        activity.findViewById<TextView>(R.id.tv_product_model).text = t.modelName
        //是否支持联网
        activity.findViewById<TextView>(R.id.tv_is_support_network).text =
            activity.resources.getString(if (t.networking == "Y") R.string.yes else R.string.no)
    }
}
