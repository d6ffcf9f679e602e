/*
 * Holds typed references to the views of the quiz_item_layout resource, so callers can reach each
 * view as a field. The inflate overloads build a new view tree from that resource. The bind
 * overloads attach to a tree that already exists. Both paths end in ViewDataBinding helpers whose
 * result is cast to this type. The constructor is the only place the final view fields are
 * written, so each field is set once, when a subclass passes its views in.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

/**
 * Declares no layout variables, only views, so a binding of this type exposes views and nothing to
 * set data on.
 */
public abstract class QuizItemLayoutBinding extends ViewDataBinding {
  /**
   * Fields run in alphabetical order of name, and the constructor takes its view parameters in
   * that same order, so adding a view means changing both in step.
   */
  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final ImageView lockImageview;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final RelativeLayout parentlayoutOne;

  @NonNull
  public final LinearLayout parentlayoutTwo;

  @NonNull
  public final RPTextView quizAmount;

  @NonNull
  public final ConstraintLayout quizAttemptLayout;

  @NonNull
  public final RPTextView quizButton;

  @NonNull
  public final ConstraintLayout quizMainLayout;

  @NonNull
  public final RPTextView quizName;

  @NonNull
  public final RPTextView quizNum;

  @NonNull
  public final ConstraintLayout quizParentLayout;

  @NonNull
  public final RPTextView retakeQuiz;

  @NonNull
  public final RPTextView rs;

  @NonNull
  public final RPTextView textNewquiz;

  @NonNull
  public final RPTextView textThankyou;

  @NonNull
  public final RPTextView totalNoPoints;

  @NonNull
  public final RPTextView tvCompleteQuiz;

  @NonNull
  public final RPTextView winning;

  /**
   * Arguments are positional and most share the RPTextView type, so swapping two of them still
   * compiles but wires a field to the wrong view; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected QuizItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout amountLayout, ImageView lockImageview, LinearLayout lockLayout,
      RelativeLayout parentlayoutOne, LinearLayout parentlayoutTwo, RPTextView quizAmount,
      ConstraintLayout quizAttemptLayout, RPTextView quizButton, ConstraintLayout quizMainLayout,
      RPTextView quizName, RPTextView quizNum, ConstraintLayout quizParentLayout,
      RPTextView retakeQuiz, RPTextView rs, RPTextView textNewquiz, RPTextView textThankyou,
      RPTextView totalNoPoints, RPTextView tvCompleteQuiz, RPTextView winning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.lockImageview = lockImageview;
    this.lockLayout = lockLayout;
    this.parentlayoutOne = parentlayoutOne;
    this.parentlayoutTwo = parentlayoutTwo;
    this.quizAmount = quizAmount;
    this.quizAttemptLayout = quizAttemptLayout;
    this.quizButton = quizButton;
    this.quizMainLayout = quizMainLayout;
    this.quizName = quizName;
    this.quizNum = quizNum;
    this.quizParentLayout = quizParentLayout;
    this.retakeQuiz = retakeQuiz;
    this.rs = rs;
    this.textNewquiz = textNewquiz;
    this.textThankyou = textThankyou;
    this.totalNoPoints = totalNoPoints;
    this.tvCompleteQuiz = tvCompleteQuiz;
    this.winning = winning;
  }

  /**
   * Uses the default binding component from DataBindingUtil; root, when given, is the parent used
   * during inflation, and attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static QuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.quiz_item_layout, whatever component is passed, and returns the
    // result typed as this class.
    return ViewDataBinding.<QuizItemLayoutBinding>inflateInternal(inflater, R.layout.quiz_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static QuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizItemLayoutBinding>inflateInternal(inflater, R.layout.quiz_item_layout, null, false, component);
  }

  /**
   * Wraps views that are already inflated instead of creating new ones; view is expected to be the
   * root of a quiz_item_layout tree.
   */
  public static QuizItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a QuizItemLayoutBinding.
    return (QuizItemLayoutBinding)bind(component, view, R.layout.quiz_item_layout);
  }
}
