/*
 * Serves one OverviewApi built from RetrofitProvider's Retrofit on the first get(); asLazy and
 * lazyService share that cache.
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import app.mqtt.OverviewApi

object AccountServiceProvider : LazyProvider<OverviewApi> {

    private val cache = CachedProvider {
        RetrofitProvider.get().create(OverviewApi::class.java)
    }

    fun asLazy() = cache.asLazy()

    fun lazyService() = asLazy()

    override fun get(): OverviewApi {
        return cache.get()
    }

}
