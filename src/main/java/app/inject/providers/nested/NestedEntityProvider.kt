/*
 * Supplies a PushInterface, built as a PushProxy, from one holder that get() and each lazy
 * accessor read.
 */
package app.inject.providers.nested

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import app.inject.entities.nested.PushInterface
import app.inject.entities.nested.PushProxy

object NestedEntityProvider : LazyProvider<PushInterface> {
    val holder = CachedProvider {
        PushProxy()
    }
    fun getLazy(): Lazy<PushInterface> = holder.asLazy()
    /**
     * provideLazy and nestedEntities both delegate to getLazy, so a change to getLazy reaches all
     * three.
     */
    fun provideLazy(): Lazy<PushInterface> = getLazy()
    fun nestedEntities(): Lazy<PushInterface> = getLazy()

    /**
     * For callers written against the Java view of this object (`NestedEntityProvider.INSTANCE`).
     */
    val INSTANCE: NestedEntityProvider
        get() = this
    override fun get(): PushInterface = holder.get()
}
