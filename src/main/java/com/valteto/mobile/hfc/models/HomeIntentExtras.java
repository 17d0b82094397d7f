package com.valteto.mobile.hfc.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Arguments of the home screen (HomeActivity), carried in the intent under getKey(): the signed-in
 * user and session, the menu to open first (menuId, 0 = account summary), and a screen to open by
 * name when autoNavigate is 1.
 */
public class HomeIntentExtras implements Parcelable {
    public String ucid;
    public String userName;
    public String sessionId;
    public int userType;
    public int menuId;
    public int autoNavigate;
    public String screenName;
    public int position;

    public HomeIntentExtras() {
    }

    protected HomeIntentExtras(Parcel in) {
        ucid = in.readString();
        userName = in.readString();
        sessionId = in.readString();
        userType = in.readInt();
        menuId = in.readInt();
        autoNavigate = in.readInt();
        screenName = in.readString();
        position = in.readInt();
    }

    public String getKey() {
        return "HomeIntentExtras";
    }

    public String getExtraKey() {
        return getKey();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ucid);
        dest.writeString(userName);
        dest.writeString(sessionId);
        dest.writeInt(userType);
        dest.writeInt(menuId);
        dest.writeInt(autoNavigate);
        dest.writeString(screenName);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeIntentExtras> CREATOR = new Creator<HomeIntentExtras>() {
        @Override
        public HomeIntentExtras createFromParcel(Parcel in) {
            return new HomeIntentExtras(in);
        }

        @Override
        public HomeIntentExtras[] newArray(int size) {
            return new HomeIntentExtras[size];
        }
    };
}
