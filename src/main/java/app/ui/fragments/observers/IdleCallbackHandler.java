/*
 * MessageQueue idle handler that runs a Kotlin no-argument function the next time the looper's
 * queue becomes idle.
 */
package app.ui.fragments.observers;

import android.os.MessageQueue;

import kotlin.jvm.functions.Function0;

/**
 * 闲时回调处理器
 */
public final class IdleCallbackHandler implements MessageQueue.IdleHandler {

    public final Function0 callback;

    public IdleCallbackHandler(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean queueIdle() {
        // The callback runs on the thread that owns the message queue the handler was added to.
        callback.invoke();
        // Runs once: returning false removes the handler.
        return false;
    }
}
