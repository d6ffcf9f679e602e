/*
 * Exposes the six id-bearing views of start_quiz_item_layout as final, non-null fields so a caller
 * can read them without an id lookup. The inflate methods create the view tree from that layout
 * resource and bind it in one step; bind attaches to a tree already inflated. All entry points end
 * in ViewDataBinding.inflateInternal or the inherited bind, which have the library create the
 * concrete subclass.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class StartQuizItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView RPTextView12;

  @NonNull
  public final RPTextView RpChapter;

  @NonNull
  public final RPTextView RpScore;

  @NonNull
  public final ConstraintLayout buttonStart;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RPTextView serial;

  /**
   * Views are taken in field order; five of the six share the RPTextView or ConstraintLayout-free
   * text type, so a swapped argument still compiles but stores the wrong text view.
   */
  protected StartQuizItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView RPTextView12, RPTextView RpChapter, RPTextView RpScore,
      ConstraintLayout buttonStart, ImageView imageView7, RPTextView serial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RPTextView12 = RPTextView12;
    this.RpChapter = RpChapter;
    this.RpScore = RpScore;
    this.buttonStart = buttonStart;
    this.imageView7 = imageView7;
    this.serial = serial;
  }

  @NonNull
  public static StartQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered on it apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tree to root; false lets root only shape the top view's layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static StartQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartQuizItemLayoutBinding>inflateInternal(inflater, R.layout.start_quiz_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StartQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout parameters are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the caller must add the returned tree to a parent.
    return ViewDataBinding.<StartQuizItemLayoutBinding>inflateInternal(inflater, R.layout.start_quiz_item_layout, null, false, component);
  }

  public static StartQuizItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartQuizItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the top of a tree inflated from start_quiz_item_layout; the base result
    // is cast to this type.
    return (StartQuizItemLayoutBinding)bind(component, view, R.layout.start_quiz_item_layout);
  }
}
