package com.pelralia.siter.manager.di.module

import app.address.service.ProjectApi
import app.inject.core.RepositoryLocator
import app.inject.providers.ProjectApiProvider

/**
 * The project repository, as ProjectRepositoryProvider hands it out.
 */
object ProjectRepositoryModule : RepositoryLocator<ProjectApi>(ProjectApiProvider)
