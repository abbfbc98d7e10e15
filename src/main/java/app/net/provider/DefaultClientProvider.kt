/*
 * Serves one five-second-timeout OkHttpClient, built on the first get(), which RetrofitProvider
 * uses.
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import okhttp3.OkHttpClient

object DefaultClientProvider : LazyProvider<OkHttpClient> {

    private val cache = CachedProvider {
        createDefaultClient()
    }

    override fun get(): OkHttpClient {
        return cache.get()
    }
}
