/*
 * Refreshes the install screen's photo grid and counter on each image-list change, reading
 * selectedMedia rather than the emitted list.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceViewModel

/**
 * ViewModel图片数据监听器
 * */
class InstallImagesObserver(private val activity: InstallAddDeviceActivity) : Observer<List<ImageData>> {

    override fun onChanged(t: List<ImageData>) {
        activity.imageAdapter!!.setList((activity.mViewModel as InstallAddDeviceViewModel).selectedMedia.value)
        activity.imageAdapter!!.notifyDataSetChanged()
        // Shows count over a fixed maximum of three, e.g. two photos give 2/3; selectedMedia must
        // be non-null.
        activity.findViewById<TextView>(R.id.tv_number_of_photo).text="${(activity.mViewModel as InstallAddDeviceViewModel).selectedMedia.value!!.size}/3"
    }
}
