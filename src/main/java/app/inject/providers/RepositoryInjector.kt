package app.inject.providers

import app.address.service.OrderApi
import app.inject.core.RepositoryLocator

/**
 * The order repository, as OrderRepositoryProvider hands it out.
 */
object RepositoryInjector : RepositoryLocator<OrderApi>(OrderApiProvider)
