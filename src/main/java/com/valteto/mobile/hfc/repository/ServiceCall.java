/*
 * Forwards each data request of the app to a remote service and reports the outcome only through
 * the response object the caller passes in. Each of the 57 methods hands its parser, or its plain
 * arguments, to one WebServiceInterface. Fifty-two of them use one of sixteen services injected
 * through the constructor, and the five Zoho methods build a service on each call. Each method
 * enqueues the call with a callback that wraps svc and returns void. A single instance is
 * registered in the static field me. The constructor must run once before getInstance is used, and
 * any later construction throws.
 */
package com.valteto.mobile.hfc.repository;

import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.webservice.aboutUs.AboutUsCallback;
import com.valteto.webservice.aboutUs.AboutUsRequestParser;
import com.valteto.webservice.aboutUs.AboutUsResponseSvc;
import com.valteto.webservice.accountStatement.AccountStatementCallback;
import com.valteto.webservice.accountStatement.AccountStatementRequestParser;
import com.valteto.webservice.accountStatement.AccountStatementResponseSvc;
import com.valteto.webservice.accountStatementDetails.AccountStatementDetailsCallback;
import com.valteto.webservice.accountStatementDetails.AccountStatementDetailsRequestParser;
import com.valteto.webservice.accountStatementDetails.AccountStatementDetailsResponseSvc;
import com.valteto.webservice.accountSummary.AccountSummaryCallback;
import com.valteto.webservice.accountSummary.AccountSummaryRequestParser;
import com.valteto.webservice.accountSummary.AccountSummaryResponseSvc;
import com.valteto.webservice.branchLocator.BranchLocatorCallback;
import com.valteto.webservice.branchLocator.BranchLocatorRequestParser;
import com.valteto.webservice.branchLocator.BranchLocatorResponseSvc;
import com.valteto.webservice.checkTopUpEligiblity.CheckTopUpEligiblityCallback;
import com.valteto.webservice.checkTopUpEligiblity.CheckTopUpEligiblityRequestParser;
import com.valteto.webservice.checkTopUpEligiblity.CheckTopUpEligiblitySvc;
import com.valteto.webservice.cibilScore.CibilScoreCallBack;
import com.valteto.webservice.cibilScore.CibilScoreResponseSvc;
import com.valteto.webservice.contentCategoryAndSubCategory.ContentCategoryAndSubCategoryCallback;
import com.valteto.webservice.contentCategoryAndSubCategory.ContentCategoryAndSubCategoryResponseSvc;
import com.valteto.webservice.createAndDisburseTopUpLoan.CreateAndDisburseTopUpLoanCallback;
import com.valteto.webservice.createAndDisburseTopUpLoan.CreateAndDisburseTopUpLoanRequestParser;
import com.valteto.webservice.createAndDisburseTopUpLoan.CreateAndDisburseTopUpLoanSvc;
import com.valteto.webservice.documentUpload.DocumentUploadCallback;
import com.valteto.webservice.documentUpload.DocumentUploadRequestParser;
import com.valteto.webservice.documentUpload.DocumentUploadResponseSvc;
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleCallback;
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleRequestParser;
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleResponseSvc;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateCallback;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateRequestParser;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateResponseSvc;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementCallback;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementRequestParser;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementSvc;
import com.valteto.webservice.fetchAmountToPay.FetchAmountToPayCallback;
import com.valteto.webservice.fetchAmountToPay.FetchAmountToPayRequestParser;
import com.valteto.webservice.fetchAmountToPay.FetchAmountToPayResponseSvc;
import com.valteto.webservice.fetchLoanProducts.LoanProductsCallback;
import com.valteto.webservice.fetchLoanProducts.LoanProductsRequestParser;
import com.valteto.webservice.fetchLoanProducts.LoanProductsResponseSvc;
import com.valteto.webservice.forceupdate.ForcedUpdateCallback;
import com.valteto.webservice.forceupdate.ForcedUpdateRequestParser;
import com.valteto.webservice.forceupdate.ForcedUpdateResponseSvc;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPCallback;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPRequestParser;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPResponseSvc;
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPCallback;
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPRequestParser;
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPResponseSvc;
import com.valteto.webservice.generateOTP.GenerateOTPCallback;
import com.valteto.webservice.generateOTP.GenerateOTPRequestParserNew;
import com.valteto.webservice.generateOTP.GenerateOTPSvc;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeCallback;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeRequestParser;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeResponseSvc;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPCallback;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPRequestParser;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPResponseSvc;
import com.valteto.webservice.getBankAccountType.GetBankAccountTypeCallback;
import com.valteto.webservice.getBankAccountType.GetBankAccountypeRequestParser;
import com.valteto.webservice.getBankAccountType.GetBankAccountypeSvc;
import com.valteto.webservice.getBankDetailsByIFSCCode.GetBankDetailsByIFSCCodeCallback;
import com.valteto.webservice.getBankDetailsByIFSCCode.GetBankDetailsByIFSCCodeRequestParser;
import com.valteto.webservice.getBankDetailsByIFSCCode.GetBankDetailsByIFSCCodeSvc;
import com.valteto.webservice.getLoanDetails.GetLoanDetailsCallback;
import com.valteto.webservice.getLoanDetails.GetLoanDetailsRequestParser;
import com.valteto.webservice.getLoanDetails.GetLoanDetailsSvc;
import com.valteto.webservice.getProfileDetails.GetProfileCallback;
import com.valteto.webservice.getProfileDetails.GetProfileRequestParser;
import com.valteto.webservice.getProfileDetails.GetProfileResponseSvc;
import com.valteto.webservice.getProspects.GetProspectsCallback;
import com.valteto.webservice.getProspects.GetProspectsRequestParser;
import com.valteto.webservice.getProspects.GetProspectsResponseSvc;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesCallback;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesRequestParser;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesResponseSvc;
import com.valteto.webservice.getSubCategoryContent.SubCategoryContentCallback;
import com.valteto.webservice.getSubCategoryContent.SubCategoryContentResponseSvc;
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesCallback;
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesRequestParser;
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesSvc;
import com.valteto.webservice.goldLoan.GoldLoanCallback;
import com.valteto.webservice.goldLoan.GoldLoanRequestParser;
import com.valteto.webservice.goldLoan.GoldLoanResponseSvc;
import com.valteto.webservice.hideProspects.HideProspectsCallback;
import com.valteto.webservice.hideProspects.HideProspectsRequestParser;
import com.valteto.webservice.hideProspects.HideProspectsResponseSvc;
import com.valteto.webservice.loanBankList.BankListCallback;
import com.valteto.webservice.loanBankList.BankListRequestParser;
import com.valteto.webservice.loanBankList.BankListResponseSvc;
import com.valteto.webservice.login.LoginCallback;
import com.valteto.webservice.login.LoginRequestParser;
import com.valteto.webservice.login.LoginResponseSvc;
import com.valteto.webservice.merchantLogin.MerchantLoginCallback;
import com.valteto.webservice.merchantLogin.MerchantLoginRequestParser;
import com.valteto.webservice.merchantLogin.MerchantLoginResponseSvc;
import com.valteto.webservice.paymentHistory.PaymentHistoryCallback;
import com.valteto.webservice.paymentHistory.PaymentHistoryRequestParser;
import com.valteto.webservice.paymentHistory.PaymentHistoryResponseSvc;
import com.valteto.webservice.postQuery.PostQueryCallback;
import com.valteto.webservice.postQuery.PostQueryRequestParser;
import com.valteto.webservice.postQuery.PostQueryResponseSvc;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPCallback;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPRequestParser;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPResponseSvc;
import com.valteto.webservice.saveBankAccount.SaveBankAccountCallback;
import com.valteto.webservice.saveBankAccount.SaveBankAccountRequestParser;
import com.valteto.webservice.saveBankAccount.SaveBankAccountResponseSvc;
import com.valteto.webservice.savePassword.SavePasswordCallback;
import com.valteto.webservice.savePassword.SavePasswordRequestParser;
import com.valteto.webservice.savePassword.SavePasswordResponseSvc;
import com.valteto.webservice.sendWelcomeMail.SendMailResponseSvc;
import com.valteto.webservice.sendWelcomeMail.SendWelcomeMailCallback;
import com.valteto.webservice.sendWelcomeMail.SendWelcomeMailRequestParser;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsCallback;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsRequestParser;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsResponseSvc;
import com.valteto.webservice.updateAttribute.UpdateAttributeCallback;
import com.valteto.webservice.updateAttribute.UpdateAttributeRequestParser;
import com.valteto.webservice.updateAttribute.UpdateAttributeResponseSvc;
import com.valteto.webservice.updateCustomerBankDetails.UpdateCustomerBankDetailsCallback;
import com.valteto.webservice.updateCustomerBankDetails.UpdateCustomerBankDetailsRequestParser;
import com.valteto.webservice.updateCustomerBankDetails.UpdateCustomerBankDetailsSvc;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentCallback;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentRequestParser;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentResponseSvc;
import com.valteto.webservice.validatePan.ValidatePanCallback;
import com.valteto.webservice.validatePan.ValidatePanRequestParser;
import com.valteto.webservice.validatePan.ValidatePanResponseSvc;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPCallback;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPRequestParser;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPResponseSvc;
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPCallback;
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPRequestParser;
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPResponseSvc;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeCallback;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeRequestParser;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeResponseSvc;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPCallback;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPRequestParser;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPResponseSvc;
import com.valteto.webservice.writeUs.WriteUsCallback;
import com.valteto.webservice.writeUs.WriteUsRequestParser;
import com.valteto.webservice.writeUs.WriteUsResponseSvc;
import com.valteto.webservice.zSupportingFiles.WebServiceInterface;
import com.valteto.webservice.zSupportingFiles.serviceCall.DataService;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.IInitiateQueryHFCIgnoredSvc;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.ISearchContactSvc;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.QueryHFCIgnoreRequestParser;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.QueryHFCIgnoredResultCallback;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.SearchContactCallback;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.SearchContactRequestParser;
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketCallback;
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketRequestParser;
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketResponseSvc;
import com.valteto.webservice.zohoToken.ZohoTokenCallback;
import com.valteto.webservice.zohoToken.ZohoTokenRequestParser;
import com.valteto.webservice.zohoToken.ZohoTokenResponseSvc;

