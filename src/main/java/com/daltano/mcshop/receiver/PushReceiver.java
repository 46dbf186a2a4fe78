/*
 * Handles the push SDK's broadcasts by comparing the intent action with each known action string
 * in turn. Every action except a tapped notification is only logged or ignored: registration ids,
 * custom messages, received notifications, rich-push callbacks and connection changes. A tapped
 * notification opens the message center on top of the app's last tracked activity. When AppManager
 * tracks no activity, it goes through the splash screen instead.
 */
package com.daltano.mcshop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.daltano.mcshop.ui.spash.SplashActivity;
import com.daltano.mcshop.ui.user.MessageCenterActivity;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    Context mcontext;
    @Override
    public void onReceive(Context context, Intent intent) {
        mcontext=context;
        Bundle bundle = intent.getExtras();
        // Each action is compared with the constant first, so a null action falls through every
        // branch to the unhandled log.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[PushReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 接收到推送下来的自定义消息: " +
                    bundle.getString("cn.jpush.android.MESSAGE"));
            Log.d(TAG, "[PushReceiver] 接收到推送下来的自定义消息: " +
                    bundle.getString("cn.jpush.android.EXTRA"));
            //获取到消息内容
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            Log.d(TAG, String.valueOf(message));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 接收到推送下来的通知");
            // getInt returns 0 when the extra is absent, so a logged id of 0 may mean that no id
            // was sent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[PushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            if (AppManager.getInstance().getActivityList().size() == 0) {
                SplashActivity.openFromNotification(context);
            } else {
                ((BaseActivity) AppManager.getInstance().getAtLastActivity()).startActivity(null, MessageCenterActivity.class);
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[PushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else  if ("cn.jpush.android.MESSAGE".equals(intent.getAction())) {
            // ignored
        } else {
            Log.d(TAG, "[PushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

}
