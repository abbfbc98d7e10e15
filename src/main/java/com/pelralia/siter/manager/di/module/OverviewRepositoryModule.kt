package com.pelralia.siter.manager.di.module

import app.address.service.OverviewApi
import app.inject.core.RepositoryLocator
import app.inject.providers.OverviewApiProvider

/**
 * The overview repository, as OverviewRepositoryProvider hands it out.
 */
object OverviewRepositoryModule : RepositoryLocator<OverviewApi>(OverviewApiProvider)
