package `in`.pelravex.personalfinancemanager.core.init

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.valteto.mobile.hfc.R
import app.network.api.FcmTokenRequest
import net.sydalor.BaseResponse2 as BaseResponse
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.pref.FirebaseTokenPref
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import `in`.pelravex.personalfinancemanager.core.utils.getBase64Decode
import `in`.pelravex.personalfinancemanager.core.utils.extractErrorMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles initialization of Firebase SDK and FCM token registration.
 *
 * This singleton ensures Firebase is properly initialized only when
 * the library is successfully loaded and provides methods for FCM
 * token management and registration.
 */
class FirebaseInit private constructor() {

    /**
     * Retrieves the FCM token and ensures it is registered.
     *
     * This function performs several steps:
     * 1. Checks if the library is loaded.
     * 2. Obtains a [FirebaseApp] instance using the configured instance name.
     * 3. Attaches a listener to fetch the Firebase Instance ID ([InstanceIdResult.getToken]).
     * 4. On success, retrieves the FCM token and initiates synchronization with the backend.
     *
     * The current token is only registered if it differs from the previously stored token.
     */
    fun initFirebase() {
        if (libraryLoaded) {
            // FirebaseApp.getInstance throws IllegalStateException for an unknown name, so
            // initializeFirebase must have succeeded before this runs.
            val app = FirebaseApp.getInstance(appContext.getString(R.string.pfm_firebase_instance_name))

            FirebaseInstanceId.getInstance(app).instanceId.addOnCompleteListener(object: OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    // A failed fetch ends here with no retry, and nothing is registered.
                    if (!task.isSuccessful)  {
                        if (DEBUG) {
                            val exception = task.exception
                        }
                        return
                    }

                    val firebaseResponse:InstanceIdResult? = task.getResult()

                    val token: String? = firebaseResponse?.token

                    // A null token or result skips registration entirely.
                    if (token != null) {
                        syncToken(token)
                    }

                    if (DEBUG) {
                        val msg: String = "Token -> $token"
                    }
                }
            })
        }
    }

    /**
     * Compares the current FCM token with the previously stored token in preferences.
     *
     * - If the token has changed, registers the new token.
     * - If the token is the same as previously stored, does nothing.
     *
     * @param token The current FCM token retrieved from Firebase.
     */
    private fun syncToken(token: String) {
        val pref = FirebaseTokenPref()
        // A token equal to the stored one skips the network call. The stored value changes only
        // after the server answers OK, so a failed registration is tried again on the next
        // initFirebase.
        val shouldRefresh = token != pref.getNotificationToken()

        if (shouldRefresh) {
            registerToken(token)
        }
    }

    /**
     * Handles the response from the server when registering the FCM token.
     *
     * - Passes the error message to [logFcmError] if the response was unsuccessful.
     * - Checks the server status if the response was successful.
     *
     * @param response The [Response] object returned from the API call.
     * @param token The current FCM token being registered.
     */
    private fun handleRegisterResponse(
        response: Response<BaseResponse>,
        token: String
    ) {
        if (!response.isSuccessful) {
            val message = Hashing.bodyOrDefault(response.errorBody(), response.message())
            logFcmError(extractErrorMessage(message))
            return
        }

        val body = response.body()
        checkFcmStatus(body, token)
    }

    /**
     * Validates the FCM token status returned by the server.
     *
     * - If the status is "OK", saves the token locally.
     * - If the status is not "OK", the token is not stored; in debug mode the
     *   server response status and message are put into messages.
     *
     * @param body The [BaseResponse] body from the server containing the status and message.
     * @param token The current FCM token to save if the status is "OK".
     */
    private fun checkFcmStatus(
        body: BaseResponse?,
        token: String
    ) {
        // A null body or null status gives false, and the match is case-sensitive, so only an
        // exact "OK" saves the token.
        val status = body?.status.equals("OK")

        if (status) {
            saveToken(token)
        } else {
            if (DEBUG) {
                val msg = "Fcm token status ${body?.status}"
            }

            if (DEBUG) {
                val msg = "Fcm token message ${body?.message}"
            }
        }
    }

    /**
     * Handles an error message related to FCM token operations; it is only
     * put into a message when debug mode is enabled.
     *
     * @param message The error message.
     */
    private fun logFcmError(message: String) {
        if (DEBUG) {
            val msg = "Fcm Token Error Response $message"
        }
    }

    /**
     * Saves the given FCM token to local preferences.
     *
     * @param token The FCM token to store.
     */
    private fun saveToken(token: String) {
        val pref = FirebaseTokenPref()
        pref.setNotificationToken(token)
    }

    /**
     * Registers the given FCM token with the backend.
     *
     * - Builds a [FcmTokenRequest] with the token.
     * - Enqueues the request asynchronously.
     * - Handles successful responses and errors using [handleRegisterResponse] and [logFcmError].
     *
     * @param token The FCM token to register with the server.
     */
    private fun registerToken(
        token: String
    ) {
        // If the service or call is null, nothing is sent and the token is not saved.
        val service = RetrofitProvider.serviceSeven
        val request = FcmTokenRequest(token = token)

        val call = service?.updateFcmToken(request = request)

        call?.enqueue(object: Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                // After a network failure the token is not saved, so it stays different from the
                // stored value and is registered again later.
                logFcmError(extractErrorMessage(t.message))
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                handleRegisterResponse(response, token)
            }
        })
    }

    /**
     * Initializes Firebase if the library is loaded.
     *
     * - Checks that [libraryLoaded] is true before attempting initialization.
     * - Builds [FirebaseOptions] using [buildFirebaseOptions] and initializes Firebase
     *   under the configured instance name.
     */
    fun initializeFirebase() {
        if (libraryLoaded) {
            // FirebaseApp.initializeApp throws IllegalStateException if an app with this name
            // already exists, so this must run only once per process. AutoInitProvider.onCreate is
            // the one caller here.
            FirebaseApp.initializeApp(
                appContext,
                buildFirebaseOptions(),
                appContext.getString(R.string.pfm_firebase_instance_name)
            )
        }
    }

    /**
     * Builds a [FirebaseOptions] object from native resources.
     *
     * Uses native methods to retrieve Firebase configuration values and decodes them.
     * The options include API key, app ID, database URL, sender ID, project ID, and storage bucket.
     *
     * @return [FirebaseOptions] configured for this app.
     */
    private fun buildFirebaseOptions(): FirebaseOptions {
        // Each native getter returns Base64 text that is decoded before use. Calling them needs
        // the loaded library, so this runs only behind the libraryLoaded check.
        return FirebaseOptions.Builder()
            .setApiKey(getFirebaseApiKey().getBase64Decode())
            .setApplicationId(getFirebaseApplicationId().getBase64Decode())
            .setDatabaseUrl(getFirebaseDatabaseUrl().getBase64Decode())
            .setGcmSenderId(getGcmSenderId().getBase64Decode())
            .setProjectId(getFirebaseProjectId().getBase64Decode())
            .setStorageBucket(getGoogleStorageBucket().getBase64Decode())
            .build()
    }

    companion object {

        private val TAG = "FirebaseInit"
        private val DEBUG = false
        /**
         * Companion members initialize in textual order, so this instance exists before the
         * library loads. Its constructor calls no native code.
         */
        private val firebaseInit = FirebaseInit()
        private val libraryLoaded: Boolean

        /**
         * This runs on the first access to the companion, so the library loads the first time
         * getInstance is called.
         */
        init {
            // A failed load is retried once before giving up
            libraryLoaded = try {
                System.loadLibrary("pfm-core-lib")
                true
            } catch (error: UnsatisfiedLinkError) {
                if (DEBUG) {
                    val msg = "Unsatisfied Link Error: " + error.message
                }
                try {
                    System.loadLibrary("pfm-core-lib")
                    true
                } catch (failure: UnsatisfiedLinkError) {
                    if (DEBUG) {
                        val msg = "Unsatisfied Link Error: " + failure.message
                    }
                    // With false, both initializeFirebase and initFirebase do nothing and report
                    // nothing.
                    false
                }
            }
        }

        fun getInstance(): FirebaseInit {
            return firebaseInit
        }
    }

    /** Native method to get Firebase API Key from native code */
    private external fun getFirebaseApiKey(): String

    /** Native method to get Firebase Application ID from native code */
    private external fun getFirebaseApplicationId(): String

    /** Native method to get Firebase Database URL from native code */
    private external fun getFirebaseDatabaseUrl(): String

    /** Native method to get Firebase GCM Sender ID from native code */
    private external fun getGcmSenderId(): String

    /** Native method to get Firebase Project ID from native code */
    private external fun getFirebaseProjectId(): String

    /** Native method to get Google Storage Bucket from native code */
    private external fun getGoogleStorageBucket(): String
}
