package com.eldator.topschool.bottom_nav_menu;

import com.eldator.topschool.menu.DashBoard;

/**
 * The bottom navigation's Admin tab: the per-user tile dashboard (gallery, fees, attendance,
 * calendar, feedback, loan, class tests, results, bus, videos, settings, notes and the
 * blocked-user check), given the user in the "USER_ID" argument.
 */
public class AdminDashboard extends DashBoard {
}
