/*
 * Shows a notice dialog naming the device at the emitted adapter position as cancelled, then
 * removes that item from the report fragment's adapter.
 */
package app.overall.listener

import androidx.lifecycle.Observer
import app.dialog.IosDialog
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.overall.OverallReportFragment

/**
 * 取消报警观察者
 */
class CancelReportObserver (
    private val fragment: OverallReportFragment
) : Observer<Int> {

    override fun onChanged(it: Int) {
        val dialog = IosDialog(fragment.activity!!)
        dialog.build()
        dialog.setTitle(fragment.resources.getString(R.string.notice))
        dialog.setMessage( fragment.resources.getString(R.string.device_number)+fragment.adapter.getItem(it).code+ fragment.resources.getString(R.string.cancel_report))
        dialog.setPosButton(fragment.resources.getString(R.string.sure), OverallEmptyClickListener.INSTANCE)
        dialog.show()
        // Removal must come after the message is built, since the message reads this position's
        // code.
        fragment.adapter.removeItem(it)
    }
}
