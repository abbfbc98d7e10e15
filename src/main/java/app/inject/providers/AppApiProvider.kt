/*
 * Supplies the AppApi, backed by UserRepositoryImpl, with get() and getLazy() both going through
 * the one shared holder.
 */
package app.inject.providers

import app.address.service.AppApi
import app.address.service.UserRepositoryImpl
import app.inject.core.CachedProvider
import app.inject.core.LazyProvider

object AppApiProvider : LazyProvider<AppApi> {
    val holder = CachedProvider {
        UserRepositoryImpl()
    }
    fun getLazy(): Lazy<AppApi> = holder.asLazy()
    override fun get(): AppApi = holder.get()
}
