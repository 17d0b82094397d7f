/*
 * Declares the Retrofit endpoints of the CRM web API; NetworkServiceFactory turns the interface
 * into a client whose relative paths resolve against its base URL. Each method posts one request
 * parser, converted to JSON by Jackson, and maps the reply onto a response parser. Methods
 * returning Single run when subscribed, while those returning Call must be executed or enqueued by
 * the caller.
 */
package com.valteto.mobile.hfc.repository

import com.valteto.mobile.hfc.repository.parsers.zohosave.ZohoSaveRequestParser
import com.valteto.mobile.hfc.repository.parsers.zohosave.ZohoSaveResponseParser
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesRequestParser
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesResponseParser
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.QueryHFCIgnoreRequestParser
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.QueryHFCIgnoredResponseParser
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.SearchContactRequestParser
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.SearchContactResponseParser
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketRequestParser
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketResponseParser
import com.valteto.webservice.zohoToken.ZohoTokenRequestParser
import com.valteto.webservice.zohoToken.ZohoTokenResponseParser
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface NetworkCalls {
    //ZOHO API'S

    @POST("Save")
    fun zohoSave(
            @Body request: ZohoSaveRequestParser
    ): Single<ZohoSaveResponseParser>


    /**
     * The literal path equals CommonApiMethodNames.METHOD_NAME_ZOHO_SEARCH_CONTACTS but does not
     * reference it, so a change must be made in both places.
     */
    @POST("SearchContacts")
    fun searchContactZoho(@Body parser: SearchContactRequestParser): Call<SearchContactResponseParser>

    @POST("CreateTicketinCRMCustomModule")
    fun raiseRequestZoho(@Body parser: QueryHFCIgnoreRequestParser): Call<QueryHFCIgnoredResponseParser>

    @POST("ProcessTicket")
    fun processTicket(@Body request: ZohoProcessTicketRequestParser): Call<ZohoProcessTicketResponseParser>

    @POST("GetCategory")
    fun getZohoCategories(@Body request: GetZohoCategoriesRequestParser): Call<GetZohoCategoriesResponseParser>


    @POST("Token")
    fun zohoToken(
            @Body request: ZohoTokenRequestParser
    ): Call<ZohoTokenResponseParser>

    /**
     * Posts to the same Token endpoint as zohoToken, exposed as a Single for Rx callers.
     */
    @POST("Token")
    fun zohoTokenSingleObserver(
            @Body request: ZohoTokenRequestParser
    ): Single<ZohoTokenResponseParser>

}
