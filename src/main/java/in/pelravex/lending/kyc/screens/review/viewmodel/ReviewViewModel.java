/*
 * Holds the KYC repository for the document review screen; the component from ComponentHolder
 * fills it in during the constructor.
 */
package in.pelravex.lending.kyc.screens.review.viewmodel;

import androidx.lifecycle.ViewModel;

import in.pelravex.lending.kyc.di.ComponentHolder;
import in.pelravex.lending.kyc.repository.KycRepository;

/**
 * ViewModel class for PelraVex Review Document
 */
public final class ReviewViewModel extends ViewModel {

  /**
   * Public so code outside the class, such as ReviewViewModelInjector, can assign it; it is null
   * until that happens.
   */
  public KycRepository repository;

  public ReviewViewModel() {
    ComponentHolder.INSTANCE.getComponent().injectReviewFragment(this);
  }
}
