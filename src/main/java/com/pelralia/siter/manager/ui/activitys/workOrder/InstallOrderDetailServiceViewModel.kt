/*
 * Holds no state or logic of its own beyond what AbstractDIViewModel provides.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.di.AbstractDIViewModel

class InstallOrderDetailServiceViewModel:AbstractDIViewModel() {
}
