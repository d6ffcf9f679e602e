/*
 * Data-binding base class for the invite_your_friend layout. It holds the root ConstraintLayout
 * and a HomeViewModel layout variable. The concrete subclass implements setViewModel, while
 * getViewModel here returns the stored field directly. Static factories inflate the layout or bind
 * an existing root, and both paths forward to ViewDataBinding with this layout's id.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.home.presentation.viewmodel.HomeViewModel;

public abstract class InviteYourFriendBinding extends ViewDataBinding {
  /**
   * The only view exposed; the subclass reads it from slot 0 of the mapped bindings.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @Bindable
  protected HomeViewModel mViewModel;

  protected InviteYourFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
  }

  /**
   * The subclass decides whether setting the model also marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static InviteYourFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static InviteYourFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InviteYourFriendBinding>inflateInternal(inflater, R.layout.invite_your_friend, root, attachToRoot, component);
  }

  @NonNull
  public static InviteYourFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static InviteYourFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InviteYourFriendBinding>inflateInternal(inflater, R.layout.invite_your_friend, null, false, component);
  }

  public static InviteYourFriendBinding bind(@NonNull View view) {
    // The view must be the root of an invite_your_friend layout; the layout id tells the binder
    // mapper which binding to create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static InviteYourFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (InviteYourFriendBinding)bind(component, view, R.layout.invite_your_friend);
  }
}
