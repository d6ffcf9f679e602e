/*
 * Concrete binding for quiz_item_layout. A static table assigns each view id a slot, mapBindings
 * walks the root and fills a 20-slot array, and the private constructor hands those slots to the
 * base class fields. The layout has no variables and observes nothing, so its dirty state is one
 * bit. invalidateAll sets the bit and requests a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is still set. Reads and writes of
 * mDirtyFlags are synchronized on the binding itself.
 */
package com.elmelia.scholr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

public class QuizItemLayoutBindingImpl extends QuizItemLayoutBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, which gets no entry here; ids take slots 1 to 19. For example,
        // R.id.winning maps to 7, so bindings[7] is what the constructor passes as winning.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quiz_attempt_layout, 1);
        sViewsWithIds.put(R.id.text_thankyou, 2);
        sViewsWithIds.put(R.id.text_newquiz, 3);
        sViewsWithIds.put(R.id.quiz_parent_layout, 4);
        sViewsWithIds.put(R.id.quiz_main_layout, 5);
        sViewsWithIds.put(R.id.parentlayout_one, 6);
        sViewsWithIds.put(R.id.winning, 7);
        sViewsWithIds.put(R.id.amount_layout, 8);
        sViewsWithIds.put(R.id.rs, 9);
        sViewsWithIds.put(R.id.quiz_amount, 10);
        sViewsWithIds.put(R.id.parentlayout_two, 11);
        sViewsWithIds.put(R.id.quiz_num, 12);
        sViewsWithIds.put(R.id.quiz_name, 13);
        sViewsWithIds.put(R.id.total_no_points, 14);
        sViewsWithIds.put(R.id.quiz_button, 15);
        sViewsWithIds.put(R.id.retake_quiz, 16);
        sViewsWithIds.put(R.id.lock_layout, 17);
        sViewsWithIds.put(R.id.tv_complete_quiz, 18);
        sViewsWithIds.put(R.id.lock_imageview, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 20 is the array size, covering slot 0 for the root plus slots 1 to 19 from the table above.
     */
    public QuizItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private QuizItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observables are tracked; the casts follow the base constructor's
        // order, e.g. the first view argument, amountLayout, takes bindings[8], the slot given to
        // R.id.amount_layout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[13]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[16]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[9]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[3]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[2]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[14]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[18]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[7]
            );
        // The root ConstraintLayout from slot 0 is kept privately, since the base class exposes no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, so a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier bits are replaced by the single bit this layout
     * uses; requestRebind schedules executeBindings instead of running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, i.e. between invalidateAll and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so neither argument is read and the result does not depend
     * on them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field id, so no change reported here marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bits; with no expressions in the layout, views keep whatever values
     * code sets on them directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
