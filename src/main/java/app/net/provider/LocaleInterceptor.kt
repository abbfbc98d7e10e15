/*
 * Adds an Accept-Language header carrying the app locale's language code, such as "en", to every
 * request and logs that code each time.
 */
package app.net.provider

import app.common.util.TraceLog
import app.common.util.getLocale
import com.pelralia.siter.manager.MyApplication
import okhttp3.Interceptor
import okhttp3.Response

internal class LocaleInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        val context = MyApplication.getInstance()

        val locale = getLocale(context).language // 指定app全局语言
        TraceLog.log("_locale_", locale)
        // header() replaces any Accept-Language value the request already had instead of adding a
        // second one.
        request.header("Accept-Language", locale)

        return chain.proceed(request.build())
    }
}
