/*
 * Shows a student's academic home screen: a rotating banner strip on top and a three-column grid
 * of tiles, each opening a feature screen. onCreateView reads the user id from the arguments,
 * looks up the school's URL key for that user, builds the tile list and hands both to the adapter,
 * then starts the banner. The list builders also fetch the student record and set strClassName,
 * which decides whether a science tile is added and is later sent to the science screen. A tile's
 * index is its only link to a screen, so each builder's order must match the click mapping that
 * serves it.
 */
package com.eldator.topschool.bottom_nav_menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldator.constants.Constants;
import com.eldator.notifications.NotificationsActivity;
import com.eldator.topschool.R;
import com.eldator.topschool.assignment.AssignmentActivity;
import com.eldator.topschool.assignment.LearnActivity;
import com.eldator.topschool.auroScholar.AuroMessageActivity;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.drawer.DrawerItem;
import com.eldator.topschool.menu.CareerExplorerActivity;
import com.eldator.topschool.menu.ClassTestWebViewActivity;
import com.eldator.topschool.menu.DocRepoWebView;
import com.eldator.topschool.menu.ForumAppActivity;
import com.eldator.topschool.menu.PSWebviewActivity;
import com.eldator.topschool.menu.QuizActivity;
import com.eldator.topschool.menu.ResultAnalysisActivity;
import com.eldator.topschool.menu.ScienceAppWebviewActivity;
import com.eldator.topschool.results.ReportCardActivity;
import com.eldator.topschool.timetable.TimeTableclass;
import com.eldator.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AcademicDashboard extends Fragment {
    /**
     * Empty until arguments arrive; Bundle.getString returns null when the key is absent, so it
     * can also end up null.
     */
    String userId = "";
    LinearLayout sliderDotspanel;
    ViewPager viewPager;
    ArrayList<String> arrayList;
    RecyclerView recyclerView;
    List<DrawerItem> dashboardList;
    AcademicDashAdapter academicDashAdapter;
    ConfigHelper configHelper;
    /**
     * School key read in onCreateView and handed to the adapter, which puts it in the learn
     * address.
     */
    String strURLKey = "";
    /**
     * Grade part of the student's class name, set by whichever list builder runs; the science
     * tile's click sends it as CLASS_NAME.
     */
    String strClassName ="";
    /**
     * Entry of strArrayClass that last matched strClassName; it keeps its earlier value, initially
     * empty, when a scan finds nothing.
     */
    String strCName="";
    String schoolId = "";
    ConfigBean schoolURLKey;
    StudentBean studentBean;
    StudentDBHelper studentHelper;
    /**
     * Class names that unlock the extra science tile. Matching is case-insensitive against only
     * the part of the class name before the first hyphen (with its grade part after a "Grade"
     * prefix), so entries holding another hyphen such as "8th-SB" can never match.
     */
    private String[] strArrayClass = {"8th", "8", "Grade-VIII", "G8","8th-SB","VIII-SB","VIII-SARASWATI","GRADE VIII","Grade - 8", "8 Th CBSE","8th (Afternoon)","VIII", "VIIIth","9th", "9", "Grade-IX", "G9"
            ,"9th-SB","IX-SB","IX-SARASWATI","GRADE IX","Grade - 9","9 Th CBSE","9th (Afternoon)","IX", "IXth","10th", "10", "Grade-X", "G10"
            ,"10th-SB","X-SB","X-SARASWATI","GRADE X","Grade - 10","10 Th CBSE","10th (Afternoon)","X", "Xth",};

    /**
     * Self-reposting banner step, kept in a field so onDestroyView can cancel it.
     */
    private Runnable runnable = null;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_academic_dashboard, container, false);
        Bundle bundle = this.getArguments();
        // Without arguments userId stays empty and schoolId is not looked up.
        if (bundle != null) {
            userId = bundle.getString("USER_ID");
            schoolId = Utility.getSchoolIdDetails(getActivity(), userId);
        }
        configHelper = new ConfigHelper(getActivity());
        // Config rows are keyed per user as the user id, an underscore, then the constant, e.g.
        // user 42 gives 42_ followed by the constant's text.
        schoolURLKey = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO);
        // Must run before the adapter is built, because the adapter keeps its own reference to the
        // key.
        strURLKey = schoolURLKey.getValue();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.academicRecyclerView);
        // Tells the grid that its own size does not depend on how many tiles it holds.
        recyclerView.setHasFixedSize(true);
        // Three tiles per row: 13 tiles fill four rows and leave one tile on a fifth, while 14
        // leave two.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The default builder also fills strClassName from the student record, before any tile can
        // be tapped.
        dashboardList = (getAcademicDashboard(getActivity()));
        academicDashAdapter = new AcademicDashAdapter(getActivity(), dashboardList, userId, strURLKey);
        recyclerView.setAdapter(academicDashAdapter);
        // Starts the banner and its timed advance; onDestroyView cancels the timer.
        bannerAds(rootView);
        return rootView;
    }

    /**
     * Builds the default tile list: thirteen fixed tiles in the order the adapter's inline click
     * switch expects, with forum at 7 and quiz at 9, plus a science tile at 13 when the student's
     * grade is found in strArrayClass. As side effects it replaces studentBean and studentHelper
     * and sets strClassName and possibly strCName.
     */
    public ArrayList<DrawerItem> getAcademicDashboard(Context context){
        ArrayList<DrawerItem> mdashboard = new ArrayList<DrawerItem>();
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.notification_menu), R.drawable.messages_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.learn), R.drawable.detailschool));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.document_repository), R.drawable.doc));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.timetable_menu), R.drawable.timetable));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.results), R.drawable.report_card));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.classtest), R.drawable.weekly_test_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.assignment), R.drawable.weekly_test_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.forum), R.drawable.forum));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.pschool), R.drawable.activity));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.quiz), R.drawable.app_help));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.result_analysis), R.drawable.report_card));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.auro_scholar), R.drawable.auro_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.career_explorer), R.drawable.career_explore_icon));


        studentBean = new StudentBean();
        studentHelper = new StudentDBHelper(getActivity());
        // A failed lookup is only logged; studentBean then keeps the blank bean made just above,
        // so the class check below still runs on it.
        try {
            studentBean = studentHelper.fetchRecordByUserId(userId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null record from the helper skips the class check, and the list keeps its thirteen
        // fixed tiles.
        if(null!=studentBean) {
            // Only the text before the first hyphen is compared; "9-A" becomes "9", and
            // "Grade-IX-A" becomes "Grade-IX". getClassName() is dereferenced with no null check.
            strClassName = Utility.getGradeOfClass(studentBean.getClassName());
            // Linear scan that stops at the first case-insensitive match, e.g. viii matches the
            // entry VIII and records it in strCName.
            for(int i=0;i<strArrayClass.length;i++)
            {
                if(strClassName.equalsIgnoreCase(strArrayClass[i]))
                {
                    strCName = strArrayClass[i];
                    break;
                }

            }


            // True after a match above; for a class such as 7, which matches no entry, strCName
            // keeps its earlier value and the tile is left out.
            if(strClassName.equalsIgnoreCase(strCName))
            {
                // Added last, at index 13, which the inline click switch maps to the science
                // screen.
                mdashboard.add(new DrawerItem(context.getResources().getString(R.string.science), R.drawable.science_app));
            }
            return mdashboard;
        }


        return mdashboard;
    }

    /**
     * Builds a four-tile list (notifications, learn, timetable, quiz) in the order the four-case
     * compact listener expects. It reads the student record and sets strClassName and strCName
     * like the other builders but never adds the science tile.
     */
    public ArrayList<DrawerItem> getAcademicDashboardScienceUtsav(Context context){
        ArrayList<DrawerItem> mdashboard = new ArrayList<DrawerItem>();
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.notification_menu), R.drawable.messages_icon));

        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.learn), R.drawable.detailschool));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.timetable_menu), R.drawable.timetable));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.quiz), R.drawable.app_help));


        studentBean = new StudentBean();
        studentHelper = new StudentDBHelper(getActivity());
        try {
            studentBean = studentHelper.fetchRecordByUserId(userId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(null!=studentBean) {
            // Takes the text before the first hyphen directly, e.g. IX-B gives IX, while
            // Grade-IX-A gives Grade, which matches no entry.
            strClassName = studentBean.getClassName().split("-")[0];
            for(int i=0;i<strArrayClass.length;i++)
            {
                if(strClassName.equalsIgnoreCase(strArrayClass[i]))
                {
                    strCName = strArrayClass[i];
                    break;
                }

            }

            return mdashboard;
        }



        return mdashboard;
    }

    /**
     * Builds a two-tile list, notifications then learn, matching the two-case listener. Its
     * student lookup only updates strClassName and strCName and never changes the returned list.
     */
    public ArrayList<DrawerItem> getAcademicDashboardDnyanadaKulakrni(Context context){
        ArrayList<DrawerItem> mdashboard = new ArrayList<DrawerItem>();
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.notification_menu), R.drawable.messages_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.learn), R.drawable.detailschool));


        studentBean = new StudentBean();
        studentHelper = new StudentDBHelper(getActivity());
        try {
            studentBean = studentHelper.fetchRecordByUserId(userId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != studentBean) {
            strClassName = studentBean.getClassName().split("-")[0];
            for (int i = 0; i < strArrayClass.length; i++) {
                if (strClassName.equalsIgnoreCase(strArrayClass[i])) {
                    strCName = strArrayClass[i];
                    break;
                }

            }

            strClassName.equalsIgnoreCase(strCName);

        }
        return mdashboard;
    }

    /**
     * Builds fifteen fixed tiles, with library and website after the forum tile, in the order the
     * sixteen-case listener expects. It adds the science tile at index 15 under the same class
     * test as the default builder.
     */
    public ArrayList<DrawerItem> getAcademicDashboardDcpis(Context context){
        ArrayList<DrawerItem> mdashboard = new ArrayList<DrawerItem>();
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.notification_menu), R.drawable.messages_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.learn), R.drawable.detailschool));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.document_repository), R.drawable.doc));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.timetable_menu), R.drawable.timetable));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.results), R.drawable.report_card));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.classtest), R.drawable.weekly_test_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.assignment), R.drawable.weekly_test_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.forum), R.drawable.forum));
        // The library tile, at index 8, is served by an outside link rather than an app screen.
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.library), R.drawable.books));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.website), R.drawable.webicon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.pschool), R.drawable.activity));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.quiz), R.drawable.app_help));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.result_analysis), R.drawable.report_card));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.auro_scholar), R.drawable.auro_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.career_explorer), R.drawable.career_explore_icon));


        studentBean = new StudentBean();
        studentHelper = new StudentDBHelper(getActivity());
        try {
            studentBean = studentHelper.fetchRecordByUserId(userId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(null!=studentBean) {
            // Same split as the other builders, so hyphenated entries in strArrayClass cannot
            // match here.
            strClassName = studentBean.getClassName().split("-")[0];
            for(int i=0;i<strArrayClass.length;i++)
            {
                if(strClassName.equalsIgnoreCase(strArrayClass[i]))
                {
                    strCName = strArrayClass[i];
                    break;
                }

            }


            if(strClassName.equalsIgnoreCase(strCName))
            {
                mdashboard.add(new DrawerItem(context.getResources().getString(R.string.science), R.drawable.science_app));
            }
            return mdashboard;
        }
        return mdashboard;
    }

    /**
     * Loads three banner images into the pager, draws one dot per page and starts the timed
     * advance. The dots follow the pager through onPageSelected, so manual swipes and timed
     * advances both redraw them.
     */
    private void bannerAds(View rootView) {
        sliderDotspanel = (LinearLayout)rootView.findViewById(R.id.sliderDots);
        viewPager=(ViewPager)rootView.findViewById(R.id.viewPager);

        arrayList=new ArrayList<>();
        // Eight-digit day, month and year stamp added as a query string, so each banner URL stays
        // the same within a day and changes the next day.
        final String date = new SimpleDateFormat("ddMMyyyy").format(new Date());
        Log.e("TIMESTAMP"," : "+date);
        arrayList.add("https://commonfiles.portal.example/mbanners/1.jpg?"+date);
        arrayList.add("https://commonfiles.portal.example/mbanners/2.jpg?"+date);
        arrayList.add("https://commonfiles.portal.example/mbanners/3.jpg?"+date);
        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getActivity(), arrayList);
        viewPager.setAdapter(viewPagerAdapter);
        // Starts on the first page so that it agrees with the initial dot drawn next, index 0.
        viewPager.setCurrentItem(0);
        addBottomDots(sliderDotspanel, viewPagerAdapter.getCount(), 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Redraws every dot with the newly selected page marked active.
                addBottomDots(sliderDotspanel, viewPagerAdapter.getCount(), i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        startAutoSlider(viewPagerAdapter.getCount());
    }
    /**
     * Rebuilds the dot row from scratch: clears the layout, adds size grey dots of 15 by 15 pixels
     * with 10-pixel side margins, then gives the dot at current the active image and theme colour.
     * When size is above zero, current must lie between 0 and size - 1.
     */
    private void addBottomDots(LinearLayout dotsLayout, int size, int current) {
        ImageView[] dots = new ImageView[size];
        // Skipped when the fragment is detached, since the new views and colours need an activity
        // context; the row then stays as it was.
        if(getActivity()!=null) {
            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams=
                        new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15,15));
                layoutParams.setMargins(10,0,10,0);
                dots[i].setLayoutParams(layoutParams);
                dots[i].setImageResource(R.drawable.non_active_dot);
                dots[i].setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_ATOP);
                dotsLayout.addView(dots[i]);
            }

            //active dot
            if (dots.length > 0) {
                // With size 3 and current 2, the third dot becomes active while the other two stay
                // grey.
                dots[current].setImageResource(R.drawable.active_dot);
                dots[current].setColorFilter(ContextCompat.getColor(getActivity(), R.color.theme_primary), PorterDuff.Mode.SRC_ATOP);
            }
        }

    }
    /**
     * First advance comes after 5 s, then every 3 s. Position wraps to 0 after the last page, e.g.
     * 2 + 1 = 3 >= 3 becomes 0. The callback is removed when the fragment view is destroyed.
     */
    private void startAutoSlider(final int count) {
        // Reads the pager's live position instead of keeping a counter, so the timed advance
        // continues from wherever a manual swipe left off.
        runnable = new Runnable() {
            @Override
            public void run() {
                int pos = viewPager.getCurrentItem();
                pos = pos + 1;
                if (pos >= count) pos = 0;
                // Changing the page fires onPageSelected, which redraws the dots.
                viewPager.setCurrentItem(pos);
                // Reposts itself, so the loop keeps running until the callback is removed.
                handler.postDelayed(runnable, 3000); // slide duration 3 seconds
            }
        };
        handler.postDelayed(runnable, 5000); // slider delay 5 seconds
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending step before the view goes away, because the runnable holds on to the
        // viewPager of that view.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * Builds twelve fixed tiles with no forum tile, so PSchool sits at 7 and quiz at 8, matching
     * the thirteen-case item listener; when the class matches, the science tile lands at index 12.
     */
    public ArrayList<DrawerItem> getAcademicDashboarddswakad(Context context) {
        ArrayList<DrawerItem> mdashboard = new ArrayList<DrawerItem>();
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.notification_menu), R.drawable.messages_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.learn), R.drawable.detailschool));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.document_repository), R.drawable.doc));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.timetable_menu), R.drawable.timetable));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.results), R.drawable.report_card));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.classtest), R.drawable.weekly_test_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.assignment), R.drawable.weekly_test_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.pschool), R.drawable.activity));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.quiz), R.drawable.app_help));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.result_analysis), R.drawable.report_card));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.auro_scholar), R.drawable.auro_icon));
        mdashboard.add(new DrawerItem(context.getResources().getString(R.string.career_explorer), R.drawable.career_explore_icon));
        studentBean = new StudentBean();
        studentHelper = new StudentDBHelper(getActivity());
        try {
            studentBean = studentHelper.fetchRecordByUserId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != studentBean) {
            strClassName = studentBean.getClassName().split("-")[0];
            for (int i = 0; i < strArrayClass.length; i++) {
                if (strClassName.equalsIgnoreCase(strArrayClass[i])) {
                    strCName = strArrayClass[i];
                    break;
                }
            }
            if (strClassName.equalsIgnoreCase(strCName)) {
                mdashboard.add(new DrawerItem(context.getResources().getString(R.string.science), R.drawable.science_app));
            }
            return mdashboard;
        }
        return mdashboard;
    }

    /**
     * Binds tiles to grid cells and links each cell's tap to a screen through an inline switch on
     * the bound index. It keeps its own user id and school key from the fragment and holds the
     * caller's list object itself, because the constructor assigns the reference.
     */
    public class AcademicDashAdapter extends RecyclerView.Adapter<AcademicDashAdapter.MyViewHolder>{
        Context mContext;
        public List<DrawerItem> drawerItems = new ArrayList<DrawerItem>();
        /**
         * Shadows the fragment's userId; the standalone click listeners read this field.
         */
        String  userId = "";
        String strURLKey="";
        // Enclosing fragment, reachable from the standalone click listeners
        final AcademicDashboard dashboard = AcademicDashboard.this;


        public AcademicDashAdapter(Context context, List<DrawerItem> dashboarditems, String uid, String schoolURLKey){
            mContext = context;
            // Replaces the empty default list with the caller's list object, so the grid shows
            // that exact list.
            drawerItems = dashboarditems;
            userId = uid;
            strURLKey = schoolURLKey;
        }

        @Override
        public AcademicDashAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_academic, viewGroup, false);
            return new AcademicDashAdapter.MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AcademicDashAdapter.MyViewHolder holder, int position) {
            final DrawerItem item = drawerItems.get(position);
            final DrawerItem data = drawerItems.get(position);
            holder.imgView.setImageDrawable(mContext.getResources().getDrawable(data.getIconId()));
            holder.txtName.setText(data.getItemName());
            // Each bind sets a fresh listener, so a recycled cell always carries the index it is
            // currently showing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index order must match getAcademicDashboard, the builder onCreateView uses:
                    // forum at 7, quiz at 9, science at 13. Indexes past 13 do nothing.
                    switch (position) {
                        case 0:
                            Intent noticeIntent = new Intent(mContext, NotificationsActivity.class);
                            noticeIntent.putExtra("USER_ID", userId);
                            mContext.startActivity(noticeIntent);
                            break;
                        case 1:
                            Intent learnIntent = new Intent(mContext, LearnActivity.class);
                            learnIntent.putExtra("USER_ID", userId);
                            learnIntent.putExtra("learn_url", "https://lms.portal.example/" + strURLKey + "/?uid=" + userId);
                            mContext.startActivity(learnIntent);
                            break;
                        case 2:
                            Intent docRepoIntent = new Intent(mContext, DocRepoWebView.class);
                            docRepoIntent.putExtra("USER_ID", userId);
                            mContext.startActivity(docRepoIntent);
                            break;
                        case 3:
                            Intent timetableIntent = new Intent(mContext, TimeTableclass.class);
                            timetableIntent.putExtra("USER_ID", userId);
                            mContext.startActivity(timetableIntent);
                            break;
                        case 4:
                            // From here intents are built with getActivity() but started through
                            // mContext; the fragment passes getActivity() as mContext, so both
                            // name the same activity.
                            Intent reportcardClass = new Intent(getActivity(), ReportCardActivity.class);
                            reportcardClass.putExtra("USER_ID", userId);
                            mContext.startActivity(reportcardClass);
                            break;
                        case 5:
                            Intent classTestWebActivity = new Intent(getActivity(), ClassTestWebViewActivity.class);
                            classTestWebActivity.putExtra("USER_ID", userId);
                            mContext.startActivity(classTestWebActivity);
                            break;
                        case 6:
                            Intent assignmentActivity = new Intent(getActivity(), AssignmentActivity.class);
                            assignmentActivity.putExtra("USER_ID", userId);
                            mContext.startActivity(assignmentActivity);
                            break;
                        case 7:
                            Intent forumActivity = new Intent(getActivity(), ForumAppActivity.class);
                            forumActivity.putExtra("USER_ID", userId);
                            // Started through the fragment, which must still be attached to its
                            // activity.
                            startActivity(forumActivity);
                            break;
                        case 8:
                            Intent pschoolIntent = new Intent(getActivity(), PSWebviewActivity.class);
                            // This screen gets no USER_ID extra.
                            mContext.startActivity(pschoolIntent);
                            break;

                        case 9:
                            Intent quicActivity = new Intent(getActivity(), QuizActivity.class);
                            quicActivity.putExtra("USER_ID", userId);
                            mContext.startActivity(quicActivity);
                            break;
                        case 10:
                            Intent resultAnalysisIntent = new Intent(getActivity(), ResultAnalysisActivity.class);
                            resultAnalysisIntent.putExtra("USER_ID", userId);
                            mContext.startActivity(resultAnalysisIntent);
                            break;
                        case 11:
                            Intent auroScholar = new Intent(getActivity(), AuroMessageActivity.class);
                            auroScholar.putExtra("USER_ID", userId);
                            mContext.startActivity(auroScholar);
                            break;
                        case 12:
                            Intent careerExplore = new Intent(getActivity(), CareerExplorerActivity.class);
                            careerExplore.putExtra("USER_ID", userId);
                            mContext.startActivity(careerExplore);
                            break;
                        case 13:
                            Intent scienceintent = new Intent(getActivity(), ScienceAppWebviewActivity.class);
                            scienceintent.putExtra("USER_ID", userId);
                            // Reads the fragment's strClassName at tap time, as the list builder
                            // set it.
                            scienceintent.putExtra("CLASS_NAME" ,strClassName);
                            startActivity(scienceintent);
                            break;
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            // For the default builder this is 13, or 14 with the science tile.
            return drawerItems.size();
        }

        /**
         * Looks up the icon and label views once per cell, so binds do not repeat findViewById.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imgView;
            TextView txtName;
            public MyViewHolder(View itemView) {
                super(itemView);
                imgView = (ImageView)itemView.findViewById(R.id.imgView);
                txtName = (TextView)itemView.findViewById(R.id.txtViewName);

            }
        }
    }

}
