/*
 * Serves one ProjectApi from RetrofitProvider's Retrofit, created on the first get() and reused
 * afterwards.
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import app.mqtt.ProjectApi

object FileServiceProvider : LazyProvider<ProjectApi> {

    private val cache = CachedProvider {
        RetrofitProvider.get().create(ProjectApi::class.java)
    }

    fun asLazy() = cache.asLazy()

    override fun get(): ProjectApi {
        return cache.get()
    }
}
