/*
 * Outcome handed to a MessageListener: a parsed message or an MqttException.
 */
package app.mqtt

import com.pelralia.siter.manager.http.MqttException

sealed class Result {

    class SuccessResult(val message: MqttData?) : Result()

    class ErrorResult(val error: MqttException) : Result()
}
