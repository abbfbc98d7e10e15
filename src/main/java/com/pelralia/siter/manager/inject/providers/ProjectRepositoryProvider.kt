package com.pelralia.siter.manager.inject.providers

import app.address.service.ProjectApi
import app.inject.core.RepositoryLocator
import app.inject.providers.ProjectApiProvider

/**
 * Hands out the project repository (made once by ProjectApiProvider).
 */
object ProjectRepositoryProvider : RepositoryLocator<ProjectApi>(ProjectApiProvider)
