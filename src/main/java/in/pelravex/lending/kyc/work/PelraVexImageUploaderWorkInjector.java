/*
 * Assigns a KYC repository to the uploader work's repo field; each call overwrites whatever was
 * set before.
 */
package in.pelravex.lending.kyc.work;

import in.pelravex.lending.kyc.repository.KycRepository;

public final class PelraVexImageUploaderWorkInjector {
  public static void injectRepository(PelraVexImageUploaderWork target, KycRepository repository) {
    target.repo = repository;
  }
}
