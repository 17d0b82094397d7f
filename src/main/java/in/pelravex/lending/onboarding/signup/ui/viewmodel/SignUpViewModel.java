/*
 * Drives the sign-up screen. signUp reads the stored API key and customer id and asks the PelraVex
 * SDK to create the user only when both are present. The SDK's callback posts a StatusResult to
 * state. On success it first starts a periodic device sync seeded with the sign-up details. The
 * pref field must be filled before signUp runs, and the constructor does this through the
 * onboarding component.
 */
package in.pelravex.lending.onboarding.signup.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.di.OnBoardingComponentHolder;
import in.pelravex.lending.onboarding.ui.main.viewmodel.StatusResult;
import in.pelravex.mobileriskmanager.PelraVex;
import in.pelravex.mobileriskmanager.devicematch.DeviceMatch;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpViewModel extends ViewModel {
    public LendingCorePref pref;
    private final MutableLiveData<StatusResult> mutableState = new MutableLiveData<>();
    /**
     * The same object as mutableState, exposed as read-only LiveData so only this class can post
     * to it.
     */
    private final LiveData<StatusResult> state = this.mutableState;
    /**
     * Starts false, and nothing in this class changes it.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public SignUpViewModel() {
        // Injection fills pref; without it, signUp throws on its first access.
        OnBoardingComponentHolder.INSTANCE.getComponent().injectLendingPrefsState(this);
    }

    public final LiveData<StatusResult> getState() {
        return this.state;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return this.isLoading;
    }

    public final void signUp(String email, String name, String mobile) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        LendingCorePref prefForKey = this.pref;
        if (prefForKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
        }
        String apiKey = prefForKey.getApiKey();
        LendingCorePref prefForCustomer = this.pref;
        if (prefForCustomer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
        }
        String customerId = prefForCustomer.getLendingCustomerId();
        // Both the API key and the customer id are needed to create the user.
        if (apiKey != null && apiKey.length() != 0 && customerId != null && customerId.length() != 0) {
            // If either value is null or empty, nothing is posted, so observers of state get no
            // result for this call.
            createUser(apiKey, customerId, email, name, mobile);
        }
    }

    private final void createUser(String apiKey, String customerUUID, final String email, final String name, final String mobile) {
        // Results go through postValue, which may be called from any thread; observers receive the
        // value on the main thread.
        PelraVex.createUser(apiKey, customerUUID, new PelraVex.PelraVexAuthCallback() {
            @Override
            public void onError(int errorCode) {
                // A failure carries the SDK's error code, while the success case passes null in
                // that slot.
                mutableState.postValue(new StatusResult(false, errorCode));
            }

            @Override
            public void onSuccess(String token) {
                // Sync starts before the success state is posted.
                startSync(email, name, mobile);
                mutableState.postValue(new StatusResult(true, null));
            }
        });
    }

    private final DeviceMatch buildDeviceMatch(String email, String name, String mobile) {
        DeviceMatch build = new DeviceMatch.Builder().setName(name).setEmail(email).setPhone(mobile).build();
        Intrinsics.checkNotNullExpressionValue(build, "DeviceMatch.Builder()\n  …ile)\n            .build()");
        return build;
    }

    /**
     * Each call uses a new PelraVex instance, with device match built from the sign-up email, name
     * and mobile.
     */
    private final void startSync(String email, String name, String mobile) {
        PelraVex it = new PelraVex();
        // The interval is given in seconds: 12 hours converts to 43200.
        it.setSyncFrequency(TimeUnit.HOURS.toSeconds(12));
        it.setDeviceMatch(buildDeviceMatch(email, name, mobile));
        it.startPeriodicSync();
    }
}
