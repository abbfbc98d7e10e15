/*
 * Requests a verification code for the binding-user field when the field has text, and otherwise
 * only logs a prompt.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import app.common.util.log
import app.resources.ViewIds
import app.resources.isInternationalPublish
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

/**
 * 安装增加设备绑定用户点击监听器，绑定用户不为空时获取验证码，否则提示输入。
 */
class InstallBindUserClickListener(private val activity: InstallAddDeviceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The field text is read again for the request, so both reads see the same current input.
        if (activity.findViewById<EditText>(ViewIds.tv_binding_user).text.toString().isNotEmpty()) {
            activity.mViewModel.getVerificationCode(activity.findViewById<EditText>(ViewIds.tv_binding_user).text.toString())
        } else {
            // No request is sent, and the prompt asks for phone or email when
            // isInternationalPublish() is true and for a phone number otherwise.
            log(activity.getString(if(isInternationalPublish())R.string.please_input_phone_email else R.string.please_input_phone_number))
        }
    }
}
