/*
 * Turns HTTP error bodies and failure messages into short text for logging. errorMessage picks the
 * error body or the fallback message, and parseFailureResponse pulls a "message" or "Message"
 * field out of JSON when one is present.
 */
package in.pelravex.logger.utils;

import androidx.annotation.Keep;

import in.pelravex.logger.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class CommonUtil {
    private static final String TAG = "CommonUtil";
    private static final boolean DBG = false;

    private CommonUtil() {
        // Do nothing
    }

    /**
     * An unreadable or empty body falls back to defaultMessage, which is parsed the same way.
     */
    public static String errorMessage(final Logger logger,
                                       final ResponseBody incomingError,
                                       final String defaultMessage) {
        String errorString = null;
        if (incomingError != null) {
            try {
                // ResponseBody.string() consumes the body, so it can be read only once.
                errorString = incomingError.string();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        if (errorString == null || errorString.isEmpty()) {
            return parseFailureResponse(logger, defaultMessage);
        } else {
            return parseFailureResponse(logger, errorString);
        }
    }

    /**
     * Example: {"Message":"Bad key"} yields "Bad key", and "message" wins when both keys exist.
     * JSON with neither key, or unparsable text, is returned as given.
     */
    public static String parseFailureResponse(final Logger logger, final String response) {
        // If the response is null in the first place, return the failure string
        if (response == null) {
            return "Server Response is empty";
        }

        try {
            // Deserialize error response in JSON
            final JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("message")) {
                return jsonObject.getString("message");
            }

            if (jsonObject.has("Message")) {
                return jsonObject.getString("Message");
            }
        } catch (JSONException e) {
            // Return a more human readable text for an abrupt network error
            if (response.contains("Unable to resolve host")) {
                // Non-JSON text containing this phrase is reduced to it, and nothing is logged.
                return "Unable to resolve host";
            }

            logger.error("Parse Failure Error Message", e.getMessage());
        }

        // Reached when the JSON lacks both keys or the parse failed without the host phrase.
        return response;
    }
}
