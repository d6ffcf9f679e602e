/*
 * Gives typed access to the five views of quiz_header_layout: a CardView, a text view and three
 * images. The inflate overloads lead to inflateInternal with R.layout.quiz_header_layout, and bind
 * wraps a view that already exists. Overloads without a component use DataBindingUtil's default
 * one.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class QuizHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView auroScholarLogo;

  @NonNull
  public final RPTextView cambridgeHeading;

  @NonNull
  public final ImageView cambridgeLogo;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final ImageView scholarLogo;

  /**
   * The five views are fixed at construction; QuizHeaderLayoutBindingImpl passes them in after
   * pulling them from the array built by mapBindings.
   */
  protected QuizHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView auroScholarLogo, RPTextView cambridgeHeading, ImageView cambridgeLogo,
      CardView headerLayout, ImageView scholarLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroScholarLogo = auroScholarLogo;
    this.cambridgeHeading = cambridgeHeading;
    this.cambridgeLogo = cambridgeLogo;
    this.headerLayout = headerLayout;
    this.scholarLogo = scholarLogo;
  }

  @NonNull
  public static QuizHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizHeaderLayoutBinding>inflateInternal(inflater, R.layout.quiz_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuizHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the header view is returned on its own, without
    // layout params from its root attributes.
    return ViewDataBinding.<QuizHeaderLayoutBinding>inflateInternal(inflater, R.layout.quiz_header_layout, null, false, component);
  }

  public static QuizHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The passed view is expected to come from quiz_header_layout; the returned binding is cast
    // down to this class.
    return (QuizHeaderLayoutBinding)bind(component, view, R.layout.quiz_header_layout);
  }
}
