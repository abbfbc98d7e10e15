package app.workorder.install.service

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SubDeviceSearchClickListener(private val fragment: InstallSubDeviceInfoFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicking with an empty search box does nothing; only non-empty text reaches autoRefresh()
        // on the refresh layout.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
