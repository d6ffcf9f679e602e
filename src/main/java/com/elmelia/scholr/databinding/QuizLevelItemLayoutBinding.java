/*
 * Exposes the views of quiz_level_item_layout plus four nested bindings from included layouts: one
 * QuizItemProgressLayoutBinding and three QuizProgressItemHorizontalBinding. It also carries a
 * HomeViewModel variable; the getter is here and the setter is left to the subclass. The
 * constructor registers each nested binding with setContainedBinding, which makes its rebinds go
 * through this binding, whose executeBindings then runs them. inflate and bind return an instance
 * typed as this class.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.HomeViewModel;

public abstract class QuizLevelItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final ImageView icLockImg;

  /**
   * levelOne through levelFour hold nested bindings rather than views; each one's views are
   * reached through its own fields or getRoot().
   */
  @NonNull
  public final QuizProgressItemHorizontalBinding levelFour;

  @NonNull
  public final QuizItemProgressLayoutBinding levelOne;

  @NonNull
  public final QuizProgressItemHorizontalBinding levelThree;

  @NonNull
  public final QuizProgressItemHorizontalBinding levelTwo;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RPTextView txtRs;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLeftTwo;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final LinearLayout walletLayout;

  /**
   * Read through getViewModel and written by the subclass's setViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Arguments are positional, and three nested bindings share one type, so swapping levelTwo,
   * levelThree or levelFour still compiles but mislabels the levels.
   */
  protected QuizLevelItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout childLayout, ImageView icLockImg, QuizProgressItemHorizontalBinding levelFour,
      QuizItemProgressLayoutBinding levelOne, QuizProgressItemHorizontalBinding levelThree,
      QuizProgressItemHorizontalBinding levelTwo, ConstraintLayout parentLayout, RPTextView txtRs,
      View viewLeftTwo, ImageView walletIcon, LinearLayout walletLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childLayout = childLayout;
    this.icLockImg = icLockImg;
    this.levelFour = levelFour;
    // Registration follows each assignment so the binding registered is the one stored in the
    // field.
    setContainedBinding(this.levelFour);
    this.levelOne = levelOne;
    setContainedBinding(this.levelOne);
    this.levelThree = levelThree;
    setContainedBinding(this.levelThree);
    this.levelTwo = levelTwo;
    setContainedBinding(this.levelTwo);
    this.parentLayout = parentLayout;
    this.txtRs = txtRs;
    this.viewLeftTwo = viewLeftTwo;
    this.walletIcon = walletIcon;
    this.walletLayout = walletLayout;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * May return null if setViewModel was never called or was given null.
   */
  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new tree is added to
   * root.
   */
  @NonNull
  public static QuizLevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizLevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizLevelItemLayoutBinding>inflateInternal(inflater, R.layout.quiz_level_item_layout, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must place getRoot() in a container.
   */
  @NonNull
  public static QuizLevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizLevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizLevelItemLayoutBinding>inflateInternal(inflater, R.layout.quiz_level_item_layout, null, false, component);
  }

  /**
   * Wraps an existing quiz_level_item_layout tree, including its included sub-layouts, instead of
   * inflating.
   */
  public static QuizLevelItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizLevelItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuizLevelItemLayoutBinding)bind(component, view, R.layout.quiz_level_item_layout);
  }
}
