/*
 * Collects the add-device form on submit, checks it with activity.isInputValid(), and sends it to
 * the view model. When the intent has a non-empty "gatewayId", the data goes to addSubDevice
 * together with that gateway id. Otherwise it goes to addDevice. Empty optional fields become
 * null, and the notifier numbers are joined into one string before the call. The detailed address
 * is saved to AppPrefs on every valid submit.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.common.util.AppPrefs
import app.common.util.log
import app.common.util.nullIfEmpty
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

/**
 * 安装增加设备提交按钮点击监听器，校验必填项后提交表单。
 */
class InstallSubmitClickListener(private val activity: InstallAddDeviceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Invalid input logs and shows a message, and nothing is submitted.
        if (activity.isInputValid()) {
            // An empty binding-user field is sent as null rather than "".
            val bindingUser = if (activity.findViewById<EditText>(ViewIds.tv_binding_user).text.toString().isEmpty()) null else activity.findViewById<EditText>(ViewIds.tv_binding_user).text.toString()
            // An empty verification code is likewise sent as null.
            val verificationCode = if (activity.findViewById<EditText>(ViewIds.tv_verification_code).text.toString().isEmpty()) null else activity.findViewById<EditText>(ViewIds.tv_verification_code).text.toString()
            // 非空的通知人号码以逗号拼接
            var phone = ""
            // Each empty notifier is skipped, and a comma goes in only once phone already has
            // text, so the entries "", "a", "b" give "a,b" with no leading or doubled comma.
            if (activity.findViewById<EditText>(ViewIds.et_notifier1).text.toString().isNotEmpty()) {
                phone += if (phone.isEmpty()) activity.findViewById<EditText>(ViewIds.et_notifier1).text.toString() else "," + activity.findViewById<EditText>(ViewIds.et_notifier1).text.toString()
            }
            if (activity.findViewById<EditText>(ViewIds.et_notifier2).text.toString().isNotEmpty()) {
                phone += if (phone.isEmpty()) activity.findViewById<EditText>(ViewIds.et_notifier2).text.toString() else "," + activity.findViewById<EditText>(ViewIds.et_notifier2).text.toString()
            }
            if (activity.findViewById<EditText>(ViewIds.et_notifier3).text.toString().isNotEmpty()) {
                phone += if (phone.isEmpty()) activity.findViewById<EditText>(ViewIds.et_notifier3).text.toString() else "," + activity.findViewById<EditText>(ViewIds.et_notifier3).text.toString()
            }
            // The address is stored before the add call and whatever its result, so it is saved
            // even when the request later fails.
            AppPrefs.instance.setOrderAddress(activity.findViewById<EditText>(ViewIds.tv_detailed_address).text.toString())
            // The extra is checked for null before !!, so a missing or empty gatewayId picks the
            // plain addDevice path.
            if(activity.intent.getStringExtra("gatewayId")!=null && activity.intent.getStringExtra("gatewayId")!!.isNotEmpty()){
                // Country and area values not yet selected in addressViewModel are sent as "". The
                // "id" and "projectId" extras must be present, or !! throws.
                activity.mViewModel.addSubDevice(activity.findViewById<EditText>(ViewIds.tv_device_number).text.toString(),
                        activity.addressViewModel.selectedCountryName.value?:"",
                        activity.addressViewModel.selectedAreaName.value?:"", activity.addressViewModel.selectedCountryCode.value?:"",
                        activity.addressViewModel.selectedAreaCode.value?:"", activity.findViewById<EditText>(ViewIds.tv_detailed_address).text.toString(),
                        activity.findViewById<TextView>(ViewIds.tv_location_address).text.toString(),
                        activity.longitude.toString(), activity.latitude.toString(),
                        activity.findViewById<EditText>(ViewIds.edit_remark).text.toString(),
                        activity.intent.getStringExtra("id")!!,
                        activity.intent.getStringExtra("projectId")!!,
                        activity.intent.getStringExtra("gatewayId")!!,
                        activity.findViewById<EditText>(ViewIds.tv_device_name).text.toString(),
                        activity.findViewById<EditText>(ViewIds.tv_room_number).text.toString(),
                        bindingUser,
                        verificationCode,
                        nullIfEmpty(phone))
            }else{
                // Takes the same arguments as addSubDevice, minus the gateway id.
                activity.mViewModel.addDevice(activity.findViewById<EditText>(ViewIds.tv_device_number).text.toString(),
                        activity.addressViewModel.selectedCountryName.value?:"",
                        activity.addressViewModel.selectedAreaName.value?:"", activity.addressViewModel.selectedCountryCode.value?:"",
                        activity.addressViewModel.selectedAreaCode.value?:"", activity.findViewById<EditText>(ViewIds.tv_detailed_address).text.toString(),
                        activity.findViewById<TextView>(ViewIds.tv_location_address).text.toString(),
                        activity.longitude.toString(), activity.latitude.toString(),
                        activity.findViewById<EditText>(ViewIds.edit_remark).text.toString(),
                        activity.intent.getStringExtra("id")!!,
                        activity.intent.getStringExtra("projectId")!!,
                        activity.findViewById<EditText>(ViewIds.tv_device_name).text.toString(),
                        activity.findViewById<EditText>(ViewIds.tv_room_number).text.toString(),
                        bindingUser,
                        verificationCode,
                        nullIfEmpty(phone))
            }
        } else {
            // Invalid input is both logged and shown as a short toast with the same info_null
            // text.
            log(activity.resources.getString(R.string.info_null))
            Toast.makeText(activity, R.string.info_null, Toast.LENGTH_SHORT).show()
        }
    }
}
