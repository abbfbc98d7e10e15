package app.inject.core

fun interface LazyProvider<T> {

    fun get(): T

    /**
     * This provider seen through a [RepositoryLocator], for `X.instance.getLazy()` and the like.
     */
    val instance: RepositoryLocator<T>
        get() = RepositoryLocator(this)

    fun lazyInstance(): Lazy<T> = lazy { get() }

    companion object LazyFactory {

        /**
         * The returned Lazy calls get() once, on first access, and keeps that result.
         */
        fun <T> LazyProvider<T>.toLazy(): Lazy<T> = lazy { get() }
    }

}
