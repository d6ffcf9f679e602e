/*
 * Abstract activity base that asks subclasses for a layout id, an init step and listener setup;
 * its onCreate only forwards to the platform and never calls those hooks.
 */
package com.elmelia.scholr.core.application.base_component;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void init();
    protected abstract void setListener();
    protected abstract int getLayout();

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
}
