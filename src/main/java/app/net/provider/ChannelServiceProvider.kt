/*
 * Serves an ApiService from RetrofitProvider's five-second client, an instance separate from
 * ApiServiceProvider's and PushServiceProvider's.
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import app.mqtt.ApiService

object ChannelServiceProvider : LazyProvider<ApiService> {

    private val cache = CachedProvider {
        RetrofitProvider.get().create(ApiService::class.java)
    }

    fun asLazy() = cache.asLazy()

    override fun get(): ApiService {
        return cache.get()
    }
}
