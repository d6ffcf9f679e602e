/*
 * Feeds the same three fees tabs to a ViewPager through FragmentStatePagerAdapter. That adapter
 * calls getItem when a page is needed, adds the fragment through the FragmentManager given to the
 * constructor, and saves and removes the state of pages that leave the pager's window. Each
 * fragment receives the user and academic-year ids in its arguments, and the first tab also
 * receives the fees URL.
 */
package com.eldator.topschool.fees;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eldator.topschool.menu.FeesDetailScreen;

/**
 * class implementation
 * for showing FRAGMENT
 * in viewpager
 */
public class ViewPagerFeesDetailAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount returns this value, so the pager asks getItem and getPageTitle only for positions 0
     * to 2.
     */
    private int page_count = 3;
    Fragment fragment;
    private String tabtitles[] = new String[]{"Fees Details", "Assigned Fees Package",
            "Paid Fees Details"};
    private String userId, acad_id;
    private String feeUrl;

    Context context;

    OnlineFeesDetails onlineFeesDetails;
    PaidFeesDetailScreen paidDetailsScreen;
    FeesDetailScreen feespackageDetails;
    FragmentManager fragmentManager;


    /**
     * The FragmentManager goes to the superclass, which owns adding and removing the page
     * fragments.
     */
    public ViewPagerFeesDetailAdapter(FragmentManager fm, String userId, String acadId, String feesUrl) {
        super(fm);
        this.fragmentManager = fm;
        this.userId = userId;
        this.acad_id = acadId;
        this.feeUrl = feesUrl;
    }

    /**
     * getItem----Used for GETTING Fragment
     *
     * @param i
     * @return
     */

    @Override
    public Fragment getItem(int i) {
        // getItem can run again for a page whose fragment was removed, and the new instance then
        // replaces the field. Arguments set through setArguments survive when the superclass
        // restores a fragment from saved state.
        switch (i) {

            case 0:
                //payment details
                onlineFeesDetails = new OnlineFeesDetails();
                Bundle bundle = new Bundle();
                bundle.putString("USERID", userId);
                bundle.putString("ACADID", acad_id);
                bundle.putString("FEES_URL", feeUrl);
                onlineFeesDetails.setArguments(bundle);

                return onlineFeesDetails;
            case 1:
                //fees package details
                feespackageDetails = new FeesDetailScreen();
                Bundle data = new Bundle();
                data.putString("USERID", userId);
                data.putString("ACADID", acad_id);
                feespackageDetails.setArguments(data);
                return feespackageDetails;
            case 2:
                //paid details
                paidDetailsScreen = new PaidFeesDetailScreen();
                Bundle data2 = new Bundle();
                data2.putString("USERID", userId);
                data2.putString("ACADID", acad_id);
                paidDetailsScreen.setArguments(data2);

                return paidDetailsScreen;
            // Reached only for positions outside 0 to 2.
            default:
                return null;
        }
    }

    /**
     * getCount---getting total num
     *
     * @return number of page
     */

    @Override
    public int getCount() {
        return page_count;
    }

    /**
     * getPageTitle
     *
     * @param position
     * @return title of the tab
     */

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return tabtitles[position];
    }
}
