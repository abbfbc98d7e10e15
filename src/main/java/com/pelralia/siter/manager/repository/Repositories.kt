package com.pelralia.siter.manager.repository

import app.address.service.AddressApi
import app.address.service.AppApi
import app.address.service.OrderApi
import app.address.service.OverviewApi
import app.address.service.ProjectApi

/*
 * The repository interfaces under the names the view models use. Each is the interface its
 * implementation implements (app.address.service); the providers hand out those implementations.
 */

typealias OrderRepository = OrderApi

typealias UserRepository = AppApi

typealias ProjectRepository = ProjectApi

typealias OverviewRepository = OverviewApi

typealias CommonRepository = AddressApi
