package in.pelravex.common.create.api;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Relative path: with the base URL set in RetrofitProvider this resolves to .../v3/config.
 */
public interface ConfigApiService {
    @GET("config")
    @Keep
    Call<Object> getConfig();
}
