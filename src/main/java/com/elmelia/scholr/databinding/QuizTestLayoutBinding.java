/*
 * Exposes typed references to the views of quiz_test_layout, including nested bindings for an
 * included toolbar header layout and an included error layout, plus static inflate and bind entry
 * points. The constructor registers both nested bindings with setContainedBinding so this binding
 * is their container. The inflate overloads reach inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, all with R.layout.quiz_test_layout.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

public abstract class QuizTestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView auroScholarLogo;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView dummayImage;

  @NonNull
  public final ConstraintLayout errorConstraint;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarHeaderLayoutBinding toolbarLayout;

  @NonNull
  public final LinearLayout topbarMenu;

  @NonNull
  public final WebView webView;

  protected QuizTestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView auroScholarLogo, ImageView backButton, ImageView dummayImage,
      ConstraintLayout errorConstraint, ErrorLayoutBinding errorLayout, ProgressBar progressBar,
      ToolbarHeaderLayoutBinding toolbarLayout, LinearLayout topbarMenu, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroScholarLogo = auroScholarLogo;
    this.backButton = backButton;
    this.dummayImage = dummayImage;
    this.errorConstraint = errorConstraint;
    this.errorLayout = errorLayout;
    // Links the included error binding to this one as its container. The field must be assigned
    // first because the call reads it.
    setContainedBinding(this.errorLayout);
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    // Same registration for the toolbar include, which likewise follows its field assignment.
    setContainedBinding(this.toolbarLayout);
    this.topbarMenu = topbarMenu;
    this.webView = webView;
  }

  @NonNull
  public static QuizTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters
    // and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static QuizTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates quiz_test_layout, and the included toolbar and error bindings come back already
    // wired inside the result.
    return ViewDataBinding.<QuizTestLayoutBinding>inflateInternal(inflater, R.layout.quiz_test_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuizTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view has no container layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static QuizTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizTestLayoutBinding>inflateInternal(inflater, R.layout.quiz_test_layout, null, false, component);
  }

  public static QuizTestLayoutBinding bind(@NonNull View view) {
    // The view passed in should be the root of a quiz_test_layout inflated without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static QuizTestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the result is cast to the abstract
    // type.
    return (QuizTestLayoutBinding)bind(component, view, R.layout.quiz_test_layout);
  }
}
