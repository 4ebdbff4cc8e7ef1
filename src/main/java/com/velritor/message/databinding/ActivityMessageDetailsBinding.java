/*
 * Abstract binding for the message details screen that holds the views the layout exposes and the
 * two bindable variables. Each getter only returns its field. The abstract setters are filled in
 * by ActivityMessageDetailsBindingImpl, which marks a dirty bit and requests a rebind. The
 * non-deprecated inflate and bind overloads pass the default binding component, while the
 * deprecated ones accept any component object.
 */
package com.velritor.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.commonlibrary.model.entity.message.MessageItem;
import com.velritor.message.R;

/**
 * Views of activity_message_details: the toolbar, the page (cl) with the message's title, time and
 * content, and the refuse/agree buttons under group. Variables item and onClickListener.
 */
public abstract class ActivityMessageDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btConsent;
    @NonNull
    public final Button btDown;
    @NonNull
    public final ConstraintLayout cl;
    /**
     * The subclass shows or hides this group as a whole, according to the item.
     */
    @NonNull
    public final Group group;
    /**
     * A nested binding for the included base_toolbar layout rather than a view; the subclass
     * forwards invalidation, the lifecycle owner and binding passes to it.
     */
    @NonNull
    public final BaseToolbarBinding toolbar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTitle;

    /**
     * Null until setItem is called; the subclass treats null as empty texts and a hidden group.
     */
    @Bindable
    protected MessageItem mItem;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Only the subclass calls this, passing views it took out of the mapped slot array.
     */
    protected ActivityMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btConsent, Button btDown, ConstraintLayout cl, Group group, BaseToolbarBinding toolbar, TextView tvContent, TextView tvDate, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConsent = btConsent;
        this.btDown = btDown;
        this.cl = cl;
        this.group = group;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations set the item's dirty bit and request a rebind, so the texts change on the
     * next binding pass rather than during this call.
     */
    public abstract void setItem(@Nullable MessageItem item);

    @Nullable
    public MessageItem getItem() {
        return mItem;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_message_details and returns the binding that the
        // mapper builds for its tagged root.
        return ViewDataBinding.<ActivityMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_message_details, root, attachToRoot, component);
    }

    public static ActivityMessageDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper checks the root's tag, so view must be the root of an inflated
        // activity_message_details or the lookup throws.
        return (ActivityMessageDetailsBinding) bind(component, view, R.layout.activity_message_details);
    }
}
