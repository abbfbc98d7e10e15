/*
 * Supplies an AddressApi, built as an AddressServiceImpl, from a single holder that both get() and
 * getLazy() read.
 */
package app.inject.providers

import app.address.service.AddressApi
import app.address.service.AddressServiceImpl
import app.inject.core.CachedProvider
import app.inject.core.LazyProvider

object AddressApiProvider : LazyProvider<AddressApi> {
    val holder = CachedProvider {
        AddressServiceImpl()
    }
    fun getLazy(): Lazy<AddressApi> = holder.asLazy()
    override fun get(): AddressApi = holder.get()
}
