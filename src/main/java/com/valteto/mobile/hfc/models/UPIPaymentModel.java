package com.valteto.mobile.hfc.models;

/** One UPI payment as kept in the local table TB_UPI_PAYMENT. */
public class UPIPaymentModel {
    private String yblTxnId;
    private String merchantTxnId;
    private String txnAmount;
    private String txnDate;
    private String txnStatus;
    private String txnStatusDescription;
    private String npciTxnId;

    public String getYblTxnId() {
        return yblTxnId;
    }

    public void setYblTxnId(String yblTxnId) {
        this.yblTxnId = yblTxnId;
    }

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    public void setMerchantTxnId(String merchantTxnId) {
        this.merchantTxnId = merchantTxnId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public String getTxnStatusDescription() {
        return txnStatusDescription;
    }

    public void setTxnStatusDescription(String txnStatusDescription) {
        this.txnStatusDescription = txnStatusDescription;
    }

    public String getNpciTxnId() {
        return npciTxnId;
    }

    public void setNpciTxnId(String npciTxnId) {
        this.npciTxnId = npciTxnId;
    }
}
