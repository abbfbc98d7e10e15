/*
 * Base for this app's view-model fragments: it adds once-only resume handling, a single loading
 * dialog, a retry dialog and idle-time work. The PushInterface is resolved from
 * NestedEntityProvider only when `push` is first read. startObserve ties the view model's `state`
 * and `message` LiveData to observers that receive this fragment, using the fragment as lifecycle
 * owner. Subclasses override onFirstResume, and may call showLoading/hideLoading, showRetryDialog
 * and loadWhenIdle.
 */
package com.pelralia.siter.manager.ui.fragments

import android.os.Looper
import app.common.util.TraceLog
import app.dialog.IosDialog
import app.inject.entities.nested.PushInterface
import app.inject.providers.nested.NestedEntityProvider
import app.ui.fragments.observers.ClickCallbackListener
import app.ui.fragments.observers.IdleCallbackHandler
import app.ui.fragments.observers.LoadingStatusObserver
import app.ui.fragments.observers.NoOpClickListener
import app.ui.fragments.observers.TokenExpiredObserver
import com.pelralia.base.base.BaseVMFragment
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.widget.LoadingDialogFragment

abstract class AbstractFragment<VM : AbstractDIViewModel> : BaseVMFragment<VM>() {

    companion object {
        private const val TAG = "AbstractFragment"
    }

    /**
     * Lazy, so the provider is not asked for a PushInterface until `push` is first read; later
     * reads return that same value.
     */
    private val viewModelLazy: Lazy<PushInterface> = NestedEntityProvider.INSTANCE.getLazy()

    val push: PushInterface
        get() {
            return viewModelLazy.value
        }

    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * Starts true for each fragment instance, so a recreated fragment gets onFirstResume again.
     */
    private var firstResume = true

    open fun onFirstResume() {
    }

    open fun onVisible() {
    }

    fun isFirstResume(): Boolean {
        return firstResume
    }

    fun showLoading() {
        TraceLog.log(TAG, "showLoading!!!!")
        // Dismisses any dialog still shown before the reference is replaced, so two calls in a row
        // leave one dialog, not an orphaned one.
        hideLoading()
        loadingDialog = LoadingDialogFragment()
        loadingDialog?.show(childFragmentManager, javaClass.name)
    }

    fun hideLoading() {
        TraceLog.log(TAG, "hideLoading!!!!")
        // The reference is kept after dismissing; the next showLoading replaces it.
        loadingDialog?.dismiss()
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the hook runs, so onFirstResume fires only on the first
        // onResume of this instance.
        if (firstResume) {
            firstResume = false
            onFirstResume()
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {
            state.observe(this@AbstractFragment, LoadingStatusObserver(this@AbstractFragment))
            message.observe(this@AbstractFragment, TokenExpiredObserver(this@AbstractFragment))
        }
    }

    fun showRetryDialog(load: () -> Unit) {
        // activity!! throws if the fragment is not attached when this is called.
        val dialog = IosDialog(activity!!)
        dialog.apply {
            build()
            setTitle(resources.getString(R.string.not_here))
            setMessage(resources.getString(R.string.location_failed_message))
            // The positive button hands `load` to ClickCallbackListener; the negative button gets
            // the shared NoOpClickListener.
            setPosButton(resources.getString(R.string.try_continue), ClickCallbackListener(load))
            setNegButton(resources.getString(R.string.cancel), NoOpClickListener.INSTANCE)
            show()
        }
    }

    fun loadWhenIdle(load: () -> Unit) {
        // The handler is added to the MessageQueue of the calling thread's Looper, so `load` is
        // handed over only once that queue goes idle.
        Looper.myQueue().addIdleHandler(IdleCallbackHandler(load))
    }
}
