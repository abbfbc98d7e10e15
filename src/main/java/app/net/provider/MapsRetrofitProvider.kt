/*
 * Serves a Retrofit for maps.googleapis.com; its first get() also builds MapsClientProvider's
 * client.
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import retrofit2.Retrofit

object MapsRetrofitProvider : LazyProvider<Retrofit> {

    private val cache = CachedProvider {
        createMapsRetrofit(MapsClientProvider.get())
    }

    override fun get(): Retrofit {
        return cache.get()
    }

}
