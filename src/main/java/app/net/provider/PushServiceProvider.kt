/*
 * Serves an ApiService bound to the Google Maps base URL through MapsRetrofitProvider, built on
 * the first get().
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import app.mqtt.ApiService

object PushServiceProvider : LazyProvider<ApiService> {

    private val cache = CachedProvider {
        MapsRetrofitProvider.get().create(ApiService::class.java)
    }

    fun asLazy() = cache.asLazy()

    override fun get(): ApiService {
        return cache.get()
    }
}
