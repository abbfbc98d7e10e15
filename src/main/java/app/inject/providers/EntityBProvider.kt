/*
 * A singleton RepositoryLocator over OrderApiProvider whose instance is the object itself; the
 * property, both functions and the nested ServiceLocator.lazyInject all delegate to the inherited
 * get().
 */
package app.inject.providers

import app.address.service.OrderApi
import app.inject.core.RepositoryLocator

/**
 * The order repository, as OrderRepositoryProvider hands it out.
 */
object EntityBProvider : RepositoryLocator<OrderApi>(OrderApiProvider) {
    override val instance: EntityBProvider
        get() = this

    val lazyOrderRepository: Lazy<OrderApi>
        get() = get()

    fun provideOrderRepository(): Lazy<OrderApi> = get()

    fun build(): Lazy<OrderApi> = get()

    object ServiceLocator {
        fun <R> lazyInject(): Lazy<R> = EntityBProvider.get<R>()
    }
}
