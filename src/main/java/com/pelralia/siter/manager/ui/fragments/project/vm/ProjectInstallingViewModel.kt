/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import com.pelralia.base.base.BaseViewModel

class ProjectInstallingViewModel: BaseViewModel()
