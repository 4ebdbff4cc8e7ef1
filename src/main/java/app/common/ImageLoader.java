/*
 * Starts Glide image loads into ImageView targets and offers a URL check for video paths. load
 * decides GIF handling from the URL suffix and, like loadWithPlaceholder, asks ImageLoadSwitch
 * which of two variants to run. When the switch is enabled it runs a centre-cropped loader that
 * caches everything on disk; otherwise it runs a loader that skips the memory cache. Most loaders
 * catch exceptions thrown while the request is being set up and drop them; failures during loading
 * show the error drawable set on the request.
 */
package app.common;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixtatix.baselibrary.utils.AppUtils;

import app.resource2.ColorResources;
import app.resource2.DrawableIds;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

  public static void load(String url, ImageView img) {
    boolean isDotGif = false;
    // Only the last four characters are checked. "pic.gif" and "pic.GIF" count as GIF, but ".Gif",
    // a query after the extension such as "pic.gif?w=1", and a four-character string do not.
    if (url != null && !url.isEmpty() && url.length() > 4) {
      String str = url.substring(url.length() - 4);
      if (str.equals(".gif") || str.equals(".GIF")) {
        isDotGif = true;
      }
    }

    // The switch is read on every call, so a change takes effect on the next load.
    if (ImageLoadSwitch.isEnabled(AppUtils.getApp())) {
      loadAvatarWithFallback(url, img, isDotGif);
    } else {
      loadAvatar(url, img, isDotGif);
    }
  }

  public static void loadWithPlaceholder(String url, ImageView img, int placeholder) {
    if (ImageLoadSwitch.isEnabled(AppUtils.getApp())) {
      loadCropped(url, img, placeholder);
    } else {
      loadSimple(url, img, placeholder);
    }
  }

  /**
   * Everything from the first "?" on is dropped before matching, so "clip.mp4?t=3" counts as a
   * video. Matching is case-sensitive except for mp4, and the last entry has no dot, so any path
   * ending in "3gp" counts.
   */
  public static boolean isVideoUrl(String url) {
    if (url == null || url.isEmpty()) {
      return false;
    }

    // 去掉 query 參數
    String cleanUrl = url.split("\\?")[0];

    // 判斷常見影片副檔名
    return cleanUrl.endsWith(".mp4") || cleanUrl.endsWith(".MP4") ||
        cleanUrl.endsWith(".mov") ||
        cleanUrl.endsWith(".avi") ||
        cleanUrl.endsWith(".mkv") ||
        cleanUrl.endsWith(".mpeg") ||
        cleanUrl.endsWith(".webm") ||
        cleanUrl.endsWith("3gp");
  }

  // 有底色的圖片
  public static void loadWithBackground(String url, ImageView img, int placeholder) {
    // This loader has no null check and no try block, so a null view throws to the caller. The
    // background colour shows while loading, and the placeholder resource shows only on error.
    RequestBuilder<Drawable> request = Glide.with(img.getContext())
        .load(url)
        .placeholder(new ColorDrawable(img.getContext().getResources().getColor(ColorResources.iv_bg)))
        .error(placeholder);

    request.into(img);
  }

  public static void loadSimple(String url, ImageView img, int placeholder) {
    // skipMemoryCache makes every call go back to the disk cache or the source instead of reusing
    // a bitmap held in memory.
    RequestOptions options = new RequestOptions()
        .skipMemoryCache(true)
        .placeholder(placeholder)
        .error(placeholder);

    if (img == null) return;
    try {
      Glide.with(img.getContext())
          .load(url)
          .apply(options)
          .into(img);
    } catch (Exception e) {
      // getStackTrace only returns the trace, so the exception is dropped without output.
      e.getStackTrace();
    }
  }


  // 大頭貼
  public static void loadAvatar(String url, ImageView img, boolean isDotGif) {
    // img.getContext() is read here, outside the try, so a null view throws to the caller before
    // the context check below.
    RequestOptions options = new RequestOptions()
        .skipMemoryCache(true)
        .placeholder(new ColorDrawable(img.getContext().getResources().getColor(ColorResources.iv_bg)))
        .error(DrawableIds.ic_avatar_placeholder_default);

    try {
      if (img.getContext() == null) return;

      if (isDotGif) {
        // The GIF request is bound to the application context rather than the view's, so it is not
        // paused or cleared with the host screen. Unlike the static branch, it keeps the memory
        // cache and stores every data form on disk.
        RequestBuilder<?> requestBuilder = Glide
            .with(AppUtils.getApp())
            .asGif()
            .load(url)
            .error(DrawableIds.ic_avatar_placeholder_default)
            .placeholder(new ColorDrawable(img.getContext().getResources().getColor(ColorResources.iv_bg))).diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(img);
      } else {
        Glide.with(img.getContext())
            .load(url)
            .apply(options)
            .into(img);
      }

    } catch (Exception e) {
      e.getStackTrace();
    }
  }

  public static void loadCropped(String url, ImageView img, int placeholder) {
    // Centre-crops the image and caches both the source data and the cropped result on disk, so a
    // later load with the same options can skip both the download and the transform.
    RequestOptions options = new RequestOptions()
        .placeholder(placeholder)
        .error(placeholder)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL);

    if (img == null) return;
    try {
      Glide.with(img.getContext())
          .load(url)
          .apply(options)
          .into(img);
    } catch (Exception e) {
      e.getStackTrace();
    }
  }

   public static void loadAvatarWithFallback(String url, ImageView img, boolean isDotGif) {
     RequestOptions options = new RequestOptions()
       .placeholder(new ColorDrawable(img.getContext().getResources().getColor(ColorResources.iv_bg)))
       .error(DrawableIds.ic_avatar_placeholder_default)
       .centerCrop()
       .diskCacheStrategy(DiskCacheStrategy.ALL);

     try {
       if (img.getContext() == null) return;

       // A null or empty URL sets the default avatar directly, without starting a Glide request.
       if (url == null || url.isEmpty()) {
         img.setImageResource(DrawableIds.ic_avatar_placeholder_default);
         return;
       }

       if (isDotGif) {
         RequestBuilder<?> requestBuilder = Glide
           .with(AppUtils.getApp())
           .asGif()
           .load(url)
           .error(DrawableIds.ic_avatar_placeholder_default)
           .placeholder(new ColorDrawable(img.getContext().getResources().getColor(ColorResources.iv_bg))).diskCacheStrategy(DiskCacheStrategy.ALL);
         requestBuilder.into(img);
         // Returning here keeps the static-image request below from also targeting the view.
         return;
       }

       Glide.with(img.getContext())
         .load(url)
         .apply(options)
         .into(img);

     } catch (Exception e) {
       // Unlike the other loaders, this one logs the exception message through Logger before
       // dropping it.
       Logger.log("aaa", "Glide:" + e.getMessage());
       e.getStackTrace();
     }


  }

  public static void loadRounded(String url, ImageView img, int radius) {
    // The radius is in pixels, and the pair passed to transform crops first and then rounds. There
    // is no placeholder, so nothing shows while loading; an error shows the default avatar, and a
    // null view throws.
    RequestOptions options = new RequestOptions()
        .centerCrop()
        .transform(new CenterCrop(), new RoundedCorners(radius))
        .error(DrawableIds.ic_avatar_placeholder_default);

    Glide.with(img.getContext())
        .load(url)
        .apply(options)
        .into(img);
  }

}
