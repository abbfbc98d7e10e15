package app.common.manager.core.di.providers

import app.address.service.AppApi
import app.inject.core.RepositoryLocator
import app.inject.providers.AppApiProvider

/**
 * The user repository, as UserRepositoryProvider hands it out.
 */
object EntityProvider : RepositoryLocator<AppApi>(AppApiProvider) {
    fun entities(): Lazy<AppApi> = get()
}
