/*
 * Declares the typed view handles and the view-model slot for the quiz home screen layout, along
 * with the static entry points that inflate or bind that layout. Each inflate overload ends in
 * inflateInternal with R.layout.quiz_home_layout, and bind looks up an existing view by the same
 * layout id, so callers always receive a concrete subclass of this abstract type. The constructor
 * receives every view already resolved, stores each one in a final field, and links the four
 * included-layout bindings to this one. The view model lives in a protected field, and the
 * subclass supplies the setter that also schedules the rebind.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class QuizHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentFrame;

  /**
   * This is the binding of an included layout rather than a view, so its own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final CustomUiSnackbarBinding customUiSnackbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout errorConstraint;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  /**
   * Typed as a plain View, so a caller must cast it before using any subclass-specific API.
   */
  @NonNull
  public final View fab;

  @NonNull
  public final RPTextView getScholarshipText;

  @NonNull
  public final QuizHeaderLayoutBinding headerTopParent;

  @NonNull
  public final RelativeLayout mainParentLayout;

  @NonNull
  public final View navHeader;

  @NonNull
  public final ListView navList;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RPTextView privacyPolicy;

  @NonNull
  public final RecyclerView quizTypeList;

  @NonNull
  public final RecyclerView quizwonTypeList;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rltooltipe;

  @NonNull
  public final RPTextView scoreText;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ShimmerFrameLayout shimmerViewQuiz;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarNavigationLayoutBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final RPTextView walletBalText;

  @Bindable
  protected QuizViewModel mQuizViewModel;

  /**
   * _localFieldCount sizes the slots the base class keeps for observed objects such as LiveData
   * and included bindings, and every view argument arrives already cast from the mapped bindings
   * array.
   */
  protected QuizHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentFrame, CustomUiSnackbarBinding customUiSnackbar,
      DrawerLayout drawerLayout, ConstraintLayout errorConstraint, ErrorLayoutBinding errorLayout,
      View fab, RPTextView getScholarshipText, QuizHeaderLayoutBinding headerTopParent,
      RelativeLayout mainParentLayout, View navHeader, ListView navList, NavigationView navView,
      RPTextView privacyPolicy, RecyclerView quizTypeList, RecyclerView quizwonTypeList,
      RelativeLayout relativeLayout, RelativeLayout rltooltipe, RPTextView scoreText,
      NestedScrollView scrollview, ShimmerFrameLayout shimmerViewQuiz,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarNavigationLayoutBinding toolbarLayout,
      ConstraintLayout tooltipLayout, RPTextView walletBalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.customUiSnackbar = customUiSnackbar;
    // Marks the included binding as contained by this one, so its rebind requests are handled
    // through this binding, and the same is done for each included binding below.
    setContainedBinding(this.customUiSnackbar);
    this.drawerLayout = drawerLayout;
    this.errorConstraint = errorConstraint;
    this.errorLayout = errorLayout;
    setContainedBinding(this.errorLayout);
    this.fab = fab;
    this.getScholarshipText = getScholarshipText;
    this.headerTopParent = headerTopParent;
    setContainedBinding(this.headerTopParent);
    this.mainParentLayout = mainParentLayout;
    this.navHeader = navHeader;
    this.navList = navList;
    this.navView = navView;
    this.privacyPolicy = privacyPolicy;
    this.quizTypeList = quizTypeList;
    this.quizwonTypeList = quizwonTypeList;
    this.relativeLayout = relativeLayout;
    this.rltooltipe = rltooltipe;
    this.scoreText = scoreText;
    this.scrollview = scrollview;
    this.shimmerViewQuiz = shimmerViewQuiz;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
    this.tooltipLayout = tooltipLayout;
    this.walletBalText = walletBalText;
  }

  public abstract void setQuizViewModel(@Nullable QuizViewModel quizViewModel);

  @Nullable
  public QuizViewModel getQuizViewModel() {
    // This is null until setQuizViewModel has been called.
    return mQuizViewModel;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot false, root only supplies
   * layout params and the caller must add the view itself.
   */
  @NonNull
  public static QuizHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @NonNull
  @Deprecated
  public static QuizHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads funnel into inflateInternal with the fixed quiz_home_layout
    // id, so the returned binding always matches that layout.
    return ViewDataBinding.<QuizHomeLayoutBinding>inflateInternal(inflater, R.layout.quiz_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuizHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @NonNull
  @Deprecated
  public static QuizHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root view is detached and the
    // caller must place it in a hierarchy.
    return ViewDataBinding.<QuizHomeLayoutBinding>inflateInternal(inflater, R.layout.quiz_home_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated quiz_home_layout, because the binding is resolved by
   * that layout id.
   */
  public static QuizHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static QuizHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuizHomeLayoutBinding)bind(component, view, R.layout.quiz_home_layout);
  }
}