/**
 * Callers get this object from getInstance typed as DataService. The only state is the sixteen
 * service references fixed at construction, so two requests made one after the other share nothing
 * beyond the service they are routed to.
 */
public class ServiceCall implements DataService {
    /**
     * Serves only aboutUs, downloadITCertificate, getQueryCategories and postQuery.
     */
    private WebServiceInterface baseWebService;
    /**
     * The busiest route, with nineteen methods. They include login, savePassword, the registration
     * and lead OTP steps, account summary and statements, payment history, terms, writeUs and the
     * three prospect queries.
     */
    private WebServiceInterface baseWebServiceNew;
    /**
     * Carries eleven methods: the two top-up calls, the bank lookups, loan details, the loan
     * agreement, gold loan, the welcome mail, customer bank details and generateOTP. generateOTP
     * is routed here, while the registration and lead OTP calls go through baseWebServiceNew.
     */
    private WebServiceInterface baseWebServiceLatest;
    /**
     * Used only by getProfileDetails. It is declared fourth but passed as the last constructor
     * argument, so the field order here does not match the argument order.
     */
    private WebServiceInterface profileWebService;
    private WebServiceInterface branchLocatorWebService;
    private WebServiceInterface cmsWebService;
    /**
     * Kept apart from cmsWebService. This one serves only the parameterless category list call,
     * while cmsWebService serves content for one named subcategory.
     */
    private WebServiceInterface cmsCategoryList ;
    private WebServiceInterface forceupdateWebService;
    private WebServiceInterface upiWebService;
    private WebServiceInterface cibilWebService;
    private WebServiceInterface nbfcWebService;
    /**
     * Used only by fetchLoanProducts, and passed as the fourth constructor argument.
     */
    private WebServiceInterface fetchLoanProduct;

