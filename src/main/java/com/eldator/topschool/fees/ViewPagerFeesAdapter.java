/*
 * Supplies the three fees tabs to a ViewPager through the plain PagerAdapter methods rather than a
 * fragment adapter. instantiateItem creates a new fragment for the requested position and returns
 * it. It passes the user and academic-year ids in the fragment's arguments, plus the fees URL for
 * the first tab, and keeps the newest fragment for each position in a field. destroyItem removes a
 * fragment's view from the container when the fragment has one.
 */
package com.eldator.topschool.fees;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.eldator.topschool.menu.FeesDetailScreen;

/**
 * class implementation
 * for showing FRAGMENT
 * in viewpager
 */
public class ViewPagerFeesAdapter extends PagerAdapter {

    /**
     * Must match the length of tabtitles, because getPageTitle indexes that array directly.
     */
    private int page_count = 3;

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
     * Stores the ids and URL used to fill every fragment's arguments in instantiateItem.
     */
    public ViewPagerFeesAdapter(Context context, String userId, String acadId, String feesUrl) {
        this.context = context;
        this.userId = userId;
        this.acad_id = acadId;
        this.feeUrl = feesUrl;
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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call builds a fresh fragment and replaces the field for that position. The Bundle
        // keys USERID and ACADID match the ones PaidFeesDetailScreen reads. Positions other than 0
        // to 2 get the container itself back.
        switch (position) {
            case 0:
                //online fees
                onlineFeesDetails = new OnlineFeesDetails();
                Bundle bundle = new Bundle();
                bundle.putString("USERID", userId);
                bundle.putString("ACADID", acad_id);
                bundle.putString("FEES_URL", feeUrl);
                onlineFeesDetails.setArguments(bundle);

                return onlineFeesDetails;

            case 1:
                //package details
                feespackageDetails = new FeesDetailScreen();
                Bundle data = new Bundle();
                data.putString("USERID", userId);
                data.putString("ACADID", acad_id);
                feespackageDetails.setArguments(data);
                return feespackageDetails;
            case 2:
                //paid fees details
                paidDetailsScreen = new PaidFeesDetailScreen();
                Bundle data2 = new Bundle();
                data2.putString("USERID", userId);
                data2.putString("ACADID", acad_id);
                paidDetailsScreen.setArguments(data2);

                return paidDetailsScreen;
        }
        return container;
    }

    /**
     * getPageTitle
     *
     * @param position
     * @return title of the tab
     */

    @Override
    public CharSequence getPageTitle(int position) {
        return tabtitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Acts only on a fragment that has already created its view. Any other object is left as
        // it is.
        if (object instanceof Fragment && ((Fragment) object).getView() != null) {
            container.removeView(((Fragment) object).getView());
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return false;
    }
}
