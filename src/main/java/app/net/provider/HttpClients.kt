/*
 * Builds the OkHttpClient and Retrofit objects that the providers cache. Every client starts from
 * createOkHttpBuilder, which adds logging and the locale interceptor, and then gets five- or
 * ten-second timeouts. Every Retrofit starts from createRetrofitBuilder with a Gson converter and
 * either apiBaseUrl or the Google Maps host. Each call builds a fresh object, so any sharing comes
 * only from the providers that cache the results.
 */
package app.net.provider

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The server's base URL. The system property "siter.server" (e.g. "http://127.0.0.1:8080/") points
 * the app, and its file URLs (app/mqtt/FileUrl.kt), at another server such as the stand-in one on
 * this machine.
 */
internal val apiBaseUrl: String
    get() = System.getProperty("siter.server") ?: "https://api.vendor.example/"

/**
 * Retrofit rejects a base URL whose path does not end in "/", which also applies to any value
 * given in siter.server.
 */
internal fun createRetrofitBuilder(client: OkHttpClient, baseUrl: String): Retrofit.Builder {
    return Retrofit.Builder().apply {
        client(client)
        addConverterFactory(GsonConverterFactory.create())
        baseUrl(baseUrl)
    }
}

/**
 * Gives the same kind of result as createFileRetrofit, since both build against apiBaseUrl.
 */
internal fun createRetrofit2(client: OkHttpClient): Retrofit {
    return createApiRetrofit(client)
}

internal fun createFileRetrofit(client: OkHttpClient): Retrofit {
    // apiBaseUrl is read on each call, so a changed siter.server only reaches Retrofits built
    // afterwards, not ones a provider already cached.
    return createRetrofitBuilder(client, apiBaseUrl).build()
}

internal fun createApiClient(): OkHttpClient {
    return createTenSecondClient()
}

internal fun createDownloadRetrofit(client: OkHttpClient): Retrofit {
    return createFileRetrofit(client)
}

internal fun createMapsClient(): OkHttpClient {
    return createDownloadClient()
}

internal fun createMapsRetrofit(client: OkHttpClient): Retrofit {
    return createGoogleRetrofit(client)
}

internal fun createGoogleRetrofit(client: OkHttpClient): Retrofit {
    return createRetrofitBuilder(client, "https://maps.googleapis.com/")
        .build()
}

internal fun createOkHttpBuilder(): OkHttpClient.Builder {
    Log.i("HttpProviders", "provideOKHttpClient")
    val builder = OkHttpClient.Builder()
    val logging = HttpLoggingInterceptor().apply {
        // TODO: 如果需要打印日志，修改等级
        level = HttpLoggingInterceptor.Level.NONE
    }
    // Interceptors run in the order they are added, so the logging one sees the request before
    // Accept-Language is set.
    return builder
        .addInterceptor(logging)
        .addInterceptor(LocaleInterceptor())
}

internal fun createApiRetrofit(client: OkHttpClient): Retrofit {
    return createRetrofitBuilder(client, apiBaseUrl)
        .build()
}

internal fun createDefaultClient(): OkHttpClient {
    return createShortTimeoutClient()
}

internal fun createShortTimeoutClient(): OkHttpClient {
    return createOkHttpBuilder().apply {
        connectTimeout(5, TimeUnit.SECONDS)
        readTimeout(5, TimeUnit.SECONDS)
        writeTimeout(5, TimeUnit.SECONDS)
    }.build()
}

internal fun createTenSecondClient(): OkHttpClient {
    return createOkHttpBuilder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)
    }.build()
}

/**
 * Same settings as createTenSecondClient, but each call returns a separate client instance.
 */
internal fun createDownloadClient(): OkHttpClient {
    return createOkHttpBuilder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)
    }.build()
}
