/*
 * Serves a Retrofit at apiBaseUrl on DefaultClientProvider's five-second client, built on the
 * first get().
 */
package app.net.provider

import app.inject.core.CachedProvider
import app.inject.core.LazyProvider
import retrofit2.Retrofit

object RetrofitProvider : LazyProvider<Retrofit> {

    private val cache = CachedProvider {
        createRetrofit2(DefaultClientProvider.get())
    }

    override fun get(): Retrofit {
        return cache.get()
    }
}
