/*
 * Callback receiving a typed value, the Android client, topic and result.
 */
package app.mqtt;

import org.eclipse.paho.android.service.MqttAndroidClient;

/**
 * 一个泛型接口，它定义了在收到mqtt消息时可以采取的操作
 */
public interface MessageListener<T>{
    void onResult(T t, MqttAndroidClient mqttAndroidClient, String topic, Result result);
}
