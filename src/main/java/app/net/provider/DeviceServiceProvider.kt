/*
 * Serves one OrderApi from RetrofitProvider's Retrofit, created on the first get(); asLazy and
 * lazyService share it.
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import app.mqtt.OrderApi

object DeviceServiceProvider : LazyProvider<OrderApi> {

    private val cache = CachedProvider {
        RetrofitProvider.get().create(OrderApi::class.java)
    }

    fun asLazy() = cache.asLazy()

    fun lazyService() = asLazy()

    override fun get(): OrderApi {
        return cache.get()
    }

}