    /**
     * Both merchant services carry a login call each, and those calls share MerchantLoginCallback.
     * aadhaarWebService carries both Aadhaar OTP steps, and panWebService carries validatePan.
     */
    private WebServiceInterface panMerchantWebService;
    private WebServiceInterface aadhaarMerchantWebService;
    private WebServiceInterface aadhaarWebService;
    private WebServiceInterface panWebService;

    /**
     * Throws instead of creating an instance, because the services can only come from the
     * constructor. Code that calls this before ServiceCall is built gets a RuntimeException rather
     * than null.
     */
    public static DataService getInstance(){
        if (me == null) {
            throw new RuntimeException("OfflineService instance does not exist");
        }

        return me;
    }
    /**
     * Set only as the constructor's last step and never cleared in this class, so it keeps the
     * first instance for as long as the class stays loaded.
     */
    private static ServiceCall me;
    /**
     * All sixteen parameters share the type WebServiceInterface, so swapping two arguments still
     * compiles and sends requests to the wrong service. No argument is checked for null. A null
     * service fails with a NullPointerException only when a method routed to it is called.
     */
    public ServiceCall
            (WebServiceInterface baseWebService,
             WebServiceInterface baseWebServiceNew,
             WebServiceInterface baseWebServiceLatest,
             WebServiceInterface fetchLoanProduct,
             WebServiceInterface branchLocatorWebService,
             WebServiceInterface cmsWebService ,
             WebServiceInterface cmsCategoryList,
             WebServiceInterface forceupdateWebService,
             WebServiceInterface upiWebService,
             WebServiceInterface cibilWebService,
             WebServiceInterface nbfcWebService,
             WebServiceInterface panMerchantWebService,
             WebServiceInterface aadhaarMerchantWebService,
             WebServiceInterface aadhaarWebService,
             WebServiceInterface panWebService,
             WebServiceInterface profileWebService){
        // This assignment runs before the existence check. A second construction that is rejected
        // has therefore already set this one field on the object being thrown away, and the
        // registered instance is not touched.
        this.profileWebService = profileWebService;
        // Keeps a single instance. Once me is set, every further construction throws, and callers
        // must use getInstance to reach the existing object.
        if (me != null) {
            throw new RuntimeException("OfflineService instance already exists, use getInstance");
        }
        this.baseWebService = baseWebService;
        this.baseWebServiceNew = baseWebServiceNew;
        this.baseWebServiceLatest = baseWebServiceLatest;
        this.fetchLoanProduct = fetchLoanProduct;
        this.branchLocatorWebService=branchLocatorWebService;
        this.cmsWebService = cmsWebService;
        this.cmsCategoryList = cmsCategoryList;
        this.forceupdateWebService = forceupdateWebService;
        this.upiWebService = upiWebService;
        this.cibilWebService = cibilWebService;
        this.nbfcWebService = nbfcWebService;
        this.panMerchantWebService = panMerchantWebService;
        this.aadhaarMerchantWebService = aadhaarMerchantWebService;
        this.aadhaarWebService = aadhaarWebService;
        this.panWebService = panWebService;
        // Registration comes after all the field assignments, so getInstance never returns an
        // instance with unassigned fields. If the check above throws, me keeps the earlier
        // instance.
        me = this;
    }

