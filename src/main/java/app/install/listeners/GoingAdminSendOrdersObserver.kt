/*
 * Opens the send-orders dialog whenever a new list of people arrives, but not before the
 * fragment's first resume. Any dialog already open is dismissed and replaced. The new one is
 * stored in fragment.dialog, the same field GoingAdminDismissObserver dismisses.
 */
package app.install.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallGoingAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.SendOrderPersonItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

class GoingAdminSendOrdersObserver(
    private val fragment: InstallGoingAdminFragment
) : Observer<List<SendOrdersPersonData>> {
    override fun onChanged(items: List<SendOrdersPersonData>) {
        if (!fragment.isFirstResume()) {
            fragment.dialog?.dismiss()
            fragment.dialog = SendOrdersDialog.Builder<SendOrdersPersonData>().apply {
                title = fragment.resources.getString(R.string.send_orders)
                // The subtitle starts from a count of zero chosen.
                subtitle = fragment.resources.getString(R.string.have_choose,0)
                // On confirm, the chosen people are copied into a mutable list and passed to
                // mViewModel.sendOrder with the fragment's searchText. The first callback argument
                // is ignored.
                onConfirm = { _, selection ->
                    fragment.mViewModel.sendOrder(fragment.searchText,selection.toMutableList())
                }
                this.items = items
                dataAdapter = SendOrderPersonItemMapper
            }.build()
            // Showing needs the hosting activity's fragment manager. With no activity this throws
            // NullPointerException.
            fragment.dialog?.show(
                fragment.activity?.supportFragmentManager ?: throw NullPointerException(),
                "debug"
            )
        }
    }
}
