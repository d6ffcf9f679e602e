/*
 * Exposes typed references to the eleven views of the quiz_progress_item_horizontal layout, plus
 * the static entry points that create a binding or attach one to an existing view. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.quiz_progress_item_horizontal,
 * and each bind overload ends in ViewDataBinding.bind with that same id. Callers get back this
 * abstract type, and a concrete subclass assigns every field once in its constructor.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class QuizProgressItemHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final RPTextView button;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final RelativeLayout layoutScore;

  @NonNull
  public final RPTextView nextQuiz;

  @NonNull
  public final RelativeLayout nextQuizLayout;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout retakeLayout;

  @NonNull
  public final RPTextView txtScore;

  @NonNull
  public final RPTextView txtScorePoints;

  @NonNull
  public final RPTextView txtTopic;

  protected QuizProgressItemHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, RPTextView button, ImageView circleImage, RelativeLayout layoutScore,
      RPTextView nextQuiz, RelativeLayout nextQuizLayout, ProgressBar pb, RelativeLayout retakeLayout,
      RPTextView txtScore, RPTextView txtScorePoints, RPTextView txtTopic) {
    // The base constructor runs first and receives _localFieldCount, the number of observed local
    // fields the subclass tracks. The view fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.button = button;
    this.circleImage = circleImage;
    this.layoutScore = layoutScore;
    this.nextQuiz = nextQuiz;
    this.nextQuizLayout = nextQuizLayout;
    this.pb = pb;
    this.retakeLayout = retakeLayout;
    this.txtScore = txtScore;
    this.txtScorePoints = txtScorePoints;
    this.txtTopic = txtTopic;
  }

  @NonNull
  public static QuizProgressItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component. When attachToRoot is false, root only
    // supplies layout parameters, and the caller must add the returned root view to a parent
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static QuizProgressItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding tied to its root view. The component argument
    // may be null and is handed through unchanged.
    return ViewDataBinding.<QuizProgressItemHorizontalBinding>inflateInternal(inflater, R.layout.quiz_progress_item_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static QuizProgressItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a container until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static QuizProgressItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizProgressItemHorizontalBinding>inflateInternal(inflater, R.layout.quiz_progress_item_horizontal, null, false, component);
  }

  public static QuizProgressItemHorizontalBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from this layout without a binding; it uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static QuizProgressItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding the library creates for this layout id and view, cast to this abstract
    // type.
    return (QuizProgressItemHorizontalBinding)bind(component, view, R.layout.quiz_progress_item_horizontal);
  }
}
