/*
 * Assigns ReviewViewModel's pref and repo fields from outside through two static setters.
 * setConfig stores the EnachRepository, and each call overwrites whatever the field held before.
 */
package in.pelravex.lending.enach.screens.review.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;

public final class ReviewScreenInjector {
    public static void setPrefs(ReviewViewModel reviewViewModel, LendingCorePref prefs) {
        reviewViewModel.pref = prefs;
    }
    public static void setConfig(ReviewViewModel reviewViewModel, EnachRepository enachRepository) {
        reviewViewModel.repo = enachRepository;
    }
}
