/*
 * Fragment that only inflates a layout and puts a fixed notice in its message view, telling the
 * user that payment through the mobile app is inactive and fees must be paid through the school's
 * web login.
 */
package com.eldator.topschool.fees;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldator.topschool.R;

public class OnlineFeesPayment extends Fragment{

    TextView msg;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.online_fees_layout, null);

        msg = (TextView) view.findViewById(R.id.display_msg);
        msg.setText("Payment via mobile is inactive. Please use the school web login for online fees payment.");
        return view;
    }

}
