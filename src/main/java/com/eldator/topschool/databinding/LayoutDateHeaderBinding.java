/*
 * Declares the abstract data-binding class for the date header row, exposing its one TextView and
 * the static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, and those hand
 * R.layout.layout_date_header to ViewDataBinding. LayoutDateHeaderBindingImpl supplies the
 * behaviour behind these declarations.
 */
package com.eldator.topschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldator.topschool.R;

/**
 * Binding for layout_date_header, the date row of both notification lists: the date text only
 * (the two lists hold different model types, so the holders set the text themselves).
 */
public abstract class LayoutDateHeaderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps, so it is never reassigned
   * after construction.
   */
  @NonNull
  public final TextView txtDate;

  protected LayoutDateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDate = txtDate;
  }

  @NonNull
  public static LayoutDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true, as LayoutInflater.inflate does, and
    // returns the binding data binding creates for it.
    return ViewDataBinding.<LayoutDateHeaderBinding>inflateInternal(inflater, R.layout.layout_date_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned without a parent, and layout
    // attributes that need a parent are not applied.
    return ViewDataBinding.<LayoutDateHeaderBinding>inflateInternal(inflater, R.layout.layout_date_header, null, false, component);
  }

  public static LayoutDateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // layout_date_header.
    return (LayoutDateHeaderBinding)bind(component, view, R.layout.layout_date_header);
  }
}
