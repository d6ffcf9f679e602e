/*
 * Concrete binding for quiz_progress_item_horizontal that finds its views once and then has
 * nothing to bind. A static table maps each view id to a slot number. mapBindings fills a 12-slot
 * array, with slot 0 as the root LinearLayout, and the private constructor hands the slots to the
 * parent's fields. No variables or observed fields exist, so a rebind only clears the dirty flag.
 */
package com.elmelia.scholr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

public class QuizProgressItemHorizontalBindingImpl extends QuizProgressItemHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers are slot indexes into the array mapBindings returns, and the private
        // constructor must read the same indexes. For example, R.id.background goes to slot 9, and
        // bindings[9] becomes the background argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.next_quiz_layout, 1);
        sViewsWithIds.put(R.id.next_quiz, 2);
        sViewsWithIds.put(R.id.retake_layout, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.layout_score, 5);
        sViewsWithIds.put(R.id.txt_score_points, 6);
        sViewsWithIds.put(R.id.txt_score, 7);
        sViewsWithIds.put(R.id.txt_topic, 8);
        sViewsWithIds.put(R.id.background, 9);
        sViewsWithIds.put(R.id.pb, 10);
        sViewsWithIds.put(R.id.circle_image, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public QuizProgressItemHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root in slot 0 plus the eleven ids mapped to slots 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuizProgressItemHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[7]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[6]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root so later bind lookups return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones start value of
        // mDirtyFlags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Any nonzero value makes
                // hasPendingBindings report true.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so executing only clears the pending
            // state. After that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
