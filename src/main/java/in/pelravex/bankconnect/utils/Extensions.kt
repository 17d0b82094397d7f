/*
 * Small helpers: one sets the visibility of many views, and one navigates without failing on
 * IllegalStateException. The two WebSocket helpers share a JSON envelope holding "event" and
 * "data": sendMessage builds it and captureEvent reads it back.
 */
package `in`.pelravex.bankconnect.utils

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import okhttp3.WebSocket
import org.json.JSONObject

fun setBulkVisibility(visibility: Int, vararg views: View) {
    for (newView in views) {
        newView.visibility = visibility
    }
}

/**
 * Only IllegalStateException is caught and printed; other exceptions from navigate still
 * propagate.
 */
fun NavController.safeNavigate(navDirections: NavDirections, extras: Navigator.Extras? = null) {
    try {
        if (extras != null) {
            navigate(navDirections, extras)
        } else {
            navigate(navDirections)
        }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}


fun emptyString(): String {
    return ""
}

/**
 * Returns send's result, or false if building the JSON or sending throws.
 */
fun WebSocket.sendMessage(event: String, data: JSONObject): Boolean {
    return try {
        val objFinal = JSONObject()
        objFinal.put("event", event)
        objFinal.put("data", data)
        send(objFinal.toString())
    } catch (ex: Exception) {
        ex.printStackTrace()
        false
    }
}

/**
 * Returns null when the text is not JSON, "event" is missing, or "data" is missing or not an
 * object.
 */
fun WebSocket.captureEvent(dataObj: String): Pair<String, JSONObject>? {
    return try {
        val dataObject = JSONObject(dataObj)
        val event = dataObject.getString("event")
        val data = dataObject.getJSONObject("data")
        Pair(event, data)
    } catch (ex: Exception) {
        null
    }
}
