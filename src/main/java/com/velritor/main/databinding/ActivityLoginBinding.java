/*
 * Declares the login screen's binding: the seven views the code reads, the listener variable, and
 * bind and inflate entry points. Those entry points go through the default binding component for
 * the activity_login layout. The concrete subclass fills the fields from the mapped views and
 * implements setOnClickListener.
 */
package com.velritor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.main.LayoutRes;
import com.velritor.widget.ClearEditText;
import com.velritor.widget.loadingbutton.LoadingButton;

/**
 * Binding for the login layout; its one variable, onClickListener, handles the send-code, login
 * and third-party buttons.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ClearEditText editPhone;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LoadingButton loadButton;

  @NonNull
  public final TextView sendCodeText;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, CheckBox checkBox, EditText editCode, ClearEditText editPhone,
      TextView hintText, LoadingButton loadButton, TextView sendCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.checkBox = checkBox;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.hintText = hintText;
    this.loadButton = loadButton;
    this.sendCodeText = sendCodeText;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static ActivityLoginBinding bind(@NonNull View root) {
    // The cast holds because the mapper builds ActivityLoginBindingImpl for this layout; a root
    // with another tag makes the mapper throw first.
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), root, LayoutRes.activity_login);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_login and returns its binding; attachToRoot keeps its LayoutInflater
    // meaning.
    return (ActivityLoginBinding)inflateInternal(inflater, LayoutRes.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
