package com.ixtatix.organization.net

import com.ixtatix.baselibrary.network.NetworkApi
import api.OrganizationApi

/**
 * Created once on first access; synchronized so concurrent first calls share one instance.
 */
val organizationService: OrganizationApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.INSTANCE.getApi(OrganizationApi::class.java) }

fun getOrganizationService(): OrganizationApi = organizationService
