/*
 * Builds CleverTap profile updates and event property maps from three string-backed enums and
 * sends them through the CleverTapAPI instance obtained for a Context. EventKeys supplies property
 * keys, EventValues supplies property values and Event supplies event names, and the companion
 * only ever reads their string fields. pushEvent, pushEventValue and pushScreenVisited each build
 * a one-entry map and pass it to pushEventData, which shares getCleverTapApi with pushUserProfile.
 * Only pushScreenStage and pushLoanProspect catch the SDK's metadata and permission exceptions;
 * every other method lets them reach the caller.
 */
package com.valteto.mobile.hfc.utils

import android.content.Context
import android.text.TextUtils
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied
import com.valteto.mobile.hfc.app.IIFLPreferences

interface CleverTapUtils {
    /**
     * Property and profile keys; the eventKey string, not the constant's name, is what CleverTap
     * records, and because it is a var, reassigning it changes the key for every later push.
     */
    enum class EventKeys(var eventKey: String) {
        MSG_EMAIL("MSG-email"),
        MSG_PUSH("MSG-push"),
        MSG_SMS("MSG-sms"),

        IDENTITY("Identity"),
        USER_TYPE("User Type"),
        PRODUCTS("Products"),
        DEVICE_ID("Device Id"),

        SCREEN_VISITED("Screen Visited"),

        GENERATE_OTP("Generate OTP"),
        VALIDATE_OTP("Validate OTP"),
        RESEND_OTP("Resend OTP"),

        PRODUCT_SELECTED("Product Selected"),
        NAME("Name"),
        PIN_CODE("Pin Code"),
        EMAIL("Email"),
        MOBILE_NUMBER("Mobile Number"),
        WEB_PAGE_VISITED("WebPage Visited"),

        SET_M_PIN("Set mPIN"),
        UCID("UCID"),

        VALIDATE_M_PIN("Validate mPIN"),
        LOAN_APPLIED("Loan Applied"),
        PROSPECT_NUMBER("Prospect Number"),
        PAYMENT_AMOUNT("Payment Amount"),
        SURCHARGE("Surcharge"),
        PAYMENT_TYPE("Payment Type"),
        PAYMENT_STATUS("Payment Status"),
        CATEGORY("Category"),
        SUB_CATEGORY("Sub Category"),
        PAYMENT_DUE("Payment Due"),

        STATUS("status"),
        STAGE("stage"),

        AMOUNT("Amount"),
        BORROWER_COPY("Borrower Copy"),
        TOPUP_RENEWAL_DASHBOARD("TopUp Renewal Dashboard")
    }

    /**
     * Property values sent as their eventValues string, except SUCCESS and FAILURE, which
     * pushEvent prefixes with the key's string.
     */
    enum class EventValues(var eventValues: String) {
        LOGIN("Login Screen"),
        TERMS_AND_CONDITIONS("Terms and Conditions"),
        APPLY_NOW("Apply Now"),
        CREDIT_REPORT("Credit Report"),
        KNOW_MORE("Know More"),
        EMI_CALCULATOR("EMI Calculator"),
        CONTACT_US("Contact Us"),
        WRITE_TO_US("Write to Us"),
        CHAT("Chat"),
        LOAN_DASHBOARD("Loan Dashboard"),
        REFER_AND_WIN("Refer & Win"),
        ACCOUNT_STATEMENT("Account Statement"),
        ACCOUNT_SUMMARY("Account Summary"),
        INTEREST_CERTIFICATE("Interest Certificate"),
        AMORTIZATION_SCHEDULE("Amortization Schedule"),
        MAKE_PAYMENT("Make Payment"),
        PAYMENT_HISTORY("Payment History"),
        RAISE_A_REQUEST("Raise a Request"),
        BRANCH_LOCATOR("Branch Locator"),
        ABOUT_US("About Us"),
        LOGOUT("Logout"),
        BILL_DESK("Billdesk"),
        UPI("UPI"),
        DOWNLOAD_BORROW_COPY("Download Borrower Copy"),
        SUCCESS("Success"),
        FAILURE("Failure"),
        NA("NA"),
        CANCELLED_BY_USER("Cancelled by User"),
        IN_PROGRESS("In Progress"),
        SURCHARGE_TAKEN("Taken"),
        SURCHARGE_NOT_TAKEN("Not Taken"),
        YES("YES"),
        NO("NO"),
        CALCULATE_DISBURSAL_AMOUNT("Calculate Disbursal Amount")
    }

    /**
     * Event names sent as the first argument to the SDK; SCREENVISITED is used by pushScreenStage,
     * and CUSTOMER or GUEST_USER by pushScreenVisited.
     */
    enum class Event(var eventName: String) {
        GUEST_USER("Guest User"),
        M_PIN("mPIN"),
        CUSTOMER("Customer"),
        PAYMENTS("Payments"),
        GENERATE_OTP("Generate OTP"),
        VERIFY_OTP("Verify OTP"),
        RAISE_A_REQUEST("Raise a Request"),
        TOPUP("Top Up"),
        RENEWAL("Renewal"),
        SCREENVISITED("Screenvisited")
    }

