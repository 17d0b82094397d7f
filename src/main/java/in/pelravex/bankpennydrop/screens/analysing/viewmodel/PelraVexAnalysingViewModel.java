/*
 * Supplies the fixed content for the under-review screen. Each getAvatarItem call builds a new
 * AvatarTwoItem from the review image, a title and a description; the view model keeps no state
 * between calls.
 */
package in.pelravex.bankpennydrop.screens.analysing.viewmodel;

import androidx.lifecycle.ViewModel;

import in.pelravex.bankpennydrop.DrawableIds;
import in.pelravex.lending.core.models.AvatarTwoItem;

public final class PelraVexAnalysingViewModel extends ViewModel {
    public final AvatarTwoItem getAvatarItem() {
        return new AvatarTwoItem(
                DrawableIds.underReview,
                "Your application is under review",
                "Your Bank Verification is successful. We are generating suitable Loan Agreement for you. Please check back in some time."
        );
    }
}
