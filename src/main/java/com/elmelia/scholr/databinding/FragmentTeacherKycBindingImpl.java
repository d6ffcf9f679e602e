/*
 * Implements the fragment_teacher_kyc binding. Static tables assign each needed view a slot in a
 * 15-entry array, the constructor resolves that array into the typed fields, and a dirty-flag mask
 * decides when a rebind pass runs. executeBindings sets no view values itself and only forwards
 * the pass to the included header binding. Every read and write of mDirtyFlags is wrapped in
 * synchronized(this), so a flag set by a change and the reset in executeBindings do not
 * interleave.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;

public class FragmentTeacherKycBindingImpl extends FragmentTeacherKycBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout of the 15 entries: 0 is the root, 1 is the parent of the include, 2 is the
        // header binding, and 3 to 14 are views found by id. For example, R.id.button maps to 13,
        // and bindings[13] becomes the button field.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits inside the view in slot 1, and its quiz_header_layout binding is stored
        // in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"quiz_header_layout"},
            new int[] {2},
            new int[] {R.layout.quiz_header_layout});
        // Maps each view id to its slot; R.id.points goes to 6, and bindings[6] is cast to
        // RPTextView and becomes points.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.rlpayment, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.points, 6);
        sViewsWithIds.put(R.id.llverify, 7);
        sViewsWithIds.put(R.id.wallet_bal, 8);
        sViewsWithIds.put(R.id.RPTextView2, 9);
        sViewsWithIds.put(R.id.parent_layout_two, 10);
        sViewsWithIds.put(R.id.rvDoucumentUpload, 11);
        sViewsWithIds.put(R.id.button_layout, 12);
        sViewsWithIds.put(R.id.button, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTeacherKycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree using the two tables and fills the Object array
        // that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherKycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the header binding is local field 0, as
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the include's parent have no entry in sViewsWithIds, and their tags are
        // cleared once both views are resolved.
        this.mboundView0.setTag(null);
        this.parentLayoutOne.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // Replaces the all-ones starting mask with a defined value and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; the header is
                // invalidated as well, so it rebinds in the same pass.
                mDirtyFlags = 0x4L;
        }
        headerTopParent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first; a pending header binding also counts, so
            // the result is true if either one has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerTopParent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.teacherKycViewModel returns false, which tells the caller that this
        // layout declares no such variable.
        boolean variableSet = true;
        if (BR.teacherKycViewModel == variableId) {
            setTeacherKycViewModel((com.elmelia.scholr.teacher.presentation.viewmodel.TeacherKycViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacherKycViewModel(@Nullable com.elmelia.scholr.teacher.presentation.viewmodel.TeacherKycViewModel TeacherKycViewModel) {
        // Stores the reference only, without setting a dirty flag or calling requestRebind, so
        // assigning it triggers no binding pass.
        this.mTeacherKycViewModel = TeacherKycViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header binding, so both follow one lifecycle.
        headerTopParent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderTopParent((com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderTopParent(com.elmelia.scholr.databinding.QuizHeaderLayoutBinding HeaderTopParent, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true to report that a
        // rebind is needed; changes to single fields are ignored.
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
            // The flags are cleared before the header runs, so a change that arrives during the
            // pass sets fresh flags instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerTopParent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
