/*
 * Turns failures from network calls into ERROR Resources with a readable message. fromException
 * goes through HttpException, reads the error body and pulls a message out of the server's JSON.
 * fromExceptionCode maps only the HTTP status code to fixed text. Both map a socket timeout to
 * "Timeout" and other I/O errors to a generic message. Any other exception is rethrown unchanged.
 */
package in.pelravex.bankconnect.resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ResourceMapper {
    /**
     * -1 marks a timeout, and the callers pass Integer.MAX_VALUE for other I/O errors so that it
     * falls into the generic branch. For example, 500 gives "Something Went Wrong".
     */
    private final String codeToMessage(int code) {
        if (code == -1) {
            return "Timeout";
        }
        if (code == 401) {
            return "Unauthorised";
        }
        if (code != 404) {
            return "Something Went Wrong";
        }
        return "Not Found";
    }

    /**
     * Prefers a lowercase "message" key over "Message". JSON without either key, or text that is
     * not valid JSON, is returned as it is. For example, {"message":"Wrong password"} gives "Wrong
     * password".
     */
    private final String parseErrorMessage(String serverResponse) {
        if (serverResponse == null) {
            return "Server Response is empty";
        }
        try {
            String message;
            JSONObject jsonObject = new JSONObject(serverResponse);
            if (jsonObject.has("message")) {
                message = jsonObject.getString("message");
                return message;
            }
            if (!jsonObject.has("Message")) {
                return serverResponse;
            }
            message = jsonObject.getString("Message");
            return message;
        } catch (JSONException e) {
            e.printStackTrace();
            return serverResponse;
        }
    }

    /**
     * The error body can be read only once, so this is its single consumer. Read failures,
     * including running out of memory on a large body, fall back to the HTTP reason phrase.
     */
    private final String readErrorBody(ResponseBody errorBody, String responseMessage) {
        String str = null;
        try {
            if (errorBody != null) {
                str = errorBody.string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // An empty body is treated like a missing one, so the reason phrase is used instead.
        if (str != null && str.length() != 0) {
            return str;
        }
        return responseMessage;
    }

    /**
     * With no response at all, both inputs end up empty. readErrorBody returns "", JSONObject
     * rejects it, and the final message is "".
     */
    private final String httpErrorMessage(HttpException e) {
        String str;
        Response response = e.response();
        String message = null;
        ResponseBody errorBody = response != null ? response.errorBody() : null;
        if (response != null) {
            message = response.message();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("");
        if (message == null) {
            str = "";
        } else {
            str = message;
        }
        sb.append(str);
        return parseErrorMessage(readErrorBody(errorBody, sb.toString()));
    }

    public final <T> Resource<T> fromException(Exception exc, T data) {
        int i;
        // HTTP errors take their message from the body. This differs from fromExceptionCode, which
        // keeps only the status code.
        if (exc instanceof HttpException) {
            return error(httpErrorMessage((HttpException) exc), data);
        }
        // This check must come before the IOException check, because SocketTimeoutException is an
        // IOException and would otherwise get the generic message.
        if (exc instanceof SocketTimeoutException) {
            i = -1;
        } else if (!(exc instanceof IOException)) {
            // Rethrown exceptions keep their original type, checked ones included.
            throw sneakyThrow(exc);
        } else {
            i = Integer.MAX_VALUE;
        }
        return error(codeToMessage(i), data);
    }

    public final <T> Resource<T> success(T data) {
        return Resource.Companion.success(data);
    }

    public final <T> Resource<T> error(String message, T data) {
        return Resource.Companion.error(message, data);
    }

    public final <T> Resource<T> fromExceptionCode(Exception e, T data) {
        int i;
        if (e instanceof HttpException) {
            // For example, a 401 gives "Unauthorised" and a 404 gives "Not Found", whatever the
            // server's body says.
            i = ((HttpException) e).code();
        } else if (e instanceof SocketTimeoutException) {
            i = -1;
        } else if (!(e instanceof IOException)) {
            throw sneakyThrow(e);
        } else {
            i = Integer.MAX_VALUE;
        }
        return error(codeToMessage(i), data);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so it never fails at runtime. The RuntimeException return type
        // only lets callers write throw sneakyThrow(e), and the method never returns normally.
        throw (E) thrown;
    }
}
