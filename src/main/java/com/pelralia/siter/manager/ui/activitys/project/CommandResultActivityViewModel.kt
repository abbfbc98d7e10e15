/*
 * View model holding an order repository and a loading flag. The flag is exposed as
 * MutableLiveData and holds no value until something sets it.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.repository.OrderRepository

/**
 *
 * extend : <p>AbstractDIViewModel</p>
 * desc   : 指令视图结果的页面
 */
class CommandResultActivityViewModel : AbstractDIViewModel() {

    /**
     * The delegate fetches the repository from RepositoryProvider on first access only.
     */
    private val repository: OrderRepository by RepositoryProvider.lazyOrderRepository()

    // 加载状态
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
}
