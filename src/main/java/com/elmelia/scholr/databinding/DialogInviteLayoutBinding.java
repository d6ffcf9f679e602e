/*
 * Abstract base binding for the dialog_invite_layout layout. It holds ten view references fixed at
 * construction, including the contact EditText, close and contact icons, and two text labels. It
 * also has a bindable InviteFriendViewModel slot. Subclasses decide what setting the model does;
 * the getter simply returns the last stored value, which is null until a model is set. The inflate
 * and bind overloads work as in the other generated bindings: each resolves through the
 * dialog_invite_layout layout id, and the short forms use DataBindingUtil's default component.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.home.presentation.viewmodel.InviteFriendViewModel;

public abstract class DialogInviteLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout constraintLayout;

    /**
     * This is the field the dialog's contact text is typed into. Its contents are not tied to the
     * view model by anything in this class.
     */
    @NonNull
    public final EditText editContact;

    @NonNull
    public final ImageView icClose;

    @NonNull
    public final ImageView icContact;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final LinearLayout layoutHint;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final TextView txtInviteBy;

    @NonNull
    public final TextView txtShareWithOther;

    /**
     * Only subclasses write this field, through setInviteFriendViewModel. It stays null until a
     * model is supplied.
     */
    @Bindable
    protected InviteFriendViewModel mInviteFriendViewModel;

    /**
     * The view arguments must arrive in this order, since each one is assigned to the field of the
     * same name and cannot change afterwards.
     */
    protected DialogInviteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout constraintLayout, EditText editContact, ImageView icClose, ImageView icContact,
        ImageView image, ConstraintLayout imageLayout, LinearLayout layoutHint,
        RelativeLayout rlClose, TextView txtInviteBy, TextView txtShareWithOther) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.editContact = editContact;
        this.icClose = icClose;
        this.icContact = icContact;
        this.image = image;
        this.imageLayout = imageLayout;
        this.layoutHint = layoutHint;
        this.rlClose = rlClose;
        this.txtInviteBy = txtInviteBy;
        this.txtShareWithOther = txtShareWithOther;
    }

    /**
     * Implementations decide whether storing a model also schedules a rebind.
     */
    public abstract void setInviteFriendViewModel(@Nullable InviteFriendViewModel inviteFriendViewModel);

    @Nullable
    public InviteFriendViewModel getInviteFriendViewModel() {
        // This can return null if no model has been set yet, or if null was set.
        return mInviteFriendViewModel;
    }

    @NonNull
    public static DialogInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the app-wide default component, so callers don't need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This inflates dialog_invite_layout, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<DialogInviteLayoutBinding>inflateInternal(inflater, R.layout.dialog_invite_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent and no attaching, so the caller must add the returned root to a
        // window or container.
        return ViewDataBinding.<DialogInviteLayoutBinding>inflateInternal(inflater, R.layout.dialog_invite_layout, null, false, component);
    }

    public static DialogInviteLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInviteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from dialog_invite_layout, because the
        // lookup uses that layout id.
        return (DialogInviteLayoutBinding)bind(component, view, R.layout.dialog_invite_layout);
    }
}
