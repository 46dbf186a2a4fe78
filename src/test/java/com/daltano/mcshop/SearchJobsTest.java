/*
 * Drives the search result, store, goods details, coupon centre and video screens against the shop
 * server that ShopTest starts for each test. It checks paging, sorting, filtering and the screens
 * each one opens. Each test starts a screen with start or follows the last started intent with
 * next. It then polls with waitFor until the adapter's rows reach the expected size or order.
 * Paging is driven by more, which scrolls to the end while capturing standard output, so a test
 * can tell from the captured text whether another page was requested. Stopping and restarting
 * server around a more call makes one page request fail.
 */
package com.daltano.mcshop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static java.util.stream.Collectors.toList;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mcshop.dto.GoodsDto;
import com.daltano.mcshop.ui.coupon.CouponListActivity;
import com.daltano.mcshop.ui.home.*;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.robolectric.shadows.ShadowDialog;

public class SearchJobsTest extends ShopTest {
    /**
     * Scrolls the list to its end to trigger the next page and returns everything printed to
     * standard output meanwhile. Callers search that text for a request path or query such as
     * "pageNumber=2", so no match means no page was asked for. Only output printed during the
     * two-second looper idle and the 500 ms sleep is captured.
     */
    static String more(RecyclerView rv) throws Exception {
        PrintStream o = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Autoflush is on so each printed line reaches the buffer at once, not only when the
        // stream is closed.
        System.setOut(new PrintStream(b, true));
        try {
            // Runs pending main looper work, including work posted up to two seconds ahead, before
            // scrolling.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            rv.scrollBy(0, -1);
            // The large downward scroll reaches the last row whatever the page size.
            rv.scrollBy(0, 99999);
            // A real sleep gives a background request time to print before the stream is restored.
            Thread.sleep(500);
        } finally {
            // Restored in finally so a throwing wait does not leave later code writing into the
            // buffer.
            System.setOut(o);
        }
        return b.toString();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The cast assumes the adapter is a RecyclerAdapter of GoodsDto; the adapter's list is
     * returned without copying, so each waitFor poll re-reads the current rows.
     */
    static List<GoodsDto> goods(RecyclerView rv) {
        return ((RecyclerAdapter<GoodsDto>) rv.getAdapter()).getData();
    }

    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key. For example, extras("goodsId", "5001") gives one string extra.
     */
    static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @Test // Search: keyword search, paging 10 + 3 (a failed page is asked again) then the end; reset goes back to page 1; cart button opens the cart tab
    public void search() throws Exception {
        SearchActivity s = start(SearchActivity.class, null);
        s.findViewById(R.id.btn_search).performClick();
        // An empty keyword is refused with a toast.
        assertEquals(s.getString(R.string.goods_search_empty), toast());
        // Lets the toast's posted work finish before typing the keyword.
        idle();
        ((EditText) s.findViewById(R.id.et_keyword)).setText("实木");
        s.findViewById(R.id.btn_search).performClick();
        Activity r = next(s);
        RecyclerView rv = r.findViewById(R.id.rv_main);
        // The first page holds ten rows.
        waitFor(() -> goods(rv).size() == 10);
        // With the server down, the request for the second page fails; after the restart the next
        // scroll asks for the same page again, giving 10 + 3 = 13 rows.
        server.stop();
        more(rv);
        server.start();
        more(rv);
        waitFor(() -> goods(rv).size() == 13);
        // A further scroll after the short page sends no search request, so paging has ended.
        assertFalse(more(rv).contains("search"));
        r.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> goods(rv).size() == 10);
        r.findViewById(R.id.ibtn_shop_cart).performClick();
        Intent cart = shadowOf(r).getNextStartedActivity();
        // The cart tab is reached through an intent carrying index 3, and the started screen is
        // declared singleTask.
        assertEquals(3, cart.getIntExtra("index", 0));
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, r.getPackageManager().getActivityInfo(cart.getComponent(), 0).launchMode);
    }

    @Test // Search rules: price sort toggles asc/desc, sales sort; the brand arrow expands and collapses to six; filter price check,
    // brand/category keys sent, reset drops them
    public void searchSortAndFilter() throws Exception {
        Activity r = start(SearchResultActivity.class, extras("searchKeyword", "实木"));
        RecyclerView rv = r.findViewById(R.id.rv_main);
        waitFor(() -> goods(rv).size() == 10);
        // The price button is pressed three times: ascending, descending, ascending. Multiplying
        // each price by dir turns a descending list into an ascending one, so one sorted check
        // covers both; prices 900, 500 with dir -1 become -900, -500, which is sorted.
        for (int dir : new int[]{1, -1, 1}) {
            r.findViewById(R.id.rb_price).performClick();
            waitFor(() -> {
                // The activity price is used when present, otherwise the store price.
                List<Double> p = goods(rv).stream().map(g -> dir * (g.activityPrice != null ? g.activityPrice : g.storePrice)).collect(toList());
                return p.size() == 10 && p.equals(p.stream().sorted().collect(toList()));
            });
        }
        r.findViewById(R.id.rb_sale).performClick();
        // Sales order puts goods 5007 first.
        waitFor(() -> goods(rv).get(0).goodsId.equals("5007"));
        r.findViewById(R.id.rb_choose).performClick();
        idle();
        // The first tap expands the brand grid and the second collapses it back to six entries.
        r.findViewById(R.id.iv_all_brand).performClick();
        idle();
        r.findViewById(R.id.iv_all_brand).performClick();
        idle();
        assertEquals(6, ((AdapterView<?>) r.findViewById(R.id.gv_brand)).getAdapter().getCount());
        ((EditText) r.findViewById(R.id.et_price_lowest)).setText("1000");
        ((EditText) r.findViewById(R.id.et_price_highest)).setText("500");
        // A lowest price of 1000 above a highest of 500 is refused with a toast.
        r.findViewById(R.id.btn_confirm).performClick();
        assertEquals("最高价不得低于最低价", toast());
        idle();
        ((EditText) r.findViewById(R.id.et_price_lowest)).setText("500");
        ((EditText) r.findViewById(R.id.et_price_highest)).setText("1000");
        ((ViewGroup) r.findViewById(R.id.gv_brand)).getChildAt(0).findViewById(R.id.checkbox).performClick();
        r.findViewById(R.id.btn_confirm).performClick();
        // Range and brand together leave only goods 5003.
        waitFor(() -> goods(rv).size() == 1 && goods(rv).get(0).goodsId.equals("5003"));
        // Reset drops the range and brand, so the full first page returns.
        r.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> goods(rv).size() == 10);
        // Lets the rebuilt grid settle after the reset before its first child is taken.
        idle();
        ((ViewGroup) r.findViewById(R.id.gv_category)).getChildAt(0).findViewById(R.id.checkbox).performClick();
        r.findViewById(R.id.btn_confirm).performClick();
        // The first category key alone gives goods 5027.
        waitFor(() -> goods(rv).size() == 1 && goods(rv).get(0).goodsId.equals("5027"));
    }

    @Test // Store: store name, picture and goods; a failed page is asked again, paging ends; the category arrow collapses to six;
    // a cleared price bound is dropped; reset goes back to page 1; its search stays in it
    public void store() throws Exception {
        Bundle b = new Bundle();
        b.putLong("storeId", 1002L);
        Activity a = start(StoreMainActivity.class, b);
        RecyclerView rv = a.findViewById(R.id.rv_main);
        waitFor(() -> goods(rv).size() == 10 && texts(a).contains("木作工坊"));
        // Every row of the store's first page belongs to store 1002.
        assertTrue(goods(rv).stream().allMatch(g -> g.storeId == 1002L));
        waitFor(() -> ((ImageView) a.findViewById(R.id.iv_shop)).getDrawable() != null);
        // The failed second page is asked again after the restart, which shows up as
        // "pageNumber=2" in the captured output.
        server.stop();
        more(rv);
        server.start();
        assertTrue(more(rv).contains("pageNumber=2"));
        idle();
        // The next scroll requests nothing and the rows stay at ten, so the retried page brought
        // no rows and ended paging.
        assertFalse(more(rv).contains("search"));
        assertEquals(10, goods(rv).size());
        a.findViewById(R.id.rb_choose).performClick();
        idle();
        a.findViewById(R.id.iv_all_category).performClick();
        idle();
        a.findViewById(R.id.iv_all_category).performClick();
        idle();
        assertEquals(6, ((AdapterView<?>) a.findViewById(R.id.gv_category)).getAdapter().getCount());
        ((EditText) a.findViewById(R.id.et_price_lowest)).setText("800");
        ((EditText) a.findViewById(R.id.et_price_highest)).setText("3000");
        a.findViewById(R.id.btn_confirm).performClick();
        // The 800 to 3000 range gives five goods.
        waitFor(() -> goods(rv).size() == 5);
        ((EditText) a.findViewById(R.id.et_price_highest)).setText("");
        a.findViewById(R.id.btn_confirm).performClick();
        // With the highest bound cleared, only the lowest bound filters, giving seven goods.
        waitFor(() -> goods(rv).size() == 7);
        // Changes the server's in-memory data so goods 5031 counts as on sale from the next load
        // on.
        data().goods.stream().filter(g -> g.goodsId.equals("5031")).findFirst().get().onSale = true;
        a.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> goods(rv).size() == 10);
        // After the reset, the second page now brings that one goods: 10 + 1 = 11.
        more(rv);
        waitFor(() -> goods(rv).size() == 11);
        a.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> goods(rv).size() == 10);
        a.findViewById(R.id.tv_search).performClick();
        Activity s = next(a);
        ((EditText) s.findViewById(R.id.et_keyword)).setText("实木");
        s.findViewById(R.id.btn_search).performClick();
        RecyclerView found = next(s).findViewById(R.id.rv_main);
        // A search started from the store stays scoped to it: nine matches, all in store 1002.
        waitFor(() -> goods(found).size() == 9 && goods(found).stream().allMatch(g -> g.storeId == 1002L));
    }

    @Test // Goods details: details, evaluations list and one evaluation, coupons dialog, store
    public void goodsDetails() throws Exception {
        Activity d = start(GoodsDetailsActivity.class, extras("goodsId", "5001"));
        waitFor(() -> texts(d).contains("实木三人沙发"));
        // Price and description are rendered once the title appears.
        assertTrue(texts(d).containsAll(List.of("¥2309.00", "实木三人沙发，精选材质，简约耐用，适合现代家居。")));
        d.findViewById(R.id.btn_evaluate).performClick();
        Activity e = next(d);
        RecyclerView rv = e.findViewById(R.id.base_list_view);
        // The evaluation list's first page holds ten rows, and the list itself is visible.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(rv.isShown());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity c = next(e);
        waitFor(() -> texts(c).contains("沙发很舒服，做工不错，第14次回购。"));
        // The coupon button opens a CouponDialog that lists at least one coupon.
        d.findViewById(R.id.btn_coupon).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        assertTrue(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_main)).getAdapter().getItemCount() > 0);
        d.findViewById(R.id.btn_store).performClick();
        // The store button passes the goods' store id, 1001, as a long extra.
        assertEquals(1001L, shadowOf(d).getNextStartedActivity().getLongExtra("storeId", 0));
    }

    @Test // Coupon centre: coupon centre pages 10 + 3, then stops
    public void couponCentre() throws Exception {
        Activity a = start(CouponListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.base_list_view);
        // The first page holds ten coupons.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && texts(a).contains("10元优惠券"));
        more(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        // After 10 + 3 coupons, a further scroll sends no couponList request.
        assertFalse(more(rv).contains("couponList"));
    }

    @Test // Video: goods details → 观看视频; the player is handed the goods' video URL and a cover loading its picture
    public void video() {
        Activity d = start(GoodsDetailsActivity.class, extras("goodsId", "5001"));
        waitFor(() -> texts(d).contains("实木三人沙发"));
        d.findViewById(R.id.btn_video).performClick();
        PlayerActivity p = (PlayerActivity) next(d);
        List<Object> handed = new ArrayList<>();
        // build is handed a player whose two setters only record their arguments, so the values
        // the builder passes can be examined without playing anything.
        p.getGSYVideoOptionBuilder().build(new StandardGSYVideoPlayer(p) {
            @Override
            public void setThumbImageView(View view) {
                handed.add(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
            }

            @Override
            public void setUp(String url) {
                handed.add(url);
            }
        });
        // The assertions take the first recorded value as the cover's tag and the second as the
        // URL, so they rely on build calling setThumbImageView before setUp. The Glide request
        // stored in the tag names the cover image URL as its model.
        assertTrue(handed.get(0).toString().contains("model=" + server.getBaseUrl() + "/img/goods-5001.png"));
        // The video URL is built from the server's base URL and the goods id.
        assertEquals(server.getBaseUrl() + "/video/goods-5001.mp4", handed.get(1));
    }
}
