/*
 * On a click, opens a MapChooseDialog on the owner fragment's activity with the order's latitude,
 * longitude and address.
 */
package app.workorder.install.service

import android.view.View
import com.pelralia.siter.manager.model.vo.OrderDetailInstallData
import app.dialog.listener.MapChooseDialog

class NavigationClickListener(val owner: OrderDetailObserver, val detail: OrderDetailInstallData) : View.OnClickListener {
    override fun onClick(v: View?) {
        MapChooseDialog(owner.fragment.activity!!, detail.latitude, detail.longitude, detail.address).show()
    }
}
