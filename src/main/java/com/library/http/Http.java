package com.library.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The app sets {@link #baseUrl} (no trailing slash) at start-up.
 */
public class Http {
    /** Server address without a trailing slash, e.g. http://127.0.0.1:8080. */
    public static String baseUrl;

    private static final String LOGIN_KEY = "login_account";

    public static <S> S create(Class<S> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = getToken();
                        if (token != null) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        final Handler handler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Retrofit on a plain JVM would call back on OkHttp's thread: post to the main thread.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
        return retrofit.create(service);
    }

    /** The "token" field of the stored login, read as a Gson tree (the app's login class is unknown here). */
    private static String getToken() {
        if (!Hawk.isBuilt() || !Hawk.contains(LOGIN_KEY)) {
            return null;
        }
        Object login = Hawk.get(LOGIN_KEY);
        if (login == null) {
            return null;
        }
        JsonElement tree = new Gson().toJsonTree(login);
        if (!tree.isJsonObject()) {
            return null;
        }
        JsonElement token = tree.getAsJsonObject().get("token");
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }
}
