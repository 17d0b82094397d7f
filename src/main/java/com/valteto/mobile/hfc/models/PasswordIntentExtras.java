package com.valteto.mobile.hfc.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Arguments of the mPIN screen (EnterPasswordActivity), carried in the intent under getKey().
 * mode: 1 set a new mPIN, 2 enter it again, 3 sign in. flowType 1 asks the screen to open
 * newPasswordKey (a screen name) at menu flowCount once signed in; flag is 1 for a re-login;
 * remeberFlag carries the user type.
 */
public class PasswordIntentExtras implements Parcelable {
    public int mode;
    public String userId;
    public int flowType;
    public String newPasswordKey;
    public int flag;
    public int flowCount;
    public int remeberFlag;

    public PasswordIntentExtras() {
    }

    protected PasswordIntentExtras(Parcel in) {
        mode = in.readInt();
        userId = in.readString();
        flowType = in.readInt();
        newPasswordKey = in.readString();
        flag = in.readInt();
        flowCount = in.readInt();
        remeberFlag = in.readInt();
    }

    public String getKey() {
        return "PasswordIntentExtras";
    }

    public String getExtraKey() {
        return getKey();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeString(userId);
        dest.writeInt(flowType);
        dest.writeString(newPasswordKey);
        dest.writeInt(flag);
        dest.writeInt(flowCount);
        dest.writeInt(remeberFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PasswordIntentExtras> CREATOR = new Creator<PasswordIntentExtras>() {
        @Override
        public PasswordIntentExtras createFromParcel(Parcel in) {
            return new PasswordIntentExtras(in);
        }

        @Override
        public PasswordIntentExtras[] newArray(int size) {
            return new PasswordIntentExtras[size];
        }
    };
}
