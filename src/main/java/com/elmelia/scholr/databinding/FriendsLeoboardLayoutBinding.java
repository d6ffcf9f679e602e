/*
 * Gives typed access to the views of the friends_leoboard_layout resource, to its four nested
 * bindings, and to a QuizViewModel variable whose setter is left abstract. Every static inflate or
 * bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same
 * layout id. That means callers get back whatever subclass the data binding library maps to that
 * layout, not this abstract type itself. The constructor stores each view once, and the final
 * fields never change after that. It also registers each nested binding as contained, so the
 * nested bindings rebind together with this one.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FriendsLeoboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout dineHomeTabs;

  @NonNull
  public final ConstraintLayout errorConstraint;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final ConstraintLayout friendBgImgLayout;

  @NonNull
  public final ConstraintLayout friendBoardBg;

  @NonNull
  public final RPTextView friendsBoardText;

  @NonNull
  public final QuizHeaderLayoutBinding headerParent;

  @NonNull
  public final QuizHeaderLayoutBinding headerTopParent;

  @NonNull
  public final ConstraintLayout inviteButton;

  @NonNull
  public final RPTextView inviteText;

  @NonNull
  public final LinearLayout mainParentLayout;

  @NonNull
  public final ToolbarHeaderLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvRequestCount;

  @NonNull
  public final ImageView tvShowFriendRequests;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the view model passed to setQuizViewModel and is read by getQuizViewModel. Nothing in
   * this class assigns it, so it stays null until a subclass stores a value.
   */
  @Bindable
  protected QuizViewModel mQuizViewModel;

  protected FriendsLeoboardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout dineHomeTabs, ConstraintLayout errorConstraint, ErrorLayoutBinding errorLayout,
      ImageView fbIcon, ConstraintLayout friendBgImgLayout, ConstraintLayout friendBoardBg,
      RPTextView friendsBoardText, QuizHeaderLayoutBinding headerParent,
      QuizHeaderLayoutBinding headerTopParent, ConstraintLayout inviteButton, RPTextView inviteText,
      LinearLayout mainParentLayout, ToolbarHeaderLayoutBinding toolbarLayout, TextView tvRequestCount,
      ImageView tvShowFriendRequests, ViewPager viewPager) {
    // _localFieldCount sizes the table of observed local fields kept by ViewDataBinding, so it
    // must match the number of fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.dineHomeTabs = dineHomeTabs;
    this.errorConstraint = errorConstraint;
    this.errorLayout = errorLayout;
    // Only the nested binding objects are registered with setContainedBinding: errorLayout here,
    // then headerParent, headerTopParent and toolbarLayout below. Plain views need no
    // registration.
    setContainedBinding(this.errorLayout);
    this.fbIcon = fbIcon;
    this.friendBgImgLayout = friendBgImgLayout;
    this.friendBoardBg = friendBoardBg;
    this.friendsBoardText = friendsBoardText;
    this.headerParent = headerParent;
    setContainedBinding(this.headerParent);
    this.headerTopParent = headerTopParent;
    setContainedBinding(this.headerTopParent);
    this.inviteButton = inviteButton;
    this.inviteText = inviteText;
    this.mainParentLayout = mainParentLayout;
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
    this.tvRequestCount = tvRequestCount;
    this.tvShowFriendRequests = tvShowFriendRequests;
    this.viewPager = viewPager;
  }

  /**
   * Abstract because the concrete subclass decides how storing the view model affects its dirty
   * state and rebinding.
   */
  public abstract void setQuizViewModel(@Nullable QuizViewModel quizViewModel);

  @Nullable
  public QuizViewModel getQuizViewModel() {
    // Returns null until setQuizViewModel has stored a value.
    return mQuizViewModel;
  }

  @NonNull
  public static FriendsLeoboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid
   * compilation errors.
   */
  @NonNull
  @Deprecated
  public static FriendsLeoboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate. root supplies the layout params, and
    // when attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<FriendsLeoboardLayoutBinding>inflateInternal(inflater, R.layout.friends_leoboard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FriendsLeoboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid
   * compilation errors.
   */
  @NonNull
  @Deprecated
  public static FriendsLeoboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view starts detached and has no
    // layout params from a parent.
    return ViewDataBinding.<FriendsLeoboardLayoutBinding>inflateInternal(inflater, R.layout.friends_leoboard_layout, null, false, component);
  }

  @NonNull
  public static FriendsLeoboardLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, again using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid
   * compilation errors.
   */
  @Deprecated
  public static FriendsLeoboardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that the library creates for friends_leoboard_layout being a
    // FriendsLeoboardLayoutBinding.
    return (FriendsLeoboardLayoutBinding)bind(component, view, R.layout.friends_leoboard_layout);
  }
}
