/*
 * Writes a KYC repository straight into a ReviewViewModel's public field, replacing any value
 * already there.
 */
package in.pelravex.lending.kyc.screens.review.viewmodel;

import in.pelravex.lending.kyc.repository.KycRepository;

public final class ReviewViewModelInjector {
  public static void injectRepository(ReviewViewModel target, KycRepository repository) {
    target.repository = repository;
  }
}
