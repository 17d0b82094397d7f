package com.valteto.webservice.zSupportingFiles;

import com.valteto.webservice.aboutUs.AboutUsRequestParser;
import com.valteto.webservice.aboutUs.AboutUsResponseParser;
import com.valteto.webservice.accountStatement.AccountStatementRequestParser;
import com.valteto.webservice.accountStatement.AccountStatementResponseParser;
import com.valteto.webservice.accountStatementDetails.AccountStatementDetailsRequestParser;
import com.valteto.webservice.accountStatementDetails.AccountStatementDetailsResponseParser;
import com.valteto.webservice.accountSummary.AccountSummaryRequestParser;
import com.valteto.webservice.accountSummary.AccountSummaryResponseParser;
import com.valteto.webservice.branchLocator.BranchLocatorRequestParser;
import com.valteto.webservice.branchLocator.BranchLocatorResponseParser;
import com.valteto.webservice.checkTopUpEligiblity.CheckTopUpEligiblityRequestParser;
import com.valteto.webservice.checkTopUpEligiblity.CheckTopUpEligiblityResponseParser;
import com.valteto.webservice.cibilScore.CibilScoreResponceParser;
import com.valteto.webservice.contentCategoryAndSubCategory.ContentCategoryAndSubCategoryResponseParser;
import com.valteto.webservice.createAndDisburseTopUpLoan.CreateAndDisburseTopUpLoanRequestParser;
import com.valteto.webservice.createAndDisburseTopUpLoan.CreateAndDisburseTopUpLoanResponseParser;
import com.valteto.webservice.documentUpload.DocumentUploadRequestParser;
import com.valteto.webservice.documentUpload.DocumentUploadResponseParser;
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleRequestParser;
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleResponseParser;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateRequestParser;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateResponseParser;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementRequestParser;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementResponseParser;
import com.valteto.webservice.fetchAmountToPay.FetchAmountToPayRequestParser;
import com.valteto.webservice.fetchAmountToPay.FetchAmountToPayResponseParser;
import com.valteto.webservice.fetchLoanProducts.LoanProductsRequestParser;
import com.valteto.webservice.fetchLoanProducts.LoanProductsResponseParser;
import com.valteto.webservice.forceupdate.ForcedUpdateRequestParser;
import com.valteto.webservice.forceupdate.ForcedUpdateResponseParser;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPRequestParser;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPResponseParser;
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPRequestParser;
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPResponseParser;
import com.valteto.webservice.generateOTP.GenerateOTPRequestParserNew;
import com.valteto.webservice.generateOTP.GenerateOTPResponseParser;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeRequestParser;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeResponseParser;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPRequestParser;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPResponseParser;
import com.valteto.webservice.getBankAccountType.GetBankAccountTypeResponseParser;
import com.valteto.webservice.getBankAccountType.GetBankAccountypeRequestParser;
import com.valteto.webservice.getBankDetailsByIFSCCode.GetBankDetailsByIFSCCodeRequestParser;
import com.valteto.webservice.getBankDetailsByIFSCCode.GetBankDetailsByIFSCCodeResponseParser;
import com.valteto.webservice.getLoanDetails.GetLoanDetailsRequestParser;
import com.valteto.webservice.getLoanDetails.GetLoanDetailsResponseParser;
import com.valteto.webservice.getProfileDetails.GetProfileRequestParser;
import com.valteto.webservice.getProfileDetails.GetProfileResponseParser;
import com.valteto.webservice.getProspects.GetProspectsRequestParser;
import com.valteto.webservice.getProspects.GetProspectsResponseParser;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesRequestParser;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesResponseParser;
import com.valteto.webservice.getSubCategoryContent.SubCategoryContentResponseParser;
import com.valteto.webservice.goldLoan.GoldLoanRequestParser;
import com.valteto.webservice.goldLoan.GoldLoanResponseParser;
import com.valteto.webservice.hideProspects.HideProspectsRequestParser;
import com.valteto.webservice.hideProspects.HideProspectsResponseParser;
import com.valteto.webservice.loanBankList.BankListRequestParser;
import com.valteto.webservice.loanBankList.BankListResponseParser;
import com.valteto.webservice.login.LoginRequestParser;
import com.valteto.webservice.login.LoginResponseParser;
import com.valteto.webservice.merchantLogin.MerchantLoginRequestParser;
import com.valteto.webservice.merchantLogin.MerchantLoginResponseParser;
import com.valteto.webservice.paymentHistory.PaymentHistoryRequestParser;
import com.valteto.webservice.paymentHistory.PaymentHistoryResponseParser;
import com.valteto.webservice.postQuery.PostQueryRequestParser;
import com.valteto.webservice.postQuery.PostQueryResponseParser;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPRequestParser;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPResponseParser;
import com.valteto.webservice.saveBankAccount.SaveBankAccountRequestParser;
import com.valteto.webservice.saveBankAccount.SaveBankAccountResponseParser;
import com.valteto.webservice.savePassword.SavePasswordRequestParser;
import com.valteto.webservice.savePassword.SavePasswordResponseParser;
import com.valteto.webservice.sendWelcomeMail.SendWelcomeMailRequestParser;
import com.valteto.webservice.sendWelcomeMail.SendWelcomeMailResponseParser;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsRequestParser;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsResponseParser;
import com.valteto.webservice.updateAttribute.UpdateAttributeRequestParser;
import com.valteto.webservice.updateAttribute.UpdateAttributeResponseParser;
import com.valteto.webservice.updateCustomerBankDetails.UpdateCustomerBankDetailsRequestParser;
import com.valteto.webservice.updateCustomerBankDetails.UpdateCustomerBankDetailsResponseParser;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentRequestParser;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentResponseParser;
import com.valteto.webservice.validatePan.ValidatePanRequestParser;
import com.valteto.webservice.validatePan.ValidatePanResponseParser;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPRequestParser;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPResponseParser;
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPRequestParser;
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPResponseParser;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeRequestParser;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeResponseParser;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPRequestParser;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPResponseParser;
import com.valteto.webservice.writeUs.WriteUsRequestParser;
import com.valteto.webservice.writeUs.WriteUsResponseParser;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface of the lender's servers. ServiceCall holds sixteen instances of it, one per
 * base URL (see AppModule), and calls on each only the methods listed under it below. Every path
 * is relative to its base URL and equals the method name; every call but the three CMS/CIBIL ones
 * posts its request parser as a JSON body and reads the reply as JSON.
 */
