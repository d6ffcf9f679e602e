/*
 * Declares the typed handle for the teacher info layout: a public final field for each view with
 * an id, the included header's binding, and a bindable view model reference whose setter a
 * subclass supplies. Its static inflate and bind methods load or attach that layout through the
 * data binding library and return this type.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.teacher.presentation.viewmodel.TeacherInfoViewModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class FragmentTeacherInfoBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView RPTextView2;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RPTextView button;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final com.elmelia.scholr.databinding.QuizHeaderLayoutBinding headerTopParent;

  @NonNull
  public final AppCompatImageView ivCircleTop;

  @NonNull
  public final ConstraintLayout parentLayoutOne;

  @NonNull
  public final CardView parentLayoutTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDoucumentUpload;

  @NonNull
  public final RelativeLayout viewTop;

  @NonNull
  public final FrameLayout viewYouTube;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Set only through the abstract setter; the getter returns whatever was last stored, or null.
   */
  @Bindable
  protected TeacherInfoViewModel mTeacherInfoViewModel;

  /**
   * Stores views that a subclass has already found, exactly as given. _localFieldCount tells the
   * parent class how many observed fields the subclass tracks.
   */
  protected FragmentTeacherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView RPTextView2, ImageView background, RPTextView button, RelativeLayout buttonLayout,
      QuizHeaderLayoutBinding headerTopParent, AppCompatImageView ivCircleTop,
      ConstraintLayout parentLayoutOne, CardView parentLayoutTwo, ProgressBar progressBar,
      RecyclerView rvDoucumentUpload, RelativeLayout viewTop, FrameLayout viewYouTube,
      YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RPTextView2 = RPTextView2;
    this.background = background;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.headerTopParent = headerTopParent;
    // Registering the header binding as contained makes this binding its parent, so the header's
    // rebind requests are routed through this binding.
    setContainedBinding(this.headerTopParent);
    this.ivCircleTop = ivCircleTop;
    this.parentLayoutOne = parentLayoutOne;
    this.parentLayoutTwo = parentLayoutTwo;
    this.progressBar = progressBar;
    this.rvDoucumentUpload = rvDoucumentUpload;
    this.viewTop = viewTop;
    this.viewYouTube = viewYouTube;
    this.youtubePlayerView = youtubePlayerView;
  }

  public abstract void setTeacherInfoViewModel(@Nullable TeacherInfoViewModel teacherInfoViewModel);

  @Nullable
  public TeacherInfoViewModel getTeacherInfoViewModel() {
    return mTeacherInfoViewModel;
  }

  /**
   * Inflates without a parent, passing a null root and attachToRoot false, and uses the default
   * component.
   */
  @NonNull
  public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller chooses the parent and whether to attach to it, and the default component is
   * supplied.
   */
  @NonNull
  public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, at inflateInternal with the fragment_teacher_info layout.
   */
  @NonNull
  @Deprecated
  public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherInfoBinding>inflateInternal(inflater, R.layout.fragment_teacher_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherInfoBinding>inflateInternal(inflater, R.layout.fragment_teacher_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentTeacherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_teacher_info, whose id is passed for
    // the lookup.
    return (FragmentTeacherInfoBinding)bind(component, view, R.layout.fragment_teacher_info);
  }
}
