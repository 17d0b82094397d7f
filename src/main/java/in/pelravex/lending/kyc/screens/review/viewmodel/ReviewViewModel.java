package in.pelravex.lending.kyc.screens.review.viewmodel;

import androidx.lifecycle.n0;

import in.pelravex.lending.kyc.di.ComponentHolder;
import in.pelravex.lending.kyc.repository.KycRepository;

/**
 * ViewModel class for PelraVex Review Document
 */
public final class ReviewViewModel extends n0 {

  public KycRepository repository;

  /**
   * Injection runs in the constructor, so ComponentHolder must be ready before this is created.
   */
  public ReviewViewModel() {
    ComponentHolder.INSTANCE.getComponent().inject(this);
  }
}
