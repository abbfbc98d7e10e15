package app.workorder.install.service

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class InstallDeviceInfoSearchClickListener(
    private val fragment: InstallDeviceInfoFragment
) : View.OnClickListener {

    public override fun onClick(view:  View?) {
        // A click with empty search text does nothing. Only non-empty text leads to autoRefresh()
        // on the refresh layout.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().length > 0) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
