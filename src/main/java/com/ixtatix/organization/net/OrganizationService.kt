package com.ixtatix.organization.net

import com.ixtatix.baselibrary.network.NetworkApi
import api.OrganizationApi

/**
 * Created once on first access; synchronized so concurrent first calls share one instance.
 */
val organizationService: OrganizationApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.INSTANCE.getApi(OrganizationApi::class.java) }

/** The same service, as the view models that call it by function get it. */
@JvmName("organizationServiceOf")
fun getOrganizationService(): OrganizationApi = organizationService
