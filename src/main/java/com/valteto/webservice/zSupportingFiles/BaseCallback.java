package com.valteto.webservice.zSupportingFiles;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of every call in this layer: hands the reply to onResponse1 and a transport
 * error to onFailure1, which each call's callback implements.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResponse1(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure1(call, t);
    }

    public abstract void onResponse1(Call<T> call, Response<T> response);

    public abstract void onFailure1(Call<T> call, Throwable t);
}
