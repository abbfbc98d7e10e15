/*
 * On click, opens a MapChooseDialog at the coordinates and full address of the project in
 * ProjectInfoFragment's view model.
 */
package app.project.listeners

import android.view.View
import app.dialog.listener.MapChooseDialog
import com.pelralia.siter.manager.model.vo.fullAddress
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoFragment

class ProjectInfoMapClickListener(private val fragment: ProjectInfoFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null info value skips the dialog entirely; activity!! throws if the fragment is not
        // attached.
        fragment.mViewModel.getInfoData().value?.let { projectInfoData ->
            MapChooseDialog(fragment.activity!!,
                    projectInfoData.latitude,
                    projectInfoData.longitude,
                    projectInfoData.fullAddress).show()
        }
    }
}
