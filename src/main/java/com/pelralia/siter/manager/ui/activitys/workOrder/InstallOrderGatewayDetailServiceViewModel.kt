/*
 * Declares a view model on AbstractDIViewModel that adds no members of its own.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.di.AbstractDIViewModel

class InstallOrderGatewayDetailServiceViewModel : AbstractDIViewModel() {

}
