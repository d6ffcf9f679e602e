/*
 * Gives typed, non-null access to the two id-bearing views of state_spinner_item: the StateList
 * container and its stateTitle text. The inflate methods build the tree from that layout and bind
 * it at once, while bind wraps a tree already inflated; each path ends in
 * ViewDataBinding.inflateInternal or the inherited bind, which create the concrete subclass.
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

public abstract class StateSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout StateList;

  @NonNull
  public final RPTextView stateTitle;

  /**
   * The container comes first and the text view second, matching the field order.
   */
  protected StateSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout StateList, RPTextView stateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.StateList = StateList;
    this.stateTitle = stateTitle;
  }

  @NonNull
  public static StateSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered on it apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StateSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return ViewDataBinding.<StateSpinnerItemBinding>inflateInternal(inflater, R.layout.state_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static StateSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StateSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the caller must attach the returned tree.
    return ViewDataBinding.<StateSpinnerItemBinding>inflateInternal(inflater, R.layout.state_spinner_item, null, false, component);
  }

  public static StateSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StateSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the top of a tree inflated from state_spinner_item; the base result is
    // cast to this type.
    return (StateSpinnerItemBinding)bind(component, view, R.layout.state_spinner_item);
  }
}
