/*
 * Builds the "my" tab of the main screen. initView wires each row either to a click listener from
 * app.ui.handlers or to the start of the screen it opens. initData subscribes to avatar and name
 * edits on EventBus and asks the view model for the profile. startObserve hands each of the view
 * model's LiveData to an observer bound to this fragment. notices() runs both from onResume and
 * whenever the tab is shown again. The EventBus handlers are registered and unregistered under the
 * same toString() key, so both calls must keep using that key.
 */
package com.pelralia.siter.manager.ui.fragments.my

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.util.EventBus
import app.common.util.setProfileUrl
import app.ui.handlers.AboutPointObserver
import app.ui.handlers.LogoutClickListener
import app.ui.handlers.MessageCenterPointObserver
import app.ui.handlers.MyAfterSalePointObserver
import app.ui.handlers.MyAuditPointObserver
import app.ui.handlers.MyInfoClickListener
import app.ui.handlers.MyUserInfoObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.event.EditNameEvent
import com.pelralia.siter.manager.model.event.EditPicEvent
import com.pelralia.siter.manager.model.vo.MineUserInfoData
import com.pelralia.siter.manager.ui.activitys.my.AboutActivity
import com.pelralia.siter.manager.ui.activitys.my.AccountActivity
import com.pelralia.siter.manager.ui.activitys.my.AfterServiceActivity
import com.pelralia.siter.manager.ui.activitys.my.MessageActivity
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingActivity
import com.pelralia.siter.manager.ui.activitys.my.ProjectAuditActivity
import com.pelralia.siter.manager.ui.activitys.my.SettingActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import kotlinx.coroutines.Dispatchers

/**
 * Tab "my": profile header, entries to the personal screens, red-dot badges and logout.
 */
class MyFragment : AbstractFragment<MyViewModel>() {

    override fun getLayoutResId(): Int = R.layout.fragment_my

    override fun providerVMClass(): Class<MyViewModel> = MyViewModel::class.java

    override fun initView() {
        val root = requireView()
        // The profile row and the account row each get their own MyInfoClickListener bound to this
        // fragment.
        root.findViewById<View>(R.id.ll_my_info).setOnClickListener(MyInfoClickListener(this))
        root.findViewById<View>(R.id.ll_account).setOnClickListener(MyInfoClickListener(this))
        root.findViewById<View>(R.id.ll_message_center).setOnClickListener {
            MessageActivity.start(requireActivity())
        }
        root.findViewById<View>(R.id.ll_my_audit).setOnClickListener {
            ProjectAuditActivity.start(requireActivity())
        }
        root.findViewById<View>(R.id.ll_my_after_sale).setOnClickListener {
            AfterServiceActivity.start(requireActivity())
        }
        root.findViewById<View>(R.id.ll_product_tracking).setOnClickListener {
            ProductTrackingActivity.start(requireActivity())
        }
        root.findViewById<View>(R.id.ll_setting).setOnClickListener {
            SettingActivity.start(requireActivity())
        }
        root.findViewById<View>(R.id.ll_about).setOnClickListener {
            AboutActivity.start(requireActivity())
        }
        root.findViewById<View>(R.id.tv_logout).setOnClickListener(LogoutClickListener(this))
    }

    override fun initData() {
        super.initData()
        // A new avatar uploaded from the account screen is shown here too, and so is a new name.
        EventBus.register(toString(), Dispatchers.Main, EditPicEvent::class.java) {
            // An event can arrive after the view is gone; the safe calls then skip the update
            // instead of throwing.
            view?.findViewById<ImageView>(R.id.iv_profile_photo)?.setProfileUrl(it.value, true)
        }
        EventBus.register(toString(), Dispatchers.Main, EditNameEvent::class.java) {
            view?.findViewById<TextView>(R.id.tv_user_name)?.text = it.value
        }
        // This runs after both registrations, so an edit made once the profile is loading is not
        // missed here.
        mViewModel.loadUserInfo()
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.userInfo.observe(this, MyUserInfoObserver(this))
        mViewModel.audit.observe(this, MyAuditPointObserver(this))
        mViewModel.afterSales.observe(this, MyAfterSalePointObserver(this))
        mViewModel.messagePoint.observe(this, MessageCenterPointObserver(this))
        mViewModel.version.observe(this, AboutPointObserver(this))
    }

    override fun onResume() {
        super.onResume()
        mViewModel.notices()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The tabs are shown and hidden, not resumed, so the badges are re-read when shown.
        if (!hidden) {
            mViewModel.notices()
        }
    }

    override fun onDestroyView() {
        // Drops both handlers registered in initData under the same toString() key, before the
        // view is torn down.
        EventBus.unregister(toString())
        super.onDestroyView()
    }

    fun onInfoClicked() {
        AccountActivity.start(requireActivity())
    }

    /**
     * Returns without effect once the view is gone. Null data clears the avatar, name and role.
     * Empty role names are dropped before joining, e.g. ["Admin", "", "Engineer"] shows "Admin
     * Engineer".
     */
    fun bindUserInfo(data: MineUserInfoData?) {
        val root = view ?: return
        root.findViewById<ImageView>(R.id.iv_profile_photo).setProfileUrl(data?.avatar ?: "", true)
        root.findViewById<TextView>(R.id.tv_user_name).text = data?.name ?: ""
        root.findViewById<TextView>(R.id.tv_role_value).text =
            data?.roleTypeName?.filter { it.isNotEmpty() }?.joinToString(" ") ?: ""
    }
}
