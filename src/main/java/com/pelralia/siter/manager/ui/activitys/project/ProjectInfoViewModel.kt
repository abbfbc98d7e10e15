/*
 * Adds nothing to AbstractDIViewModel; ProjectInfoActivity obtains it through providerVMClass.
 */
package com.pelralia.siter.manager.ui.activitys.project

import com.pelralia.siter.manager.di.AbstractDIViewModel

class ProjectInfoViewModel: AbstractDIViewModel() {
}
