package bindingadapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.common.ImageLoader;
import app.res4.DrawableIds;

/**
 * The image binding adapters the data-binding classes call.
 */
public final class ImageBindingAdapter {

    public static void loadImage(ImageView view, String url) {
        ImageLoader.load(url, view);
    }

    /** The placeholder shows while loading and when the URL gives no image. */
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** The issued icon before the text when complete, else the un-issued one. */
    public static void setCompleteState(TextView view, Boolean complete) {
        view.setCompoundDrawablesWithIntrinsicBounds(
                Boolean.TRUE.equals(complete) ? DrawableIds.task_issue : DrawableIds.task_un_issue, 0, 0, 0);
    }
}
