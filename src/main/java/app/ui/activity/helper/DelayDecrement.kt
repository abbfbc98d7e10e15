/*
 * Suspends one second, then returns count minus one, with no floor: 0 gives -1.
 */
package app.ui.activity.helper

import kotlinx.coroutines.delay

object DelayDecrement {
    /**
     * 延迟时间，过一秒减一
     */
    @JvmStatic
    suspend fun decrementAfterDelay(count: Int): Int {
        delay(1000)
        return count - 1
    }
}
