/*
 * Defines the typed view holder for the chatbot layout. Ten final fields hold the views passed in
 * by a concrete subclass constructor. Static inflate and bind methods create or attach a binding
 * for R.layout.fragment_yubo_chat_bot and cast the result to this type. The two-argument and
 * one-argument forms pass DataBindingUtil's default component to their deprecated overloads, which
 * take an explicit component.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentYuboChatBotBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout back;

    @NonNull
    public final android.widget.ImageView closeBt;

    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView connectionStatus;

    @NonNull
    public final android.widget.EditText etSendMsg;

    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView hello;

    @NonNull
    public final android.widget.ImageView imgSend;

    @NonNull
    public final android.widget.LinearLayout llChatSend;

    @NonNull
    public final android.widget.LinearLayout llSelfRpl;

    @NonNull
    public final android.widget.ImageView onlineCircle;

    /**
     * A view of type Recycler, which the subclass casts from slot 6 of its mapped array.
     */
    @NonNull
    public final com.elmelia.yubolibrary.Recycler rcTest;

    /**
     * The superclass receives the component, root and local field count; the view arguments must
     * be given in this declared order by subclasses.
     */
    protected FragmentYuboChatBotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout back
            , android.widget.ImageView closeBt
            , com.elmelia.scholr.core.util.uiwidget.RPTextView connectionStatus
            , android.widget.EditText etSendMsg
            , com.elmelia.scholr.core.util.uiwidget.RPTextView hello
            , android.widget.ImageView imgSend
            , android.widget.LinearLayout llChatSend
            , android.widget.LinearLayout llSelfRpl
            , android.widget.ImageView onlineCircle
            , com.elmelia.yubolibrary.Recycler rcTest
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.closeBt = closeBt;
        this.connectionStatus = connectionStatus;
        this.etSendMsg = etSendMsg;
        this.hello = hello;
        this.imgSend = imgSend;
        this.llChatSend = llChatSend;
        this.llSelfRpl = llSelfRpl;
        this.onlineCircle = onlineCircle;
        this.rcTest = rcTest;
    }

    @NonNull
    public static FragmentYuboChatBotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the overload that takes an
        // explicit component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentYuboChatBotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the chatbot layout into root, attaching it only when
        // attachToRoot is true, and the result is cast to this type.
        return (FragmentYuboChatBotBinding)ViewDataBinding.inflateInternal(inflater, com.elmelia.scholr.R.layout.fragment_yubo_chat_bot, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentYuboChatBotBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the layout is inflated without attaching; the default component is
        // supplied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentYuboChatBotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent and false for attach, so the caller must add the returned root
        // view itself.
        return (FragmentYuboChatBotBinding)ViewDataBinding.inflateInternal(inflater, com.elmelia.scholr.R.layout.fragment_yubo_chat_bot, null, false, component);
    }

    public static FragmentYuboChatBotBinding bind(@NonNull android.view.View view) {
        // Binds to a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentYuboChatBotBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up a binding for view with the chatbot layout id and casts it to this type.
        return (FragmentYuboChatBotBinding)bind(component, view, com.elmelia.scholr.R.layout.fragment_yubo_chat_bot);
    }
}
