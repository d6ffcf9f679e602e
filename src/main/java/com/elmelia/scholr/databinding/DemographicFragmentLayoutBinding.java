/*
 * Holds typed references to the views of demographic_fragment_layout: five spinners with their
 * label text views, a heading, a back button, a progress bar, a submit button and an included
 * toolbar binding. The constructor stores each reference in a final field and registers the
 * toolbar binding as contained in this one. The non-deprecated inflate and bind overloads supply
 * DataBindingUtil's default component to their deprecated twins. Those twins are the only methods
 * that call the ViewDataBinding helpers, each with R.layout.demographic_fragment_layout.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class DemographicFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner SpinnerBoard;

  @NonNull
  public final AppCompatSpinner SpinnerGender;

  @NonNull
  public final AppCompatSpinner SpinnerLanguageMedium;

  @NonNull
  public final AppCompatSpinner SpinnerSchoolType;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RPTextView demographHead;

  @NonNull
  public final ImageView privateTypeArrow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSpinner spinnerPrivateTution;

  @NonNull
  public final AppCompatSpinner spinnerPrivateType;

  @NonNull
  public final Button submitbutton;

  /**
   * A nested binding for an included layout rather than a view, so the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding toolbarLayout;

  @NonNull
  public final RelativeLayout topbarMenu;

  @NonNull
  public final RPTextView tvBoard;

  @NonNull
  public final RPTextView tvGender;

  @NonNull
  public final RPTextView tvLanguageMedium;

  @NonNull
  public final RPTextView tvPrivateTution;

  @NonNull
  public final RPTextView tvPrivateType;

  @NonNull
  public final RPTextView tvSchoolType;

  /**
   * Argument order must match the order in which a subclass casts its bindings array, or views end
   * up in the wrong fields or fail the cast.
   */
  protected DemographicFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner SpinnerBoard, AppCompatSpinner SpinnerGender,
      AppCompatSpinner SpinnerLanguageMedium, AppCompatSpinner SpinnerSchoolType,
      ImageView backButton, RPTextView demographHead, ImageView privateTypeArrow,
      ProgressBar progressBar, AppCompatSpinner spinnerPrivateTution,
      AppCompatSpinner spinnerPrivateType, Button submitbutton, ToolbarHeaderLayoutBinding toolbarLayout,
      RelativeLayout topbarMenu, RPTextView tvBoard, RPTextView tvGender,
      RPTextView tvLanguageMedium, RPTextView tvPrivateTution, RPTextView tvPrivateType,
      RPTextView tvSchoolType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SpinnerBoard = SpinnerBoard;
    this.SpinnerGender = SpinnerGender;
    this.SpinnerLanguageMedium = SpinnerLanguageMedium;
    this.SpinnerSchoolType = SpinnerSchoolType;
    this.backButton = backButton;
    this.demographHead = demographHead;
    this.privateTypeArrow = privateTypeArrow;
    this.progressBar = progressBar;
    this.spinnerPrivateTution = spinnerPrivateTution;
    this.spinnerPrivateType = spinnerPrivateType;
    this.submitbutton = submitbutton;
    this.toolbarLayout = toolbarLayout;
    // Links the included binding to this one, so rebind requests from the toolbar binding are
    // routed through this binding instead of being scheduled separately. It runs after the field
    // is assigned because it reads that field.
    setContainedBinding(this.toolbarLayout);
    this.topbarMenu = topbarMenu;
    this.tvBoard = tvBoard;
    this.tvGender = tvGender;
    this.tvLanguageMedium = tvLanguageMedium;
    this.tvPrivateTution = tvPrivateTution;
    this.tvPrivateType = tvPrivateType;
    this.tvSchoolType = tvSchoolType;
  }

  @NonNull
  public static DemographicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DemographicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields this layout and its included
    // toolbar.
    return ViewDataBinding.<DemographicFragmentLayoutBinding>inflateInternal(inflater, R.layout.demographic_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DemographicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DemographicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view is detached and
    // gets no parent layout parameters.
    return ViewDataBinding.<DemographicFragmentLayoutBinding>inflateInternal(inflater, R.layout.demographic_fragment_layout, null, false, component);
  }

  @NonNull
  public static DemographicFragmentLayoutBinding bind(@NonNull View view) {
    // Use this when the view was already inflated from demographic_fragment_layout, for example by
    // a fragment that inflated it itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DemographicFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base helper builds or looks up the binding for the view and layout id, and the result is
    // cast to this abstract type.
    return (DemographicFragmentLayoutBinding)bind(component, view, R.layout.demographic_fragment_layout);
  }
}
