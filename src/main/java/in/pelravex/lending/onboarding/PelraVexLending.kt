/*
 * Stores one customer's lending settings and hands out intents that open the onboarding and
 * repayment screens. A caller chains the Builder setters, then calls build. Build checks the
 * required values, sets up dependency injection, wipes stored data when the customer changes and
 * writes every setting to LendingCorePref. Only build can create a PelraVexLending, since the
 * constructor is private. The returned object holds no state, and its two methods only ask Actions
 * for an intent.
 */
package `in`.pelravex.lending.onboarding

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.database.AppDb
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Keep
class PelraVexLending private constructor() {

    @Keep
    data class Builder(var context: Context) {

        private var environment: String? = null
        private var apiKey: String? = null
        private var customerId: String? = null
        private var userToken: String? = null
        private var creditLineTransactionId: String? = null
        /**
         * creditLineAmount stays 0.0 and creditLineTransactionId stays null unless set, and build
         * stores them without any check.
         */
        private var creditLineAmount: Float = 0.0f

        @Inject
        lateinit var appDb: AppDb

        init {
            // appDb is filled here, when the Builder is constructed, so build can use it later
            // without further setup.
            OnBoardingComponentHolder.getComponent().inject(this)
            // The default environment is "UAT", and setLendingEnvironment replaces it.
            environment = "UAT"
        }

        @Keep
        fun setLendingEnvironment(env: String): Builder {
            environment = env
            return this
        }

        @Keep
        fun setPelraVexApiKey(key: String): Builder {
            apiKey = key
            return this
        }

        @Keep
        fun setCustomerId(id: String): Builder {
            customerId = id
            return this
        }

        @Keep
        fun setUserToken(token: String): Builder {
            userToken = token
            return this
        }

        @Keep
        fun setCreditLineTransactionId(orderID: String): Builder {
            creditLineTransactionId = orderID
            return this
        }

        @Keep
        fun setCreditLineAmount(creditLineAmount: Float): Builder {
            this.creditLineAmount = creditLineAmount
            return this
        }

        /**
         * Build throws RuntimeException for the first null or empty value among apiKey, customerId
         * and userToken, checked in that order, before any preference is touched.
         */
        fun build(): PelraVexLending {
            if (apiKey.isNullOrEmpty()) {
                throw RuntimeException("Api Key cannot be empty")
            }
            if (customerId.isNullOrEmpty()) {
                throw RuntimeException("Customer ID cannot be empty")
            }
            if (userToken.isNullOrEmpty()) {
                throw RuntimeException("User token cannot be empty")
            }
            CoreApp.initDi(context)
            val pref = LendingCorePref(context)
            // A different customer: drop the stored preferences and the local database
            if (pref.getLendingCustomerId() != customerId){
                pref.clearPreference()
                // The clear runs on the IO dispatcher and build waits for it, so the old tables
                // are empty before the preferences below are written.
                runBlocking { withContext(Dispatchers.IO) { appDb.clearAllTables() } }
            }
            pref.setSdkLastVersion("188".toInt())
            // All settings are rewritten on every build, so an unset creditLineTransactionId is
            // passed on as null.
            pref.setUserToken(userToken)
            pref.setLendingCustomerId(customerId)
            pref.setEnvironment(environment)
            pref.setApiKey(apiKey)
            pref.setCreditLineAmount(creditLineAmount)
            pref.setCreditLineTransactionId(creditLineTransactionId)
            // The new instance carries no configuration of its own, and the settings exist only in
            // LendingCorePref.
            return PelraVexLending()
        }
    }

    /**
     * These intents depend on no field of this object, so any instance returned by build gives the
     * same result.
     */
    @Keep
    fun getLendingIntent(context: Context): Intent {
        return Actions.openOnBoardingIntent(context = context)
    }

    @Keep
    fun getRepayLendingIntent(context: Context): Intent {
        return Actions.openPaymentIntent(context = context)
    }
}
