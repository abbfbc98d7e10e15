package app.mqtt

import com.pelralia.siter.manager.http.MqttManager
import org.eclipse.paho.android.service.MqttAndroidClient

class RePublishCallback(
    private val publishTask: RePublishTask,
    private val owner: DeviceClient<*>) : MessageListener<ChannelInfo> {
    /**
     * Every result, success or error, goes to MqttManager with the task's manager. The device,
     * client and topic are ignored.
     */
    override fun onResult(device: ChannelInfo, client: MqttAndroidClient, topic: String?, result: Result) {
        MqttManager.onPublishResult(publishTask.manager, result, owner)
    }
}
