/*
 * Holds one GROUP-typed drawer entry: the list of DrawerMenu items given at construction, plus a
 * title and icon set through setters that return this for chaining. Until set, the icon is 0 and
 * the title null.
 */
package com.valteto.mobile.hfc.widgets;

import com.valteto.mobile.hfc.models.DrawerItem;

import java.util.List;

public class DrawerGroup extends DrawerItem {
	private List<DrawerMenu>  menus;
	private String title;
	private int icon;

	public DrawerGroup(List<DrawerMenu> menus){
		super(Type.GROUP);
		this.menus = menus;

	}

	public List<DrawerMenu> getMenus() {
		return menus;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public DrawerGroup setTitle(String title) {
		this.title = title;
		return this;
	}

	public DrawerGroup setIcon(int icon) {
		this.icon = icon;
		return this;
	}
	
	
}
