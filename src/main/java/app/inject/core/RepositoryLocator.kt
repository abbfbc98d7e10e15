package app.inject.core

import kotlin.reflect.KProperty

/**
 * Hands out the one instance a [LazyProvider] makes, under the names callers use:
 * `by X.getLazy()`, `by X.instance.lazy`, `by X.instance`, `X.instance<T>()`, `X.instance.get()`…
 * Every form reads the same cached instance; nothing is built before first use.
 *
 * The overloads taking `vararg none: Unit` only serve calls that name the type
 * (`getLazy<OrderRepository>()`); the plain forms win everywhere else. They cast, so the type named
 * must be what the provider makes.
 */
open class RepositoryLocator<T>(private val provider: LazyProvider<T>) {

    open val instance: RepositoryLocator<T>
        get() = this

    fun get(): Lazy<T> = kotlin.lazy { provider.get() }

    fun getLazy(): Lazy<T> = get()

    fun lazy(): Lazy<T> = get()

    @get:JvmName("lazyValue")
    val lazy: Lazy<T>
        get() = get()

    fun provide(): Lazy<T> = get()

    fun provideLazy(): Lazy<T> = get()

    fun lazyInstance(): Lazy<T> = get()

    fun lazyLocate(): Lazy<T> = get()

    fun lazyRepository(): Lazy<T> = get()

    fun asLazy(): Lazy<T> = get()

    operator fun invoke(): Lazy<T> = get()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = provider.get()

    @Suppress("UNCHECKED_CAST")
    fun <R> get(vararg none: Unit): Lazy<R> = get() as Lazy<R>

    fun <R> getLazy(vararg none: Unit): Lazy<R> = get<R>()

    fun <R> lazy(vararg none: Unit): Lazy<R> = get<R>()

    operator fun <R> invoke(vararg none: Unit): Lazy<R> = get<R>()
}
