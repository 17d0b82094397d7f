/*
 * Names API methods as string constants; four of them equal @POST paths in NetworkCalls, which
 * repeat them as literals.
 */
package com.valteto.mobile.hfc.repository

class CommonApiMethodNames {
    companion object {
        const val PELRAVEX_USER_TOKEN = "GetUserTokenFromFinboxV2"
        const val LEAD_ID = "CRMSave"
        const val USER_TOKEN = "CRMToken"

        const val METHOD_NAME_ZOHO_SEARCH_CONTACTS = "SearchContacts"
        const val METHOD_NAME_ZOHO_CREATE_TICKET_IN_CRM_CUSTOM_MODULE = "CreateTicketinCRMCustomModule"
        const val METHOD_NAME_ZOHO_PROCESS_TICKET = "ProcessTicket"
        const val METHOD_NAME_ZOHO_GET_CATEGORY = "GetCategory"
    }
}
