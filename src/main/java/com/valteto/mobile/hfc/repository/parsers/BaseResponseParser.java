/*
 * Holds a response envelope with a Head and a Body from the zohosave package, bound by Jackson
 * under full dotted key names rather than plain "Head" and "Body". Any other top-level key is
 * stored in additionalProperties through the any-setter and written back out by the any-getter, so
 * unrecognised data survives a read and write.
 */
package com.valteto.mobile.hfc.repository.parsers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.mobile.hfc.repository.parsers.zohosave.Body;
import com.valteto.mobile.hfc.repository.parsers.zohosave.Head;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"com.valteto.mobile.hfc.models.response.Head",
"com.valteto.mobile.hfc.models.response.Body"
})
public class BaseResponseParser {

// The JSON key must equal this dotted string exactly; a payload that uses plain "Head" does not
// fill this field and ends up in additionalProperties instead.
@JsonProperty("com.valteto.mobile.hfc.models.response.Head")
private Head head;
@JsonProperty("com.valteto.mobile.hfc.models.response.Body")
private Body body;
@JsonIgnore
private Map<String, Object> additionalProperties = new HashMap<String, Object>();

@JsonAnyGetter
public Map<String, Object> getAdditionalProperties() {
return this.additionalProperties;
}

@JsonProperty("com.valteto.mobile.hfc.models.response.Body")
public Body getBody() {
return body;
}

@JsonProperty("com.valteto.mobile.hfc.models.response.Head")
public Head getHead() {
return head;
}

@JsonAnySetter
public void setAdditionalProperty(String name, Object value) {
this.additionalProperties.put(name, value);
}

@JsonProperty("com.valteto.mobile.hfc.models.response.Body")
public void setBody(Body body) {
this.body = body;
}

@JsonProperty("com.valteto.mobile.hfc.models.response.Head")
public void setHead(Head head) {
this.head = head;
}

}
