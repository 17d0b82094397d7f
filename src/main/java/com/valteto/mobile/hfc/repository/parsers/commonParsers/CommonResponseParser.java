/*
 * Generic response envelope whose head and body are typed only as the empty CommonHead and
 * CommonBody, so that ZohoSaveResponseParser can narrow them to concrete types. It binds the same
 * dotted keys as BaseResponseParser, and unmatched top-level keys are kept in additionalProperties
 * and written back out.
 */
package com.valteto.mobile.hfc.repository.parsers.commonParsers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"com.valteto.mobile.hfc.models.response.Head",
"com.valteto.mobile.hfc.models.response.Body"
})
public class CommonResponseParser {

@JsonProperty("com.valteto.mobile.hfc.models.response.Head")
private CommonHead head;
@JsonProperty("com.valteto.mobile.hfc.models.response.Body")
private CommonBody body;
@JsonIgnore
private Map<String, Object> additionalProperties = new HashMap<String, Object>();

// ZohoSaveResponseParser overrides both any-accessors, so its extras go into its own map and not
// this one.
@JsonAnyGetter
public Map<String, Object> getAdditionalProperties() {
return this.additionalProperties;
}

@JsonProperty("com.valteto.mobile.hfc.models.response.Body")
public CommonBody getBody() {
return body;
}

@JsonProperty("com.valteto.mobile.hfc.models.response.Head")
public CommonHead getHead() {
return head;
}

@JsonAnySetter
public void setAdditionalProperty(String name, Object value) {
this.additionalProperties.put(name, value);
}

@JsonProperty("com.valteto.mobile.hfc.models.response.Body")
public void setBody(CommonBody body) {
this.body = body;
}

@JsonProperty("com.valteto.mobile.hfc.models.response.Head")
public void setHead(CommonHead head) {
this.head = head;
}

}
