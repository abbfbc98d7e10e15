/*
 * Serves one AccountApi from RetrofitProvider's Retrofit; the initializer runs only when nothing
 * is cached, so the creation log appears once.
 */
package app.net.provider

import app.common.util.TraceLog
import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import app.mqtt.AccountApi

object UserServiceProvider : LazyProvider<AccountApi> {

    private val cache = CachedProvider {
        TraceLog.log("_Provider_", "UserService create()")
        RetrofitProvider.get().create(AccountApi::class.java)
    }

    fun asLazy() = cache.asLazy()

    override fun get(): AccountApi {
        return cache.get()
    }
}
