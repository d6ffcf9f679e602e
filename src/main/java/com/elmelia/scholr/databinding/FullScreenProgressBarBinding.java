/*
 * Data-binding base class for the full_screen_progress_bar layout. It exposes the layout's root
 * ConstraintLayout and its ProgressBar as final fields, and offers static factories that either
 * inflate the layout or attach to a view that is already inflated. Each factory passes this
 * layout's resource id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete
 * subclass fills the two fields through the protected constructor.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

public abstract class FullScreenProgressBarBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the generated subclass takes it from slot 0 of the mapped bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout pgbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The caller passes views already found in the inflated tree, so nothing is looked up here.
   * _localFieldCount sizes the table of observed fields, and the subclass shown passes 0.
   */
  protected FullScreenProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout pgbar, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgbar = pgbar;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FullScreenProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FullScreenProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullScreenProgressBarBinding>inflateInternal(inflater, R.layout.full_screen_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FullScreenProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FullScreenProgressBarBinding>inflateInternal(inflater, R.layout.full_screen_progress_bar, null, false, component);
  }

  public static FullScreenProgressBarBinding bind(@NonNull View view) {
    // The view must be the root of a full_screen_progress_bar layout, because the layout id passed
    // on tells the binder mapper which binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FullScreenProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FullScreenProgressBarBinding)bind(component, view, R.layout.full_screen_progress_bar);
  }
}
