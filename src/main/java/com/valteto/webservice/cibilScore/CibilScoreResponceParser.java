/*
 * Jackson binding for the credit score reply: four named keys map to fields through matching
 * @JsonProperty names on each field, getter and setter, and any other key lands in
 * additionalProperties. CibilScoreCallBack reads msgid to pick success or failure and reads msg
 * for the failure text.
 */
package com.valteto.webservice.cibilScore;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL and the property order only shape output when the object is written back to JSON; on
 * reading, unknown keys are handed to the any-setter below rather than being dropped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
    "CibilScore",
    "LastCibilTuefId",
    "msg",
    "msgid"
})
public class CibilScoreResponceParser {

    // The score arrives and is kept as text, not as a number.
    @JsonProperty("CibilScore")
    private String cibilScore;
    @JsonProperty("LastCibilTuefId")
    private String lastCibilTuefId;
    @JsonProperty("msg")
    private String msg;
    // Boxed, so a reply without msgid reads as null rather than 0.
    @JsonProperty("msgid")
    private Integer msgid;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("CibilScore")
    public String getCibilScore() {
        return cibilScore;
    }

    @JsonProperty("CibilScore")
    public void setCibilScore(String cibilScore) {
        this.cibilScore = cibilScore;
    }

    @JsonProperty("LastCibilTuefId")
    public String getLastCibilTuefId() {
        return lastCibilTuefId;
    }

    @JsonProperty("LastCibilTuefId")
    public void setLastCibilTuefId(String lastCibilTuefId) {
        this.lastCibilTuefId = lastCibilTuefId;
    }

    @JsonProperty("msg")
    public String getMsg() {
        return msg;
    }

    @JsonProperty("msg")
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @JsonProperty("msgid")
    public Integer getMsgid() {
        return msgid;
    }

    @JsonProperty("msgid")
    public void setMsgid(Integer msgid) {
        this.msgid = msgid;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
