/*
 * Exposes typed references to the views of quiz_test_native_layout and holds one bindable
 * QuizTestNativeViewModel. The views include four RadioButtons in a RadioGroup, text views, an
 * ImageView, a RecyclerView, a CameraX PreviewView, a ProgressBar, and nested bindings for an
 * included error layout and quiz header layout. The constructor assigns every view once and
 * registers the two nested bindings with setContainedBinding. The inflate overloads end in
 * inflateInternal and the bind overloads in ViewDataBinding.bind, all using
 * R.layout.quiz_test_native_layout. The model setter is abstract, so a concrete subclass decides
 * how a new model reaches the views.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.quiz.presentation.viewmodel.QuizTestNativeViewModel;

public abstract class QuizTestNativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton ansFour;

  @NonNull
  public final RadioButton ansOne;

  /**
   * Holds the four answer RadioButtons, which are also exposed individually as the ansOne to
   * ansFour fields.
   */
  @NonNull
  public final RadioGroup ansRadiogroup;

  @NonNull
  public final RadioButton ansThree;

  @NonNull
  public final RadioButton ansTwo;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout errorConstraint;

  /**
   * Nested binding for the included error layout. The constructor registers it as a contained
   * binding.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RPTextView exitBt;

  @NonNull
  public final RPTextView finishNextBt;

  /**
   * Nested binding for the included quiz header layout, registered the same way.
   */
  @NonNull
  public final QuizHeaderLayoutBinding headerTopParent;

  @NonNull
  public final LinearLayout llquestion;

  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final NestedScrollView parentScrollview;

  @NonNull
  public final ConstraintLayout previewTimer;

  /**
   * This binding only holds the reference. Nothing here attaches a camera to the preview.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Typed as RelativeLayout despite its name, so callers must treat it as a container, not as a
   * ProgressBar.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ImageView quesImg;

  @NonNull
  public final RPTextView quesText;

  @NonNull
  public final RecyclerView rvselectQuizOption;

  @NonNull
  public final RPTextView saveNextBt;

  @NonNull
  public final RPTextView subjectTitle;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final ProgressBar timerProgressbar;

  @NonNull
  public final RPTextView timerText;

  @Bindable
  protected QuizTestNativeViewModel mQuizTestNativeViewModel;

  protected QuizTestNativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton ansFour, RadioButton ansOne, RadioGroup ansRadiogroup, RadioButton ansThree,
      RadioButton ansTwo, AppCompatImageView background, CardView cardView,
      ConstraintLayout errorConstraint, ErrorLayoutBinding errorLayout, RPTextView exitBt,
      RPTextView finishNextBt, QuizHeaderLayoutBinding headerTopParent, LinearLayout llquestion,
      RelativeLayout mainContentLayout, NestedScrollView parentScrollview,
      ConstraintLayout previewTimer, PreviewView previewView, RelativeLayout progressBar,
      ImageView quesImg, RPTextView quesText, RecyclerView rvselectQuizOption,
      RPTextView saveNextBt, RPTextView subjectTitle, LinearLayout timerLayout,
      ProgressBar timerProgressbar, RPTextView timerText) {
    // The base class receives the observed-field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ansFour = ansFour;
    this.ansOne = ansOne;
    this.ansRadiogroup = ansRadiogroup;
    this.ansThree = ansThree;
    this.ansTwo = ansTwo;
    this.background = background;
    this.cardView = cardView;
    this.errorConstraint = errorConstraint;
    this.errorLayout = errorLayout;
    // Registers the error include after assigning its field, because the call reads that field.
    setContainedBinding(this.errorLayout);
    this.exitBt = exitBt;
    this.finishNextBt = finishNextBt;
    this.headerTopParent = headerTopParent;
    // Same registration for the header include.
    setContainedBinding(this.headerTopParent);
    this.llquestion = llquestion;
    this.mainContentLayout = mainContentLayout;
    this.parentScrollview = parentScrollview;
    this.previewTimer = previewTimer;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.quesImg = quesImg;
    this.quesText = quesText;
    this.rvselectQuizOption = rvselectQuizOption;
    this.saveNextBt = saveNextBt;
    this.subjectTitle = subjectTitle;
    this.timerLayout = timerLayout;
    this.timerProgressbar = timerProgressbar;
    this.timerText = timerText;
  }

  /**
   * The getter below returns mQuizTestNativeViewModel, so an implementation must store the
   * argument there for the getter to see it. Null is allowed.
   */
  public abstract void setQuizTestNativeViewModel(@Nullable QuizTestNativeViewModel quizTestNativeViewModel);

  @Nullable
  public QuizTestNativeViewModel getQuizTestNativeViewModel() {
    // Returns null if the setter was never called.
    return mQuizTestNativeViewModel;
  }

  @NonNull
  public static QuizTestNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static QuizTestNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates quiz_test_native_layout with both includes already bound inside the result. The
    // model is not set, so callers pass it through setQuizTestNativeViewModel afterwards.
    return ViewDataBinding.<QuizTestNativeLayoutBinding>inflateInternal(inflater, R.layout.quiz_test_native_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuizTestNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets container layout parameters only once it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static QuizTestNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizTestNativeLayoutBinding>inflateInternal(inflater, R.layout.quiz_test_native_layout, null, false, component);
  }

  public static QuizTestNativeLayoutBinding bind(@NonNull View view) {
    // The view should be the root of a quiz_test_native_layout inflated without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static QuizTestNativeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the result is cast to the abstract
    // type.
    return (QuizTestNativeLayoutBinding)bind(component, view, R.layout.quiz_test_native_layout);
  }
}
