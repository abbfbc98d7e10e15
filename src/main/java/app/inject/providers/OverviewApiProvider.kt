/*
 * Supplies an OverviewApi, built as an OverviewRepositoryImpl, and routes both get() and getLazy()
 * through the single holder field.
 */
package app.inject.providers

import app.address.service.OverviewApi
import app.address.service.OverviewRepositoryImpl
import app.inject.core.CachedProvider
import app.inject.core.LazyProvider

object OverviewApiProvider : LazyProvider<OverviewApi> {
    val holder = CachedProvider {
        OverviewRepositoryImpl()
    }
    fun getLazy(): Lazy<OverviewApi> = holder.asLazy()
    override fun get(): OverviewApi = holder.get()
}
