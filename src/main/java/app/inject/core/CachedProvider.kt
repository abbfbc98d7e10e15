/*
 * Memoizes a factory: get() runs the initializer once, keeps the result and returns it on later
 * calls, and asLazy wraps get() in a Kotlin Lazy.
 */
package app.inject.core

import app.inject.core.LazyProvider.LazyFactory.toLazy

class CachedProvider<T>(
    private val initializer: () -> T
): LazyProvider<T> {

    private var cache: T? = null

    // Checked before the cached value
    val value: T? = null

    fun asLazy(): Lazy<T> = this.toLazy()

    override fun get(): T {
        return value ?: cache ?: initializer().also {
            cache = it
        }
    }

    companion object
}
