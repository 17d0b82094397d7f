/*
 * Declares a contract of 57 backend operations. Each is a void method that takes a
 * response-service object first, usually followed by a request-parser object that carries the
 * inputs. Because nothing is returned, a result can only reach the caller through side effects,
 * such as calls on the response-service argument. Callers that depend only on this interface can
 * switch implementations without changing, but every implementing class must supply each method
 * added here. The interface holds no state and imposes no call order, so any sequencing between
 * related operations is left to implementations and callers.
 */
package com.valteto.webservice.zSupportingFiles.serviceCall;

import com.valteto.webservice.aboutUs.AboutUsRequestParser;
import com.valteto.webservice.aboutUs.AboutUsResponseSvc;
import com.valteto.webservice.accountStatement.AccountStatementRequestParser;
import com.valteto.webservice.accountStatement.AccountStatementResponseSvc;
import com.valteto.webservice.accountStatementDetails.AccountStatementDetailsRequestParser;
import com.valteto.webservice.accountStatementDetails.AccountStatementDetailsResponseSvc;
import com.valteto.webservice.accountSummary.AccountSummaryRequestParser;
import com.valteto.webservice.accountSummary.AccountSummaryResponseSvc;
import com.valteto.webservice.branchLocator.BranchLocatorRequestParser;
import com.valteto.webservice.branchLocator.BranchLocatorResponseSvc;
import com.valteto.webservice.checkTopUpEligiblity.CheckTopUpEligiblityRequestParser;
import com.valteto.webservice.checkTopUpEligiblity.CheckTopUpEligiblitySvc;
import com.valteto.webservice.cibilScore.CibilScoreResponseSvc;
import com.valteto.webservice.contentCategoryAndSubCategory.ContentCategoryAndSubCategoryResponseSvc;
import com.valteto.webservice.createAndDisburseTopUpLoan.CreateAndDisburseTopUpLoanRequestParser;
import com.valteto.webservice.createAndDisburseTopUpLoan.CreateAndDisburseTopUpLoanSvc;
import com.valteto.webservice.documentUpload.DocumentUploadRequestParser;
import com.valteto.webservice.documentUpload.DocumentUploadResponseSvc;
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleRequestParser;
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleResponseSvc;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateRequestParser;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateResponseSvc;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementRequestParser;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementSvc;
import com.valteto.webservice.fetchAmountToPay.FetchAmountToPayRequestParser;
import com.valteto.webservice.fetchAmountToPay.FetchAmountToPayResponseSvc;
import com.valteto.webservice.fetchLoanProducts.LoanProductsRequestParser;
import com.valteto.webservice.fetchLoanProducts.LoanProductsResponseSvc;
import com.valteto.webservice.forceupdate.ForcedUpdateRequestParser;
import com.valteto.webservice.forceupdate.ForcedUpdateResponseSvc;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPRequestParser;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPResponseSvc;
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPRequestParser;
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPResponseSvc;
import com.valteto.webservice.generateOTP.GenerateOTPRequestParserNew;
import com.valteto.webservice.generateOTP.GenerateOTPSvc;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeRequestParser;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeResponseSvc;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPRequestParser;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPResponseSvc;
import com.valteto.webservice.getBankAccountType.GetBankAccountypeRequestParser;
import com.valteto.webservice.getBankAccountType.GetBankAccountypeSvc;
import com.valteto.webservice.getBankDetailsByIFSCCode.GetBankDetailsByIFSCCodeRequestParser;
import com.valteto.webservice.getBankDetailsByIFSCCode.GetBankDetailsByIFSCCodeSvc;
import com.valteto.webservice.getLoanDetails.GetLoanDetailsRequestParser;
import com.valteto.webservice.getLoanDetails.GetLoanDetailsSvc;
import com.valteto.webservice.getProfileDetails.GetProfileRequestParser;
import com.valteto.webservice.getProfileDetails.GetProfileResponseSvc;
import com.valteto.webservice.getProspects.GetProspectsRequestParser;
import com.valteto.webservice.getProspects.GetProspectsResponseSvc;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesRequestParser;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesResponseSvc;
import com.valteto.webservice.getSubCategoryContent.SubCategoryContentResponseSvc;
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesRequestParser;
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesSvc;
import com.valteto.webservice.goldLoan.GoldLoanRequestParser;
import com.valteto.webservice.goldLoan.GoldLoanResponseSvc;
import com.valteto.webservice.hideProspects.HideProspectsRequestParser;
import com.valteto.webservice.hideProspects.HideProspectsResponseSvc;
import com.valteto.webservice.loanBankList.BankListRequestParser;
import com.valteto.webservice.loanBankList.BankListResponseSvc;
import com.valteto.webservice.login.LoginRequestParser;
import com.valteto.webservice.login.LoginResponseSvc;
import com.valteto.webservice.merchantLogin.MerchantLoginRequestParser;
import com.valteto.webservice.merchantLogin.MerchantLoginResponseSvc;
import com.valteto.webservice.paymentHistory.PaymentHistoryRequestParser;
import com.valteto.webservice.paymentHistory.PaymentHistoryResponseSvc;
import com.valteto.webservice.postQuery.PostQueryRequestParser;
import com.valteto.webservice.postQuery.PostQueryResponseSvc;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPRequestParser;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPResponseSvc;
import com.valteto.webservice.saveBankAccount.SaveBankAccountRequestParser;
import com.valteto.webservice.saveBankAccount.SaveBankAccountResponseSvc;
import com.valteto.webservice.savePassword.SavePasswordRequestParser;
import com.valteto.webservice.savePassword.SavePasswordResponseSvc;
import com.valteto.webservice.sendWelcomeMail.SendMailResponseSvc;
import com.valteto.webservice.sendWelcomeMail.SendWelcomeMailRequestParser;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsRequestParser;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsResponseSvc;
import com.valteto.webservice.updateAttribute.UpdateAttributeRequestParser;
import com.valteto.webservice.updateAttribute.UpdateAttributeResponseSvc;
import com.valteto.webservice.updateCustomerBankDetails.UpdateCustomerBankDetailsRequestParser;
import com.valteto.webservice.updateCustomerBankDetails.UpdateCustomerBankDetailsSvc;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentRequestParser;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentResponseSvc;
import com.valteto.webservice.validatePan.ValidatePanRequestParser;
import com.valteto.webservice.validatePan.ValidatePanResponseSvc;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPRequestParser;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPResponseSvc;
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPRequestParser;
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPResponseSvc;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeRequestParser;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeResponseSvc;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPRequestParser;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPResponseSvc;
import com.valteto.webservice.writeUs.WriteUsRequestParser;
import com.valteto.webservice.writeUs.WriteUsResponseSvc;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.IInitiateQueryHFCIgnoredSvc;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.ISearchContactSvc;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.QueryHFCIgnoreRequestParser;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.SearchContactRequestParser;
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketRequestParser;
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketResponseSvc;
import com.valteto.webservice.zohoToken.ZohoTokenRequestParser;
import com.valteto.webservice.zohoToken.ZohoTokenResponseSvc;

