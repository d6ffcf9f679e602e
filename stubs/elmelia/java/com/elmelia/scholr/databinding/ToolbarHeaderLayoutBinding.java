// Stand-in for the embedded quiz SDK's data binding ToolbarHeaderLayoutBinding. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

// Its layout binds no variable and no view, so this class is also its own Impl.
public class ToolbarHeaderLayoutBinding extends ViewDataBinding {
    public ToolbarHeaderLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
