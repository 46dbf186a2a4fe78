/*
 * Drives the home page, seckill strip and list, category screens and hot goods with Robolectric by
 * finding views by their text and clicking them. find and tap locate a TextView by exact text and
 * click it, or the nearest ancestor that can take the click. main opens the main screen and waits
 * for the seckill strip to fill. is and nextName read the next activity started. Changes to data()
 * are made before the screen that loads them starts.
 */
package com.daltano.mcshop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.activity.SeckListActivity;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.category.CategoryActivity;
import com.daltano.mcshop.ui.category.HotGoodsActivity;
import com.daltano.mcshop.ui.category.HotGoodsFragment;
import com.daltano.mcshop.ui.coupon.CouponListActivity;
import com.daltano.mcshop.ui.home.GoodsDetailsActivity;
import com.daltano.mcshop.ui.home.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Home page, seckill, category and hot-goods jobs. */
public class HomeJobsTest extends ShopTest {
    /**
     * Depth-first, in child order: returns the first TextView, Buttons included, whose whole text
     * equals s, or null when none does.
     */
    static View find(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Requires s to be shown. It climbs to the first ancestor with a click listener, but a row
     * inside an AdapterView is clicked through performItemClick with its position instead, because
     * list rows take their clicks through the item listener.
     */
    static void tap(View root, String s) {
        View v = find(root, s);
        while (!v.hasOnClickListeners()) {
            View p = (View) v.getParent();
            if (p instanceof AdapterView) {
                ((AdapterView<?>) p).performItemClick(v, ((AdapterView<?>) p).getPositionForView(v), 0);
                return;
            }
            v = p;
        }
        v.performClick();
    }

    static MainActivity main() {
        MainActivity m = start(MainActivity.class, null);
        // Discards the first queued started activity, so the checks that follow start from what
        // the test itself triggers.
        shadowOf(m).getNextStartedActivity();
        waitFor(() -> texts(m.findViewById(R.id.item_layout)).contains("抢购中"));
        return m;
    }

    static void is(Activity a, Class<?> c) {
        // Runs queued main-looper work first, so the start caused by a click has happened before
        // it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(c.getName(), nextName(a));
    }

    static String cat(Activity a) {
        return shadowOf(a).getNextStartedActivity().getStringExtra("category");
    }

    static String btn(RecyclerView l, int i) {
        // Compares with the list's toString form, so one text reads as "[text]" in the assertions.
        return texts(l.getChildAt(i).findViewById(R.id.btn_grab)).toString();
    }

    static int reminders() throws Exception {
        // Asks the server directly and synchronously, so the count is independent of what the
        // screen shows.
        return Api.ATI_API.remindList(1).execute().body().data.size();
    }

    /** The server's first seckill row (session 1, 实木三人沙发) without a stock number. */
    void noStock() throws Exception {
        data().seckillGoods.get(0).stockNumber = null;
    }

    // Home page: banner (web page loaded), shortcut, section item, hot-goods "more", search box, news while logged out
    @Test
    @Config(qualifiers = "h3000dp")
    public void homePage() throws Exception {
        MainActivity m = main();
        View rv = m.findViewById(R.id.rv_main);
        ((ViewGroup) m.findViewById(R.id.banner_view)).getChildAt(0).performClick();
        Activity web = next(m);
        assertTrue(texts(web).contains("旅居生活"));
        // The banner opens a web screen whose WebView must load the banner's forward page.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/views/forward/6668446432615211008.html"));
        m.findViewById(R.id.ll_coupon).performClick();
        is(m, CouponListActivity.class);
        waitFor(() -> texts(rv).contains("爆款推荐"));
        // The h3000dp qualifier makes the window tall, so this scroll binds the lower sections,
        // including the category items.
        rv.scrollBy(0, 1500);
        waitFor(() -> texts(rv).contains("儿童房"));
        tap(rv, "儿童房");
        assertEquals("6661093000000000112", cat(m));
        ((View) find(rv, "爆款推荐").getParent()).findViewById(R.id.tv_more).performClick();
        is(m, HotGoodsActivity.class);
        m.findViewById(R.id.tv_search).performClick();
        is(m, SearchActivity.class);
        m.findViewById(R.id.ibtn_news).performClick();
        is(m, LoginActivity.class);
        // Returns to the top so that a pull can start a refresh.
        rv.scrollBy(0, -99999);
        // With the server stopped, the refresh fails, and the test checks that the spinner still
        // ends.
        server.stop();
        SmartRefreshLayout refresh = m.findViewById(R.id.refresh_layout);
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
    }

    // Seckill strip: another session's tap loads its goods and moves the highlight; "more" opens the list; a row without stock shows 0 left
    @Test
    public void seckillStrip() throws Exception {
        // Set before main, so the first load of the strip already has no stock number and must
        // show 0 left.
        noStock();
        MainActivity m = main();
        assertTrue(texts(m.findViewById(R.id.item_layout)).contains(m.getString(R.string.left_num_seck, "0")));
        View strip = m.findViewById(R.id.item_layout);
        RecyclerView t = m.findViewById(R.id.rv_title);
        t.getChildAt(1).performClick();
        waitFor(() -> texts(strip).contains("抽象装饰画三联"));
        // The tapped session's title takes the main colour and the other title loses it.
        int c = m.getColor(R.color.main_color);
        assertEquals(c, ((TextView) t.getChildAt(1).findViewById(R.id.tv_title)).getCurrentTextColor());
        assertNotEquals(c, ((TextView) t.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor());
        t.getChildAt(0).performClick();
        waitFor(() -> texts(strip).contains("实木三人沙发"));
        strip.findViewById(R.id.tv_more).performClick();
        is(m, SeckListActivity.class);
    }

    // Seckill list: paged goods (one row without stock), remind me / cancel remind on the row and on the server, bell -> reminders;
    // a late answer for the session left is dropped
    @Test
    public void seckillList() throws Exception {
        login();
        noStock();
        SeckListActivity s = start(SeckListActivity.class, null);
        RecyclerView l = s.findViewById(R.id.rv_main);
        // The first page holds 10 rows; scrolling to the end loads a second page of 4, for 14 in
        // all.
        waitFor(() -> l.getAdapter().getItemCount() == 10);
        l.scrollBy(0, 100000);
        waitFor(() -> l.getAdapter().getItemCount() == 14);
        RecyclerView titles = s.findViewById(R.id.rv_title);
        titles.getChildAt(2).performClick();
        // a frame is laid out before the second tap; the first answer is still waiting on the main looper
        titles.measure(View.MeasureSpec.makeMeasureSpec(titles.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(titles.getHeight(), View.MeasureSpec.EXACTLY));
        titles.layout(titles.getLeft(), titles.getTop(), titles.getRight(), titles.getBottom());
        titles.getChildAt(1).performClick();
        waitFor(() -> texts(l).contains("抽象装饰画三联"));
        // Gives the late answer for the session at index 2 time to arrive. After idle, the 6 rows
        // of the session at index 1 must still be there.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(6, l.getAdapter().getItemCount());
        assertEquals("[取消提醒]", btn(l, 1));
        assertEquals("[提醒我]", btn(l, 0));
        l.getChildAt(0).findViewById(R.id.btn_grab).performClick();
        waitFor(() -> btn(l, 0).equals("[取消提醒]"));
        // The server gains one reminder when the row switches to cancel, and loses it again after
        // the cancel is confirmed.
        assertEquals(2, reminders());
        l.getChildAt(0).findViewById(R.id.btn_grab).performClick();
        // Cancelling asks for confirmation, and the dialog's right button confirms.
        ShadowDialog.getLatestDialog().findViewById(com.library.R.id.base_hint_right).performClick();
        waitFor(() -> btn(l, 0).equals("[提醒我]"));
        assertEquals(1, reminders());
        s.findViewById(R.id.iv_right).performClick();
        Activity r = next(s);
        waitFor(() -> texts(r).contains("实木收纳箱"));
    }

    // Rule: with two running sessions the list selects the last, the home strip the first
    @Test
    public void seckillDefaultSession() throws Exception {
        // With an offset of 0 the second session is running too, so two sessions run at once.
        data().seckillSessions.get(1).offsetHours = 0;
        SeckListActivity s = start(SeckListActivity.class, null);
        waitFor(() -> texts(s).contains("抽象装饰画三联"));
        MainActivity m = main();
        waitFor(() -> texts(m.findViewById(R.id.item_layout)).contains("实木三人沙发"));
    }

    // Category tab: toCategory from home, left tap, child tap -> search; a new tab keeps the category
    @Test
    public void categoryTab() throws Exception {
        MainActivity m = main();
        m.findViewById(R.id.find_goods).performClick();
        waitFor(() -> texts(m.findViewById(R.id.lv_goods)).contains("工程服务"));
        tap(m.findViewById(R.id.lv_left), "房间");
        waitFor(() -> texts(m.findViewById(R.id.lv_goods)).contains("儿童房"));
        tap(m.findViewById(R.id.lv_goods), "客厅");
        assertEquals("6661093000000000109", cat(m));
        MainActivity m2 = start(MainActivity.class, null);
        m2.findViewById(R.id.rb_category).performClick();
        waitFor(() -> texts(m2.findViewById(R.id.lv_goods)).contains("儿童房"));
        // Clears a static field that outlives this test, so later tests do not start on the
        // category chosen here.
        HotGoodsFragment.curentCategory = "";
    }

    // Category screen: left categories, expanded children, leaf tap -> search by category
    @Test
    public void categoryScreen() throws Exception {
        CategoryActivity c = start(CategoryActivity.class, null);
        waitFor(() -> texts(c).contains("客厅套系"));
        tap(c.findViewById(R.id.lv_left), "房间");
        waitFor(() -> texts(c).contains("沙发"));
        tap(c.findViewById(R.id.lv_goods), "沙发");
        assertEquals("6661093000000000113", cat(c));
    }

    // Hot goods: hot goods paged 10 + 3, a tap opens details
    @Test
    public void hotGoods() throws Exception {
        HotGoodsActivity h = start(HotGoodsActivity.class, null);
        RecyclerView l = h.findViewById(R.id.base_list_view);
        // Hot goods arrive in pages: 10 at first, then 3 more after scrolling to the end.
        waitFor(() -> l.getAdapter().getItemCount() == 10);
        l.scrollBy(0, 100000);
        waitFor(() -> l.getAdapter().getItemCount() == 13);
        l.getChildAt(0).performClick();
        is(h, GoodsDetailsActivity.class);
    }
}
