package com.pelralia.siter.manager.inject.providers

import app.address.service.AppApi
import app.inject.core.RepositoryLocator
import app.inject.providers.AppApiProvider

/**
 * Hands out the user repository (UserRepositoryImpl, made once by AppApiProvider).
 */
object UserRepositoryProvider : RepositoryLocator<AppApi>(AppApiProvider)
