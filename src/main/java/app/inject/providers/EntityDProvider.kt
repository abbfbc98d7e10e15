package app.inject.providers

import app.address.service.ProjectApi
import app.inject.core.RepositoryLocator

/**
 * The project repository, as ProjectRepositoryProvider hands it out.
 */
object EntityDProvider : RepositoryLocator<ProjectApi>(ProjectApiProvider) {
    override val instance: EntityDProvider
        get() = this

    fun projectRepository(): Lazy<ProjectApi> = get()
}
