/*
 * Supplies two pages to a ViewPager: position 0 builds a ScholasticScreen and position 1 a
 * CoScholasticScreen. Each gets a Bundle holding the user id under "USER_ID", which
 * ScholasticScreen reads in onCreateView.
 */
package com.eldator.topschool.results;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

public class ViewPagerResultAdapter extends FragmentPagerAdapter {

    /**
     * getCount returns this, so getItem is asked only for positions 0 and 1.
     */
    final int PAGE_COUNT = 2;
    String userId;

    public ViewPagerResultAdapter(FragmentManager supportFragmentManager, String userId) {
        super(supportFragmentManager);
        this.userId = userId;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // After the base class detaches the page, the fragment is removed in its own transaction,
        // so returning to that page makes the adapter call getItem again for a fresh fragment.
        Fragment fragment = ((Fragment) object);
        FragmentTransaction trans = fragment.getFragmentManager().beginTransaction();
        trans.remove(fragment);
        trans.commit();
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                ScholasticScreen scholasticScreen = new ScholasticScreen();
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID",userId);
                scholasticScreen.setArguments(bundle);
                return scholasticScreen;
            case 1:
                CoScholasticScreen coScholasticScreen = new CoScholasticScreen();
                Bundle bundle1 = new Bundle();
                bundle1.putString("USER_ID",userId);
                coScholasticScreen.setArguments(bundle1);
                return coScholasticScreen;

            default:
                // Unreachable while getCount stays 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
