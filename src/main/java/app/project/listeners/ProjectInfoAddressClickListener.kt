/*
 * On click, shows a MapChooseDialog for the project held by ProjectInfoFragment's view model,
 * using its coordinates and full address.
 */
package app.project.listeners

import android.view.View
import app.dialog.listener.MapChooseDialog
import com.pelralia.siter.manager.model.vo.fullAddress
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoFragment

class ProjectInfoAddressClickListener(private val fragment: ProjectInfoFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Reads the LiveData value at click time, so nothing opens before project info arrives;
        // activity!! needs an attached fragment.
        fragment.mViewModel.getInfoData().value?.let { projectInfoData ->
            MapChooseDialog(fragment.activity!!,
                    projectInfoData.latitude,
                    projectInfoData.longitude,
                    projectInfoData.fullAddress).show()
        }
    }
}
