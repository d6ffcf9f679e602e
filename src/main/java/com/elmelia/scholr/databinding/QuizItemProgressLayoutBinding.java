/*
 * Exposes the three views of quiz_item_progress_layout (a LinearLayout root, an ImageView and a
 * ProgressBar) as final fields. inflate builds a new tree from the resource and bind wraps an
 * existing one. Both return the instance under this type, either for a caller or for a containing
 * binding such as the level item layout's levelOne.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

public abstract class QuizItemProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ProgressBar pb;

  /**
   * The shown subclass passes the root view as background, so background and getRoot() refer to
   * the same view.
   */
  protected QuizItemProgressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout background, ImageView circleImage, ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.circleImage = circleImage;
    this.pb = pb;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new tree is added to
   * root.
   */
  @NonNull
  public static QuizItemProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizItemProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizItemProgressLayoutBinding>inflateInternal(inflater, R.layout.quiz_item_progress_layout, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must place getRoot() in a container.
   */
  @NonNull
  public static QuizItemProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizItemProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizItemProgressLayoutBinding>inflateInternal(inflater, R.layout.quiz_item_progress_layout, null, false, component);
  }

  /**
   * Wraps an existing quiz_item_progress_layout tree instead of inflating a new one.
   */
  public static QuizItemProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizItemProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuizItemProgressLayoutBinding)bind(component, view, R.layout.quiz_item_progress_layout);
  }
}
