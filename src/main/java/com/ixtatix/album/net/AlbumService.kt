package com.ixtatix.album.net

import app.album.api.AlbumApi
import com.ixtatix.baselibrary.network.NetworkApi

/**
 * Built once on first access, even when several threads ask at the same time.
 */
val albumService: AlbumApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(AlbumApi::class.java)
}

/** The same service for callers that ask for it by function; the JVM name keeps it apart from the property's getter. */
@JvmName("albumServiceInstance")
fun getAlbumService(): AlbumApi = albumService
