package app.inject.core

fun interface LazyProvider<T> {

    fun get(): T

    companion object LazyFactory {

        /**
         * The returned Lazy calls get() once, on first access, and keeps that result.
         */
        fun <T> LazyProvider<T>.toLazy(): Lazy<T> = lazy { get() }
    }

}
