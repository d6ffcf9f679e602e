/*
 * Exposes the four views of ask_name_layout: a title, a TextInputLayout wrapping a
 * TextInputEditText for the name, and a done button drawn as an RPTextView. Callers read the
 * entered name from textName and react to btDone. The inflate overloads create this layout from
 * R.layout.ask_name_layout, and bind wraps an existing tree; each short form fills in the default
 * component before reaching ViewDataBinding.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AskNameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView btDone;

  @NonNull
  public final TextInputLayout llinputPhone;

  @NonNull
  public final TextInputEditText textName;

  @NonNull
  public final RPTextView tvTitle;

  /**
   * The subclass supplies each view already located; fields stay final for the binding's lifetime.
   */
  protected AskNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView btDone, TextInputLayout llinputPhone, TextInputEditText textName,
      RPTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.llinputPhone = llinputPhone;
    this.textName = textName;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot false leaves the new tree detached, and the caller adds getRoot() where it is
   * needed.
   */
  @NonNull
  public static AskNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AskNameLayoutBinding>inflateInternal(inflater, R.layout.ask_name_layout, root, attachToRoot, component);
  }

  /**
   * Equal to passing a null parent and false, so no layout parameters from a parent are applied.
   */
  @NonNull
  public static AskNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AskNameLayoutBinding>inflateInternal(inflater, R.layout.ask_name_layout, null, false, component);
  }

  /**
   * The given view must be the root of an ask_name_layout tree, or a different binding class is
   * returned and the cast fails.
   */
  public static AskNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AskNameLayoutBinding)bind(component, view, R.layout.ask_name_layout);
  }
}
