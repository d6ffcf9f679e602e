/*
 * Implements the list binding by locating views in an 11-slot array. mapBindings fills that array
 * from the static include and id tables, and the private constructor casts each slot into its
 * field. The binding watches one local field, errorLayout. A whole-object change on it sets bit
 * 0x1 in mDirtyFlags. invalidateAll instead overwrites the flags with 0x4 and invalidates both
 * included bindings. executeBindings sets no view values itself: it clears the flags and runs
 * pending bindings on the shimmer and error includes. The QuizViewModel is only stored, because no
 * binding step here reads it.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;

public class FriendsLeoboardListLayoutBindingImpl extends FriendsLeoboardListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table size 11 matches the binding slots 0 to 10 and the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the shimmer container, includes quiz_home_shimmer_layout, and that included
        // binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"quiz_home_shimmer_layout"},
            new int[] {3},
            new int[] {R.layout.quiz_home_shimmer_layout});
        // Slot 2, the error constraint layout, includes error_layout, and that binding lands in
        // slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"error_layout"},
            new int[] {4},
            new int[] {R.layout.error_layout});
        // Views found by resource id fill slots 5 to 10. For example, R.id.board_list_layout maps
        // to 6, so bindings[6] later becomes boardListLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_parent_layout, 5);
        sViewsWithIds.put(R.id.board_list_layout, 6);
        sViewsWithIds.put(R.id.friends_list, 7);
        sViewsWithIds.put(R.id.no_friend_layout, 8);
        sViewsWithIds.put(R.id.invite_now, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.elmelia.scholr.databinding.QuizHomeShimmerLayoutBinding quizHomeShimmerBinding;

    public FriendsLeoboardListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FriendsLeoboardListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because errorLayout, as field 0, is the only observed field.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elmelia.scholr.databinding.ErrorLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        // Slots 0, 1 and 2 were located through tags during mapping. Their tags are cleared once
        // the fields hold them.
        this.errorConstraint.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The shimmer include has no field in the parent class, so it is kept privately here and
        // registered as contained.
        this.quizHomeShimmerBinding = (com.elmelia.scholr.databinding.QuizHomeShimmerLayoutBinding) bindings[3];
        setContainedBinding(this.quizHomeShimmerBinding);
        this.shimmerViewQuiz.setTag(null);
        // Tags the root view with this binding so a later lookup on that view can return it.
        setRootTag(root);
        // Invalidating at the end of construction schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them. Any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated as well, so they also rebind on the next pass.
        quizHomeShimmerBinding.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each included binding. Any pending work
        // returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quizHomeShimmerBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.quizViewModel is accepted, and any other id returns false. A value of the wrong
        // type fails at the cast.
        if (BR.quizViewModel == variableId) {
            setQuizViewModel((com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuizViewModel(@Nullable com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel QuizViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mQuizViewModel = QuizViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to both included bindings so they use the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        quizHomeShimmerBinding.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is errorLayout. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.elmelia.scholr.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.elmelia.scholr.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a change to the whole object (BR._all) sets bit 0x1. Other field ids return false
        // and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before the includes run. No flag is read here because this
            // binding updates no views of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(quizHomeShimmerBinding);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
    flag mapping end*/
}
