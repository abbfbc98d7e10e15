/*
 * Error type that carries an integer code along with its message.
 */
package com.pelralia.siter.manager.http

class MqttException(val code :Int, override val message :String) :Exception(message)
