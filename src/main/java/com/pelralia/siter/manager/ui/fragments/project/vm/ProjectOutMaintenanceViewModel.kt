/*
 * An empty view model whose behaviour all comes from BaseViewModel.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import com.pelralia.base.base.BaseViewModel

class ProjectOutMaintenanceViewModel : BaseViewModel() {

}
