package com.valteto.webservice.documentUpload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

/**
 * Uploads a document of the customer (DocumentImage in Base64): {"Head": ProfileRequestHead,
 * "Body":{UCID, DocumentType, DocumentName, DocumentImage}}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Body",
        "Head"
})
public class DocumentUploadRequestParser {

    @JsonProperty("Body")
    private Body body;
    @JsonProperty("Head")
    private ProfileRequestHead head;

    public DocumentUploadRequestParser(Body body, ProfileRequestHead head) {
        this.body = body;
        this.head = head;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "UCID",
            "DocumentType",
            "DocumentName",
            "DocumentImage"
    })
    public static class Body {
        @JsonProperty("UCID")
        private String uCID;
        @JsonProperty("DocumentType")
        private String documentType;
        @JsonProperty("DocumentName")
        private String documentName;
        @JsonProperty("DocumentImage")
        private String documentImage;

        public Body(String uCID, String documentType, String documentName, String documentImage) {
            this.uCID = uCID;
            this.documentType = documentType;
            this.documentName = documentName;
            this.documentImage = documentImage;
        }
    }
}
