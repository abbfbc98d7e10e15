/*
 * Keeps the search bar's look in step with its text. The clear icon and the active background of
 * the search button show only while the box holds text.
 */
package app.order.repair.admin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment

/**
 * 输入变化监听
 */
class SendSearchTextWatcher(val fragment: RepairWaitSendAdminFragment) : TextWatcher {
    /**
     * Required by TextWatcher and left empty; the bar is updated only after each change.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Non-empty text shows the clear icon and the blue search background. An empty box hides the
     * icon and uses the disabled background, which matches SendSearchClickListener ignoring empty
     * text.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.view!!.findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }
}
