/*
 * Top-level helpers shared across the lending screens: unit and date conversion, navigation
 * wrappers, a Retrofit-to-coroutine bridge, LiveData result posting and observing, module routing,
 * amount formatting and upload-file preparation. Network data flows from getResult, which suspends
 * on a Retrofit callback and yields a DataResult. That result is posted with success, failure or
 * loading and consumed by observeNetworkCalls. Module routing goes through startSafeActivity,
 * which on failure writes a result 100 built by getPelraVexCallbackIntent. File uploads pass from
 * saveToInternalStorage through getMimeType and getFileUploadStream, and images are rotated with
 * rotate before being re-encoded as JPEG.
 */
package `in`.pelravex.lending.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.BaseResponse
import `in`.pelravex.lending.core.models.ErrorMessage
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.core.models.ModuleNames

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Scales by densityDpi over the 160 dpi baseline, so 10 dp on a 480 dpi screen gives 10 × 480 /
 * 160 = 30 px, left as a Float with no rounding.
 */
fun convertDpToPixel(dp: Float, context: Context): Float {
    return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

/**
 * The pattern has no zone field, so the text is read as device-local time; parse(String) need not
 * consume the whole string, so trailing text after the seconds is ignored.
 */
fun String.getDate():Date{
    val formatter = SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return formatter.parse(this)
}
/**
 * The input must match the full timestamp pattern, and only the fields named in the output pattern
 * survive, so a date-only pattern drops the time.
 */
fun String.getDateStringFromTime(pattern:String):String{
    val formatter = SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val date = formatter.parse(this)
    return if(date !=null){
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }else{
        "INVALID"
    }

}
/**
 * Same as the timestamp variant but expects date-only input, so any time fields in the output
 * pattern print as midnight.
 */
fun String.getDateStringFromDate(pattern:String):String{
    val formatter = SimpleDateFormat( "yyyy-MM-dd", Locale.getDefault())
    val date = formatter.parse(this)
    return if(date !=null){
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }else{
        "INVALID"
    }

}

/**
 * Divides by the system density and truncates, so 100 px at density 3.0 gives 33, not 33.3; system
 * resources ignore any app-level configuration override.
 */
fun getDp(px: Int): Int {
    return (px / Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Multiplies and truncates: 5 at density 2.75 gives 13.75, returned as 13.
 */
fun Int.getPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * The anonymous TypeToken subclass captures the reified T with its type arguments, so a List of a
 * model deserializes into that model rather than into maps; use closes the raw resource reader.
 */
inline fun <reified T : Any> Fragment.readRawJson(@RawRes rawResId: Int): T {
    return resources.openRawResource(rawResId).bufferedReader().use {
        Gson().fromJson<T>(it, object : TypeToken<T>() {}.type)
    }
}

/**
 * Each URL comes from a JVM system property, with a built-in default; null or any unmatched value,
 * including lowercase "prod", falls into the uat branch.
 */
fun getBASE_URL(environment: String?): String {
    return when (environment) {
        "PROD" -> System.getProperty("lending.prod.url", "https://api.prod.example")
        "DEV" -> {
            System.getProperty("lending.dev.url", "https://api.dev.example")
        }
        else -> System.getProperty("lending.uat.url", "https://api.uat.example")
    }
}

/**
 * Finds the controller by walking up the view hierarchy, so the view must sit inside a navigation
 * host.
 */
fun View.popBackStack() {
    Navigation.findNavController(this).popBackStack()
}

/**
 * Goes through safeNavigate, so an action not valid from the current destination is logged instead
 * of crashing.
 */
fun View.navigateTo(
    navDirections: NavDirections,
    extras: Navigator.Extras? = null
) =
    Navigation.findNavController(this).safeNavigate(navDirections, extras)

/**
 * Resolves the controller through the fragment's navigation host rather than a view, so it works
 * before the fragment's view is laid out.
 */
fun Fragment.navigateTo(
    navDirections: NavDirections,
    extras: Navigator.Extras? = null
) =
    NavHostFragment.findNavController(this).safeNavigate(navDirections, extras)

fun Fragment.showToast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/**
 * Only counts above 1 pluralize, so 0 and 1 stay singular; "item".pluralize(3) gives "items",
 * while a given suffix replaces the whole word, so "box".pluralize(2, "boxes") gives "boxes".
 * JvmOverloads exposes a two-argument form to Java.
 */
@JvmOverloads
fun String.pluralize(count: Int, suffix: String? = null) =
    if (count > 1) suffix ?: (this + 's') else this

/**
 * NavController throws IllegalArgumentException when the action is unknown from the current
 * destination, as on a second tap after navigation already moved; only that exception is
 * swallowed.
 */
fun NavController.safeNavigate(
    navDirections: NavDirections,
    extras: Navigator.Extras? = null
) = try {
    if (extras != null) {
        navigate(navDirections, extras)
    } else {
        navigate(navDirections)
    }
} catch (ex: IllegalArgumentException) {
    ex.printStackTrace()
}

@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> getResult(call: Call<BaseResponse<T>>): DataResult<@JvmSuppressWildcards T> {
    return suspendCoroutine {
        call.enqueue(object : Callback<BaseResponse<T>> {
            override fun onFailure(callF: Call<BaseResponse<T>>?, t: Throwable?) {
                it.resume(
                    DataResult.Failure(t ?: Exception("Network error"))
                )
            }
            override fun onResponse(call2: Call<BaseResponse<T>>?, response: Response<BaseResponse<T>>?) {
                if (response?.body() != null) {
                    it.resume(response.body()?.mapToResult()!!)
                }
                if (response?.errorBody() != null) {
                    val errorBody = response.errorBody()
                    // Bad gateway and not-found replies get a fixed user message instead of
                    // whatever the server sent.
                    if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY || response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        it.resume(
                            DataResult.Failure(Exception("Something went wrong please try again later."))
                        )
                    } else {
                        // The TypeToken gives Gson the target type for decoding the error body.
                        val type = object : TypeToken<ErrorMessage>() {}.type
                        var errorResponse: ErrorMessage? = null
                        try {
                            errorResponse = Gson().fromJson(errorBody!!.charStream(), type)
                        } catch (e: Exception) {
                            // Only Gson parse failures are swallowed so the code falls back to
                            // HttpException; any other exception is rethrown inside the callback.
                            when (e) {
                                is JsonSyntaxException, is JsonIOException, is IllegalStateException -> {
                                    e.printStackTrace()
                                }
                                else -> throw e
                            }
                        }
                        // The server's error text becomes the exception message that
                        // observeNetworkCalls later shows as a toast.
                        if (errorResponse != null) {
                            it.resume(
                                DataResult.Failure(
                                    Exception(errorResponse.error)
                                )
                            )
                        } else {
                            // HttpException keeps the response, so the status code stays available
                            // to the caller.
                            it.resume(
                                DataResult.Failure(
                                    HttpException(response)
                                )
                            )
                        }
                    }
                } else if (response?.body() == null) {
                    // Covers a null response and a successful reply whose body is empty.
                    it.resume(
                        DataResult.Failure(Exception("Something went wrong please try again later."))
                    )
                }
            }
        })
    }
}

/**
 * The same call in the form the repositories write it, `call.getResult()`.
 */
@JvmName("getResultOf")
suspend fun <T : Any> Call<BaseResponse<T>>.getResult(): DataResult<T> = getResult(this)

/**
 * Observes with viewLifecycleOwner, so updates stop when the view is destroyed; it must be called
 * once the view exists, since the owner is unavailable before onCreateView. Failures show a toast
 * when the error carries a message and then call failure; progress states are ignored.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Fragment.observeNetworkCalls(
    liveData: LiveData<DataResult<T>>,
    success: (data: T) -> Unit,
    failure: (th: Throwable) -> Unit = {},
) {
    liveData.observe(viewLifecycleOwner, {
        when (it) {
            is DataResult.Success -> success.invoke(it.data)
            is DataResult.Failure -> {
                if (!it.error.message.isNullOrEmpty()) showToast(it.error.message.toString())
                failure.invoke(it.error)
            }
            is DataResult.Progress -> {}
        }
    })
}

/**
 * postValue allows calls from background threads; if several posts land before the main thread
 * runs, observers see only the last, so loading(false) followed by success(x) may deliver only the
 * success.
 */
fun <T : Any> MutableLiveData<DataResult<T>>.success(t: T) {
    postValue(DataResult.success(t))
}

fun <T : Any> MutableLiveData<DataResult<T>>.failure(e: Throwable) {
    postValue(DataResult.failure(e))
}

fun <T : Any> MutableLiveData<DataResult<T>>.loading(isLoading: Boolean) {
    postValue(DataResult.loading(isLoading))
}

/**
 * Runs on the IO dispatcher and returns the body text on HTTP 200, "Not Found" for any other code
 * or a missing stream, and the exception message on failure. A null or malformed URL, or a
 * non-HTTP connection that fails the cast, ends in the catch, and that message may itself be null.
 */
suspend fun httpGet(myURL: String?): String? {
    return withContext(Dispatchers.IO) {
        try {
            val url = URL(myURL)
            val conn: URLConnection = url.openConnection()
            try {
                conn.connect()
                if ((conn as HttpURLConnection).responseCode == HttpURLConnection.HTTP_OK) {
                    conn.inputStream?.bufferedReader()?.use { it.readText() }?.let { return@withContext it }
                }
                return@withContext "Not Found"
            } finally {
                (conn as? HttpURLConnection)?.disconnect()
            }
        } catch (e: java.lang.Exception) {
            return@withContext e.message
        }
    }
}

/**
 * all is true for an empty array, so no permissions counts as granted.
 */
fun Array<String>.allPermissionGranted(context: Context) = all {
        permission -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Requires both READ_SMS and RECEIVE_SMS; a null activity yields false before any check runs.
 */
fun isPermissionGranted(activity: FragmentActivity?) = activity != null && ContextCompat.checkSelfPermission(
    activity, Manifest.permission.READ_SMS
) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
    activity, Manifest.permission.RECEIVE_SMS
) == PackageManager.PERMISSION_GRANTED

/**
 * Returns a new bitmap; for 90 or -90 degrees width and height swap, and filtering smooths the
 * resampled pixels.
 */
fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun AppCompatActivity.startSafeActivity(intent: Intent, screen: String):Boolean{
    return try {
        // The current activity is finished only after a successful launch, and hands its caller's
        // result on to the next. On failure, result 100 with MW400 is set and the activity stays open.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        finish()
        true
    }catch (e: Exception){
        setCallbackResult("MW400", screen, "Activity not found. Please add required dependency")
        false
    }
}

/**
 * Works through the host activity; when the fragment is detached, activity is null, so nothing is
 * finished and no failure result is set.
 */
fun Fragment.startSafeActivity(intent: Intent, screen: String):Boolean{
    return try {
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        activity?.finish()
        true
    }catch (e: Exception){
        activity?.setCallbackResult("MW400", screen, "Activity not found. Please add required dependency")
        false
    }
}

/**
 * Several states share one screen, such as GST with BUSINESS_INFO and ESIGN with DISBURSAL.
 * COMPLETE launches nothing and instead returns result 100 with status "MW200" and finishes, and
 * any unlisted state opens the dashboard. requireContext throws if the fragment is detached.
 */
fun Fragment.handleModuleNavigation(moduleState: ModuleNames) {
    when (moduleState) {
        ModuleNames.PRELOAN->{startSafeActivity(Actions.openPreLoanIntent(requireContext()), "Dashboard")}
        ModuleNames.KYC->{startSafeActivity(Actions.openKycIntent(requireContext()),"Dashboard")}
        ModuleNames.GST, ModuleNames.BUSINESS_INFO->{startSafeActivity(Actions.openGstIntent(requireContext()),"Dashboard")}
        ModuleNames.CURRENT_ADDRESS, ModuleNames.BUSINESS_ADDRESS->{startSafeActivity(Actions.openAddressIntent(requireContext()),"Dashboard")}
        ModuleNames.LOAN_OFFER->{startSafeActivity(Actions.openLoanIntent(requireContext()),"Dashboard")}
        ModuleNames.BANKCONNECT->{startSafeActivity(Actions.openBankConnectIntent(requireContext()),"Dashboard")}
        ModuleNames.PENNYDROP->{startSafeActivity(Actions.openBankPennyIntent(requireContext()),"Dashboard")}
        ModuleNames.ESIGN, ModuleNames.DISBURSAL->{startSafeActivity(Actions.openEsignIntent(requireContext()),"Dashboard")}
        ModuleNames.ENACH->{startSafeActivity(Actions.openENachIntent(requireContext()),"Dashboard")}
        ModuleNames.WAIT->{startSafeActivity(Actions.openOnBoardingIntent(requireContext()),"Dashboard")}
        ModuleNames.REPAYMENT->{startSafeActivity(Actions.openPaymentIntent(requireContext()),"Dashboard")}
        ModuleNames.CREDITLINE->{startSafeActivity(Actions.openCreditLineIntent(requireContext()),"Dashboard")}
        ModuleNames.WEBVIEW->{startSafeActivity(Actions.openVideoKycIntent(requireContext()),"Dashboard")}
        ModuleNames.COMPLETE->{
            activity?.setResult(100,
                Intent().getPelraVexCallbackIntent("MW200","Dashboard","Journey complete"))
            activity?.finish()
        }
        else ->{startSafeActivity(Actions.openDashboardIntent(requireContext()),"Dashboard")}
    }
}

/**
 * Going through toString avoids the binary expansion of the double, and RoundingMode.UP rounds
 * away from zero: 2.341 at scale 2 gives 2.35, and -2.341 gives -2.35.
 */
fun Double.roundDecimal(scales: Int): Double {
    return BigDecimal(this.toString()).setScale(scales, RoundingMode.UP).toDouble()
}
/**
 * Same rounding for Float: its shortest decimal text is used, so 1.005f at scale 2 gives 1.01.
 */
fun Float.roundDecimal(scales: Int): Float {
    return BigDecimal(this.toString()).setScale(scales, RoundingMode.UP).toFloat()
}
/**
 * Mutates and returns the same intent under the "pelravex_result" key, so callers can chain it
 * straight into setResult.
 */
fun Intent.getPelraVexCallbackIntent(status: String, screen: String, message: String?): Intent{
    putExtra("pelravex_result",PelraVexJourneyResult(status,screen,message))
    return this
}

/**
 * Result code 100 is used for both success and failure paths; only the status string inside the
 * extra tells them apart.
 */
fun FragmentActivity.setCallbackResult(status: String, screen: String, message: String?){
    val intent = Intent().getPelraVexCallbackIntent(status, screen,message)
    setResult(100, intent)
}

/**
 * The vararg lets one call hide or show any number of views; with no views it does nothing.
 */
fun setVisibilities(visibility: Int, vararg views: View) {
    for (view in views) {
        view.visibility = visibility
    }
}

/**
 * GONE rather than INVISIBLE, so the bar also stops taking layout space.
 */
fun ProgressBar.visibilityToggle(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * The en-IN locale groups in lakhs and crores, so 1234567 becomes "₹ 12,34,567"; a new formatter
 * is built on each call.
 */
fun Int.toAmountString(): String {
    val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale("en", "IN"))
    return "₹ ${numberFormat.format(this)}"
}

/**
 * The default number format keeps at most three fraction digits, so 1234.5678 prints as "₹
 * 1,234.568".
 */
fun Float.toAmountString(): String {
    val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale("en", "IN"))
    return "₹ ${numberFormat.format(this)}"
}

fun Double.toAmountString(): String {
    val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale("en", "IN"))
    return "₹ ${numberFormat.format(this)}"
}

