/*
 * Writes the four counts from a page-count result into the first four tab entries of the project
 * fragment, tells the view pager adapter to redraw, and then marks the view model's state as
 * finished. tabList must hold at least four ProjectTabData items in this fixed order: not
 * installed, installing, installed, overdue.
 */
package app.project.listeners

import androidx.lifecycle.Observer
import app.project.state.UiState
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.ProjectPageCountData
import com.pelralia.siter.manager.model.vo.ProjectTabData
import com.pelralia.siter.manager.ui.fragments.project.ProjectFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectViewModel
import com.pelralia.siter.manager.widget.NoScrollViewPager

class ProjectPageCountObserver(
    private val viewModel: ProjectViewModel,
    private val fragment: ProjectFragment
) : Observer<ProjectPageCountData?> {
    /**
     * A null value throws at the first unwrap.
     */
    override fun onChanged(value: ProjectPageCountData?) {
        (fragment.tabList[0] as ProjectTabData).projectNumData.num =
            value!!.not_installed
        (fragment.tabList[1] as ProjectTabData).projectNumData.num =
            value.installing
        (fragment.tabList[2] as ProjectTabData).projectNumData.num =
            value.installed
        (fragment.tabList[3] as ProjectTabData).projectNumData.num =
            value.overdue
        fragment.view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter!!
            .notifyDataSetChanged()
        // State is set last, so the finish signal comes only after the tabs show the new numbers.
        viewModel.state.value = UiState.FinishState()
    }
}