    @Override
    public void aadhaarMerchantLogin(MerchantLoginResponseSvc svc, MerchantLoginRequestParser parser) {
        // Shares MerchantLoginResponseSvc and MerchantLoginCallback with panMerchantLogin. The two
        // differ only in the service field and endpoint method they use, so one svc implementation
        // can receive either result.
        aadhaarMerchantWebService.aadhaarMerchantLogin(parser).enqueue(new MerchantLoginCallback(svc));
    }

    @Override
    public void aboutUs(AboutUsResponseSvc svc, AboutUsRequestParser parser) {
        // This is the pattern every method follows. The parser goes unchanged to the service, and
        // a new callback built around svc goes to enqueue. Nothing runs after enqueue, and the
        // outcome reaches svc only through that callback.
        baseWebService.aboutUs(parser).enqueue(new AboutUsCallback(svc));
    }

    @Override
    public void accountSummary(AccountSummaryResponseSvc svc, AccountSummaryRequestParser parser) {
        // The account summary and both statement calls use baseWebServiceNew, so statement screens
        // and the summary depend on the same injected service.
        baseWebServiceNew.accountSummary(parser).enqueue(new AccountSummaryCallback(svc));
    }

    @Override
    public void branchLocator(BranchLocatorResponseSvc svc, BranchLocatorRequestParser parser) {
        branchLocatorWebService.branchLocator(parser).enqueue(new BranchLocatorCallback(svc));
    }

    @Override
    public void checkTopUpEligiblity(CheckTopUpEligiblitySvc svc, CheckTopUpEligiblityRequestParser parser) {
        // The eligibility check and createAndDisburseTopUpLoan both use baseWebServiceLatest. This
        // class imposes no order between them, so any sequence the top-up flow needs has to be
        // kept by the caller.
        baseWebServiceLatest.checkTopUpEligiblity(parser).enqueue(new CheckTopUpEligiblityCallback(svc));
    }

    @Override
    public void createAndDisburseTopUpLoan(CreateAndDisburseTopUpLoanSvc svc, CreateAndDisburseTopUpLoanRequestParser parser) {
        baseWebServiceLatest.createAndDisburseTopUpLoan(parser).enqueue(new CreateAndDisburseTopUpLoanCallback(svc));
    }

    @Override
    public void documentUpload(DocumentUploadResponseSvc svc, DocumentUploadRequestParser parser) {
        // One of the five nbfcWebService calls. The others are generateProfileAttribute,
        // saveBankAccount, updateAttribute and verifyProfileAttribute.
        nbfcWebService.documentUpload(parser).enqueue(new DocumentUploadCallback(svc));
    }

    @Override
    public void downloadAmortizationSchedule(DownloadAmortizationScheduleResponseSvc svc, DownloadAmortizationScheduleRequestParser parser) {
        baseWebServiceNew.downloadAmortizationSchedule(parser).enqueue(new DownloadAmortizationScheduleCallback(svc));
    }

