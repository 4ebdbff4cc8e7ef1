// Stand-in for two members the app's own build of PictureSelector adds to LocalMedia (isCache, photoId), which no served PictureSelector has.
package com.luck.picture.lib.entity

import java.util.Collections
import java.util.WeakHashMap

private val cache: MutableMap<LocalMedia, Boolean> = Collections.synchronizedMap(WeakHashMap())
private val photoIds: MutableMap<LocalMedia, String> = Collections.synchronizedMap(WeakHashMap())

/** Whether the picture is already held in the image cache, so its address can be used as it is. */
var LocalMedia.isCache: Boolean
    get() = cache[this] ?: false
    set(value) {
        cache[this] = value
    }

/** The id the server gives the picture, for pictures that came from the server. */
var LocalMedia.photoId: String?
    get() = photoIds[this]
    set(value) {
        if (value == null) photoIds.remove(this) else photoIds[this] = value
    }
