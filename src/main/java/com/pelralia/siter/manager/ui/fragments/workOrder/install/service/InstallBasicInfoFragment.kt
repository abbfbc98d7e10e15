/*
 * Shows the basic information of one install work order. On first resume it reads the "id" extra
 * from the host activity's intent and asks the view model for both the overview counts and the
 * order detail. startObserve ties the view model's LiveData to observers for the lifetime of the
 * fragment: the overview and detail observers are built around this fragment, and errors and
 * exceptions go to two shared INSTANCE observers. joinPersonInfo turns a person list into
 * multi-line text.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import android.view.View
import android.widget.LinearLayout
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import app.workorder.install.service.LogStringObserver
import app.workorder.install.service.LogThrowableObserver
import app.workorder.install.service.OrderDetailObserver
import app.workorder.install.service.OverviewCountObserver

class InstallBasicInfoFragment : AbstractFragment<InstallBasicInfoViewModel>() {

    // 每人一行：姓名 + 电话，逐行拼接
    fun joinPersonInfo(list: List<SendOrdersPersonData>): String {
        return if (list.isNotEmpty()) {
            // Each person becomes name, five spaces, then phone, and reduce joins the rows with
            // newlines. For example, [(Li, 138), (Wang, 139)] gives "Li     138\nWang     139".
            // The isNotEmpty check is needed because reduce throws on an empty list.
            list.map { "${it.name}     ${it.phone}" }.reduce { acc, s ->
                if (acc.isNullOrEmpty()) s else "$acc\n$s"
            }
        } else {
            ""
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_work_order_basic_info

    override fun providerVMClass(): Class<InstallBasicInfoViewModel> = InstallBasicInfoViewModel::class.java

    override fun initView() {
    }

    override fun initData() {
        // ll_content starts hidden whenever data is initialised.
        view!!.findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
    }

    override fun onFirstResume() {
        super.onFirstResume()
        if(activity!!.intent != null) {
            // Both calls use the same "id" extra, and !! throws if that extra is missing from the
            // intent.
            mViewModel.getCount(activity!!.intent.getStringExtra("id")!!)
            mViewModel.getDetail(activity!!.intent.getStringExtra("id")!!)
        }
    }

    override fun startObserve() {
        mViewModel.run {
            // The fragment is the lifecycle owner, so these observers last as long as the
            // fragment.
            overviewInfos.observe(this@InstallBasicInfoFragment, OverviewCountObserver(this@InstallBasicInfoFragment))
            orderDetail.observe(this@InstallBasicInfoFragment, OrderDetailObserver(this@InstallBasicInfoFragment))
            // The error text and exception observers are shared INSTANCE objects, not built around
            // this fragment.
            errorMessage.observe(this@InstallBasicInfoFragment, LogStringObserver.INSTANCE)
            mException.observe(this@InstallBasicInfoFragment, LogThrowableObserver.INSTANCE)
        }
    }

}
