/*
 * Covers launch, the bottom tabs and back presses, the update check and its 24 h throttle,
 * location with and without permission, login, opening a push notification, and scanning, using
 * Robolectric shadows. main(age) backdates the stored update-check time before starting, so each
 * test chooses whether the check runs. City replaces geocoding with a fixed answer, so a location
 * test only has to see that city stored.
 */
package com.daltano.mcshop;

import static android.Manifest.permission.*;
import static android.location.LocationManager.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.*;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.receiver.PushReceiver;
import com.daltano.mcshop.ui.*;
import com.daltano.mcshop.ui.auths.*;
import com.daltano.mcshop.ui.category.*;
import com.daltano.mcshop.ui.home.*;
import com.daltano.mcshop.ui.spash.SplashActivity;
import com.daltano.mcshop.ui.user.*;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** Launch and tabs, update check, location, login, push and scan, with their rules. */
public class MainJobsTest extends ShopTest {
    /**
     * Makes Geocoder report itself present and answer every lookup with one address whose locality
     * is fixed, so no real geocoding happens.
     */
    @Implements(Geocoder.class)
    public static class City {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double a, double b, int c) {
            Address x = new Address(Locale.CHINA);
            x.setLocality("广州市");
            return List.of(x);
        }
    }

    private static final String LOGIN = LoginActivity.class.getName();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * age is in milliseconds. 86_400_000 is 24 h, so 86_340_000 is 60 s short of it and 86_460_000
     * is 60 s past it.
     */
    private static MainActivity main(long age) {
        Hawk.put("last_check_update", System.currentTimeMillis() - age);
        return start(MainActivity.class, null);
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void launchAndTabs() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Advances 2 s of looper time so the splash moves on to the main screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = (MainActivity) next(splash);
        assertTrue(splash.isFinishing());
        // Fragments are looked up by their class name as tag; a fragment counts as shown when it
        // is added and not hidden.
        java.util.function.Predicate<Class<?>> shown = c -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(c.getName());
            return f != null && !f.isHidden();
        };
        click(main.findViewById(R.id.rb_category));
        assertTrue(shown.test(HotGoodsFragment.class) && !shown.test(HomeFragment.class));
        click(main.findViewById(R.id.rb_cart));
        assertEquals(LOGIN, nextName(main));
        shadowOf(main).clearNextStartedActivities();
        // Asking for index 3 through a new intent also needs login. Exactly one login start
        // follows, as the next check confirms.
        main.onNewIntent(new Intent().putExtra("index", 3));
        assertEquals(LOGIN, nextName(main));
        assertNull(nextName(main));
        click(main.findViewById(R.id.rb_mine));
        assertTrue(shown.test(MineFragment.class));
        click(main.findViewById(R.id.btn_login));
        assertEquals(LOGIN, nextName(main));
        main.onBackPressed();
        idle();
        assertTrue(shown.test(HomeFragment.class) && !shown.test(MineFragment.class));
        // A second back press from the home tab does not finish the screen; the third does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // Update check: confirm opens the URL; a bad URL only toasts
    @Test
    public void updateCheck() throws Exception {
        String url = Api.USER_API.updatedVersion(1).execute().body().data.url;
        var main = start(MainActivity.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        var d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(d).toString().contains("1.1.0"));
        click(d.findViewById(com.library.R.id.base_hint_right));
        Intent i = shadowOf(main).getNextStartedActivity();
        // Compares action and data in one assertion: it must be a VIEW intent for the server's
        // URL.
        assertEquals(Intent.ACTION_VIEW + url, i.getAction() + i.getDataString());
        // This URL has no scheme, so confirming only shows a toast.
        data().version.url = "www.example.com/app.apk";
        main(86_460_000);
        // Waits for a second dialog, distinct from the first.
        waitFor(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView() != d);
        click(ShadowDialog.getLatestDialog().findViewById(com.library.R.id.base_hint_right));
        assertEquals("链接地址有误", toast());
    }

    // Rule: 24 h throttle; an equal version shows no dialog
    @Test
    public void updateThrottleAndVersion() throws Exception {
        // The first start falls inside 24 h and shows nothing; the second falls past it and shows
        // one dialog. The sleep lets a late dialog appear before the count of 1 is checked.
        main(86_340_000);
        main(86_460_000);
        List<?> shown = ShadowDialog.getShownDialogs();
        waitFor(() -> shown.size() > 0);
        Thread.sleep(300);
        idle();
        assertEquals(1, shown.size());
        // Sets the installed version code to 2, equal to the server's version in this rule. The
        // check runs, which stores the timestamp, but adds no dialog.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
        Hawk.delete("last_check_update");
        start(MainActivity.class, null);
        waitFor(() -> Hawk.contains("last_check_update"));
        assertEquals(1, shown.size());
    }

    @Test
    @Config(shadows = City.class)
    public void location() {
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        Location fix = new Location(GPS_PROVIDER);
        var lm = shadowOf(app().getSystemService(LocationManager.class));
        lm.setProviderEnabled(GPS_PROVIDER, true);
        lm.setLastKnownLocation(GPS_PROVIDER, fix);
        main(0);
        waitFor(() -> "广州市".equals(Hawk.get("pre_city")));
    }

    // Rule: location off → hint → settings, back from there locates; permission 10002 asked, denial handled, also after a recreate
    @Test
    @Config(shadows = City.class)
    public void locationOffAndDenied() {
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        var lm = shadowOf(app().getSystemService(LocationManager.class));
        // With both providers off, starting asks the user to turn location on.
        lm.setProviderEnabled(GPS_PROVIDER, false);
        lm.setProviderEnabled(NETWORK_PROVIDER, false);
        var main = main(0);
        var d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(d).toString().contains("开启定位服务"));
        click(d.findViewById(com.library.R.id.base_hint_right));
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
        lm.setProviderEnabled(GPS_PROVIDER, true);
        lm.setLastKnownLocation(GPS_PROVIDER, new Location(GPS_PROVIDER));
        // Returning from the settings screen, whatever its result, starts locating again.
        shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> "广州市".equals(Hawk.get("pre_city")));
        Hawk.delete("pre_city");
        shadowOf(app()).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Permissions are denied here and the activity is recreated, so the request with code
        // 10002 must be made again after the recreate.
        var denied = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(10002, shadowOf(denied).getLastRequestedPermission().requestCode);
        // -1 means denied; no city may be stored afterwards.
        denied.onRequestPermissionsResult(10002, new String[]{ACCESS_FINE_LOCATION}, new int[]{-1});
        assertFalse(Hawk.contains("pre_city"));
    }

    @Test
    public void loginScreen() {
        var a = start(LoginActivity.class, null);
        View btn = a.findViewById(R.id.btn_login);
        // Checks the account first, then the password; each empty field gives its own toast.
        click(btn);
        assertEquals("请输入账号", toast());
        ((EditText) a.findViewById(R.id.et_account)).setText("13800138000");
        click(btn);
        assertEquals("请输入密码", toast());
        ((EditText) a.findViewById(R.id.et_password)).setText("123456");
        click(btn);
        waitFor(a::isFinishing);
        assertTrue(Hawk.contains("login_account"));
        // Removing the stored account logs out, so a screen that needs login toasts and sends the
        // user to login.
        Hawk.delete("login_account");
        var m = start(ManagementAddressActivity.class, null);
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals(LOGIN, nextName(m));
    }

    @Test
    public void pushOpened() {
        // Empties the activity list, so the receiver sees no running activity and starts from the
        // splash.
        AppManager.getInstance().getActivityList().clear();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        new PushReceiver().onReceive(app(), opened);
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
        // The receiver starts the activity from a non-activity context, which needs the new-task
        // flag.
        assertNotEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        var s = Robolectric.buildActivity(SplashActivity.class, i).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        String center = MessageCenterActivity.class.getName();
        // After the delay the splash starts the message center first, then the main screen.
        assertEquals(center, nextName(s));
        assertEquals(MainActivity.class.getName(), nextName(s));
        // With the splash now alive, another opened notification leads straight to the message
        // center.
        new PushReceiver().onReceive(app(), opened);
        assertEquals(center, nextName(s));
    }

    @Test
    public void scan() {
        var main = main(0);
        click(main.findViewById(R.id.ibtn_scan));
        // Scanning starts the capture screen for a result.
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
