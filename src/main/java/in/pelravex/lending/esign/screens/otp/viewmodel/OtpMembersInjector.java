package in.pelravex.lending.esign.screens.otp.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.esign.datamanager.PelraVexSignRepository;

/**
 * Sets PelraVexPhoneOtpViewModel's pref and repo fields directly; calling a setter again overwrites
 * the earlier value.
 */
public final class OtpMembersInjector {

    public static void setPrefs(PelraVexPhoneOtpViewModel instance, LendingCorePref lendingCorePref) {
        instance.pref = lendingCorePref;
    }

    public static void setRepository(PelraVexPhoneOtpViewModel instance, PelraVexSignRepository pelraVexSignRepository) {
        instance.repo = pelraVexSignRepository;
    }
}
