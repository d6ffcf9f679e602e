/*
 * Gives typed, final references to the eleven views of the am_parent_dialog layout, among them two
 * AppCompatCheckBox fields, two ImageView fields and four RPTextView fields. The static inflate
 * methods build a new view tree from R.layout.am_parent_dialog and return its binding. The bind
 * methods wrap a view that was already inflated from that layout. Each shorter overload only adds
 * DataBindingUtil's default component and passes through to a deprecated overload that does the
 * work, so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding's static bind.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class AmParentDialogBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView RPAccept;

  @NonNull
  public final LinearLayout RlKycCheck;

  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final AppCompatCheckBox checkIsKyc;

  @NonNull
  public final AppCompatCheckBox checkIsParent;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView parent;

  @NonNull
  public final LinearLayout parentCheckRow;

  @NonNull
  public final RPTextView tvMessage;

  @NonNull
  public final RPTextView tvMessageKyc;

  @NonNull
  public final RPTextView tvParent;

  /**
   * The class is abstract and this constructor is protected, so a concrete subclass must pass in
   * every view already found in the inflated tree; _localFieldCount goes to ViewDataBinding
   * unchanged as the number of observable fields it tracks.
   */
  protected AmParentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView RPAccept, LinearLayout RlKycCheck, CardView cardViewItem,
      AppCompatCheckBox checkIsKyc, AppCompatCheckBox checkIsParent, ImageView closeButton,
      ImageView parent, LinearLayout parentCheckRow, RPTextView tvMessage, RPTextView tvMessageKyc,
      RPTextView tvParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RPAccept = RPAccept;
    this.RlKycCheck = RlKycCheck;
    this.cardViewItem = cardViewItem;
    this.checkIsKyc = checkIsKyc;
    this.checkIsParent = checkIsParent;
    this.closeButton = closeButton;
    this.parent = parent;
    this.parentCheckRow = parentCheckRow;
    this.tvMessage = tvMessage;
    this.tvMessageKyc = tvMessageKyc;
    this.tvParent = tvParent;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static AmParentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmParentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmParentDialogBinding>inflateInternal(inflater, R.layout.am_parent_dialog, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form called with a null root and attachToRoot false, so the dialog
   * tree starts detached.
   */
  @NonNull
  public static AmParentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmParentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AmParentDialogBinding>inflateInternal(inflater, R.layout.am_parent_dialog, null, false, component);
  }

  /**
   * The view must come from am_parent_dialog; the layout id is passed on so ViewDataBinding can
   * pick the binding class that matches it.
   */
  public static AmParentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmParentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (AmParentDialogBinding)bind(component, view, R.layout.am_parent_dialog);
  }
}
