/*
 * Swaps each new gateway list into the fragment's adapter, redraws it, and shows the no-data view
 * when the list is empty.
 */
package app.project.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.ProjectGatewayData
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment

class ProjectGatewayListObserver(private val fragment: ProjectInfoForGatewayListFragment) : Observer<List<ProjectGatewayData>> {

    override fun onChanged(list: List<ProjectGatewayData>) {
        // Replaces the whole list rather than appending; this observer finishes no refresh or
        // load-more state.
        fragment.adapter.dataList = list.toMutableList()
        fragment.adapter.notifyDataSetChanged()
        fragment.setNoDataVisible(list.isEmpty())
    }
}
