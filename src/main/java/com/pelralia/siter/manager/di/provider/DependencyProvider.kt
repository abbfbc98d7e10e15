package com.pelralia.siter.manager.di.provider

import app.address.service.OrderApi
import app.inject.core.RepositoryLocator
import app.inject.providers.OrderApiProvider

/**
 * The order repository, as OrderRepositoryProvider hands it out.
 */
object DependencyProvider : RepositoryLocator<OrderApi>(OrderApiProvider) {
    override val instance: DependencyProvider
        get() = this

    fun inject(): Lazy<OrderApi> = get()
}
