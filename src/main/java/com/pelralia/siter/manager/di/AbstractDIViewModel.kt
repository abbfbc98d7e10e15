/*
 * Base view model that gives subclasses a UiState LiveData, which starts as FinishState, and a
 * message LiveData with no initial value. It also provides a coroutine exception handler built
 * with this view model.
 */
package com.pelralia.siter.manager.di

import androidx.lifecycle.MutableLiveData

import app.project.state.ExceptionHandler
import app.project.state.UiState

import com.pelralia.base.base.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler

abstract class AbstractDIViewModel : BaseViewModel() {
    val state = MutableLiveData<UiState>(UiState.FinishState())
    val message = MutableLiveData<String>()

    /**
     * Built with the standard handler key and this instance; it only takes effect in coroutines
     * whose context includes it.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        ExceptionHandler(CoroutineExceptionHandler.Key, this)
}
