package in.pelravex.logger.init;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Keep;

import in.pelravex.common.init.CommonInitProvider;

/**
 * Created by the system when the process starts (manifest provider): keeps the application context
 * for the logger, and hands it to the common library.
 */
@Keep
public final class LogInitProvider extends ContentProvider {
    public static Context mContext;

    @Override
    public boolean onCreate() {
        mContext = getContext().getApplicationContext();
        CommonInitProvider.initLibrary(mContext);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
