/*
 * Lists the stages of a loan journey from FRESH_LOAN to DISBURSED, plus ERROR, with ordinals in
 * declaration order.
 */
package in.pelravex.lending.core.constants;

public enum LoanJourneyStatus {
    FRESH_LOAN,
    LOAN_DETAILS_SUBMITTED,
    KYC_PROCESSING,
    KYC_REJECTED,
    KYC_SUCCESS,
    LENDER_APPROVAL_REJECTED,
    LENDER_APPROVAL_SUCCESS,
    BANK_ADDED,
    BANK_PROCESSING,
    BANK_FAILED,
    SIGN_AGREEMENT,
    DISBURSED,
    ERROR
}
