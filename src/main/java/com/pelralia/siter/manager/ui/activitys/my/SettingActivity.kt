/*
 * Settings screen. initView sets the toolbar title, hides the cancel-account row, and attaches
 * separate listener objects to the change-password, cancel-account and push rows. The push switch
 * is filled from AppPrefs.isPush both in initView and on every refresh, while initData asks the
 * view model for setting details once idle. settingData and pushEnabled are observed with shared
 * observer instances, so no UI in this class reacts to them directly.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import app.common.util.AppPrefs
import app.my.listeners.NoOpBooleanObserver
import app.my.listeners.NoOpSettingObserver
import app.my.listeners.SettingCancelUserListener
import app.my.listeners.SettingChangePasswordListener
import app.my.listeners.SettingSwitchClickListener
import kotlinx.android.synthetic.main.activity_setting.*

/**
 * 设置页
 *
 */
class SettingActivity : AbstractActivity<SettingViewModel>() {

    companion object {
        fun start(
            activity: Activity
        ) {
            val starter = Intent()
            starter.setClass(activity, SettingActivity::class.java)
            activity.startActivity(starter)
        }
    }

    override fun refresh() {
        super.refresh()

        // Re-reading the preference on each refresh keeps the switch in line with the stored value
        // if it changed while this screen was not in front.
        refreshPushSwitch()
    }

    private fun refreshPushSwitch() {
        switchButton.isChecked = AppPrefs.isPush
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        super.initView()

        title_toolbar.text = getString(R.string.setting)

        // 注销账号
        ll_cancel_account.visibility = View.GONE
        // The listener is attached even though the row is hidden, so making the row visible is
        // enough to enable cancelling.
        ll_cancel_account.setOnClickListener(SettingCancelUserListener(this))

        // 修改密码
        ll_change_password.setOnClickListener(SettingChangePasswordListener(this))

        // 推送开关
        refreshPushSwitch()
        ll_notice_of_push.setOnClickListener(SettingSwitchClickListener(this))
    }

    override fun initData() {
        super.initData()
        runOnIdle {
            mViewModel.detail()
        }
    }

    /**
     * 设置Provider
     */
    override fun providerVMClass(): Class<SettingViewModel>? =
        SettingViewModel::class.java

    /**
     * 监听数据
     */
    override fun startObserve() {
        super.startObserve()

        //设置详情
        mViewModel.settingData.observe(this, NoOpSettingObserver.INSTANCE)
        //推送开关
        mViewModel.pushEnabled.observe(this, NoOpBooleanObserver.INSTANCE)
    }
}
