package app.inject.providers

import app.address.service.AppApi
import app.inject.core.RepositoryLocator

/**
 * The user repository, as UserRepositoryProvider hands it out.
 */
object EntityEProvider : RepositoryLocator<AppApi>(AppApiProvider) {
    override val instance: EntityEProvider
        get() = this

    fun lazyUserRepository(): Lazy<AppApi> = get()
}
