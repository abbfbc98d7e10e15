package com.pelralia.siter.manager.inject.providers

import app.address.service.OverviewApi
import app.inject.core.RepositoryLocator
import app.inject.providers.OverviewApiProvider

/**
 * Hands out the overview repository (OverviewRepositoryImpl, made once by OverviewApiProvider).
 */
object OverviewRepositoryProvider : RepositoryLocator<OverviewApi>(OverviewApiProvider)
