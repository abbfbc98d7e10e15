/*
 * Supplies a ProjectApi through one holder shared by get() and getLazy().
 */
package app.inject.providers

import app.address.service.ProjectApi
import app.core.data.source.repository.ProjectRepository as ProjectRepositoryImpl
import app.inject.core.CachedProvider
import app.inject.core.LazyProvider

object ProjectApiProvider : LazyProvider<ProjectApi> {
    val holder = CachedProvider {
        // ProjectRepositoryImpl is an alias for the imported ProjectRepository, which therefore
        // must implement ProjectApi.
        ProjectRepositoryImpl()
    }
    fun getLazy(): Lazy<ProjectApi> = holder.asLazy()
    override fun get(): ProjectApi = holder.get()
}