    @Override
    public void downloadITCertificate(DownloadITCertificateResponseSvc svc, DownloadITCertificateRequestParser parser) {
        // Served by baseWebService, while getProspectsForITCertificate goes through
        // baseWebServiceNew. Listing the prospects and downloading the certificate therefore reach
        // different services.
        baseWebService.downloadITCertificate(parser).enqueue(new DownloadITCertificateCallback(svc));
    }

    @Override
    public void downloadLoanAgreement(DownloadLoanAgreementSvc svc, DownloadLoanAgreementRequestParser parser) {
        // The loan agreement comes from baseWebServiceLatest, while the amortization schedule
        // above uses baseWebServiceNew. Each download goes to its own service.
        baseWebServiceLatest.downloadLoanAgreement(parser).enqueue(new DownloadLoanAgreementCallback(svc));
    }

    @Override
    public void fetchAmountToPay(FetchAmountToPayResponseSvc svc, FetchAmountToPayRequestParser parser) {
        baseWebServiceNew.fetchAmountToPay(parser).enqueue(new FetchAmountToPayCallback(svc));
    }

    @Override
    public void fetchLoanProducts(LoanProductsResponseSvc svc, LoanProductsRequestParser parser) {
        // The only use of fetchLoanProduct. The field is named in the singular while the service
        // method is plural.
        fetchLoanProduct.fetchLoanProducts(parser).enqueue(new LoanProductsCallback(svc));
    }

    @Override
    public void forcedUpdate(ForcedUpdateResponseSvc svc, ForcedUpdateRequestParser parser) {
        // The only use of forceupdateWebService. The result goes only to svc through
        // ForcedUpdateCallback, so any decision to block the app is made by the receiver, not
        // here.
        forceupdateWebService.forcedUpdate(parser).enqueue(new ForcedUpdateCallback(svc));
    }

    @Override
    public void generateAadhaarOTP(GenerateAadhaarOTPResponseSvc svc, GenerateAadhaarOTPRequestParser parser) {
        // generateAadhaarOTP and verifyAadhaarOTP both go through aadhaarWebService, each with its
        // own callback type. Nothing is stored between the two calls, so anything linking an OTP
        // to its verification has to travel in the svc and parser arguments.
        aadhaarWebService.generateAadhaarOTP(parser).enqueue(new GenerateAadhaarOTPCallback(svc));
    }

    @Override
    public void generateLeadOTP(GenerateLeadOTPResponseSvc svc, GenerateLeadOTPRequestParser parser) {
        baseWebServiceNew.generateLeadOTP(parser).enqueue(new GenerateLeadOTPCallback(svc));
    }

    @Override
    public void generateOTP(GenerateOTPSvc svc, GenerateOTPRequestParserNew parser) {
        // Takes GenerateOTPRequestParserNew rather than a parser named like the other OTP
        // requests. It is the only OTP generation routed to baseWebServiceLatest.
        baseWebServiceLatest.generateOTP(parser).enqueue(new GenerateOTPCallback(svc));
    }

    @Override
    public void generateProfileAttribute(GenerateProfileAttributeResponseSvc svc, GenerateProfileAttributeRequestParser parser) {
        // The profile attribute pair, generate here and verify further down, both use
        // nbfcWebService, and this class keeps no state between the two.
        nbfcWebService.generateProfileAttribute(parser).enqueue(new GenerateProfileAttributeCallback(svc));
    }

    @Override
    public void generateRegistrationOTP(GenerateRegistrationOTPResponseSvc svc, GenerateRegistrationOTPRequestParser parser) {
        // Generate, resend and verify registration OTP all use baseWebServiceNew, so the whole
        // registration OTP sequence stays on one service.
        baseWebServiceNew.generateRegistrationOTP(parser).enqueue(new GenerateRegistrationOTPCallback(svc));
    }

    @Override
    public void getAccountStatement(AccountStatementResponseSvc svc, AccountStatementRequestParser parser) {
        baseWebServiceNew.getAccountStatement(parser).enqueue(new AccountStatementCallback(svc));
    }

    @Override
    public void getAccountStatementDetails(AccountStatementDetailsResponseSvc svc, AccountStatementDetailsRequestParser parser) {
        baseWebServiceNew.getAccountStatementDetails(parser).enqueue(new AccountStatementDetailsCallback(svc));
    }

    @Override
    public void getActiveProspects(GetProspectsResponseSvc svc, GetProspectsRequestParser parser) {
        // getActiveProspects, getProspects and getProspectsForITCertificate all report through
        // GetProspectsCallback to a GetProspectsResponseSvc. The endpoint depends only on which of
        // these three methods is called, not on the response type.
        baseWebServiceNew.getActiveProspects(parser).enqueue(new GetProspectsCallback(svc));
    }

