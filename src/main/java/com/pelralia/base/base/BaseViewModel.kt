package com.pelralia.base.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
