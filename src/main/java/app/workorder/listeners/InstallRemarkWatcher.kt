/*
 * Keeps the remark counter under the add-device form in step with the remark box by rewriting it
 * after every edit.
 */
package app.workorder.listeners

import android.widget.EditText
import android.widget.TextView
import android.text.Editable
import android.text.TextWatcher
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

/**
 * 安装增加设备备注输入框文本监听器，实时更新字数计数器。
 */
class InstallRemarkWatcher(private val activity: InstallAddDeviceActivity) : TextWatcher {
    /**
     * Left empty, because the counter needs only the finished text.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val tvNumberOfRemark = activity.findViewById<TextView>(ViewIds.tv_number_of_remark)
        // The length is read from the EditText, not from s, so 37 typed characters show "37/100",
        // and the counter does not stop input past 100.
        tvNumberOfRemark.text = activity.findViewById<EditText>(ViewIds.edit_remark).text.length.toString() +"/100"
    }

}
