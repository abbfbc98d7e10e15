/*
 * Declares a view model with no members, so all of its behaviour comes from BaseViewModel.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import com.pelralia.base.base.BaseViewModel

class ProjectInMaintenanceViewModel: BaseViewModel() {

}
