package app.mqtt

import com.pelralia.siter.manager.http.MqttManager
import org.eclipse.paho.android.service.MqttAndroidClient

class RePublishCallback<T : ChannelInfo>(
    private val manager: MqttManager<T>,
    private val owner: DeviceClient<T>) : MessageListener<ChannelInfo> {
    /**
     * Every result, success or error, goes to the MqttManager that started the publish. The device,
     * client and topic are ignored.
     */
    override fun onResult(device: ChannelInfo, client: MqttAndroidClient, topic: String?, result: Result) {
        manager.onPublishResult(result, owner)
    }
}
