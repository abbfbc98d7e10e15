package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity

/**
 * ViewModel图片数据监听器
 * */
class EditGatewayImagesObserver(private val activity: EditGatewayActivity) : Observer<List<ImageData>> {

    /**
     * The emitted list is ignored and the adapter reloads from localMedia. This throws if the
     * adapter is not set yet.
     */
    override fun onChanged(t: List<ImageData>) {
        activity.imageAdapter!!.setList(activity.mViewModel.localMedia.value)
        activity.imageAdapter!!.notifyDataSetChanged()
    }
}
