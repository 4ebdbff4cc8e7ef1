/*
 * Animates ViewPager2 pages by their offset from centre. A page at or left of centre is reset to
 * full size and opacity. A page entering from the right fades in and grows from 75% scale, while a
 * counter-translation holds it in place behind the other page. Pages more than one width away are
 * hidden.
 */
package com.ixtatix.baselibrary.weight

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.viewpager2.widget.ViewPager2

/**
 * translationZ needs API 21, hence the annotation.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class DepthPageTransformer : ViewPager2.PageTransformer {
  //参数1：view是指当前page view或者pre/next page view
  //参数2：position参数是当前page相对屏幕中心的偏移量，
  //比如0表示居中，1表示滑过一页完整的距离，0.5表示半页完整的距离
  override fun transformPage(view: View, position: Float) {
    val pageWidth = view.width
    when {
      position < -1 -> { // [-Infinity,-1)
        // 此页在左侧屏幕之外。
        view.alpha = 0f
      }
      position <= 0 -> { // [-1,0]
        // 使用默认幻灯片转换来移动第一页。
        view.alpha = 1f
        // Reset here because the same view may have been moved or scaled while it was in (0,1].
        view.translationX = 0f
        view.translationZ = 0f
        view.scaleX = 1f
        view.scaleY = 1f
      }
      position <= 1 -> { // (0,1]
        //开始淡出页面
        view.alpha = 1 - position
        // 另一页已滑过一定距离。
        view.translationX = pageWidth * -position
        // 将页面移到另一页后面。
        view.translationZ = -1f
        // 按最小比例缩放该页面大小。
        val scaleFactor = (0.75f
                + 0.25f * (1 - Math.abs(position)))
        // E.g. position 0.5 gives scale 0.875 and alpha 0.5; position 1 gives scale 0.75 and alpha
        // 0.
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
      }
      else -> { // (1,+Infinity)
        // 此页面在右侧屏幕之外。
        view.alpha = 0f
      }
    }
  }
}
