/*
 * Concrete binding for payment_otp_dialog: it finds the eight id'd views plus the root in one pass
 * and passes them to the abstract parent. The layout has no variables, so onFieldChange reports no
 * change and executeBindings only clears the dirty flag that invalidateAll set. hasPendingBindings
 * reads that same flag under the same lock.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PaymentOtpDialogBindingImpl extends PaymentOtpDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are array slots for mapBindings; the eight ids take slots 1 to 8 and slot 0 is
        // the root, which is why the constructor asks for 9.
        sViewsWithIds.put(com.elmelia.scholr.R.id.cardViewItem, 1);
        sViewsWithIds.put(com.elmelia.scholr.R.id.mobileNumberText, 2);
        // mobileNumberText and mobile_number_text are separate ids. They therefore fill separate
        // slots and become mobileNumberText and mobileNumberText1 in the parent.
        sViewsWithIds.put(com.elmelia.scholr.R.id.mobile_number_text, 3);
        sViewsWithIds.put(com.elmelia.scholr.R.id.otp_view, 4);
        sViewsWithIds.put(com.elmelia.scholr.R.id.resend_timer_txt, 5);
        sViewsWithIds.put(com.elmelia.scholr.R.id.RPVerify, 6);
        sViewsWithIds.put(com.elmelia.scholr.R.id.progressBar_2, 7);
        sViewsWithIds.put(com.elmelia.scholr.R.id.closeButton, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PaymentOtpDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaymentOtpDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[2]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[3]
            , (com.chaos.view.PinView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[5]
            );
        // The root RelativeLayout has no field in the parent class, so it is kept here. Its tag,
        // already read by mapBindings, is cleared before setRootTag stores this binding on the
        // root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
