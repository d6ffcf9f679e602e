package com.eldator.topschool.menu;

/**
 * The school inventory page for the user.
 */
public class InventoryWebViewActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // Without a user this falls back to the common www portal.
        return schoolPage("inventory");
    }

    @Override
    protected String screenTitle() {
        return "Inventory";
    }
}
