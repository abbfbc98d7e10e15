package com.pelralia.base.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

/**
 * The view model is made before the layout, so initView() and initData() can use mViewModel;
 * startObserve() runs last.
 */
abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var mViewModel: VM

    abstract fun providerVMClass(): Class<VM>?

    open fun startObserve() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        providerVMClass()?.let { mViewModel = ViewModelProvider(this).get(it) }
        super.onCreate(savedInstanceState)
        startObserve()
    }
}
