package in.pelravex.lending.enach.screens.analysing.a;

import in.pelravex.lending.enach.g.EnachRepository;
import in.pelravex.lending.enach.screens.analysing.viewmodel.AnalysingViewModel;

/**
 * Injects the view model's dependencies into its fields.
 **/
public final class AnalysingViewModelBinder {
    /**
     * Sets the repository straight into the field; this must run before the view model uses repo.
     */
    public static void injectStyles(AnalysingViewModel instance, EnachRepository repo) {
        instance.repo = repo;
    }
}
