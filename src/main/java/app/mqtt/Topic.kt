/*
 * Fixed topic descriptors for the device link. Each subclass has a private constructor and one
 * shared instance, and both use QoS 1 with retain 0.
 */
package app.mqtt

/**
 * retain is an integer flag; publish treats only 1 as retained.
 */
abstract class Topic(val category: String,
                     private val topic: String,
                     val qos: Int,
                     val retain: Int,
                     val command: String) {

    class RequestTopic private constructor() : Topic(
            "request",
            "sub:APP->适配器->设备",
            1,
            0,
            "set") {
        companion object {
            val REQUEST = RequestTopic()
        }
    }

    class UplinkTopic private constructor() : Topic(
            "up",
            "sub:设备->APP&消息应用",
            1,
            0,
            "set") {
        companion object {
            val UPLINK = UplinkTopic()
        }
    }
}
