/*
 * Serves a Retrofit at apiBaseUrl; its first get() also forces ApiClientProvider to build its
 * client.
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import retrofit2.Retrofit

object DownloadRetrofitProvider : LazyProvider<Retrofit> {

    private val cache = CachedProvider {
        createDownloadRetrofit(ApiClientProvider.get())
    }

    override fun get(): Retrofit {
        return cache.get()
    }
}