    @Override
    public void getBankAccountDetailByIFSC(GetBankDetailsByIFSCCodeSvc svc, GetBankDetailsByIFSCCodeRequestParser parser) {
        // The IFSC lookup, the account type and the bank list all use baseWebServiceLatest.
        // saveBankAccount goes through nbfcWebService instead.
        baseWebServiceLatest.getBankAccountDetailByIFSC(parser).enqueue(new GetBankDetailsByIFSCCodeCallback(svc));
    }

    @Override
    public void getBankAccountType(GetBankAccountypeSvc svc, GetBankAccountypeRequestParser parser) {
        baseWebServiceLatest.getBankAccountType(parser).enqueue(new GetBankAccountTypeCallback(svc));
    }

    @Override
    public void getBankList(BankListResponseSvc svc, BankListRequestParser parser) {
        baseWebServiceLatest.getBankList(parser).enqueue(new BankListCallback(svc));
    }

    @Override
    public void getCIBILScore(CibilScoreResponseSvc svc, String cibilInput1, String cibilInput2, String cibilInput3, String cibilInput4, String cibilInput5, String cibilInput6, String cibilInput7, String cibilInput8, String cibilInput9, String cibilInput10, String cibilInput11) {
        // The eleven strings are passed by position in the same order, cibilInput1 first and
        // cibilInput11 last. Nothing is checked or reordered here, so the declaration in
        // WebServiceInterface alone decides what each position means.
        cibilWebService.getCIBILScore(cibilInput1, cibilInput2, cibilInput3, cibilInput4, cibilInput5, cibilInput6, cibilInput7, cibilInput8, cibilInput9, cibilInput10, cibilInput11).enqueue(new CibilScoreCallBack(svc));

    }

    @Override
    public void getContentCategoryandSubCategory(ContentCategoryAndSubCategoryResponseSvc svc) {
        // The only request with no input besides svc. The extra parentheses around svc have no
        // effect.
        cmsCategoryList.getContentCategoryandSubCategory().enqueue(new ContentCategoryAndSubCategoryCallback((svc)));
    }

    @Override
    public void getLoanDetails(GetLoanDetailsSvc svc, GetLoanDetailsRequestParser parser) {
        baseWebServiceLatest.getLoanDetails(parser).enqueue(new GetLoanDetailsCallback(svc));
    }

    @Override
    public void getProfileDetails(GetProfileResponseSvc svc, GetProfileRequestParser parser) {
        // The only use of profileWebService, which is assigned first in the constructor.
        profileWebService.getProfileDetails(parser).enqueue(new GetProfileCallback(svc));
    }

    @Override
    public void getProspects(GetProspectsResponseSvc svc, GetProspectsRequestParser parser) {
        // Same service, response type and callback as getActiveProspects. Only the endpoint method
        // differs.
        baseWebServiceNew.getProspects(parser).enqueue(new GetProspectsCallback(svc));
    }

    @Override
    public void getProspectsForITCertificate(GetProspectsResponseSvc svc, GetProspectsRequestParser parser) {
        baseWebServiceNew.getProspectsForITCertificate(parser).enqueue(new GetProspectsCallback(svc));
    }

    @Override
    public void getQueryCategories(GetQueryCategoriesResponseSvc svc, GetQueryCategoriesRequestParser parser) {
        // Query categories come from baseWebService, while getZohoCategories builds a per-call
        // Zoho service. The two category lists use different backends.
        baseWebService.getQueryCategories(parser).enqueue(new GetQueryCategoriesCallback(svc));
    }

    @Override
    public void getSubCategoryContent(SubCategoryContentResponseSvc svc, String subCategory) {
        // subCategory is passed as the only argument, with no parser object. A null or empty value
        // is forwarded unchanged.
        cmsWebService.getSubCategoryContent(subCategory).enqueue(new SubCategoryContentCallback(svc));
    }

    @Override
    public void getZohoCategories(GetZohoCategoriesSvc svc, GetZohoCategoriesRequestParser parser) {
        // The stored value is read on every call rather than once in the constructor. A value
        // saved after ServiceCall was built is therefore used by the very next Zoho request.
        String baseUrl = IIFLPreferences.getInstance().getStringSetting2();
        // Zoho requests do not use an injected service. A network service is obtained per call
        // from the CRM base URL (Urls.ZOHO_BASE_URL) plus the stored value. This keeps these calls
        // independent of the constructor arguments.
        NetworkServiceFactory.Companion.getNetworkService(Urls.getZOHO_BASE_URL(), baseUrl)
                .getZohoCategories(parser).enqueue(new GetZohoCategoriesCallback(svc));
    }

