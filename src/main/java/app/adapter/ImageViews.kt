package app.adapter

import android.widget.ImageView
import app.common.ImageLoader

/**
 * The image helpers of ImageUtils and ImageLoader called on the view (or the URL) they load.
 */
fun ImageView.loadAvatar(url: String?, type: Int) = ImageUtils.loadAvatar(this, url, type)

fun ImageView.loadImage(url: String?) = ImageUtils.loadImage(this, url)

fun ImageView.loadDrawable(resId: Int) = ImageUtils.setImageResource(this, resId)

fun String?.loadWithPlaceholder(imageView: ImageView, placeholderResId: Int) =
    ImageLoader.loadWithPlaceholder(this, imageView, placeholderResId)
