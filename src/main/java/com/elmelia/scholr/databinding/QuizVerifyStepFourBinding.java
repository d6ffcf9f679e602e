/*
 * Holds typed references to the views of the quiz_verify_step_four layout. Its static factories
 * produce an instance either by inflating that layout or by attaching to a view that is already
 * inflated. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its component-taking twin, which passes
 * the layout id to ViewDataBinding. The view fields are final and set only in the constructor, so
 * a subclass must locate every view before calling it.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class QuizVerifyStepFourBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RPTextView serialNumber;

  @NonNull
  public final ConstraintLayout textDocumentLayout;

  @NonNull
  public final RPTextView textQuizVerification;

  @NonNull
  public final RPTextView textQuizVerifyMsg;

  @NonNull
  public final AppCompatImageView tickSign;

  /**
   * The subclass hands over each view it has already located and cast; _localFieldCount goes to
   * ViewDataBinding unchanged, and the references are kept for the life of the binding.
   */
  protected QuizVerifyStepFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentLayout, RPTextView serialNumber, ConstraintLayout textDocumentLayout,
      RPTextView textQuizVerification, RPTextView textQuizVerifyMsg, AppCompatImageView tickSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.serialNumber = serialNumber;
    this.textDocumentLayout = textDocumentLayout;
    this.textQuizVerification = textQuizVerification;
    this.textQuizVerifyMsg = textQuizVerifyMsg;
    this.tickSign = tickSign;
  }

  @NonNull
  public static QuizVerifyStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizVerifyStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters. A null root gives neither.
    return ViewDataBinding.<QuizVerifyStepFourBinding>inflateInternal(inflater, R.layout.quiz_verify_step_four, root, attachToRoot, component);
  }

  @NonNull
  public static QuizVerifyStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizVerifyStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned root is detached and has no parent-derived layout
    // parameters, so the caller must add it to a hierarchy.
    return ViewDataBinding.<QuizVerifyStepFourBinding>inflateInternal(inflater, R.layout.quiz_verify_step_four, null, false, component);
  }

  public static QuizVerifyStepFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizVerifyStepFourBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the quiz_verify_step_four id, and its result is narrowed to this type
    // by the cast.
    return (QuizVerifyStepFourBinding)bind(component, view, R.layout.quiz_verify_step_four);
  }
}
