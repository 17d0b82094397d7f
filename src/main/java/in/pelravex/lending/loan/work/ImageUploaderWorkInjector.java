package in.pelravex.lending.loan.work;

import in.pelravex.lending.loan.g.LoanRepository;

// Field injection helper for the image upload worker.
public final class ImageUploaderWorkInjector {
    /**
     * Writes the worker's repo field directly, so it must stay package-visible.
     */
    public static void setService(PelraVexImageUploaderWork instance, LoanRepository service) {
        instance.repo = service;
    }
}
