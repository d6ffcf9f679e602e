/*
 * Binds the select_appointment_item_layout layout to typed references for checkIcon, llayout1 and
 * msgText. Callers either inflate that layout through one of the inflate overloads or wrap an
 * existing view with bind. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its component-taking twin, which hands
 * the layout id to ViewDataBinding. The final view fields are set once, in the constructor.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class SelectAppointmentItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final LinearLayout llayout1;

  @NonNull
  public final RPTextView msgText;

  /**
   * A subclass must pass views that it has already found and cast, in the order checkIcon,
   * llayout1, msgText.
   */
  protected SelectAppointmentItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkIcon, LinearLayout llayout1, RPTextView msgText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.llayout1 = llayout1;
    this.msgText = msgText;
  }

  @NonNull
  public static SelectAppointmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectAppointmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree joins root. When it is false, root only shapes
    // layout parameters, and a null root does neither.
    return ViewDataBinding.<SelectAppointmentItemLayoutBinding>inflateInternal(inflater, R.layout.select_appointment_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectAppointmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectAppointmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false produce a detached view tree with no parent-derived layout parameters.
    return ViewDataBinding.<SelectAppointmentItemLayoutBinding>inflateInternal(inflater, R.layout.select_appointment_item_layout, null, false, component);
  }

  public static SelectAppointmentItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectAppointmentItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows what the base bind returns for the select_appointment_item_layout id.
    return (SelectAppointmentItemLayoutBinding)bind(component, view, R.layout.select_appointment_item_layout);
  }
}
