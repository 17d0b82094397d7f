/*
 * Top-level bank-list response, with a head of type BaseResponseLoanHead.Head and a BankListBody.
 * BankListCallback reads the head's status and, only for status "0", the body's account list.
 */
package com.valteto.webservice.loanBankList;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseLoanHead;

import java.util.HashMap;
import java.util.Map;

/**
 * Written out with head before body; null fields are omitted.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class BankListResponseParser {

    @JsonProperty("body")
    private BankListBody body;
    @JsonProperty("head")
    private BaseResponseLoanHead.Head head;
    // Top-level keys other than head and body are stored here and written back flat.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public BankListBody getBody() {
        return body;
    }

    @JsonProperty("head")
    public BaseResponseLoanHead.Head getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(BankListBody body) {
        this.body = body;
    }

    @JsonProperty("head")
    public void setHead(BaseResponseLoanHead.Head head) {
        this.head = head;
    }}
