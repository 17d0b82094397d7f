package in.pelravex.common.network;

import androidx.annotation.Keep;

/**
 * Outcome of an upload: the server took it, refused it (onFail), or it could not be sent (onError).
 */
@Keep
public abstract class BaseResponseCallback {
    public abstract void onSuccess();

    public void onFail() {
    }

    public void onError() {
    }
}
