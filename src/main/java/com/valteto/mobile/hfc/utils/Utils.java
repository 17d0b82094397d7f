/*
 * Collects static helpers for the app's screens: number, amount and date formatting, device
 * identifiers and addresses, input checks, keyboard and dialog handling, elapsed-time checks on
 * stored preference values, opening a browser or navigation, and appending to a log file. The only
 * shared value is the public numberFormatPattern, which formatIndianNumber hands to formatNumber.
 * Many helpers catch their own exceptions and answer with null, an empty string, a fixed string or
 * the current date, so callers should expect those results.
 */
package com.valteto.mobile.hfc.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.IIFLPreferences;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.List;

public class Utils {

    /**
     * The pattern has no decimal point, so formatNumber rounds away any fraction. Because the
     * field is public and mutable, a change affects every later formatIndianNumber call.
     */
    public static String numberFormatPattern = "##,##,##,###";

    public static void makeVisible(LinearLayout layout) {

        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Parses the text as a float, formats its absolute value and prepends the minus sign itself,
     * so the pattern only ever sees non-negative numbers. Non-numeric text throws
     * NumberFormatException and null throws NullPointerException. A float keeps about seven
     * significant digits.
     */
    public static String formatNumber(String number, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        float amount = Float.valueOf(number);

        boolean isNegative = amount < 0;
        amount = Math.abs(amount);

        return (isNegative ? "-" : "") + decimalFormat.format(amount);
    }

    /**
     * Joins the value from DeviceFunctions.getAndroidId with the 14-digit timestamp, so two ids
     * built within the same second on one device are equal.
     */
    public static String buildUniqueId(Context context) {
        String wifiMacAddr = DeviceFunctions.getAndroidId(context);
        String tempTimeStamp = getCurrentTimestamp();
        return wifiMacAddr + tempTimeStamp;
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Asks the Geocoder for at most one address and returns its locality, which can itself be
     * null. Any exception is printed and gives null, including get(0) on an empty result list. A
     * null latLng shows a toast and also gives null.
     */
    public static String getLocalityName(Context context, LatLng latLng) {
        if (latLng != null) {
            try {
                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(context);
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                String cityName = addresses.get(0).getLocality();
                return cityName;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        } else {
            Toast.makeText(context, "latitude and longitude are null", Toast.LENGTH_LONG).show();
        }
        return null;
    }

    public static String toColoredBoldHtml(Activity activity, String string) {
        return "<font color='" + activity.getResources().getColor(R.color.blackish) + "'><b>" + string + "</b><br></font>";
    }

    public static String getCurrentTimestamp() {
        Date date = new Date();
        // Gives 14 digits with HH on a 24-hour clock: a time of 14:05:09 ends
        // in "140509". Uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss");
        return sdf.format(date);

    }

    public static String getIpAddress2(Context context) {

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            NetworkInterface intf;
            InetAddress inetAddress;
            Enumeration<InetAddress> enumIpAddr;

            if (interfaces.hasMoreElements()) {
                intf = interfaces.nextElement();
                enumIpAddr = intf.getInetAddresses();

                while (enumIpAddr.hasMoreElements()) {
                    inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }

                WifiManager wifimanager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifimanager.getConnectionInfo();
                return
                        Formatter.formatIpAddress(wifiInfo.getIpAddress());
            }
        } catch (Exception e) {
            e.toString();
            return "192.168.100.001";
        }
        return null;
    }

    public static String getAndroidId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Parses date with oldPattern and renders it as day, short month name and four-digit year in
     * the default locale. If parsing fails, the error is printed and the calendar still holds the
     * current time, so today's date is returned.
     */
    public static String formatDate(String date, String oldPattern) {
        // The cast requires Calendar.getInstance to return a GregorianCalendar for the default
        // locale. Any other calendar type throws ClassCastException.
        GregorianCalendar gcalendar = (GregorianCalendar) Calendar.getInstance();

        String newPattern = "dd MMM yyyy";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(oldPattern);
            gcalendar.setTime(sdf.parse(date));
            gcalendar.add(Calendar.MONTH, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat newFormat = new SimpleDateFormat(newPattern);

        return newFormat.format(gcalendar.getTime()).toString();
    }

    /**
     * The 0.00 tail forces a leading zero and exactly two decimals, so 0.5 becomes the rupee sign,
     * a space and "0.50". formatAmount uses the same pattern without the symbol. A null amount
     * makes format throw IllegalArgumentException.
     */
    public static String formatRupees(Double amount) {

        DecimalFormat formatter = new DecimalFormat("##,##,##,##,##0.00");
        return "\u20B9" + " " + formatter.format(amount);
    }

    public static String formatAmount(Double amount) {

        DecimalFormat formatter = new DecimalFormat("##,##,##,##,##0.00");
        return formatter.format(amount);
    }

    /**
     * The int goes through formatNumber's float parse, so values above 16777216 (2^24) may not
     * survive exactly. For example, 16777217 comes back as 16777216 before formatting.
     */
    public static String formatIndianNumber(int number) {
        return formatNumber(String.valueOf(number), numberFormatPattern);
    }

    /**
     * Reads the number through DeviceFunctions.getPhoneNumber only when READ_SMS is granted.
     * Otherwise it returns an empty string.
     */
    public static String getDevicePhoneNumber(Context context) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return DeviceFunctions.getPhoneNumber(context, telephonyManager);

        } else {
            return "";
        }
    }

    public static String toJson(Object object) {
        ObjectMapper mapper = new ObjectMapper();
        String jsonString = null;
        try {
            jsonString = mapper.writeValueAsString(object);

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException, which is not caught.
     * With no focused view, getCurrentFocus() is null; the resulting NullPointerException is
     * caught and logged, so the call does nothing.
     */
    public static void hideKeyboard(Context context) {
        try {

            timber.log.Timber.d("hide keyboard");
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context)
                    .getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            timber.log.Timber.e("Null pointer exception hide keyobard");
        }
    }

    public static void makeInvisible(LinearLayout layout) {

        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    public static boolean isEditTextEmpty(EditText editText) {
        return editText == null || editText.getText() == null || editText.getText().toString() == null ||
                editText.getText().toString().trim().isEmpty();
    }

    public static boolean isBlank(String msg) {
        return msg == null ? true : msg.trim().isEmpty();
    }

    /**
     * Returns the message for the first failed check, or null when all pass. The checks run in
     * this order: empty, first digit not 6 to 9, fewer than 10 characters, non-digits. For
     * example, "98765" fails on length, while "98765abcde" reaches the digit check. Strings longer
     * than 10 digits pass.
     */
    public static String validateMobileNumber(Context context, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return context.getString(R.string.emptyMobile);
        } else if (!mobile.startsWith("6") &&
                !mobile.startsWith("7") &&
                !mobile.startsWith("8") &&
                !mobile.startsWith("9")) {
            return context.getString(R.string.invalidMobile);
        } else if (mobile.length() < 10) {
            return context.getString(R.string.shortMobile);
        } else if (!TextUtils.isDigitsOnly(mobile)) {
            return context.getString(R.string.mobileAlpha);
        } else {
            return null;
        }
    }

    /**
     * Adds one calendar day in the default time zone to the millisecond time from getLongSetting9.
     * It returns true once now is strictly past that point, so across a daylight-saving change the
     * wait is 23 or 25 hours. A stored 0 is the epoch and yields true, and any
     * NullPointerException also counts as elapsed.
     */
    public static boolean isOneDayElapsed(IIFLPreferences preferences) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(preferences.getLongSetting9());
            cal.add(Calendar.DATE, 1);
            Date newDate = new Date(cal.getTimeInMillis());

            return System.currentTimeMillis() > newDate.getTime();
        } catch (NullPointerException e) {
            return true;
        }

    }

