package com.pelralia.siter.manager.inject.providers

import app.address.service.OrderApi
import app.inject.core.RepositoryLocator
import app.inject.providers.OrderApiProvider

/**
 * Hands out the order repository (OrderRepositoryImpl, made once by OrderApiProvider).
 */
object OrderRepositoryProvider : RepositoryLocator<OrderApi>(OrderApiProvider) {
    val repositoryDelegate: Lazy<OrderApi>
        get() = get()
}