public interface WebServiceInterface {

    // baseWebService (ServerURLs.getBaseUrl): flat BaseRequest body, reply head BaseResponse.HeadNode
    @POST("aboutUs")
    Call<AboutUsResponseParser> aboutUs(@Body AboutUsRequestParser parser);

    @POST("downloadITCertificate")
    Call<DownloadITCertificateResponseParser> downloadITCertificate(@Body DownloadITCertificateRequestParser parser);

    @POST("getQueryCategories")
    Call<GetQueryCategoriesResponseParser> getQueryCategories(@Body GetQueryCategoriesRequestParser parser);

    @POST("postQuery")
    Call<PostQueryResponseParser> postQuery(@Body PostQueryRequestParser parser);

    // baseWebServiceNew (ServerURLs.getBaseUrlNew): {head: BaseRequestNew.Head, body}, reply head BaseResponseNew.Head
    @POST("accountSummary")
    Call<AccountSummaryResponseParser> accountSummary(@Body AccountSummaryRequestParser parser);

    @POST("downloadAmortizationSchedule")
    Call<DownloadAmortizationScheduleResponseParser> downloadAmortizationSchedule(@Body DownloadAmortizationScheduleRequestParser parser);

    @POST("fetchAmountToPay")
    Call<FetchAmountToPayResponseParser> fetchAmountToPay(@Body FetchAmountToPayRequestParser parser);

    @POST("generateLeadOTP")
    Call<GenerateLeadOTPResponseParser> generateLeadOTP(@Body GenerateLeadOTPRequestParser parser);

    @POST("generateRegistrationOTP")
    Call<GenerateRegistrationOTPResponseParser> generateRegistrationOTP(@Body GenerateRegistrationOTPRequestParser parser);