    /**
     * Same rule as isOneDayElapsed, with seven days added to getLongSetting8.
     */
    public static boolean isSevenDaysElapsed(IIFLPreferences preferences) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(preferences.getLongSetting8());
            cal.add(Calendar.DATE, 7);
            Date newDate = new Date(cal.getTimeInMillis());

            return System.currentTimeMillis() > newDate.getTime();
        } catch (NullPointerException e) {
            return true;
        }

    }

    /**
     * Reports the URL as a WEB_PAGE_VISITED event before trying to open it, under CUSTOMER when
     * getBooleanSetting2 is true and GUEST_USER otherwise. The event is therefore sent even when
     * nothing can open the URL. A null resolveActivity shows the no-browser toast instead of
     * letting startActivity throw.
     */
    public static void openWebPage(Context context, String url) {

        if(IIFLPreferences.getInstance().getBooleanSetting2()) {
            CleverTapUtils.Companion.pushEventValue(context, CleverTapUtils.Event.CUSTOMER, CleverTapUtils.EventKeys.WEB_PAGE_VISITED, url);
        } else {
            CleverTapUtils.Companion.pushEventValue(context, CleverTapUtils.Event.GUEST_USER, CleverTapUtils.EventKeys.WEB_PAGE_VISITED, url);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, context.getString(R.string.no_browser_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the file in append mode on every call, writes one block and closes it. Nothing happens
     * when external storage is not mounted, and IOExceptions are only printed. For example, tag
     * "API" with data "ok" appends two newlines, "----- API -----", a newline and "ok".
     */
    public static void writeLogToFile(String data, String tag) {
        try {
            String logMessage = "\n----- " + tag + " -----" + "\n" + data;
            String logFileName = "IIFLLoansLogs.txt";
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File logFile = new File(Environment.getExternalStorageDirectory(), logFileName);
                FileWriter fileWriter = new FileWriter(logFile, true);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                try {
                    bufferedWriter.write("\n" + logMessage);
                } finally {
                    bufferedWriter.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Targets the Google Maps navigation activity explicitly with a directions URL built from the
     * two coordinate pairs. If it cannot be started, any app handling the URL is tried, and
     * failing that a toast asks for a maps app.
     */
    public static void launchNavigation(Activity activity, double mylatitude, double mylongitude, double golatitude,
                                        double golongitude, String Name) {

        String _mylatitude = Double.toString(mylatitude);
        String _mylongitude = Double.toString(mylongitude);
        String _golatitude = Double.toString(golatitude);
        String _golongitude = Double.toString(golongitude);
        Intent navigation = new Intent(android.content.Intent.ACTION_VIEW);
        navigation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigation.setData(Uri.parse("http://maps.google.com/maps?f=d&hl=en&saddr=" + _mylatitude + "," + _mylongitude
                + "&daddr=" + _golatitude + "," + _golongitude + "&dirflg=d&nav=1"));
        navigation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        navigation.setClassName("com.google.android.apps.maps",
                "com.google.android.maps.driveabout.app.NavigationActivity");
        try {
            activity.startActivity(navigation);

        } catch (android.content.ActivityNotFoundException ex) {
            // Dropping the component turns the explicit intent into an implicit one, keeping the
            // same URL and flags for the retry.
            navigation.setComponent(null);
            try {
                activity.startActivity(navigation);
            } catch (android.content.ActivityNotFoundException innerEx) {
                Toast.makeText(activity.getBaseContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
            }
        }

    }

    public static void showKeyboard(Context context, AutoCompleteTextView textView) {
        try {
            InputMethodManager inputMgr =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (textView != null) {
                timber.log.Timber.d("show keyboard");
                inputMgr.showSoftInput(textView, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both buttons share one callback, which tells them apart by its which argument:
     * BUTTON_POSITIVE for Proceed, BUTTON_NEGATIVE for Later.
     */
    public static void showProceedDialog(final Activity activity, Spanned message,
                                         DialogInterface.OnClickListener callback,
                                         LayoutInflater inflater) {
        View dialogView = inflater.inflate(R.layout.safe_access_dialog, null);

        TextView msgTv = (TextView) dialogView.findViewById(R.id.textMessage);
        msgTv.setText(message);
        msgTv.setMovementMethod(new ScrollingMovementMethod());
        // This replaces the ScrollingMovementMethod set just before. LinkMovementMethod extends
        // it, so long messages still scroll while links in the Spanned become clickable.
        msgTv.setMovementMethod(LinkMovementMethod.getInstance());

        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .setPositiveButton("Proceed", callback)
                .setNegativeButton("Later", callback)
                .create();
        alertDialog.show();
    }

    /** A new reference for a payment: the app's id and the current time. */
    public static String getTransactionId(Context context) {
        // Only the "TXN" prefix and the epoch milliseconds make up the value, so two calls in the
        // same millisecond return the same id.
        return "TXN" + System.currentTimeMillis();
    }

    /** The app's name as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

}
