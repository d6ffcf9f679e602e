/*
 * Abstract base binding for the dialog_custom layout. It holds six view references (title,
 * message, progress bar, button row and two buttons) that the constructor assigns once. All the
 * inflate overloads end in inflateInternal with the dialog_custom layout id. The shorter overloads
 * fill in DataBindingUtil's default component, and the parentless ones pass a null parent with no
 * attaching. The bind overloads instead wrap a view that has already been inflated.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class DialogCustomBinding extends ViewDataBinding {

    @NonNull
    public final RPTextView btnNo;

    @NonNull
    public final RPTextView btnYes;

    @NonNull
    public final LinearLayout linLayBtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RPTextView tvMessage;

    @NonNull
    public final RPTextView tvTitle;

    /**
     * Subclasses must pass the views in exactly this parameter order. Because the fields are
     * final, each reference stays fixed for the life of the binding.
     */
    protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RPTextView btnNo, RPTextView btnYes, LinearLayout linLayBtn, ProgressBar progressBar,
        RPTextView tvMessage, RPTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.linLayBtn = linLayBtn;
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the component-taking overload with the app-wide default component, so
        // both entry points inflate the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root; otherwise root is used only
        // to supply layout parameters.
        return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view is inflated with no parent and never attached, so the caller must place it
        // somewhere, for example as a dialog's content.
        return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
    }

    public static DialogCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from dialog_custom, because the lookup is keyed by that
        // layout id.
        return (DialogCustomBinding)bind(component, view, R.layout.dialog_custom);
    }
}