    @POST("getAccountStatement")
    Call<AccountStatementResponseParser> getAccountStatement(@Body AccountStatementRequestParser parser);

    @POST("getAccountStatementDetails")
    Call<AccountStatementDetailsResponseParser> getAccountStatementDetails(@Body AccountStatementDetailsRequestParser parser);

    @POST("getActiveProspects")
    Call<GetProspectsResponseParser> getActiveProspects(@Body GetProspectsRequestParser parser);

    @POST("getProspects")
    Call<GetProspectsResponseParser> getProspects(@Body GetProspectsRequestParser parser);

    @POST("getProspectsForITCertificate")
    Call<GetProspectsResponseParser> getProspectsForITCertificate(@Body GetProspectsRequestParser parser);

    @POST("hideProspects")
    Call<HideProspectsResponseParser> hideProspects(@Body HideProspectsRequestParser parser);

    @POST("login")
    Call<LoginResponseParser> login(@Body LoginRequestParser parser);

    @POST("paymentHistory")
    Call<PaymentHistoryResponseParser> paymentHistory(@Body PaymentHistoryRequestParser parser);

    @POST("resendRegistrationOTP")
    Call<ResendRegistrationOTPResponseParser> resendRegistrationOTP(@Body ResendRegistrationOTPRequestParser parser);

    @POST("savePassword")
    Call<SavePasswordResponseParser> savePassword(@Body SavePasswordRequestParser parser);

    @POST("termsAndConditions")
    Call<TermsAndConditionsResponseParser> termsAndConditions(@Body TermsAndConditionsRequestParser parser);

    @POST("verifyLeadOTP")
    Call<VerifyLeadOTPResponseParser> verifyLeadOTP(@Body VerifyLeadOTPRequestParser parser);

    @POST("verifyRegistrationOTP")
    Call<VerifyRegistrationOTPResponseParser> verifyRegistrationOTP(@Body VerifyRegistrationOTPRequestParser parser);

    @POST("writeUs")
    Call<WriteUsResponseParser> writeUs(@Body WriteUsRequestParser parser);

    // baseWebServiceLatest (ServerURLs.getBaseUrlLatest): {head: BaseRequestLoanTopup.Head, body}, reply head BaseResponseLoanHead.Head
    @POST("checkTopUpEligiblity")
    Call<CheckTopUpEligiblityResponseParser> checkTopUpEligiblity(@Body CheckTopUpEligiblityRequestParser parser);

    @POST("createAndDisburseTopUpLoan")
    Call<CreateAndDisburseTopUpLoanResponseParser> createAndDisburseTopUpLoan(@Body CreateAndDisburseTopUpLoanRequestParser parser);

    @POST("downloadLoanAgreement")
    Call<DownloadLoanAgreementResponseParser> downloadLoanAgreement(@Body DownloadLoanAgreementRequestParser parser);

    @POST("generateOTP")
    Call<GenerateOTPResponseParser> generateOTP(@Body GenerateOTPRequestParserNew parser);

    @POST("getBankAccountDetailByIFSC")
    Call<GetBankDetailsByIFSCCodeResponseParser> getBankAccountDetailByIFSC(@Body GetBankDetailsByIFSCCodeRequestParser parser);

    @POST("getBankAccountType")
    Call<GetBankAccountTypeResponseParser> getBankAccountType(@Body GetBankAccountypeRequestParser parser);

    @POST("getBankList")
    Call<BankListResponseParser> getBankList(@Body BankListRequestParser parser);

    @POST("getLoanDetails")
    Call<GetLoanDetailsResponseParser> getLoanDetails(@Body GetLoanDetailsRequestParser parser);

    @POST("goldLoan")
    Call<GoldLoanResponseParser> goldLoan(@Body GoldLoanRequestParser parser);

    @POST("sendWelcomeEmail")
    Call<SendWelcomeMailResponseParser> sendWelcomeEmail(@Body SendWelcomeMailRequestParser parser);

    @POST("updateCustomerBankDetails")
    Call<UpdateCustomerBankDetailsResponseParser> updateCustomerBankDetails(@Body UpdateCustomerBankDetailsRequestParser parser);

