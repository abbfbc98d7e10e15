/*
 * On any resume but the first, prepends an all-projects entry with an empty code, gives the list
 * to the spinner adapter and opens the popup.
 */
package app.overall.listener

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.ui.fragments.overall.OverallFragment
import app.resources.ViewIds
import com.pelralia.siter.manager.widget.MySpinner

/**
 * 项目列表观察者
 */
class ProjectListObserver (
    private val fragment: OverallFragment
) : Observer<MutableList<OverviewProjectData>> {

    override fun onChanged(projects: MutableList<OverviewProjectData>) {
        if (!fragment.isFirstResume()) {
            val all = fragment.resources.getString(R.string.all_project)
           // Inserting into the delivered list also changes the LiveData's held value, so position
           // 0 there is this entry, which the spinner click handler treats as no project.
           projects.add(0, OverviewProjectData("", all))
            fragment.adapter.updateItems(projects)
            fragment.requireView().findViewById<MySpinner>(ViewIds.spinner).showPopup(0, 0)
        }
    }
}
