/*
 * Binds the quizwon_item_layout layout to typed references for borderLayout and for three
 * RPTextView views named circle, strip and youWon. The static inflate overloads build a new view
 * tree from that layout, while the bind overloads wrap a view that already exists. Overloads
 * taking no component supply DataBindingUtil.getDefaultComponent() and forward to the overload
 * that takes one. The constructor is the only place the final view fields are assigned.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class QuizwonItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout borderLayout;

  @NonNull
  public final RPTextView circle;

  @NonNull
  public final RPTextView strip;

  @NonNull
  public final RPTextView youWon;

  /**
   * The views arrive already found and cast by the subclass, and _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected QuizwonItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout borderLayout, RPTextView circle, RPTextView strip, RPTextView youWon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLayout = borderLayout;
    this.circle = circle;
    this.strip = strip;
    this.youWon = youWon;
  }

  @NonNull
  public static QuizwonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizwonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, root is used only for layout
    // parameters, and a null root contributes neither.
    return ViewDataBinding.<QuizwonItemLayoutBinding>inflateInternal(inflater, R.layout.quizwon_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuizwonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizwonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root, which the caller must place into a
    // hierarchy itself.
    return ViewDataBinding.<QuizwonItemLayoutBinding>inflateInternal(inflater, R.layout.quizwon_item_layout, null, false, component);
  }

  public static QuizwonItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizwonItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the quizwon_item_layout id, and its result is narrowed to this type.
    return (QuizwonItemLayoutBinding)bind(component, view, R.layout.quizwon_item_layout);
  }
}
