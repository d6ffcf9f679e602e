/*
 * Defines the typed view holder for a friend request list item. Eight final fields hold the text
 * views, image, containers and accept and decline views passed in by a subclass. Static inflate
 * and bind methods create or attach a binding for R.layout.friend_request_item_layout and cast the
 * result to this type. The non-deprecated forms supply DataBindingUtil's default component to the
 * deprecated overloads, which take an explicit component.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FriendRequestItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView challengeText;

    /**
     * Filled from the view whose id is R.id.layout (slot 2 in the subclass).
     */
    @NonNull
    public final android.widget.LinearLayout layout_2;

    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView nameText;

    /**
     * The item's root ConstraintLayout; the subclass passes slot 0 here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

    @NonNull
    public final android.widget.ImageView profileImage;

    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView scoreText;

    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView tvAccept;

    @NonNull
    public final com.elmelia.scholr.core.util.uiwidget.RPTextView tvDecline;

    /**
     * Subclasses must pass the views in this declared order; the first three arguments go to
     * ViewDataBinding.
     */
    protected FriendRequestItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.elmelia.scholr.core.util.uiwidget.RPTextView challengeText
            , android.widget.LinearLayout layout_2
            , com.elmelia.scholr.core.util.uiwidget.RPTextView nameText
            , androidx.constraintlayout.widget.ConstraintLayout parentLayout
            , android.widget.ImageView profileImage
            , com.elmelia.scholr.core.util.uiwidget.RPTextView scoreText
            , com.elmelia.scholr.core.util.uiwidget.RPTextView tvAccept
            , com.elmelia.scholr.core.util.uiwidget.RPTextView tvDecline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeText = challengeText;
        this.layout_2 = layout_2;
        this.nameText = nameText;
        this.parentLayout = parentLayout;
        this.profileImage = profileImage;
        this.scoreText = scoreText;
        this.tvAccept = tvAccept;
        this.tvDecline = tvDecline;
    }

    @NonNull
    public static FriendRequestItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the overload that takes one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FriendRequestItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout into root, attaching only if attachToRoot is true, and casts
        // the binding to this type.
        return (FriendRequestItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.elmelia.scholr.R.layout.friend_request_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FriendRequestItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, supplying the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FriendRequestItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attach false, so the returned root view is not added to any ViewGroup.
        return (FriendRequestItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.elmelia.scholr.R.layout.friend_request_item_layout, null, false, component);
    }

    public static FriendRequestItemLayoutBinding bind(@NonNull android.view.View view) {
        // For a view that is already inflated, such as a recycled item view; the default component
        // is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FriendRequestItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds or creates the binding for view under the item layout id and casts it to this
        // type.
        return (FriendRequestItemLayoutBinding)bind(component, view, com.elmelia.scholr.R.layout.friend_request_item_layout);
    }
}