/**
 * A missing file leaves the stream null. PDFs return the raw stream, possibly null. Images are
 * decoded, with use closing the source, and a null or undecodable stream returns null. Otherwise
 * the image is rotated -90 degrees for "Photo" and 90 for anything else, then re-encoded as JPEG
 * at quality 60 into an in-memory stream.
 */
fun Context.getFileUploadStream(path: String, pdf: Boolean, type: String):InputStream? {
    val uri : Uri = Uri.parse(path)
    var inputStream:InputStream? = null
    try {
        inputStream = contentResolver.openInputStream(uri)
    }catch (error:FileNotFoundException){
        error.printStackTrace()
    }
    if(pdf){
        return inputStream
    }
    val bmp = inputStream.use { BitmapFactory.decodeStream(it) } ?: return null
    val croppedImage = bmp.rotate(if(type=="Photo") -90f else 90f)
    val byteArrayOutPutStream = ByteArrayOutputStream()
    croppedImage.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutPutStream)
    return try {
        ByteArrayInputStream(byteArrayOutPutStream.toByteArray())
    }catch (error:FileNotFoundException){
        error.printStackTrace()
        null
    }
}

/**
 * Returns the file extension, such as "pdf" for application/pdf, not the MIME type; it is null
 * when the resolver reports no type, as for a plain file path.
 */
