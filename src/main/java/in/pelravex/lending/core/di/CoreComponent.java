package in.pelravex.lending.core.di;

import android.content.Context;

import in.pelravex.lending.core.prefs.LendingCorePref;

import retrofit2.Retrofit;

/**
 * What the lending core hands to every module's component: the application context, the shared
 * preferences and the one Retrofit client of the lending server.
 */
public interface CoreComponent {
    Context context();

    LendingCorePref lendingSharedPreferences();

    Retrofit retrofit();
}
