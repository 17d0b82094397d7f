/*
 * Maps the GetQueryCategories reply: a shared status head plus two flat lists, bodyCat for
 * categories and bodySubCat for subcategory entries carrying a categoryid. Jackson fills each
 * level through the annotated setters and keeps unmapped keys in that level's additionalProperties
 * map. GetQueryCategoriesCallback reads only the head, and the whole object goes to the success
 * handler. Both nested types compare by parsing categoryid as an int, so lists of them can be put
 * in numeric id order.
 */
package com.valteto.webservice.getQueryCategories;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "bodyCat",
        "bodySubCat",
        "head"
})
/**
 * Wrapper class for  response of GetQueryCategories API
 *
 */

public class GetQueryCategoriesResponseParser {


    // Starts as an empty list, so a reply without bodyCat yields no categories rather than null;
    // an explicit JSON null replaces it through the setter.
    @JsonProperty("bodyCat")
    private List<Body> bodyCat = new ArrayList<>();

    // Status head read by the callback for its status and statusDescription.
    @JsonProperty("head")
    private BaseResponse.HeadNode head;


    // Also empty by default when the key is absent from the reply.
    @JsonProperty("bodySubCat")
    private List<Body1> bodySubCat = new ArrayList<Body1>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns the live map, so changes made by callers show up in later serialization, where
    // entries become top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("bodyCat")
    public List<Body> getBodyCat() {
        return bodyCat;
    }

    @JsonProperty("head")
    public BaseResponse.HeadNode getHead() {
        return head;
    }

    @JsonProperty("bodySubCat")
    public List<Body1> getBodySubCat() {
        return bodySubCat;
    }


    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("bodyCat")
    public void setBodyCat(List<Body> bodyCat) {
        this.bodyCat = bodyCat;
    }

    @JsonProperty("bodySubCat")
    public void setBodySubCat(List<Body1> bodySubCat) {
        this.bodySubCat = bodySubCat;
    }

    @JsonProperty("head")
    public void setHead(BaseResponse.HeadNode head) {
        this.head = head;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "categoryid",
            "subcategoryid",
            "subcategoryname"
    })
    public static class Body1 implements Comparable{


        @JsonProperty("categoryid")
        private String categoryid;
        @JsonProperty("subcategoryid")
        private String subcategoryid;
        @JsonProperty("subcategoryname")
        private String subcategoryname;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();



        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("categoryid")
        public String getCategoryId() {
            return categoryid;
        }

        @JsonProperty("subcategoryid")
        public String getSubcategoryId() {
            return subcategoryid;
        }

        @JsonProperty("subcategoryname")
        public String getSubcategoryName() {
            return subcategoryname;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("categoryid")
        public void setCategoryId(String categoryid) {
            this.categoryid = categoryid;
        }

        @JsonProperty("subcategoryid")
        public void setSubcategoryId(String subcategoryid) {
            this.subcategoryid = subcategoryid;
        }

        @JsonProperty("subcategoryname")
        public void setSubcategoryName(String subcategoryname) {
            this.subcategoryname = subcategoryname;
        }

        // Orders by numeric category id
        @Override
        public int compareTo(Object o) {
            // Raw Comparable: passing anything other than a Body1 throws ClassCastException here.
            Body1 c  = (Body1)(o);

            // Ids are compared as numbers, not strings. For "10" against "9", 10 > 9 returns 1,
            // where String order would put "10" first. A null or non-numeric id throws
            // NumberFormatException.
            int c_id = Integer.parseInt(this.categoryid);
            int c_id2 = Integer.parseInt(c.categoryid);

            // Explicit branches rather than subtraction keep the result to -1, 0 or 1.
            if (c_id > c_id2 )
                return 1;
            else if (c_id < c_id2)
                return -1;
            else
                return 0;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "categoryid",
            "categoryname"
    })
    public static class Body implements Comparable{

        @JsonProperty("categoryid")
        private String categoryid;
        @JsonProperty("categoryname")
        private String categoryname;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();


        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("categoryid")
        public String getCategoryId() {
            return categoryid;
        }

        @JsonProperty("categoryname")
        public String getCategoryName() {
            return categoryname;
        }



        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("categoryid")
        public void setCategoryId(String categoryid) {
            this.categoryid = categoryid;
        }

        @JsonProperty("categoryname")
        public void setCategoryName(String categoryname) {
            this.categoryname = categoryname;
        }

        // Orders by numeric category id
        @Override
        public int compareTo(Object o) {
            // Throws ClassCastException for any argument that is not a Body.
            Body c = (Body)(o);

            // Same numeric parse as Body1, so ids equal after parsing, such as "7" and "07",
            // compare as 0.
            int c_id = Integer.parseInt(this.categoryid);
            int c_id2 = Integer.parseInt(c.categoryid);

            if (c_id > c_id2 )
                return 1;
            else if (c_id < c_id2)
                return -1;
            else
                return 0;
        }
    }
}
