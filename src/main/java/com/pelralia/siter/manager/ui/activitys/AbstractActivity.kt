package com.pelralia.siter.manager.ui.activitys

import android.os.Looper
import android.widget.TextView
import app.resources.ViewIds
import app.inject.entities.nested.PushInterface
import app.inject.providers.nested.NestedEntityProvider
import app.client.main.core.ui.activity.BackClickListener
import app.ui.fragments.observers.IdleCallbackHandler
import app.client.main.core.ui.activity.StateObserver
import app.ui.activity.TokenExpiredObserver
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.di.AbstractDIViewModel

abstract class AbstractActivity<VM : AbstractDIViewModel> : BaseVMActivity<VM>() {

    /**
     * Resolved on first access rather than when the activity is constructed.
     */
    protected val push: PushInterface by NestedEntityProvider.provideLazy()

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    override fun initView() {
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(BackClickListener(this))
    }

    override fun initData() {

    }

    /**
     * Also called when the view model's work ends (UiState.FinishState): a screen shows again what
     * that work stored.
     */
    open fun refresh() {
    }

    /**
     * Called when the view model's work ends (UiState.FinishState): screens stop their refresh and
     * load-more indicators here.
     */
    open fun hideRefreshing() {
    }

    open fun finishLoading() {
    }

    override fun startObserve() {
        super.startObserve()

        // Both observers are bound to this activity's lifecycle, so they get updates only while it
        // is started and are removed when it is destroyed.
        mViewModel.state.observe(this, StateObserver(this))

        mViewModel.message.observe(this, TokenExpiredObserver(this))
    }

    /**
     * Runs load once the calling thread's message queue goes idle; the calling thread must have a
     * Looper.
     */
    protected fun runOnIdle(load: () -> Unit) {
        Looper.myQueue().addIdleHandler(IdleCallbackHandler(load))
    }
}
