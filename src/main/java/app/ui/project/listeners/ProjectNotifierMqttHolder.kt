/*
 * Singleton that holds the target devices and pending request parameters for an MQTT publish, and
 * owns the MqttManager built for them. start must run before connect. connect does nothing unless
 * setParams has supplied parameters.
 */
package app.ui.project.listeners

import app.common.util.AppPrefs
import app.mqtt.createRequest
import app.mqtt.logMqtt
import com.pelralia.siter.manager.http.MqttManager
import com.pelralia.siter.manager.model.vo.BasicDevice
import com.pelralia.siter.manager.model.vo.mineUserInfoDataFromSp

object ProjectNotifierMqttHolder {

    private var pendingParams: List<Pair<String, String>>? = null

    var devices: List<BasicDevice> = listOf()
        private set
    private var projectName: String = ""

    /**
     * start with an empty list still builds a manager, which is then dropped, so mqttManager ends
     * up null.
     */
    fun reset() {
        start(mutableListOf(), "")
        pendingParams = null
        mqttManager = null
    }

    var mqttManager: MqttManager<BasicDevice>? = null
        private set

    fun setParams(param: List<Pair<String, String>>) {
        pendingParams = param
    }

    fun start(list: List<BasicDevice>, project: String) {
        devices = list
        projectName = project
        logMqtt("待发命令设备：${devices.size}")
        mqttManager = createMqttManager()
    }

    /**
     * Account is the stored user info id, or an empty string when none is stored, and the password
     * is the saved token.
     */
    fun createMqttManager(): MqttManager<BasicDevice> {
        val mineUserInfoData = mineUserInfoDataFromSp()
        val account: String = mineUserInfoData?.id ?: ""
        val password: String = AppPrefs.token
        return MqttManager(account, password, devices)
    }

    fun connect() {
        pendingParams?.let {
            mqttManager?.setRequest(createRequest(it))
            mqttManager?.startPublish()
        }
    }

    /**
     * Asks the current manager to publish again, and does nothing when there is no manager.
     */
    fun disconnect() {
        mqttManager?.rePublish()
    }

}
