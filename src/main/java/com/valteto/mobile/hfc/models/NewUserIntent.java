package com.valteto.mobile.hfc.models;

import android.os.Parcel;
import android.os.Parcelable;

/** Arguments of the guest screen (NewUserActivity), carried in the intent under getKey(). */
public class NewUserIntent implements Parcelable {
    public String title;
    public String navigateFrom;

    public NewUserIntent() {
    }

    protected NewUserIntent(Parcel in) {
        title = in.readString();
        navigateFrom = in.readString();
    }

    public String getKey() {
        return "NewUserIntent";
    }

    public String getExtraKey() {
        return getKey();
    }

    public String getIntentKey() {
        return getKey();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(navigateFrom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewUserIntent> CREATOR = new Creator<NewUserIntent>() {
        @Override
        public NewUserIntent createFromParcel(Parcel in) {
            return new NewUserIntent(in);
        }

        @Override
        public NewUserIntent[] newArray(int size) {
            return new NewUserIntent[size];
        }
    };
}
