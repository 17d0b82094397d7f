package `in`.pelravex.common

import android.content.Context
import `in`.pelravex.common.auth.AuthClientUser
import `in`.pelravex.common.network.RetrofitProvider
import `in`.pelravex.common.pref.AccountPref

/** What the SDK that owns the account does first: create the customer's user, take its token. */
object PlatformAccount {
    @Suppress("UNCHECKED_CAST")
    fun signIn(context: Context, apiKey: String = "pv-demo-key", customerId: String = "cust-0077"): AccountPref {
        val pref = AccountPref(context)
        pref.saveApiKey(apiKey)
        val services = RetrofitProvider.getInstance()
        val user = services.createApiService.createUser(
            mapOf("customerId" to customerId, "salt" to AuthClientUser(context).getSalt(customerId))).execute()
        check(user.isSuccessful) { "create: ${user.code()} ${user.errorBody()?.string()}" }
        val created = user.body() as Map<String, Any>
        pref.saveUsername(created["username"] as String)
        pref.saveUserHash(created["userHash"] as String)
        val token = services.tokenApiService.getToken(
            mapOf("username" to created["username"], "salt" to AuthClientUser(context).getSalt(customerId))).execute()
        check(token.isSuccessful) { "token: ${token.code()}" }
        pref.saveAccessToken((token.body() as Map<String, Any>)["accessToken"] as String)
        return pref
    }
}
