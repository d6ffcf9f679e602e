package com.eldator.topschool.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;

/**
 * Per-user notification settings, for the user in the "USER_ID" argument. Each box is stored as
 * "true"/"false" under "<userId>_<flag>", the rows the push handlers read:
 * MUTE_SHOW_NOTIFICATION ("true" shows pushes) and MUTE_NOTIFICATION ("true" rings and vibrates,
 * "false" is silent). A missing row counts as "true" there, so the boxes start checked.
 */
public class TopSchoolSetting extends Fragment {

    String userId;
    ConfigHelper configHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.top_school_setting_layout, container, false);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("USER_ID");
        }
        configHelper = new ConfigHelper(getActivity());
        bindFlag((CheckBox) view.findViewById(R.id.show_notification_checkbox), Constants.MUTE_SHOW_NOTIFICATION);
        bindFlag((CheckBox) view.findViewById(R.id.notification_sound_checkbox), Constants.MUTE_NOTIFICATION);
        return view;
    }

    private void bindFlag(CheckBox checkBox, String flag) {
        // With no "USER_ID" argument, userId is null and the key becomes "null_<flag>".
        final String property = userId + "_" + flag;
        // Only a stored "false" unchecks the box. A missing row (null value) or any other text
        // leaves it checked, matching how the push handlers treat an absent row.
        checkBox.setChecked(!"false".equals(configHelper.fetchRecordsByProprtyType(property).getValue()));
        // The listener is set after setChecked, so filling in the saved state does not write a row
        // each time the screen opens.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigBean configBean = new ConfigBean();
                configBean.setProperty(property);
                configBean.setValue(isChecked ? "true" : "false");
                // The full key goes in both property and property type, because the read above
                // looks it up by property type.
                configBean.setPropertyType(property);
                configHelper.addConfiguration(configBean);
            }
        });
    }
}
