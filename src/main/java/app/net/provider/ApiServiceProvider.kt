/*
 * Serves one ApiService built on DownloadRetrofitProvider's Retrofit, which uses apiBaseUrl and
 * the ten-second client.
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import app.mqtt.ApiService

object ApiServiceProvider : LazyProvider<ApiService> {

    private val cache = CachedProvider {
        DownloadRetrofitProvider.get().create(ApiService::class.java)
    }

    fun asLazy() = cache.asLazy()

    override fun get(): ApiService {
        return cache.get()
    }
}
