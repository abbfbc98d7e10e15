/*
 * Wraps a rendezvous channel whose single consumer coroutine starts on construction in the given
 * scope. send pushes each event from its own coroutine, the consumer runs the callback for each
 * event on the dispatcher, and cancel closes the channel, ending the consumer.
 */
package app.common.util

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

data class EventChannel<T>(
    private val coroutineScope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val onEvent: (T) -> Unit,
    val onException: ((Throwable) -> Unit)?,
) {
    private val channel = Channel<T>()

    init {
        coroutineScope.launch {
            channel.consumeEach { event ->
                launch(dispatcher) {
                    // When onException is set, a throw from onEvent is passed to it. Otherwise the
                    // throw escapes the launched coroutine.
                    if (onException != null) {
                        try {
                            EventLog.log("onEvent $event")
                            onEvent.invoke(event)
                        } catch (throwable: Throwable) {
                            onException.invoke(throwable)
                        }
                    } else {
                        onEvent.invoke(event)
                    }
                }
            }
        }
    }

    fun cancel() {
        channel.cancel()
    }

    // Callers only hold a star-projected channel, so the event arrives untyped.
    @Suppress("UNCHECKED_CAST")
    fun send(event: Any) {
        // Launching the send means the caller never suspends while waiting for the consumer to
        // take the event.
        if (!channel.isClosedForSend) {
            coroutineScope.launch { channel.send(event as T) }
        } else {
            Log.i("EventBus", "channel is closed for send")
        }
    }

    /**
     * The channel itself is left out of the text.
     */
    override fun toString(): String =
        "Event(coroutineScope=$coroutineScope, dispatcher=$dispatcher, onEvent=$onEvent, onException=$onException)"
}
