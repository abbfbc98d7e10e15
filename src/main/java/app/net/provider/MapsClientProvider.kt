/*
 * Serves one ten-second OkHttpClient for Google Maps calls, built on the first get().
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import okhttp3.OkHttpClient

object MapsClientProvider : LazyProvider<OkHttpClient> {

    private val cache = CachedProvider {
        createMapsClient()
    }

    override fun get(): OkHttpClient {
        return cache.get()
    }
}
