package in.pelravex.lending.esign.screens.sign.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.esign.data.PelraVexSignRepository;

public final class SignMembersInjector {

    public static void setPrefs(PelraVexSignAgreementViewModel instance, LendingCorePref lendingCorePref) {
        instance.pref = lendingCorePref;
    }

    /**
     * Unlike the other esign view models, this one keeps its repository in a field named
     * repository.
     */
    public static void setRepository(PelraVexSignAgreementViewModel instance, PelraVexSignRepository pelraVexSignRepository) {
        instance.repository = pelraVexSignRepository;
    }
}
