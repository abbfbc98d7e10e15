/*
 * ViewModel for the work-order type chooser; it adds nothing to BaseViewModel.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.base.base.BaseViewModel

class ChooseAddWorkOrderViewModel : BaseViewModel() {

}
