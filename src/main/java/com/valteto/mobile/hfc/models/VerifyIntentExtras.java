package com.valteto.mobile.hfc.models;

import android.os.Parcel;
import android.os.Parcelable;

/** Arguments of the OTP screen (VerifyOtpActivity): the customer id and the mobile number. */
public class VerifyIntentExtras implements Parcelable {
    public String ucid;
    public String mobileNo;

    public VerifyIntentExtras() {
    }

    protected VerifyIntentExtras(Parcel in) {
        ucid = in.readString();
        mobileNo = in.readString();
    }

    public String getExtraKey() {
        return "VerifyIntentExtras";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ucid);
        dest.writeString(mobileNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerifyIntentExtras> CREATOR = new Creator<VerifyIntentExtras>() {
        @Override
        public VerifyIntentExtras createFromParcel(Parcel in) {
            return new VerifyIntentExtras(in);
        }

        @Override
        public VerifyIntentExtras[] newArray(int size) {
            return new VerifyIntentExtras[size];
        }
    };
}
