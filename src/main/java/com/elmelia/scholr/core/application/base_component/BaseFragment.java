/*
 * Abstract fragment base that asks subclasses for init, listener, toolbar and layout hooks, none
 * of which it calls itself.
 */
package com.elmelia.scholr.core.application.base_component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elmelia.scholr.R;

public abstract class BaseFragment extends Fragment {

    protected abstract void init();
    protected abstract void setListener();
    protected abstract void setToolbar();
    protected abstract int getLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unless a subclass overrides onCreateView, its screen is just this TextView showing the
        // app name, and the layout id from getLayout is never inflated here.
        TextView textView = new TextView(getActivity());
        textView.setText(R.string.app_name);
        return textView;
    }
}
