package com.pelralia.siter.manager.di.module

import app.address.service.OrderApi
import app.inject.core.RepositoryLocator
import app.inject.providers.OrderApiProvider

/**
 * The order repository, as OrderRepositoryProvider hands it out.
 */
object OrderRepositoryModule : RepositoryLocator<OrderApi>(OrderApiProvider)
