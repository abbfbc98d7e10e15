/*
 * Holds a command name and its ordered list of string key-value parameters.
 */
package app.mqtt

data class MqttData(
    val cmd: String,
    val params: List<Pair<String, String>>
)
