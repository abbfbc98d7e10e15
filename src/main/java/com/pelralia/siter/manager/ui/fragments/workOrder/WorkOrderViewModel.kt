/*
 * Empty view model that supplies the fragment's required view-model type.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder

import com.pelralia.siter.manager.di.AbstractDIViewModel

class WorkOrderViewModel : AbstractDIViewModel() {

}
