package com.eldator.topschool.drawer;

/**
 * One entry of the navigation drawer and the dashboards: its name and icon.
 */
public class DrawerItem {

	private String itemName;
	private int iconId;

	/**
	 * iconId is a drawable resource id, passed to setImageResource.
	 */
	public DrawerItem(String itemName, int iconId) {
		this.itemName = itemName;
		this.iconId = iconId;
	}

	public String getItemName() {
		return itemName;
	}

	public int getIconId() {
		return iconId;
	}
}
