package com.daltano.mcshop.base;

import android.app.Application;

import com.daltano.mcshop.R;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

/**
 * The app's Application: sets up Hawk storage and the server address.
 */
public class AppApplaction extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        Http.baseUrl = getString(R.string.base_url);
    }

    /**
     * Logged in while a login account is stored.
     */
    public static boolean isLogin() {
        return Hawk.contains("login_account");
    }
}
