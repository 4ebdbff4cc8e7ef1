/*
 * Abstract binding for the dialog_login layout that holds the title view and the click-listener
 * variable. It offers bind and inflate entry points, both of which resolve through the default
 * binding component. DialogLoginBindingImpl supplies setOnClickListener and is where the listener
 * reaches the views.
 */
package com.velritor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.main.LayoutRes;

/**
 * Binding for the agreement dialog shown before logging in; onClickListener handles its two
 * buttons.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Only the subclass's setter writes this field, and the getter just returns it, so it stays null
   * until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  public DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind, so the views get it on
   * the next binding pass rather than during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static DialogLoginBinding bind(@NonNull View root) {
    // The binding is looked up by dialog_login's layout id, so root must be the tagged root of
    // that layout for the cast to hold.
    return (DialogLoginBinding)bind(DataBindingUtil.getDefaultComponent(), root, LayoutRes.dialog_login);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogLoginBinding)inflateInternal(inflater, LayoutRes.dialog_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
