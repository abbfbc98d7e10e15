package com.pelralia.siter.manager.inject.providers

import app.address.service.AddressApi
import app.inject.core.RepositoryLocator
import app.inject.providers.AddressApiProvider

/**
 * Hands out the common repository (AddressServiceImpl, made once by AddressApiProvider).
 */
object CommonRepositoryProvider : RepositoryLocator<AddressApi>(AddressApiProvider)
