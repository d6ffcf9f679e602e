/*
 * Concrete binding for quiz_test_layout that has no variables of its own and exists to coordinate
 * two included layouts. mapBindings fills ten slots from the include table and the id table, and
 * the private constructor passes them to the parent fields. Invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to the toolbar and error includes. A
 * whole-object change in either include sets its own dirty bit, and executeBindings then runs both
 * includes' pending work.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;

public class QuizTestLayoutBindingImpl extends QuizTestLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total. The first argument of setIncludes is the slot of the view that holds
        // the include. The toolbar include sits in the root (slot 0) and takes slot 2, and the
        // error include sits in errorConstraint (slot 1) and takes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"error_layout"},
            new int[] {3},
            new int[] {R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The remaining id-mapped views take slots 4 to 9. Slot 1 has no id entry because
        // mapBindings finds that view by its tag.
        sViewsWithIds.put(R.id.topbarMenu, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.auro_scholar_logo, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.webView, 8);
        sViewsWithIds.put(R.id.dummay_image, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuizTestLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuizTestLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields. The cases in onFieldChange number them 0 for errorLayout and
        // 1 for toolbarLayout.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elmelia.scholr.databinding.ErrorLayoutBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.webkit.WebView) bindings[8]
            );
        // errorConstraint was found through its tag, which is cleared here just as the root's tag
        // is below.
        this.errorConstraint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two include flags (0x1 error, 0x2 toolbar) and marks
                // the whole binding dirty.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so a full refresh reaches their views too.
        toolbarLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, even when this binding's own flags are zero.
        if (toolbarLayout.hasPendingBindings()) {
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the includes observe under the same lifecycle as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId picks the include that raised the change, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.elmelia.scholr.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.elmelia.scholr.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a BR._all notification marks the error include dirty with 0x1. Other field ids
        // return false and request nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding ToolbarLayout, int fieldId) {
        // Same rule as for the error include, but sets 0x2 for the toolbar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the includes run, so a change raised while they execute sets
            // fresh bits instead of being wiped by this reset.
            mDirtyFlags = 0;
        }
        // This binding writes no views itself. It only makes each include execute its pending
        // bindings, toolbar first and then error.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): toolbarLayout
        flag mapping end*/
}
