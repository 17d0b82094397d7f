/*
 * Maps the JSON reply of the sub-category content API: a top-level Status and Message plus a data
 * node holding the newsArticle list. Jackson fills the fields through the annotated setters and
 * keeps unmapped keys in each level's additionalProperties map. SubCategoryContentCallback reads
 * Status to choose a path and hands the NewsDataParser on.
 */
package com.valteto.webservice.getSubCategoryContent;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Status and Message are capitalised in the JSON while data is lowercase; the property names must
 * match the reply exactly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Status",
        "Message",
        "data"
})

public class SubCategoryContentResponseParser implements Serializable {

    @JsonProperty("Status")
    private String status;
    @JsonProperty("Message")
    private String message;
    // Stays null when the reply has no data key, and the success path passes it on as is.
    @JsonProperty("data")
    private NewsDataParser data;

    // Collects keys not mapped above through the any-setter and writes them back out through the
    // any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("data")
    public NewsDataParser getData() {
        return data;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Status")
    public void setStatus(String Status) {
        this.status = Status;
    }

    @JsonProperty("Message")
    public void setMessage(String Message) {
        this.message = Message;
    }

    @JsonProperty("data")
    public void setData(NewsDataParser data) {
        this.data = data;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "newsArticle"
    })
    public static class NewsDataParser {


        // Empty by default, so a data node without newsArticle yields an empty list rather than
        // null.
        @JsonProperty("newsArticle")
        private List<NewsArticleParser> newsArticle = new ArrayList<>();
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("newsArticle")
        public List<NewsArticleParser> getNewsArticle() {
            return newsArticle;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("newsArticle")
        public void setNewsArticle(List<NewsArticleParser> newsArticle) {
            this.newsArticle = newsArticle;
        }
    }


}
