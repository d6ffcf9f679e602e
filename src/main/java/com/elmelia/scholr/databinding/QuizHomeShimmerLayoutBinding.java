/*
 * Declares the typed view handles for the quiz home shimmer layout and the static ways to get a
 * binding for it, either by inflating quiz_home_shimmer_layout or by binding a view already
 * inflated from it.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

 /**
  * Holds two final text-view references that a subclass fills in from its mapped view array; the
  * class is abstract, so instances come from the inflate and bind methods.
  */
 public abstract class QuizHomeShimmerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView getScholarshipText;
    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView scoreText;

    protected QuizHomeShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elmelia.scholr.core.util.uiwidget.RPTextView getScholarshipText
        , com.elmelia.scholr.core.util.uiwidget.RPTextView scoreText
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.getScholarshipText = getScholarshipText;
        this.scoreText = scoreText;
    }
    @NonNull
    public static QuizHomeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuizHomeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QuizHomeShimmerLayoutBinding>inflateInternal(inflater, R.layout.quiz_home_shimmer_layout, root, attachToRoot, component);
    }
    @NonNull
    public static QuizHomeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuizHomeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is unattached and gets no layout
        // parameters from a container.
        return ViewDataBinding.<QuizHomeShimmerLayoutBinding>inflateInternal(inflater, R.layout.quiz_home_shimmer_layout, null, false, component);
    }
    public static QuizHomeShimmerLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuizHomeShimmerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built for the view, and the result is cast to
        // this type.
        return (QuizHomeShimmerLayoutBinding)bind(component, view, R.layout.quiz_home_shimmer_layout);
    }
}
