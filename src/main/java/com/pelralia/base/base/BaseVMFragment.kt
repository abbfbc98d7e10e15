/*
 * The view model comes from ViewModelProvider(this), so it is scoped to this fragment. It lives
 * through configuration changes, but it does not outlive the fragment itself.
 */
package com.pelralia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Inflates getLayoutResId(); once the view exists: view model, initView(), initData(),
 * startObserve().
 */
abstract class BaseVMFragment<VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM

    abstract fun getLayoutResId(): Int

    abstract fun providerVMClass(): Class<VM>?

    abstract fun initView()

    abstract fun initData()

    open fun startObserve() {
    }

    fun getViewModel(): VM = mViewModel

    /**
     * attachToRoot is false because the fragment manager adds the view to container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If providerVMClass() returns null, mViewModel is never set. Reading it, or calling
        // getViewModel(), then throws UninitializedPropertyAccessException.
        providerVMClass()?.let { mViewModel = ViewModelProvider(this).get(it) }
        initView()
        initData()
        startObserve()
    }
}
