/*
 * Declares typed handles for the twelve id-bearing views of quiz_item_layout_2 and the static
 * inflate and bind entry points that produce a binding for it. A subclass maps the inflated view
 * tree and passes each view to the protected constructor, which only stores them. The inflate
 * overloads differ in whether a parent and a binding component are given, and the two-argument
 * bind looks up a binding for an existing view.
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
  * Every field is final and set once in the constructor, so the set of views stays fixed for the
  * binding's lifetime.
  */
 public abstract class QuizItemLayout2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout9;
    @NonNull
    public final android.widget.ImageView downArrowIcon;
    @NonNull
    public final android.widget.LinearLayout linearLayout7;
    @NonNull
    public final android.widget.ProgressBar parentProgress;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView rupee;
    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView subjectDesc;
    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView subjectTitle;
    /**
     * A nested list inside the item; nothing in this class gives it an adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subjectsChapterRecyclerview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView txtAmount;
    @NonNull
    public final android.view.View view2;

    /**
     * Arguments come in alphabetical field order, not layout order; a subclass must pass them in
     * exactly this sequence, because several share a type and a swap would not fail at compile
     * time.
     */
    protected QuizItemLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout9
        , android.widget.ImageView downArrowIcon
        , android.widget.LinearLayout linearLayout7
        , android.widget.ProgressBar parentProgress
        , android.widget.ProgressBar progressBar
        , com.elmelia.scholr.core.util.uiwidget.RPTextView rupee
        , com.elmelia.scholr.core.util.uiwidget.RPTextView subjectDesc
        , com.elmelia.scholr.core.util.uiwidget.RPTextView subjectTitle
        , androidx.recyclerview.widget.RecyclerView subjectsChapterRecyclerview
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
        , com.elmelia.scholr.core.util.uiwidget.RPTextView txtAmount
        , android.view.View view2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout9 = constraintLayout9;
        this.downArrowIcon = downArrowIcon;
        this.linearLayout7 = linearLayout7;
        this.parentProgress = parentProgress;
        this.progressBar = progressBar;
        this.rupee = rupee;
        this.subjectDesc = subjectDesc;
        this.subjectTitle = subjectTitle;
        this.subjectsChapterRecyclerview = subjectsChapterRecyclerview;
        this.titleLayout = titleLayout;
        this.txtAmount = txtAmount;
        this.view2 = view2;
    }
    @NonNull
    public static QuizItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; pass attachToRoot true
        // only when root should receive the inflated view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuizItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates quiz_item_layout_2 and returns the binding tied to its root
        // view.
        return ViewDataBinding.<QuizItemLayout2Binding>inflateInternal(inflater, R.layout.quiz_item_layout_2, root, attachToRoot, component);
    }
    @NonNull
    public static QuizItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuizItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view unattached, for callers that add the view
        // themselves.
        return ViewDataBinding.<QuizItemLayout2Binding>inflateInternal(inflater, R.layout.quiz_item_layout_2, null, false, component);
    }
    public static QuizItemLayout2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuizItemLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (QuizItemLayout2Binding)bind(component, view, R.layout.quiz_item_layout_2);
    }
}
