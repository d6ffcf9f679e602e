/*
 * Gives typed access to the friends list screen in friends_leoboard_list_layout. Its views include
 * the card, the RecyclerView, a no-friends section with an invite control, a progress bar, a
 * shimmer container, and an included error layout. It also holds a QuizViewModel variable.
 * Instances come only from the static inflate and bind methods, all keyed to the same layout id.
 * The constructor assigns every final field once and registers errorLayout as a contained binding.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FriendsLeoboardListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView boardListLayout;

  @NonNull
  public final ConstraintLayout errorConstraint;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final RPTextView inviteNow;

  @NonNull
  public final LinearLayout mainParentLayout;

  @NonNull
  public final LinearLayout noFriendLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewQuiz;

  /**
   * Read through getQuizViewModel and written by the subclass's setQuizViewModel. It is null
   * before that setter runs.
   */
  @Bindable
  protected QuizViewModel mQuizViewModel;

  protected FriendsLeoboardListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView boardListLayout, ConstraintLayout errorConstraint,
      ErrorLayoutBinding errorLayout, RecyclerView friendsList, RPTextView inviteNow,
      LinearLayout mainParentLayout, LinearLayout noFriendLayout, ProgressBar progressBar,
      ShimmerFrameLayout shimmerViewQuiz) {
    // The local field count passed up must equal the number of fields the subclass observes in
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.boardListLayout = boardListLayout;
    this.errorConstraint = errorConstraint;
    this.errorLayout = errorLayout;
    // errorLayout is the only nested binding passed to this constructor, so it is the only one
    // registered here.
    setContainedBinding(this.errorLayout);
    this.friendsList = friendsList;
    this.inviteNow = inviteNow;
    this.mainParentLayout = mainParentLayout;
    this.noFriendLayout = noFriendLayout;
    this.progressBar = progressBar;
    this.shimmerViewQuiz = shimmerViewQuiz;
  }

  /**
   * Left abstract so the implementing class can decide what storing the model triggers.
   */
  public abstract void setQuizViewModel(@Nullable QuizViewModel quizViewModel);

  @Nullable
  public QuizViewModel getQuizViewModel() {
    return mQuizViewModel;
  }

  @NonNull
  public static FriendsLeoboardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid
   * compilation errors.
   */
  @NonNull
  @Deprecated
  public static FriendsLeoboardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root provides layout params, and attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FriendsLeoboardListLayoutBinding>inflateInternal(inflater, R.layout.friends_leoboard_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FriendsLeoboardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid
   * compilation errors.
   */
  @NonNull
  @Deprecated
  public static FriendsLeoboardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout params.
    return ViewDataBinding.<FriendsLeoboardListLayoutBinding>inflateInternal(inflater, R.layout.friends_leoboard_list_layout, null, false, component);
  }

  @NonNull
  public static FriendsLeoboardListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid
   * compilation errors.
   */
  @Deprecated
  public static FriendsLeoboardListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view. The cast assumes the binding resolved for
    // friends_leoboard_list_layout has this class's type.
    return (FriendsLeoboardListLayoutBinding)bind(component, view, R.layout.friends_leoboard_list_layout);
  }
}
