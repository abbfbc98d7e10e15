/*
 * Supplies an OrderApi, built as an OrderRepositoryImpl, with both get() and getLazy() drawing
 * from the same holder.
 */
package app.inject.providers

import app.address.service.OrderApi
import app.address.service.OrderRepositoryImpl
import app.inject.core.CachedProvider
import app.inject.core.LazyProvider

object OrderApiProvider : LazyProvider<OrderApi> {
    val holder = CachedProvider {
        OrderRepositoryImpl()
    }
    fun getLazy(): Lazy<OrderApi> = holder.asLazy()
    override fun get(): OrderApi = holder.get()
}
