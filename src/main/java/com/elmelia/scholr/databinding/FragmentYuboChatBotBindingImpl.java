/*
 * Binds the chatbot layout: a root LinearLayout plus ten views found by id, with no includes and
 * no variables. mapBindings fills an 11-slot array, slot 0 for the root and 1 to 10 from the id
 * table, and the private constructor casts the slots into the superclass fields. A single flag
 * bit, 0x1, marks a pending pass, and executeBindings only clears it.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentYuboChatBotBindingImpl extends FragmentYuboChatBotBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        // Ids map to slots 1 to 10; for example, et_sendMsg goes to slot 9 and is cast to EditText
        // as the etSendMsg field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elmelia.scholr.R.id.back, 1);
        sViewsWithIds.put(com.elmelia.scholr.R.id.online_circle, 2);
        sViewsWithIds.put(com.elmelia.scholr.R.id.hello, 3);
        sViewsWithIds.put(com.elmelia.scholr.R.id.connection_status, 4);
        sViewsWithIds.put(com.elmelia.scholr.R.id.close_bt, 5);
        sViewsWithIds.put(com.elmelia.scholr.R.id.rcTest, 6);
        sViewsWithIds.put(com.elmelia.scholr.R.id.llChatSend, 7);
        sViewsWithIds.put(com.elmelia.scholr.R.id.llSelfRpl, 8);
        sViewsWithIds.put(com.elmelia.scholr.R.id.et_sendMsg, 9);
        sViewsWithIds.put(com.elmelia.scholr.R.id.imgSend, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public FragmentYuboChatBotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is slot 0 for the root plus the ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentYuboChatBotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no fields are observed, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[4]
                , (android.widget.EditText) bindings[9]
                , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (com.elmelia.yubolibrary.Recycler) bindings[6]
        );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on it.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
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
            // Only the own flag is checked, since there are no included bindings to ask.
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
        // No fields are registered (count 0), so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view values are set from expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
