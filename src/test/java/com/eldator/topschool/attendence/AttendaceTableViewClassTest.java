/*
 * Stores one absence row in the configuration table, with property type "123_" plus the
 * absent-records constant. It then attaches AttendaceTableViewClass to a bare FragmentActivity
 * with USERID 123 and expects exactly one list row. The row's type prefix and the USERID argument
 * carry the same id, which is what ties the row to the user.
 */
package com.eldator.topschool.attendence;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The attendance table lists the user's stored absent dates, the user given as "USERID". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AttendaceTableViewClassTest {

    @Test
    public void listsTheAbsentRecordsOfTheUserGivenAsUSERID() {
        // The plain Application set in @Config means the app's own application class isn't created
        // here, only the database and the fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfigBean absent = new ConfigBean();
        absent.setProperty("10-01-2024");
        absent.setValue("Fever");
        absent.setPropertyType("123_" + Constants.ABSENT_RECORDS);
        new ConfigHelper(host).addConfiguration(absent);

        AttendaceTableViewClass table = new AttendaceTableViewClass();
        Bundle args = new Bundle();
        args.putString("USERID", "123");
        table.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view and list adapter exist when
        // the assertion reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, table).commitNow();

        ListView list = (ListView) table.getView().findViewById(R.id.attendance_table_listview);
        assertEquals(1, list.getAdapter().getCount());
    }
}
