/*
 * Adapts Glide to PictureSelector's ImageEngine, so the picker loads folder covers, grid
 * thumbnails, previews and GIFs through one shared engine. Each load first returns without work
 * when ActivityUtils.isActivityAlive reports the context as not alive, then starts a Glide request
 * bound to that context. Preview loads decode a Bitmap and ask MediaUtils.isLongImg whether it is
 * a long image. They then show it either in the SubsamplingScaleImageView or in the plain
 * ImageView, and hide the other. The extension at the end lets code holding any ImageEngine ask
 * for a GIF.
 */
package com.velritor.commonlibrary.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.velritor.commonlibrary.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * 功能描述：PictureSelector 使用的 Glide 图片加载引擎
 */
class GlideImageEngine private constructor() : ImageEngine {

    companion object {
        /**
         * Created lazily by getInstance and never reset, so one engine serves the whole process.
         */
        private var instance: GlideImageEngine? = null
            private set

        /**
         * 双重检查加锁获取单例
         */
        fun getInstance(): GlideImageEngine? {
            // The outer check skips the lock once the engine exists; the inner check stops two
            // threads that both saw null from creating two engines.
            if (instance == null) {
                synchronized(GlideImageEngine::class.java) {
                    if (instance == null) {
                        instance = GlideImageEngine()
                    }
                }
            }
            return instance
        }
    }
    fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        // Glide.with throws for a destroyed activity, so a dead context returns before any request
        // is made.
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        // No placeholder or size is set, so the view keeps its current content until the GIF
        // arrives.
        Glide.with(context).asGif().load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        // Requests a 180 by 180 centre-cropped bitmap, plus a half-size copy via thumbnail(0.5f)
        // that can appear first.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().thumbnail(0.5f)
            .placeholder(R.drawable.picture_image_placeholder)
            .into(object : BitmapImageViewTarget(imageView) {
                // Overriding setResource replaces the default bitmap binding, so the result shows
                // as a drawable with 8-pixel rounded corners.
                override fun setResource(resource: Bitmap?) {
                    val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                    roundedBitmapDrawable.cornerRadius = 8f
                    imageView.setImageDrawable(roundedBitmapDrawable)
                }
            })
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        // Grid cells get a 200 by 200 centre crop, with the avatar placeholder while loading.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.ic_avatar_placeholder_default).into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        // Plain load with Glide's default sizing and no placeholder.
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview overload without a callback; its setResource body matches the callback version
     * below.
     */
    fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView) {
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun setResource(resource: Bitmap?) {
                // A null bitmap leaves both views unchanged.
                if (resource != null) {
                    val eqLongImage = MediaUtils.isLongImg(resource.width, resource.height)
                    // Exactly one of the two views stays visible, chosen from the bitmap's width
                    // and height by MediaUtils.isLongImg.
                    longImageView.visibility = if (eqLongImage) View.VISIBLE else View.GONE
                    imageView.visibility = if (eqLongImage) View.GONE else View.VISIBLE
                    if (eqLongImage) {
                        // 长图使用长图加载引擎
                        longImageView.setQuickScaleEnabled(true)
                        longImageView.setZoomEnabled(true)
                        longImageView.setDoubleTapZoomDuration(100)
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                        // Hands over the already decoded bitmap, so the long view does not fetch
                        // the URL again.
                        longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                    } else {
                        // 普通图片使用普通的加载引擎
                        imageView.setImageBitmap(resource)
                    }
                }
            }
        })
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView,
                           callback: OnImageCompleteCallback?) {
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            // Loading is reported once Glide starts, after the base class has applied the
            // placeholder.
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                callback?.onShowLoading()
            }

            // A failed load also hides the indicator, so the failure path ends the loading state
            // as well.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }

            override fun setResource(resource: Bitmap?) {
                if (resource != null) {
                    val eqLongImage = MediaUtils.isLongImg(resource.width, resource.height)
                    longImageView.visibility = if (eqLongImage) View.VISIBLE else View.GONE
                    imageView.visibility = if (eqLongImage) View.GONE else View.VISIBLE
                    if (eqLongImage) {
                        // 长图使用长图加载引擎
                        longImageView.setQuickScaleEnabled(true)
                        longImageView.setZoomEnabled(true)
                        longImageView.setDoubleTapZoomDuration(100)
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                        longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                    } else {
                        // 普通图片使用普通的加载引擎
                        imageView.setImageBitmap(resource)
                    }
                    // Called only for a non-null bitmap, after the image is placed in whichever
                    // view was chosen.
                    callback?.onHideLoading()
                }
            }
        })
    }
}

/**
 * The served ImageEngine has no GIF call: an engine of this app plays the GIF, any other loads it
 * as a still image.
 */
fun ImageEngine.loadAsGifImage(context: Context, url: String, imageView: ImageView) {
    // The smart cast makes this call resolve to the member function, because members win over
    // extensions, so the extension does not call itself.
    if (this is GlideImageEngine) loadAsGifImage(context, url, imageView) else loadImage(context, url, imageView)
}
