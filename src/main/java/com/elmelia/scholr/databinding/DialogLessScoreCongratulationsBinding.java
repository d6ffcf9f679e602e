/*
 * Abstract base binding for the dialog_less_score_congratulations layout. It exposes sixteen view
 * references, among them share, tutor, retake and start-quiz text views, close icons, a score row,
 * a ShapeableImageView and a TickerView. It also has a bindable slot for the same
 * CongratulationsDialogViewModel type that the congratulations dialog uses. The constructor
 * assigns each view once, so the references never change after construction. Static inflate
 * overloads create the layout through inflateInternal, and bind overloads attach to a view that
 * already exists; the shorter forms of both supply DataBindingUtil's default component. The
 * concrete subclass implements the model setter and determines whether it refreshes anything.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.CongratulationsDialogViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.robinhood.ticker.TickerView;

public abstract class DialogLessScoreCongratulationsBinding extends ViewDataBinding {

    @NonNull
    public final RPTextView RPTextView4;

    @NonNull
    public final RPTextView RPTextView5;

    @NonNull
    public final ImageView backgroundSprincle;

    @NonNull
    public final RPTextView btnShare;

    @NonNull
    public final RPTextView btntutor;

    @NonNull
    public final ImageView closeButton2;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final LinearLayout constraintLayout7;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final ImageView icClose;

    /**
     * This is a Material Components ShapeableImageView, which draws its image clipped to a
     * configurable shape.
     */
    @NonNull
    public final ShapeableImageView imgtryagain;

    @NonNull
    public final LinearLayout llyourScore;

    /**
     * This is a TickerView from the Robinhood ticker library. It animates changes to its text one
     * character at a time, and callers drive it through this reference.
     */
    @NonNull
    public final TickerView tickerView;

    @NonNull
    public final RPTextView txtRetakeQuiz;

    @NonNull
    public final RPTextView txtStartQuiz;

    /**
     * Only subclasses set this field, through setCongratulationsDialogViewModel. It is null until
     * a model is provided.
     */
    @Bindable
    protected CongratulationsDialogViewModel mCongratulationsDialogViewModel;

    /**
     * Arguments must follow this exact order, because each one is stored in the final field of the
     * same name. Swapping two views of the same type, such as RPTextView4 and RPTextView5, would
     * compile but wire the wrong views.
     */
    protected DialogLessScoreCongratulationsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RPTextView RPTextView4, RPTextView RPTextView5,
        ImageView backgroundSprincle, RPTextView btnShare, RPTextView btntutor,
        ImageView closeButton2, ConstraintLayout constraintLayout5,
        ConstraintLayout constraintLayout6, LinearLayout constraintLayout7,
        ConstraintLayout constraintLayout8, ImageView icClose, ShapeableImageView imgtryagain,
        LinearLayout llyourScore, TickerView tickerView, RPTextView txtRetakeQuiz,
        RPTextView txtStartQuiz) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RPTextView4 = RPTextView4;
        this.RPTextView5 = RPTextView5;
        this.backgroundSprincle = backgroundSprincle;
        this.btnShare = btnShare;
        this.btntutor = btntutor;
        this.closeButton2 = closeButton2;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.constraintLayout8 = constraintLayout8;
        this.icClose = icClose;
        this.imgtryagain = imgtryagain;
        this.llyourScore = llyourScore;
        this.tickerView = tickerView;
        this.txtRetakeQuiz = txtRetakeQuiz;
        this.txtStartQuiz = txtStartQuiz;
    }

    /**
     * The concrete subclass stores the model and decides whether a rebind follows.
     */
    public abstract void setCongratulationsDialogViewModel(
        @Nullable CongratulationsDialogViewModel congratulationsDialogViewModel);

    @Nullable
    public CongratulationsDialogViewModel getCongratulationsDialogViewModel() {
        // This returns null until a model has been set.
        return mCongratulationsDialogViewModel;
    }

    @NonNull
    public static DialogLessScoreCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component, so plain callers don't handle components.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLessScoreCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This inflates dialog_less_score_congratulations and attaches it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<DialogLessScoreCongratulationsBinding>inflateInternal(inflater, R.layout.dialog_less_score_congratulations, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLessScoreCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLessScoreCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The result has no parent, so the caller must attach the root view, for example as a
        // dialog's content.
        return ViewDataBinding.<DialogLessScoreCongratulationsBinding>inflateInternal(inflater, R.layout.dialog_less_score_congratulations, null, false, component);
    }

    public static DialogLessScoreCongratulationsBinding bind(@NonNull View view) {
        // This wraps a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLessScoreCongratulationsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for views inflated from dialog_less_score_congratulations, because
        // the lookup is keyed on that layout id.
        return (DialogLessScoreCongratulationsBinding)bind(component, view, R.layout.dialog_less_score_congratulations);
    }
}
