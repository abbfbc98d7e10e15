/*
 * Submits the repair order form, choosing the request by the integer "type" extra of the launching
 * intent. Type 0 sends a device change with the new device number and remark, and type 1 sends a
 * repair with only the remark.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity

class RepairOrderSubmitClickListener(val repairOrderActivity: RepairOrderActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing extra reads as 0, so the change path is taken. Any other value does nothing.
        when (repairOrderActivity.intent.getIntExtra("type", 0)) {
            0 -> {
                // The change path needs a device number. Without one, the info_null message is
                // passed to the log helper and nothing is sent.
                if (repairOrderActivity.isDeviceNumberFilled()) {
                    // The id and deviceId extras must be present, or !! throws.
                    repairOrderActivity.mViewModel.changeCommit(
                        repairOrderActivity.intent.getStringExtra("id")!!,
                        repairOrderActivity.intent.getStringExtra("deviceId")!!,
                        repairOrderActivity.findViewById<EditText>(ViewIds.tv_changed_device_number).text.toString(),
                        repairOrderActivity.findViewById<EditText>(ViewIds.edit_remark).text.toString()
                    )
                } else {
                    app.common.util.log(repairOrderActivity.resources.getString(R.string.info_null))
                }
            }

            1 -> {
                repairOrderActivity.mViewModel.repairCommit(
                    repairOrderActivity.intent.getStringExtra("id")!!,
                    repairOrderActivity.findViewById<EditText>(ViewIds.edit_remark).text.toString()
                )
            }
        }
    }
}
