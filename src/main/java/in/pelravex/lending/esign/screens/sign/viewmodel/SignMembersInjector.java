/*
 * Static setters that store the given LendingCorePref and PelraVexSignRepository into a
 * PelraVexSignAgreementViewModel's pref and repo fields, replacing whatever was there.
 */
package in.pelravex.lending.esign.screens.sign.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.esign.datamanager.PelraVexSignRepository;

public final class SignMembersInjector {

    public static void setPrefs(PelraVexSignAgreementViewModel instance, LendingCorePref lendingCorePref) {
        instance.pref = lendingCorePref;
    }

    public static void setRepository(PelraVexSignAgreementViewModel instance, PelraVexSignRepository pelraVexSignRepository) {
        instance.repo = pelraVexSignRepository;
    }
}