/**
 * There are no default methods, so a concrete implementation must override every method below. The
 * explicit public modifiers change nothing, because interface methods are implicitly public and
 * abstract.
 */
public interface DataService
{
	/**
	 * The request argument must be a GenerateOTPRequestParserNew. The response type GenerateOTPSvc
	 * differs from the response types of the registration, Aadhaar, profile-attribute and lead OTP
	 * methods further down, so each of these flows reports through its own object type.
	 */
	public void generateOTP(GenerateOTPSvc responseService,GenerateOTPRequestParserNew generateotpReq);
	/**
	 * Like every other two-object signature here, the response object comes first and the request
	 * object second. A new method that keeps this order will read like its neighbours.
	 */
	public void goldLoanList(GoldLoanResponseSvc responseService,GoldLoanRequestParser goldLoanReq);
	/**
	 * No checked exceptions are declared on this or any other method. An implementation can
	 * therefore only report failure through unchecked exceptions or through the objects it is
	 * given.
	 */
	public void getProfileDetails(GetProfileResponseSvc responseService,GetProfileRequestParser getProfileReq);
	/**
	 * The response type GetLoanDetailsSvc is separate from the prospect response type used below.
	 * A loan-details result and a prospect list cannot be delivered to the same object type.
	 */
	public void getLoanDetails(GetLoanDetailsSvc getLoanDetailsSvc,GetLoanDetailsRequestParser  getLoanDetailsReq);
	/**
	 * This takes a plain String in place of a request-parser object, so the caller passes that
	 * single value directly. Nothing in the signature states which values are accepted or what an
	 * empty or null string leads to.
	 */
	public void getSubCategoryContent(SubCategoryContentResponseSvc subCategoryContentRespSvc, String com);
	/**
	 * This method, getProspects and getProspectsForITCertificate accept identical parameter types.
	 * The compiler cannot catch a call to the wrong one, because only the method name decides
	 * which behaviour runs. One GetProspectsResponseSvc implementation may receive results from
	 * any of the three.
	 */
	public void getActiveProspects(GetProspectsResponseSvc getProspectsResponseSvc, GetProspectsRequestParser requestParser);
	public void getProspects(GetProspectsResponseSvc getProspectsResponseSvc, GetProspectsRequestParser requestParser);
	/**
	 * This has its own response and request types, unlike the three prospect-list methods around
	 * it. The signature does not tie it to their GetProspectsRequestParser.
	 */
	public void hideProspects(HideProspectsResponseSvc hideProspectResponseSvc, HideProspectsRequestParser requestParser);
	public void getProspectsForITCertificate(GetProspectsResponseSvc getProspectsResponseSvc, GetProspectsRequestParser requestParser);
	/**
	 * The lookup and the update on the next line use different response and request types. Data
	 * from the lookup must be copied into an UpdateCustomerBankDetailsRequestParser by the caller
	 * if it is to be used by the update.
	 */
	public void getBankAccountDetailByIFSC(GetBankDetailsByIFSCCodeSvc responseSvc,GetBankDetailsByIFSCCodeRequestParser requestParser);
	public void updateCustomerBankDetails(UpdateCustomerBankDetailsSvc responseSvc,UpdateCustomerBankDetailsRequestParser requestParser);
	/**
	 * This and the other three download and history methods that follow each pair a dedicated
	 * response type with a dedicated request type. Their outputs cannot be routed through a shared
	 * object type.
	 */
	public void downloadLoanAgreement(DownloadLoanAgreementSvc responseSvc,DownloadLoanAgreementRequestParser requestParser);
	public void downloadITCertificate(DownloadITCertificateResponseSvc responseSvc,DownloadITCertificateRequestParser requestParser);
	public void paymentHistory(PaymentHistoryResponseSvc responseSvc,PaymentHistoryRequestParser requestParser);
	public void downloadAmortizationSchedule(DownloadAmortizationScheduleResponseSvc responseSvc,DownloadAmortizationScheduleRequestParser requestParser);
	/**
	 * As with the other methods, the signature does not reveal whether the response object is used
	 * before or after the call returns. Callers should not read results from it until it has been
	 * called back.
	 */
	public void documentUpload(DocumentUploadResponseSvc responseSvc,DocumentUploadRequestParser requestParser);
	/**
	 * This is the only method without a request argument. Whatever it produces cannot depend on
	 * caller-supplied input beyond the response object itself.
	 */
	public void getContentCategoryandSubCategory(ContentCategoryAndSubCategoryResponseSvc contentCategoryAndSubCategoryResponseSvc);
	/**
	 * This method and panMerchantLogin share both parameter types. The same request object type
	 * serves both variants, and only the method called tells the implementation which one applies.
	 */
	public void aadhaarMerchantLogin(MerchantLoginResponseSvc responseSvc,MerchantLoginRequestParser requestParser);
	public void panMerchantLogin(MerchantLoginResponseSvc responseSvc,MerchantLoginRequestParser requestParser);
	/**
	 * The password-save, registration OTP and resend methods each have their own response type. A
	 * screen that calls several of them needs a separate response object for each.
	 */
	public void savePassword(SavePasswordResponseSvc responseSvc,SavePasswordRequestParser requestParser);
	public void generateRegistrationOTP(GenerateRegistrationOTPResponseSvc responseSvc,GenerateRegistrationOTPRequestParser requestParser);
	public void verifyRegistrationOTP(VerifyRegistrationOTPResponseSvc responseSvc,VerifyRegistrationOTPRequestParser requestParser);
	/**
	 * This is the only method taking loose values: eleven String arguments after the response
	 * object, in a fixed order. Because all of them are String, swapping two of them, for example
	 * city and state, still compiles, so callers must follow this positional order exactly. Age is
	 * passed as a String, which leaves any numeric parsing to the implementation.
	 */
	public void getCIBILScore(CibilScoreResponseSvc responseSvc,String consumerName, String age, String gender, String mobileNo, String emailID,String panNo, String pincode,
			String addressLine1, String addressLine2, String city, String state);
			/**
			 * The name and its two object types follow the same response-then-request pattern as
			 * the methods above, despite the deeper indentation.
			 */
			public void fetchLoanProducts(LoanProductsResponseSvc loanProductsResponseSvc,LoanProductsRequestParser requestParser);
	public void login(LoginResponseSvc loginResponseSvc,LoginRequestParser requestParser);
	public void postQuery(PostQueryResponseSvc postQueryResponseSvc,PostQueryRequestParser requestParser);
	public void getQueryCategories(GetQueryCategoriesResponseSvc getQueryCategoriesResponseSvc, GetQueryCategoriesRequestParser requestParser);
	public void resendRegistrationOTP(ResendRegistrationOTPResponseSvc resendRegistrationOTPResponseSvc,ResendRegistrationOTPRequestParser requestParser);
	public void validatePan(ValidatePanResponseSvc validatePanResponseSvc,ValidatePanRequestParser requestParser);
	/**
	 * This and the next four methods, through searchContactZoho, each take their own response and
	 * request types. getZohoToken does not pass its result into the others through any parameter,
	 * so any token they need is obtained outside these signatures.
	 */
	public void zohoProcessTicket(ZohoProcessTicketResponseSvc zohoProcessTicketResponseSvc,ZohoProcessTicketRequestParser requestParser);
	public void getZohoToken(ZohoTokenResponseSvc zohoTokenResponseSvc,ZohoTokenRequestParser requestParser);
	public void getZohoCategories(GetZohoCategoriesSvc getZohoCategoriesSvc, GetZohoCategoriesRequestParser requestParser);	
	/**
	 * The first parameter types here are IInitiateQueryHFCIgnoredSvc and ISearchContactSvc, not
	 * classes ending in ResponseSvc. Callers must supply objects of exactly these types.
	 */
	public void raiseRequestZoho(IInitiateQueryHFCIgnoredSvc responseSvc, QueryHFCIgnoreRequestParser requestParser);
	public void searchContactZoho(ISearchContactSvc contactSvc, SearchContactRequestParser requestParser);
	/**
	 * Only the declared parameter types constrain callers and implementations. Parameter names in
	 * an interface are not binding, and an implementing method may use any names.
	 */
	public void branchLocator(BranchLocatorResponseSvc termsAndConditionsResponseSvc,BranchLocatorRequestParser requestParser);
	public void aboutUs(AboutUsResponseSvc termsAndConditionsResponseSvc,AboutUsRequestParser requestParser);
	/**
	 * The signature does not require checkTopUpEligiblity to be called first. Any such ordering
	 * would have to be enforced by callers or inside the implementation.
	 */
	public void createAndDisburseTopUpLoan(CreateAndDisburseTopUpLoanSvc createAndDisburseTopUpLoanSvc,CreateAndDisburseTopUpLoanRequestParser requestParser);
	public void getAccountStatementDetails(AccountStatementDetailsResponseSvc loginResponseSvc,AccountStatementDetailsRequestParser requestParser) ;

