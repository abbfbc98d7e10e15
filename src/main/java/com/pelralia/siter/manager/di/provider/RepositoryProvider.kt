package com.pelralia.siter.manager.di.provider

import app.address.service.AddressApi
import app.address.service.AppApi
import app.address.service.OrderApi
import app.address.service.OverviewApi
import app.address.service.ProjectApi
import app.inject.core.LazyProvider
import app.inject.providers.AddressApiProvider
import app.inject.providers.AppApiProvider
import app.inject.providers.OrderApiProvider
import app.inject.providers.OverviewApiProvider
import app.inject.providers.ProjectApiProvider
import kotlin.reflect.KProperty

/**
 * Hands out any of the five repositories. The generic forms pick the repository by the type the
 * caller asks for (`val r: UserRepository by RepositoryProvider.getLazy()`); the named forms need
 * no type. Each repository is the one instance its *ApiProvider makes.
 */
object RepositoryProvider {

    val instance: RepositoryProvider
        get() = this

    @PublishedApi
    internal fun providerOf(type: Class<*>): LazyProvider<*> = when (type) {
        OrderApi::class.java -> OrderApiProvider
        ProjectApi::class.java -> ProjectApiProvider
        AppApi::class.java -> AppApiProvider
        OverviewApi::class.java -> OverviewApiProvider
        AddressApi::class.java -> AddressApiProvider
        else -> throw IllegalArgumentException("No repository of type ${type.name}")
    }

    inline fun <reified T> getLazy(): Lazy<T> = kotlin.lazy { providerOf(T::class.java).get() as T }

    inline fun <reified T> lazy(): Lazy<T> = getLazy()

    inline fun <reified T> provide(): Lazy<T> = getLazy()

    inline fun <reified T> lazyRepository(): Lazy<T> = getLazy()

    /**
     * `by RepositoryProvider.instance.lazy`: the repository of the property's type.
     */
    @get:JvmName("lazyDelegate")
    val lazy: ByType
        get() = ByType

    object ByType {
        inline operator fun <reified T> getValue(thisRef: Any?, property: KProperty<*>): T =
            providerOf(T::class.java).get() as T
    }

    fun orderRepository(): Lazy<OrderApi> = OrderApiProvider.getLazy()

    fun lazyOrderRepository(): Lazy<OrderApi> = OrderApiProvider.getLazy()

    fun lazyOrderService(): Lazy<OrderApi> = OrderApiProvider.getLazy()

    fun lazyApi(): Lazy<OrderApi> = OrderApiProvider.getLazy()

    val orderRepositoryLazy: Lazy<OrderApi>
        get() = OrderApiProvider.getLazy()

    fun projectRepository(): Lazy<ProjectApi> = ProjectApiProvider.getLazy()

    fun provideProjectRepository(): Lazy<ProjectApi> = ProjectApiProvider.getLazy()

    fun lazyUserRepository(): Lazy<AppApi> = AppApiProvider.getLazy()

    fun lazyOverviewRepository(): Lazy<OverviewApi> = OverviewApiProvider.getLazy()
}