    // nbfcWebService (ServerURLs.getProfileUrl) and profileWebService (ServerURLs.getNewProfileUrl): {Head: ProfileRequestHead, Body}, reply head ProfileResponseHead
    @POST("documentUpload")
    Call<DocumentUploadResponseParser> documentUpload(@Body DocumentUploadRequestParser parser);

    @POST("generateProfileAttribute")
    Call<GenerateProfileAttributeResponseParser> generateProfileAttribute(@Body GenerateProfileAttributeRequestParser parser);

    @POST("saveBankAccount")
    Call<SaveBankAccountResponseParser> saveBankAccount(@Body SaveBankAccountRequestParser parser);

    @POST("updateAttribute")
    Call<UpdateAttributeResponseParser> updateAttribute(@Body UpdateAttributeRequestParser parser);

    @POST("verifyProfileAttribute")
    Call<VerifyProfileAttributeResponseParser> verifyProfileAttribute(@Body VerifyProfileAttributeRequestParser parser);

    @POST("getProfileDetails")
    Call<GetProfileResponseParser> getProfileDetails(@Body GetProfileRequestParser parser);

    // PAN and Aadhaar services (ServerURLs.getPanMerchantUrl, getAadhaarMerchantUrl, getPanUrl, getAadhaarUrl): {Head, Body}, reply head ProfileResponseHead
    @POST("panMerchantLogin")
    Call<MerchantLoginResponseParser> panMerchantLogin(@Body MerchantLoginRequestParser parser);

    @POST("aadhaarMerchantLogin")
    Call<MerchantLoginResponseParser> aadhaarMerchantLogin(@Body MerchantLoginRequestParser parser);

    @POST("validatePan")
    Call<ValidatePanResponseParser> validatePan(@Body ValidatePanRequestParser parser);

    @POST("generateAadhaarOTP")
    Call<GenerateAadhaarOTPResponseParser> generateAadhaarOTP(@Body GenerateAadhaarOTPRequestParser parser);

    @POST("verifyAadhaarOTP")
    Call<VerifyAadhaarOTPResponseParser> verifyAadhaarOTP(@Body VerifyAadhaarOTPRequestParser parser);

    // One call each: fetchLoanProduct (getBaseUrlFetchLoanProduct), branchLocatorWebService (getBranchLocatorUrl), forceupdateWebService (getForceUpdateBaseUrl), upiWebService (getUPIPayemntAdjustmentUrl)
    @POST("fetchLoanProducts")
    Call<LoanProductsResponseParser> fetchLoanProducts(@Body LoanProductsRequestParser parser);

    @POST("branchLocator")
    Call<BranchLocatorResponseParser> branchLocator(@Body BranchLocatorRequestParser parser);

    @POST("forcedUpdate")
    Call<ForcedUpdateResponseParser> forcedUpdate(@Body ForcedUpdateRequestParser parser);

    @POST("upiPaymentAdjustment")
    Call<UPIPaymentAdjustmentResponseParser> upiPaymentAdjustment(@Body UPIPaymentAdjustmentRequestParser parser);

    // cmsCategoryList (ServerURLs.getCMSCategoryListUrl) and cmsWebService (getCMSBaseUrl): plain
    // JSON replies {Status, Message, data}
    @GET("getContentCategoryandSubCategory")
    Call<ContentCategoryAndSubCategoryResponseParser> getContentCategoryandSubCategory();

    @GET("getSubCategoryContent")
    Call<SubCategoryContentResponseParser> getSubCategoryContent(@Query("sub_category_creation_id") String subCategoryCreationId);

    // cibilWebService (ServerURLs.getCIBILScoreUrl): form fields, plain JSON reply
    @FormUrlEncoded
    @POST("getCIBILScore")
    Call<CibilScoreResponceParser> getCIBILScore(@Field("consumerName") String consumerName, @Field("age") String age,
                                                 @Field("gender") String gender, @Field("mobileNo") String mobileNo,
                                                 @Field("emailID") String emailID, @Field("panNo") String panNo,
                                                 @Field("pincode") String pincode, @Field("addressLine1") String addressLine1,
                                                 @Field("addressLine2") String addressLine2, @Field("city") String city,
                                                 @Field("state") String state);
}
