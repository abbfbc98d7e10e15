/*
 * Manages one DeviceClient per device for the life of a lifecycle owner. ON_CREATE builds the
 * clients. startPublish or rePublish then connects them one by one after random pauses on an IO
 * coroutine. onPublishResult moves each client out of pending into success or failed. Each change
 * posts the three sets to statusData and checks whether every client has reported. The sets are
 * changed only while holding the manager's own monitor. ON_CREATE must arrive before startPublish,
 * rePublish or setRequest, or the publishers map is still empty.
 */
package com.pelralia.siter.manager.http

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.mqtt.ChannelInfo
import app.mqtt.DeviceClient
import app.mqtt.MqttData
import app.mqtt.RePublishCallback
import app.mqtt.Result
import app.mqtt.StartPublishCallback
import app.mqtt.logMqtt
import app.mqtt.toJson
import com.pelralia.siter.manager.MyApplication
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MqttManager<T :ChannelInfo>(
    _userId :String,
    _password :String,
    mDeviceList :List<T>
) :CoroutineScope, LifecycleEventObserver {

    private val userId = _userId
    private val password = _password
    private val devices = mDeviceList
    /**
     * Set in ON_CREATE; initPublishers reads it, so reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var context :Context
    private var startJob  :Job? = null
    private var rePublishJob :Job?= null
    private val supervisorJob = SupervisorJob()
    /**
     * Keyed by device, so equal devices in the list collapse into one client, the last one built.
     * Insertion order sets the connect order.
     */
    private val publishers = mutableMapOf<T, DeviceClient<T>>()
    private val pendingPublishers = mutableSetOf<DeviceClient<T>>()
    private val successPublishers = mutableSetOf<DeviceClient<T>>()
    private val failedPublishers = mutableSetOf<DeviceClient<T>>()
    /**
     * Holds the pending, success and failed device lists in that order; cancelAll sets it to null.
     */
    val statusData = MutableLiveData<Array<List<T>?>?>()

    /**
     * The SupervisorJob keeps one failed child from cancelling the others. cancelAll cancels it,
     * and the scope cannot be reused after that.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + supervisorJob

   private suspend fun randomDelay(){
        // Picks a bound in 0..1999 and then a wait below it. For example, 1500 gives a pause of 0
        // to 1499 ms, which staggers the connects.
        val delayValue = Random.nextLong(2000)
        logMqtt("[delay] $delayValue ...")
        // Random.nextLong requires a positive bound
        delay(if (delayValue > 0) Random.nextLong(delayValue) else 0L)
    }

    fun startPublish() {
        // Cancels any running start or retry loop first; connects that loop already issued are not
        // undone here.
        cancelJobs()
         startJob = launch{
             logMqtt("******************************* startPublish *******************************")
             logPublishers("startPublish前", publishers)
             synchronized(this@MqttManager) {
                 pendingPublishers.clear()
                 successPublishers.clear()
                 failedPublishers.clear()
                 //添加所有
                 pendingPublishers.addAll(publishers.values.toMutableSet())
                 updateStatus()
             }
             publishers.entries.forEach {
                 val publisher = it.value
                // The delay is also the point where a cancelled loop stops before its next
                // connect.
                randomDelay()
                 publisher.connect(StartPublishCallback(this@MqttManager,publisher))
            }
        }
    }


    fun rePublish() {
        cancelJobs()
        rePublishJob = launch {
            logMqtt("******************************* rePublish *******************************")
            logPublishers("rePublish前", publishers)
            // Earlier successes are kept here, and only clients that are not connected are
            // retried.
            //获取没有连接的
            val map = mutableMapOf<T, DeviceClient<T>>()
            publishers.entries.forEach {
                if(!it.value.isConnected()){
                    map[it.key] = it.value
                }
            }
            synchronized(this@MqttManager) {
                pendingPublishers.clear()
                failedPublishers.clear()
                // A success that has since lost its connection is taken out and retried. For
                // example, take 5 clients where 3 succeeded and are still connected: those 3 stay,
                // 2 go to pending, and completion comes at 3 + 2 = 5.
                successPublishers.removeAll(map.values.toSet())
                pendingPublishers.addAll(map.values.toMutableSet())
                updateStatus()
            }
            map.entries.forEach {
                val publisher = it.value
               randomDelay()
                publisher.connect(RePublishCallback(this@MqttManager,publisher))
            }
        }
    }

    @Synchronized
    fun onPublishResult(result :Result,client: DeviceClient<T>) {
        pendingPublishers.remove(client)
        when(result){
             is Result.SuccessResult -> {
                 successPublishers.add(client)
             }
            is Result.ErrorResult ->{
                failedPublishers.add(client)
            }
        }
        updateStatus()
    }

    private fun cancelJobs(){
        startJob?.cancel()
        rePublishJob?.cancel()
    }

    private fun initPublishers() {
        logMqtt("******************************* initJobs *******************************")
        logMqtt("url             = 【tcp://mqtt.broker.example:8883】")
        logMqtt("userId          = 【${userId}】")
        logMqtt("password        = 【******】")
        devices.forEach {
            // Each client gets a weak reference to the context, plus this manager.
            val client = DeviceClient(WeakReference(context),it,userId,password,this)
            publishers[it] = client
        }
    }

    private fun updateStatus() {
        // postValue is used because this also runs on IO threads.
        statusData.postValue(
            arrayOf(
                pendingPublishers.map {
                    it.device
                },
                successPublishers.map {
                    it.device
                },
                failedPublishers.map {
                    it.device
                }
            ))
        logMqtt("[状态]发送中:${pendingPublishers.size} 成功:${successPublishers.size}失败：${failedPublishers.size}")
        // Completion counts against all clients, not just this round's. With no clients, 0 == 0
        // reports done at once.
        if(successPublishers.size+failedPublishers.size == publishers.size){
            logMqtt("[状态]发送完毕！")
            logPublishers("发送完毕", publishers)
        }
    }

    private fun logPublishers(title :String, map :Map<T, DeviceClient<T>>){
        logMqtt("-------------${title}-----------------")
        map.entries.forEach {
            val device = it.key
            val publisher = it.value
            // Labels each device by its live connection state, not by the result sets.
            logMqtt("${if(publisher.isConnected())"成功" else "失败"} :${device.communicationCode}")
        }
    }

    /**
     * Passes the request to every existing client; before ON_CREATE there are none, so nothing is
     * set.
     */
    fun setRequest(request :MqttData){
        logMqtt("******************************* setRequest *******************************")
         logMqtt("setRequest      = 【${request.toJson()}】")
        publishers.entries.forEach {
            it.value.updateRequest(request)
        }
    }


    fun cancelAll(){
        cancelJobs()
        logMqtt("******************************* cancelAll *******************************")
        publishers.entries.forEach {
            it.value.release()
        }
        // Cancels the scope itself, so any later startPublish or rePublish launch is cancelled at
        // once.
        cancel()
        // setValue needs the main thread, which holds when this is reached from ON_DESTROY.
        statusData.value = null
        publishers.clear()
    }

    /**
     * Unlike cancelAll, this keeps the clients and the scope, so publishing can be started again.
     */
    fun stopAll() {
        logMqtt("******************************* stopAll *******************************")
        cancelJobs()
        publishers.entries.forEach {
            it.value.stop()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_CREATE ->{
                // An Activity gives its application context; a Fragment with no context falls back
                // to the application instance.
                context =  when(source){
                        is Activity -> source.applicationContext
                        is Fragment -> source.context?:MyApplication.getInstance()
                        else -> MyApplication.getInstance()
                  }
                initPublishers()
            }
            Lifecycle.Event.ON_DESTROY ->{
                // Releases every client and ends the scope when the owner is destroyed.
                cancelAll()
            }
            else -> {}
         }
    }

}
