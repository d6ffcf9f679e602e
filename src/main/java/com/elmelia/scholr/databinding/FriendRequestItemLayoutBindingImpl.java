/*
 * Binds the friend request item layout, with eight views, no includes and no variables.
 * mapBindings fills an 8-slot array, with the root ConstraintLayout in slot 0 and the id'd views
 * in slots 1 to 7, and the private constructor casts them into the superclass fields. One flag
 * bit, 0x1, records a pending pass, which executeBindings only clears.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FriendRequestItemLayoutBindingImpl extends FriendRequestItemLayoutBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no include table is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elmelia.scholr.R.id.profile_image, 1);
        // R.id.layout maps to slot 2, which the constructor passes as the layout_2 field.
        sViewsWithIds.put(com.elmelia.scholr.R.id.layout, 2);
        sViewsWithIds.put(com.elmelia.scholr.R.id.name_text, 3);
        sViewsWithIds.put(com.elmelia.scholr.R.id.score_text, 4);
        sViewsWithIds.put(com.elmelia.scholr.R.id.challenge_text, 5);
        sViewsWithIds.put(com.elmelia.scholr.R.id.tvAccept, 6);
        sViewsWithIds.put(com.elmelia.scholr.R.id.tvDecline, 7);
    }

    public FriendRequestItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root at slot 0 plus the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FriendRequestItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; the root from slot 0 becomes
        // parentLayout.
        super(bindingComponent, root, 0
                , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[4]
                , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[6]
                , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[7]
        );
        // parentLayout is the root view here, so this clears the root's tag before setRootTag
        // stores the binding on it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit, so assignment and OR would give the same value.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no expressions set any view values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