	/**
	 * The statement method and the statement-details method above take unrelated request types. A
	 * details request is built independently rather than derived from a statement request object.
	 */
	public void  getAccountStatement(AccountStatementResponseSvc loginResponseSvc,AccountStatementRequestParser requestParser);
	public void generateAadhaarOTP(GenerateAadhaarOTPResponseSvc loginResponseSvc,GenerateAadhaarOTPRequestParser requestParser) ;
	public void verifyAadhaarOTP(VerifyAadhaarOTPResponseSvc loginResponseSvc,VerifyAadhaarOTPRequestParser requestParser);
	/**
	 * The generate and verify profile-attribute methods are separate calls with separate types.
	 * Nothing in the interface links a verify call to an earlier generate call, so any such link
	 * must be carried in the request objects.
	 */
	public void generateProfileAttribute(GenerateProfileAttributeResponseSvc responseSvc,GenerateProfileAttributeRequestParser requestParser);
	public void verifyProfileAttribute(VerifyProfileAttributeResponseSvc responseSvc,VerifyProfileAttributeRequestParser requestParser);
	public void checkTopUpEligiblity(CheckTopUpEligiblitySvc responseSvc,CheckTopUpEligiblityRequestParser requestParser);
	/**
	 * Lead OTP generation and verification follow the same split as the other OTP pairs, with one
	 * response type per step.
	 */
	public void generateLeadOTP(GenerateLeadOTPResponseSvc generateLeadOTPResponseSvc,GenerateLeadOTPRequestParser requestParser);
	public void verifyLeadOTP(VerifyLeadOTPResponseSvc verifyLeadOTPResponseSvc,VerifyLeadOTPRequestParser requestParser);
	public void sendWelcomeEmail(SendMailResponseSvc sendMailResponseSvc,SendWelcomeMailRequestParser requestParser);
	public void fetchAmountToPay(FetchAmountToPayResponseSvc termsAndConditionsResponseSvc,FetchAmountToPayRequestParser requestParser);
	/**
	 * A parameter named the same as its type is legal Java and is resolved by context.
	 * Implementations may rename it freely.
	 */
	public void upiPaymentAdjustment(UPIPaymentAdjustmentResponseSvc UPIPaymentAdjustmentResponseSvc,UPIPaymentAdjustmentRequestParser requestParser);
	public void forcedUpdate(ForcedUpdateResponseSvc ForcedUpdateResponseSvc,ForcedUpdateRequestParser requestParser);
	public void getBankList(BankListResponseSvc BankListResponseSvc,BankListRequestParser requestParser);
	public void getBankAccountType(GetBankAccountypeSvc responseSvc,GetBankAccountypeRequestParser requestParser);
	public void saveBankAccount(SaveBankAccountResponseSvc responseSvc,SaveBankAccountRequestParser requestParser);
	/**
	 * The terms-and-conditions, write-us and update-attribute methods each need a request object,
	 * even where the caller may have little input to give. Passing null is not rejected by the
	 * signature, so how null is handled is up to each implementation.
	 */
	public void termsAndConditions(TermsAndConditionsResponseSvc responseSvc,TermsAndConditionsRequestParser requestParser);
	public void writeUs(WriteUsResponseSvc responseSvc,WriteUsRequestParser requestParser);
	public void updateAttribute(UpdateAttributeResponseSvc responseSvc,UpdateAttributeRequestParser requestParser);
	/**
	 * Adding an operation after this one requires changing every implementing class. Existing
	 * callers keep compiling, since no current signature changes.
	 */
	public void accountSummary(AccountSummaryResponseSvc responseSvc,AccountSummaryRequestParser requestParser);
}
