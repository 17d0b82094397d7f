/*
 * A MENU-typed drawer entry identified by the id passed to its constructor. An icon resource and
 * label are added through setters that return this for chaining; until set, they are 0 and null.
 */
package com.valteto.mobile.hfc.widgets;

import com.valteto.mobile.hfc.models.DrawerItem;

public class DrawerMenu extends DrawerItem {
	private int iconRes;
	private int menuId;
	private String label;
	public DrawerMenu(int id){
		super(Type.MENU);
		this.menuId  =id;
		
	}
	public int getIconRes() {
		return iconRes;
	}
	public int getMenuId() {
		return menuId;
	}
	public String getLabel() {
		return label;
	}
	public DrawerMenu setIconRes(int iconRes) {
		this.iconRes = iconRes;
		return this;
	}
	public DrawerMenu setLabel(String label) {
		this.label = label;
		return this;
	}
	
}
