package app.common;

import android.view.View;
import android.view.ViewGroup;

/**
 * Changes a view's margins or size in its current layout params and lays it out again.
 */
public final class ViewMarginUtil {

  private ViewMarginUtil() {
  }

  /** Margins in pixels; a view whose layout params carry no margins is left as it is. */
  public static void setMargins(View view, int left, int top, int right, int bottom) {
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      lp.setMargins(left, top, right, bottom);
      view.requestLayout();
    }
  }

  /** Width and height in pixels. */
  public static void setSize(View view, int width, int height) {
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    if (lp == null) {
      lp = new ViewGroup.LayoutParams(width, height);
    } else {
      lp.width = width;
      lp.height = height;
    }
    view.setLayoutParams(lp);
  }
}