    @Override
    public void getZohoToken(ZohoTokenResponseSvc svc, ZohoTokenRequestParser parser) {
        String baseUrl = IIFLPreferences.getInstance().getStringSetting2();
        // The token request is built the same way as the other four Zoho calls. This class does
        // not feed the token result into later Zoho requests; those calls use only what the caller
        // puts into their parsers.
        NetworkServiceFactory.Companion.getNetworkService(Urls.getZOHO_BASE_URL(), baseUrl)
                .zohoToken(parser).enqueue(new ZohoTokenCallback(svc));
    }

    @Override
    public void goldLoanList(GoldLoanResponseSvc svc, GoldLoanRequestParser parser) {
        // The public method is named goldLoanList, but the service method it calls is goldLoan.
        // Search for both names when tracing this request.
        baseWebServiceLatest.goldLoan(parser).enqueue(new GoldLoanCallback(svc));
    }

    @Override
    public void hideProspects(HideProspectsResponseSvc svc, HideProspectsRequestParser parser) {
        // Same service as the prospect queries, so hiding a prospect and listing prospects always
        // reach the same backend.
        baseWebServiceNew.hideProspects(parser).enqueue(new HideProspectsCallback(svc));
    }

    @Override
    public void login(LoginResponseSvc svc, LoginRequestParser parser) {
        // login and savePassword both use baseWebServiceNew. Neither stores a result here, so any
        // session data must be kept by the svc receivers.
        baseWebServiceNew.login(parser).enqueue(new LoginCallback(svc));
    }

    @Override
    public void panMerchantLogin(MerchantLoginResponseSvc svc, MerchantLoginRequestParser parser) {
        // The counterpart of aadhaarMerchantLogin. It uses panMerchantWebService rather than
        // panWebService, which serves validatePan.
        panMerchantWebService.panMerchantLogin(parser).enqueue(new MerchantLoginCallback(svc));
    }

    @Override
    public void paymentHistory(PaymentHistoryResponseSvc svc, PaymentHistoryRequestParser parser) {
        baseWebServiceNew.paymentHistory(parser).enqueue(new PaymentHistoryCallback(svc));
    }

    @Override
    public void postQuery(PostQueryResponseSvc svc, PostQueryRequestParser parser) {
        // postQuery goes through baseWebService, while writeUs uses baseWebServiceNew, so the two
        // ways of sending a message reach different services.
        baseWebService.postQuery(parser).enqueue(new PostQueryCallback(svc));
    }

    @Override
    public void raiseRequestZoho(IInitiateQueryHFCIgnoredSvc svc, QueryHFCIgnoreRequestParser parser) {
        // Same per-call service construction as the other Zoho methods. A change to the
        // preference key must be made in all five places.
        String baseUrl = IIFLPreferences.getInstance().getStringSetting2();
        // The built service is not kept in a field, so each Zoho request gets a fresh one and
        // nothing is shared between these calls here.
        NetworkServiceFactory.Companion.getNetworkService(Urls.getZOHO_BASE_URL(), baseUrl)
                .raiseRequestZoho(parser).enqueue(new QueryHFCIgnoredResultCallback(svc));
    }

    @Override
    public void resendRegistrationOTP(ResendRegistrationOTPResponseSvc svc, ResendRegistrationOTPRequestParser parser) {
        // Uses the same service as generateRegistrationOTP and verifyRegistrationOTP.
        baseWebServiceNew.resendRegistrationOTP(parser).enqueue(new ResendRegistrationOTPCallback(svc));
    }

    @Override
    public void saveBankAccount(SaveBankAccountResponseSvc svc, SaveBankAccountRequestParser parser) {
        // Saving a bank account goes to nbfcWebService, while updateCustomerBankDetails goes to
        // baseWebServiceLatest. The two bank-detail writes use different services.
        nbfcWebService.saveBankAccount(parser).enqueue(new SaveBankAccountCallback(svc));
    }

    @Override
    public void savePassword(SavePasswordResponseSvc svc, SavePasswordRequestParser parser) {
        // No check of the password happens here. The parser reaches the service exactly as the
        // caller built it.
        baseWebServiceNew.savePassword(parser).enqueue(new SavePasswordCallback(svc));
    }


    @Override
    public void searchContactZoho(ISearchContactSvc svc, SearchContactRequestParser parser) {
        String baseUrl = IIFLPreferences.getInstance().getStringSetting2();
        // Reports through SearchContactCallback, which comes from the same package as the types
        // used by raiseRequestZoho.
        NetworkServiceFactory.Companion.getNetworkService(Urls.getZOHO_BASE_URL(), baseUrl)
                .searchContactZoho(parser).enqueue(new SearchContactCallback(svc));


    }

