/*
 * Declares no methods; OnboardingModule binds it to LocalDataSourceImpl.
 */
package in.pelravex.lending.onboarding.data;

public interface LocalDataSource {
}
