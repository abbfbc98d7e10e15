/*
 * Routes posted events to callbacks registered per context name and event class. register keeps
 * one EventChannel per context and class in contextMap, and post hands events to dispatch either
 * at once or after a delay. dispatch walks a copy of that map and sends the event to the matching
 * channel of each context. unregister cancels all channels of one context and drops it. Every
 * coroutine runs on IO as a child of one supervisor job, so one failing child does not cancel the
 * others.
 */
package app.common.util

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 三个关键API
 * register
 * unRegister
 * post
 *
 * 事件通过对象[event]发送
 * 事件的监听根据对象[contextName] 记录监听对象所在的上下文比如，所在的界面，Class对象等。之后可以根据所在的上下文对其父类进行注册与反注册
 */

object EventBus : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() {
            // The context is rebuilt on each access, but it always holds the same supervisorJob,
            // so every launch from the bus shares one parent.
            return Dispatchers.IO + supervisorJob
        }
    private val supervisorJob: CompletableJob = SupervisorJob()

    private val contextMap = ConcurrentHashMap<String, MutableMap<Class<*>, EventChannel<*>>>()
    private val eventCache = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun post(event: Any, delayTime: Long = 0) {
        EventLog.log("post event=$event delayTime=$delayTime")

        // Zero or negative delays dispatch on the caller's thread. A delay of 500 waits 500 ms in
        // a coroutine, then calls post again with the default 0, which dispatches.
        if (delayTime > 0) {
            launch {
                delay(delayTime)
                post(event)
            }
        } else {
            dispatch(event)
        }

    }

    @JvmStatic
    fun unregister(contextName: String) {
        EventLog.log("unRegister contextName=$contextName ")
        // The name must match exactly. Cancelling each channel closes it, which ends its consumer
        // coroutine.
        snapshotContexts().filterKeys { contextName == it }.forEach {
            it.value.values.forEach { chanel -> chanel.cancel() }
            it.value.clear()
        }
        contextMap.remove(contextName)
    }

    @JvmStatic
    fun <T : Any> register(
        contextName: String,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        eventClass: Class<T>,
        onException: ((Throwable) -> Unit)? = null,
        eventCallBack: (T) -> Unit,
    ) {
        EventLog.log("register contextName=$contextName eventClass=$eventClass")
        // putIfAbsent returns the map another thread stored first; otherwise it returns null, and
        // the new map is used.
        val subscriber = if (contextMap.containsKey(contextName)) {
            EventLog.log("registered")
            contextMap[contextName]!!
        } else {
            EventLog.log("registering")
            val eventDataMap = ConcurrentHashMap<Class<*>, EventChannel<*>>()
            contextMap.putIfAbsent(contextName, eventDataMap) ?: eventDataMap
        }
        // put returns the channel already stored for this class, and cancelling it leaves one live
        // callback per class and context.
        subscriber.put(
            eventClass,
            EventChannel(
                coroutineScope = this,
                dispatcher = dispatcher,
                onEvent = eventCallBack,
                onException = onException
            )
        )?.cancel()

    }

    /**
     * Copies only the outer map, so register or unregister calls made during iteration do not
     * change the loop. The inner maps are still shared.
     */
    private fun snapshotContexts() = ConcurrentHashMap<String, MutableMap<Class<*>, EventChannel<*>>>().apply {
        putAll(contextMap)
    }

    private fun dispatch(event: Any) {

        val dataTypeKey = event.javaClass

        snapshotContexts().forEach {
            // A key matches the event's exact class or its direct superclass only. An event of
            // class C extending B extending A reaches a B registration but never an A one, and
            // find picks only one key per context.
            it.value.keys.find {
                dataTypeKey == it
                        ||
                        dataTypeKey.superclass == it
            }?.let { eventClass ->
                it.value[eventClass]?.send(event)
            }
        }
    }


}