fun Context.getMimeType(uri: Uri): String? {
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
}

/**
 * Writes into the app-private "image" directory under a fixed name, image_1.jpg or doc_1.pdf, so
 * each call overwrites the earlier file of the same kind.
 */
fun Context.saveToInternalStorage(path: String, type:String): File {
    val imageFile: String
    val file: File
    val uri = Uri.parse(path)
    val extension:String? = getMimeType(uri)
    val cw = ContextWrapper(this)
    val directory = cw.getDir("image", Context.MODE_PRIVATE)

    imageFile = when(extension){
        null -> "image_${1}.jpg"
        "pdf" -> "doc_${1}.pdf"
        else -> "image_${1}.jpg"
    }
    file = File(directory, imageFile)
    // Without a resolvable MIME type the path is decoded as an image file, rotated and re-encoded as JPEG
    val iStream: InputStream? = when (extension) {
        null -> { val croppedImage = BitmapFactory.decodeFile(path).rotate(if(type=="Photo") -90f else 90f)
            val byteArrayOutPutStream = ByteArrayOutputStream()
            croppedImage.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutPutStream)
            try {
                ByteArrayInputStream(byteArrayOutPutStream.toByteArray())
            }catch (error:FileNotFoundException){
                error.printStackTrace()
                null
            }}
        else -> getFileUploadStream(path, extension == "pdf", type)
    }
    // Copies in 4096-byte chunks; a null stream reads as end of input at once, leaving an empty
    // file.
    iStream.use { input ->
        FileOutputStream(file).use { fos ->
            val data = ByteArray(4096)
            while (true) {
                val count = input?.read(data)
                if (count == null || count < 0) {
                    fos.flush()
                    break
                }
                fos.write(data, 0, count)
            }
        }
    }

    return file
}

fun String.getOtpFromMessage(): String? {
    // The lookbehind and lookahead reject digits on either side, so "Code 123456 valid" yields
    // "123456" while "1234567" yields nothing.
    val p: Pattern = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)")
    val m: Matcher = p.matcher(this)
    if (m.find()) {
        return m.group(0) // 6 digit number found
    }
    return null
}
