/*
 * Serves one ten-second-timeout OkHttpClient, built on the first get(), which
 * DownloadRetrofitProvider builds on.
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import okhttp3.OkHttpClient

object ApiClientProvider : LazyProvider<OkHttpClient> {

    private val cache = CachedProvider {
        createApiClient()
    }

    override fun get(): OkHttpClient {
        return cache.get()
    }
}
