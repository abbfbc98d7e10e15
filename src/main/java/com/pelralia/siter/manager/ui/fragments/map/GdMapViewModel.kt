package com.pelralia.siter.manager.ui.fragments.map

import com.pelralia.siter.manager.di.AbstractDIViewModel

/**
 * Description 高德地图界面的ViewModel
 */
class GdMapViewModel : AbstractDIViewModel()