    companion object {

        /**
         * Runs CleverTapAPI.setDebugLevel(0) before fetching the instance. pushEventWithStatus,
         * pushScreenStage and pushLoanProspect call getInstance directly and skip this step.
         */
        private fun getCleverTapApi(context: Context): CleverTapAPI {
            CleverTapAPI.setDebugLevel(0)
            return CleverTapAPI.getInstance(context)
        }

        /**
         * Only the user type carries data: the empty identity fails the TextUtils.isEmpty check
         * and is left out, while name, products and mobile number are still sent as empty strings.
         */
        fun pushUserType(context: Context, userType: String) {
            pushUserProfile(context, "", "", userType, "", "")
        }

        /**
         * Whatever the arguments, the email and push opt-ins are always set to true and SMS to
         * false before one profile map is pushed.
         */
        fun pushUserProfile(
            context: Context,
            name: String,
            identity: String,
            userType: String,
            products: String,
            phone: String
        ) {
            val profileUpdate = HashMap<String, Any>()
            profileUpdate[EventKeys.MSG_EMAIL.eventKey] = true
            profileUpdate[EventKeys.MSG_PUSH.eventKey] = true
            profileUpdate[EventKeys.MSG_SMS.eventKey] = false

            profileUpdate[EventKeys.NAME.eventKey] = name
            // With an empty identity, the Identity key is left out of the map entirely rather than
            // sent blank.
            if (!TextUtils.isEmpty(identity)) profileUpdate[EventKeys.IDENTITY.eventKey] = identity
            profileUpdate[EventKeys.USER_TYPE.eventKey] = userType
            profileUpdate[EventKeys.PRODUCTS.eventKey] = products
            profileUpdate[EventKeys.MOBILE_NUMBER.eventKey] = phone

            getCleverTapApi(context).pushProfile(profileUpdate)
        }

        /**
         * Sends a single "status" property holding the enum's string; for example,
         * EventValues.SUCCESS gives status = Success. eventName is a free string, not an Event.
         */
        fun pushEventWithStatus(context: Context, eventName: String, successStatus: EventValues) {
            val prop: MutableMap<String, Any> = HashMap()
            prop[EventKeys.STATUS.eventKey] = successStatus.eventValues
            CleverTapAPI.getInstance(context).pushEvent(eventName, prop)
        }

        /**
         * Records a Screenvisited event with the given string under "stage". The two SDK
         * exceptions are printed and swallowed, so callers never see them, but any other exception
         * still propagates.
         */
        fun pushScreenStage(context: Context, eventKey: String) {
            try {
                val prop: MutableMap<String, Any> = HashMap()
                prop[EventKeys.STAGE.eventKey] = eventKey
                CleverTapAPI.getInstance(context).pushEvent(Event.SCREENVISITED.eventName, prop)
            } catch (e: CleverTapMetaDataNotFoundException) {
                e.printStackTrace()
            } catch (e: CleverTapPermissionsNotSatisfied) {
                e.printStackTrace()
            }

        }

        /**
         * Sends five properties in one event. The product is fixed to the literal GL, and the
         * prospect number, status and amount are sent as strings exactly as passed.
         */
        fun pushLoanProspect(
            context: Context,
            eventName: String,
            stage: String,
            prospect_number: String,
            status: String,
            amount: String
        ) {
            try {
                val prop: MutableMap<String, Any> = HashMap()
                prop[EventKeys.STAGE.eventKey] = stage
                prop[EventKeys.PROSPECT_NUMBER.eventKey] = prospect_number
                prop[EventKeys.PRODUCT_SELECTED.eventKey] = "GL"
                prop[EventKeys.STATUS.eventKey] = status
                prop[EventKeys.AMOUNT.eventKey] = amount
                CleverTapAPI.getInstance(context).pushEvent(eventName, prop)
            } catch (e: CleverTapMetaDataNotFoundException) {
                e.printStackTrace()
            } catch (e: CleverTapPermissionsNotSatisfied) {
                e.printStackTrace()
            }

        }


        /**
         * Builds one property from the key and value. For SUCCESS or FAILURE, the value becomes
         * the key's string plus the result: GENERATE_OTP with SUCCESS gives "Generate OTP" =
         * "Generate OTP Success". Any other value is sent as-is; SCREEN_VISITED with LOGIN gives
         * "Screen Visited" = "Login Screen".
         */
        fun pushEvent(
            context: Context,
            eventName: Event,
            eventKey: EventKeys,
            eventValue: EventValues
        ) {
            val eventData = HashMap<String, String>()
            if (EventValues.SUCCESS == eventValue || EventValues.FAILURE == eventValue) {
                eventData[eventKey.eventKey] = eventKey.eventKey + " " + eventValue.eventValues
            } else {
                eventData[eventKey.eventKey] = eventValue.eventValues
            }
            pushEventData(context, eventName, eventData)
        }

        /**
         * Works like pushEvent, but the value is an arbitrary string stored unchanged, with no
         * SUCCESS or FAILURE prefixing.
         */
        fun pushEventValue(
            context: Context,
            eventName: Event,
            eventKey: EventKeys,
            eventValue: String
        ) {
            val eventData = HashMap<String, String>()
            eventData[eventKey.eventKey] = eventValue
            pushEventData(context, eventName, eventData)
        }

        /**
         * Shared sink for pushEvent, pushEventValue and pushScreenVisited; the map is passed to
         * the SDK as given.
         */
        fun pushEventData(context: Context, event: Event, eventData: Map<String, Any>) {
            getCleverTapApi(context).pushEvent(event.eventName, eventData)
        }

        fun pushScreenVisited(context: Context, screenName: EventValues) {
            val eventData = HashMap<String, String>()
            eventData[EventKeys.SCREEN_VISITED.eventKey] = screenName.eventValues
            // The event name is decided when the method runs: getBooleanSetting2 returning true
            // sends Customer, false sends Guest User, with the screen stored under "Screen
            // Visited" in both cases.
            val iiflPreferences = IIFLPreferences.getIIFLPreferences()
            pushEventData(
                context, if (iiflPreferences.getBooleanSetting2()) Event.CUSTOMER else Event.GUEST_USER,
                eventData
            )
        }


    }
}
