package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayViewModel

/**
 * ViewModel图片数据监听器
 * */
class EditGatewayImagesObserver(private val activity: EditGatewayActivity) : Observer<List<ImageData>> {

    /**
     * The emitted list is ignored and the adapter reloads from localMediaList. This throws if the
     * adapter is not set yet.
     */
    override fun onChanged(t: List<ImageData>) {
        EditGatewayActivity.getImageAdapter(activity)!!.setList((activity.mViewModel as EditGatewayViewModel).localMediaList.value)
        EditGatewayActivity.getImageAdapter(activity)!!.notifyDataSetChanged()
    }
}
