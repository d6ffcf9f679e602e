/*
 * Binds the teacher info layout's views to the fields declared by its parent class. A static table
 * gives each of 14 view slots an index, and the constructor maps the inflated tree and passes the
 * slots on. The included header is the only observed field and the only child binding. Header
 * changes and invalidateAll set dirty bits, and executeBindings clears them and then runs the
 * header's bindings, while the view model setter only stores its reference.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;
import com.elmelia.scholr.teacher.presentation.viewmodel.TeacherInfoViewModel;

public class FragmentTeacherInfoBindingImpl extends FragmentTeacherInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, which becomes parentLayoutOne, holds the header include, whose binding is stored
        // in slot 2. Slots 3 to 13 are views with ids and slot 0 is the root, so all 14 slots are
        // used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"quiz_header_layout"},
            new int[] {2},
            new int[] {R.layout.quiz_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.RPTextView2, 4);
        sViewsWithIds.put(R.id.viewYouTube, 5);
        sViewsWithIds.put(R.id.youtube_player_view, 6);
        sViewsWithIds.put(R.id.parent_layout_two, 7);
        sViewsWithIds.put(R.id.viewTop, 8);
        sViewsWithIds.put(R.id.iv_circle_top, 9);
        sViewsWithIds.put(R.id.rvDoucumentUpload, 10);
        sViewsWithIds.put(R.id.button_layout, 11);
        sViewsWithIds.put(R.id.button, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTeacherInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 means one observed field, field 0, which is headerTopParent. The
        // arguments follow the parent constructor's parameter order; for example, RPTextView2
        // comes from slot 4 and background from slot 3.
        super(bindingComponent, root, 1
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags left on the root and on the include's container once mapping has
        // captured them.
        this.parentLayoutOne.setTag(null);
        setRootTag(root);
        // Runs only after every field it touches, including headerTopParent set by the parent
        // constructor, exists.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which is separate from the 0x1 bit used for header changes. It then marks
     * the header dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerTopParent.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's own flags are non-zero or the header has pending work, and
     * false only when both are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerTopParent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only teacherInfoViewModel is recognised; any other id returns false, and a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.teacherInfoViewModel == variableId) {
            setTeacherInfoViewModel((TeacherInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setTeacherInfoViewModel(@Nullable TeacherInfoViewModel TeacherInfoViewModel) {
        this.mTeacherInfoViewModel = TeacherInfoViewModel;
    }
    /**
     * Gives the included header the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerTopParent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header; any other id returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderTopParent((com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0x1 and returns true.
     */
    private boolean onChangeHeaderTopParent(com.elmelia.scholr.databinding.QuizHeaderLayoutBinding HeaderTopParent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This binding has no expressions of its own, so it clears its flags and then runs the
     * header's bindings. Clearing first lets a change during that run set new bits for a later
     * pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerTopParent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
