/*
 * Abstract dialog-fragment base that asks subclasses for init, listener, toolbar and layout hooks;
 * its onCreate only delegates to DialogFragment, so nothing here calls those hooks.
 */
package com.elmelia.scholr.core.application.base_component;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {

    protected abstract void init();
    protected abstract void setListener();
    protected abstract void setToolbar();
    protected abstract int getLayout();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
