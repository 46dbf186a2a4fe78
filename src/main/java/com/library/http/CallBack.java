package com.library.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the {@link Result} envelope. Envelope code 200 goes to success(data), any other code to
 * fail(code, msg); an HTTP error gives fail(httpStatus, message) and a transport or parse error
 * fail(-1, message). Delivered on the thread of the Retrofit callback executor (the main thread,
 * see {@link Http}).
 */
public abstract class CallBack<T> implements Callback<Result<T>> {

    public abstract void success(T data);

    public abstract void fail(int code, String msg);

    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        if (!response.isSuccessful()) {
            fail(response.code(), response.message());
            return;
        }
        Result<T> result = response.body();
        if (result == null) {
            fail(response.code(), response.message());
        } else if (result.code == 200) {
            success(result.data);
        } else {
            fail(result.code, result.msg);
        }
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        fail(-1, t.getMessage());
    }
}
