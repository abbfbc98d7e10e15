/*
 * Converts MQTT requests between JSON text and MqttData, which is a command plus string key/value
 * pairs. It also builds the topic paths and client ids that requests travel with. parseRequest and
 * toJson mirror each other through the "cmd" and "params" keys.
 */
package app.mqtt

import app.common.util.TraceLog
import org.json.JSONObject
import java.util.UUID

fun parseRequest(payload: String): MqttData? {
    return try {
        val json = JSONObject(payload)
        // A payload with no "cmd" or no "params" object throws inside the try, so the function
        // returns null rather than partial data.
        val cmd = json.getString("cmd") ?: ""
        val params = json.getJSONObject("params")
        val args = mutableListOf<Pair<String, String>>()
        params?.keys()?.forEach {
            if (!it.isNullOrEmpty()) {
                val value: String = params.getString(it) ?: ""
                args.add(it to value)
            }
        }
        MqttData(cmd, args.toList())
            .also {
                logMqtt("[parse] " + it.toJson())
            }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun MqttData.toJson(): String {
    val json = JSONObject()

    json.put("cmd", cmd)

    val jsonParams = JSONObject()
    // Duplicate keys collapse because put overwrites, so the last pair wins.
    for (pair in this.params) {
        jsonParams.put(pair.first, pair.second)
    }
    json.putOpt("params", jsonParams)

    return json.toString()
}

fun createRequest(list: List<Pair<String, String>>): MqttData {
    val params = list.toMutableList()
    // The imei key is added with an empty value only when it is absent, so an imei the caller
    // passes is kept.
    if (!params.any { it.first == "imei" }) {
        params.add("imei" to "")
    }
    return MqttData(cmd = Topic.RequestTopic.REQUEST.command, params = params)
}

fun Topic.buildTopic(type: String, deviceId: String): String {
    return buildTopicPath(type, deviceId, this.category)
}

fun buildTopicPath(type: String, deviceId: String, category: String): String {
    // For example, type "req", deviceId "42" and category "status" give "siter/req/42/status".
    return "siter/$type/$deviceId/$category"
}

fun createClientId(userId: String): String {
    return "APP:${userId}_${UUID.randomUUID()}"
}

fun logMqtt(cotent: Any?) {
    TraceLog.log("MQTTs", cotent)
}
