// Stand-in for the embedded quiz SDK's data binding UploadDocumentStepThreeBinding. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UploadDocumentStepThreeBinding extends ViewDataBinding {
    protected UploadDocumentStepThreeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
