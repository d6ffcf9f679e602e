/*
 * Concrete binding for quiz_level_item_layout that wires four included sub-layouts into nested
 * bindings. The static tables give mapBindings 11 slots. Slots 0 and 1 are the root and child
 * ConstraintLayouts, slots 2 to 5 are the includes inside slot 1, and slots 6 to 10 are views
 * found by id. Dirty state is one long: bits 0x1 to 0x8 track the four nested bindings and 0x20
 * marks a full invalidate. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on all four nested ones.
 */
package com.elmelia.scholr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;

public class QuizLevelItemLayoutBindingImpl extends QuizLevelItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the slot count; setIncludes(1, …) records that all four includes sit
        // inside the view in slot 1, childLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three arrays run in parallel: quiz_item_progress_layout lands in slot 2 (levelOne),
        // and the three horizontal includes land in slots 3, 4 and 5, which the constructor passes
        // as levelTwo, levelThree and levelFour.
        sIncludes.setIncludes(1, 
            new String[] {"quiz_item_progress_layout", "quiz_progress_item_horizontal", "quiz_progress_item_horizontal", "quiz_progress_item_horizontal"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.quiz_item_progress_layout, R.layout.quiz_progress_item_horizontal, R.layout.quiz_progress_item_horizontal, R.layout.quiz_progress_item_horizontal});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 6, after the include slots; e.g. wallet_icon gets 6, so bindings[6]
        // becomes walletIcon.
        sViewsWithIds.put(R.id.wallet_icon, 6);
        sViewsWithIds.put(R.id.wallet_layout, 7);
        sViewsWithIds.put(R.id.txt_rs, 8);
        sViewsWithIds.put(R.id.view_left_two, 9);
        sViewsWithIds.put(R.id.ic_lock_img, 10);
    }

    public QuizLevelItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 to 10, the two layouts, four includes and five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuizLevelItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields gives one observer slot per nested binding, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.elmelia.scholr.databinding.QuizProgressItemHorizontalBinding) bindings[5]
            , (com.elmelia.scholr.databinding.QuizItemProgressLayoutBinding) bindings[2]
            , (com.elmelia.scholr.databinding.QuizProgressItemHorizontalBinding) bindings[4]
            , (com.elmelia.scholr.databinding.QuizProgressItemHorizontalBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Both ConstraintLayouts have their tags cleared, and setRootTag then stores this binding
        // on the root.
        this.childLayout.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls into the nested binding fields, which must already
        // be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above the four nested-binding bits, so a full invalidate is distinct
                // from a change in one nested binding; assigning it drops any earlier bits.
                mDirtyFlags = 0x20L;
        }
        // Each nested binding is invalidated too, so its own executeBindings also runs on the next
        // pass.
        levelOne.invalidateAll();
        levelTwo.invalidateAll();
        levelThree.invalidateAll();
        levelFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested checks run after the synchronized block, so only this binding's own flags are
        // read under its lock; the first nested binding with pending work ends the search.
        if (levelOne.hasPendingBindings()) {
            return true;
        }
        if (levelTwo.hasPendingBindings()) {
            return true;
        }
        if (levelThree.hasPendingBindings()) {
            return true;
        }
        if (levelFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; a value that is not a
        // HomeViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.elmelia.scholr.home.presentation.viewmodel.HomeViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference read by getViewModel; no dirty bit is set and no rebind is
     * requested here.
     */
    public void setViewModel(@Nullable com.elmelia.scholr.home.presentation.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Passing the same owner to every nested binding keeps any lifecycle-bound observers in them
     * on this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        levelOne.setLifecycleOwner(lifecycleOwner);
        levelTwo.setLifecycleOwner(lifecycleOwner);
        levelThree.setLifecycleOwner(lifecycleOwner);
        levelFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 is levelOne, 1 levelThree, 2 levelFour and 3
        // levelTwo, which is not level order; each handler sets bit 1 << localFieldId, e.g. slot 3
        // sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeLevelOne((com.elmelia.scholr.databinding.QuizItemProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLevelThree((com.elmelia.scholr.databinding.QuizProgressItemHorizontalBinding) object, fieldId);
            case 2 :
                return onChangeLevelFour((com.elmelia.scholr.databinding.QuizProgressItemHorizontalBinding) object, fieldId);
            case 3 :
                return onChangeLevelTwo((com.elmelia.scholr.databinding.QuizProgressItemHorizontalBinding) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeLevelOne(com.elmelia.scholr.databinding.QuizItemProgressLayoutBinding LevelOne, int fieldId) {
        // Only a whole-binding change, BR._all, sets the bit; a change to any single field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLevelThree(com.elmelia.scholr.databinding.QuizProgressItemHorizontalBinding LevelThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLevelFour(com.elmelia.scholr.databinding.QuizProgressItemHorizontalBinding LevelFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLevelTwo(com.elmelia.scholr.databinding.QuizProgressItemHorizontalBinding LevelTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the nested work runs, so a change arriving
        // during that work sets new bits for a later pass rather than being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work in level order, one through four.
        executeBindingsOn(levelOne);
        executeBindingsOn(levelTwo);
        executeBindingsOn(levelThree);
        executeBindingsOn(levelFour);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