    @Override
    public void sendWelcomeEmail(SendMailResponseSvc svc, SendWelcomeMailRequestParser parser) {
        // Sent through baseWebServiceLatest. Nothing in this class ties it to login or
        // registration, so when it runs is up to the caller.
        baseWebServiceLatest.sendWelcomeEmail(parser).enqueue(new SendWelcomeMailCallback(svc));
    }

    @Override
    public void termsAndConditions(TermsAndConditionsResponseSvc svc, TermsAndConditionsRequestParser parser) {
        // Terms are fetched from baseWebServiceNew, not from either CMS service.
        baseWebServiceNew.termsAndConditions(parser).enqueue(new TermsAndConditionsCallback(svc));
    }

    @Override
    public void updateAttribute(UpdateAttributeResponseSvc svc, UpdateAttributeRequestParser parser) {
        // Attribute updates go to nbfcWebService, the same service as the profile attribute
        // generate and verify calls.
        nbfcWebService.updateAttribute(parser).enqueue(new UpdateAttributeCallback(svc));
    }

    @Override
    public void updateCustomerBankDetails(UpdateCustomerBankDetailsSvc svc, UpdateCustomerBankDetailsRequestParser parser) {
        // Uses baseWebServiceLatest, the same service as the IFSC lookup that usually supplies the
        // bank details.
        baseWebServiceLatest.updateCustomerBankDetails(parser).enqueue(new UpdateCustomerBankDetailsCallback(svc));
    }

    @Override
    public void upiPaymentAdjustment(UPIPaymentAdjustmentResponseSvc svc, UPIPaymentAdjustmentRequestParser parser) {
        // The only use of upiWebService. fetchAmountToPay, which gives the amount, goes through
        // baseWebServiceNew instead.
        upiWebService.upiPaymentAdjustment(parser).enqueue(new UPIPaymentAdjustmentCallback(svc));
    }

    @Override
    public void validatePan(ValidatePanResponseSvc svc, ValidatePanRequestParser parser) {
        // The only use of panWebService. It is separate from panMerchantWebService, which serves
        // panMerchantLogin.
        panWebService.validatePan(parser).enqueue(new ValidatePanCallback(svc));
    }

    @Override
    public void verifyAadhaarOTP(VerifyAadhaarOTPResponseSvc svc, VerifyAadhaarOTPRequestParser parser) {
        // The verification half of the Aadhaar pair. It uses aadhaarWebService, not
        // aadhaarMerchantWebService.
        aadhaarWebService.verifyAadhaarOTP(parser).enqueue(new VerifyAadhaarOTPCallback(svc));
    }

    @Override
    public void verifyLeadOTP(VerifyLeadOTPResponseSvc svc, VerifyLeadOTPRequestParser parser) {
        // Same service as generateLeadOTP, so both lead OTP steps reach baseWebServiceNew.
        baseWebServiceNew.verifyLeadOTP(parser).enqueue(new VerifyLeadOTPCallback(svc));
    }

    @Override
    public void verifyProfileAttribute(VerifyProfileAttributeResponseSvc svc, VerifyProfileAttributeRequestParser parser) {
        // Closes the profile attribute pair on nbfcWebService. Its result goes only to svc through
        // VerifyProfileAttributeCallback.
        nbfcWebService.verifyProfileAttribute(parser).enqueue(new VerifyProfileAttributeCallback(svc));
    }

    @Override
    public void verifyRegistrationOTP(VerifyRegistrationOTPResponseSvc svc, VerifyRegistrationOTPRequestParser parser) {
        // The final registration OTP step, routed like the generate and resend steps.
        baseWebServiceNew.verifyRegistrationOTP(parser).enqueue(new VerifyRegistrationOTPCallback(svc));
    }

    @Override
    public void writeUs(WriteUsResponseSvc svc, WriteUsRequestParser parser) {
        // One of the nineteen baseWebServiceNew calls. Its result type WriteUsResponseSvc is not
        // shared with postQuery.
        baseWebServiceNew.writeUs(parser).enqueue(new WriteUsCallback(svc));
    }

    @Override
    public void zohoProcessTicket(ZohoProcessTicketResponseSvc svc, ZohoProcessTicketRequestParser parser) {
        // Fifth copy of the Zoho service construction. Each of the five builds its own service
        // from the same base URL and the same stored value.
        String baseUrl = IIFLPreferences.getInstance().getStringSetting2();
        // The service method is processTicket, while the public method is zohoProcessTicket, so
        // the two names differ when tracing this request.
        NetworkServiceFactory.Companion.getNetworkService(Urls.getZOHO_BASE_URL(), baseUrl)
                .processTicket(parser).enqueue(new ZohoProcessTicketCallback(svc));
    }

}
