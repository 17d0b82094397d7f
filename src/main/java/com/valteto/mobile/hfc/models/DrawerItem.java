package com.valteto.mobile.hfc.models;

/** One row of the navigation drawer; its type picks the row's layout. */
public class DrawerItem {
    public enum Type { HEADER, DIVIDER, MENU, GROUP }

    private final Type type;

    public DrawerItem(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
