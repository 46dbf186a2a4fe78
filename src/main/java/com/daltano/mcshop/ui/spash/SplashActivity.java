/*
 * Waits DELAY_MILLIS on a main-looper handler, then starts MainActivity and finishes itself. It
 * also starts MessageCenterActivity when the launch bundle carried the notification flag. The flag
 * is stored in onGetBundle and read only when the delayed runnable fires. onDestroy drops the
 * pending runnable, so nothing opens after the splash is gone.
 */
package com.daltano.mcshop.ui.spash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.user.MessageCenterActivity;
import com.library.activity.BaseActivity;

/**
 * Launcher screen: shows briefly, then opens MainActivity (and the message centre when started
 * from a notification) and finishes.
 */
public class SplashActivity extends BaseActivity {

    private static final String EXTRA_FROM_NOTIFICATION = "fromNotification";
    private static final long DELAY_MILLIS = 1500;

    private boolean mFromNotification;
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Called from a BroadcastReceiver, so the splash starts in a new task.
     */
    public static void openFromNotification(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // Without FLAG_ACTIVITY_NEW_TASK, startActivity from a context that is not an activity
        // throws, because there is no task to join.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, true);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to false, so a normal launcher start opens only MainActivity.
        mFromNotification = bundle.getBoolean(EXTRA_FROM_NOTIFICATION, false);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(null, MainActivity.class);
                // Started after MainActivity, so the message centre sits on top of it and back
                // returns to the main screen.
                if (mFromNotification) {
                    startActivity(null, MessageCenterActivity.class);
                }
                finish();
            }
        }, DELAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Null removes every pending callback and message, so a splash closed before 1500 ms never
        // opens MainActivity afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
