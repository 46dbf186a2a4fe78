/*
 * Drives the cart and mine tabs, the address book, favourites, messages and account-binding
 * screens against the shop server, mostly after login has stored the login in Hawk. Views are
 * found by id in the shown view tree, so an index picks the n-th visible match in layout order.
 * tap idles the main looper after each click so posted work has run before the next check.
 * enterCode reads verification codes straight from the server's sent-code map, with a suffix to
 * make a code wrong on purpose. Several tests check the server's state afterwards through the
 * app's Api calls as well as the screen.
 */
package com.daltano.mcshop;

import static android.os.Looper.getMainLooper;
import static com.daltano.mcshop.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.auths.dto.LoginDto;
import com.daltano.mcshop.ui.cart.dto.StoreCartListBean;
import com.daltano.mcshop.ui.category.GoodsEvaluationListActivity;
import com.daltano.mcshop.ui.user.*;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Cart, mine tab and user jobs. */
public class UserJobsTest extends ShopTest {
    /**
     * Walks depth-first, parent before children. A view that is invisible or gone is skipped with
     * its whole subtree, so hidden rows do not count toward an index.
     */
    private static void collectViews(View root, int id, List<View> out) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), id, out);
            }
        }
    }

    /** The index-th shown view with the id, in layout order. */
    private static View view(Activity activity, int id, int index) {
        List<View> out = new ArrayList<>();
        collectViews(activity.getWindow().getDecorView(), id, out);
        // Throws IndexOutOfBoundsException when fewer than index + 1 shown views carry the id.
        return out.get(index);
    }

    private static void tap(Activity activity, int id, int... index) {
        // The index is optional and defaults to 0; tap(main, tv_delete, 1) clicks the second shown
        // delete button.
        view(activity, id, index.length > 0 ? index[0] : 0).performClick();
        // Runs the work the click posted, so toasts and started screens are visible straight after
        // tap.
        shadowOf(getMainLooper()).idle();
    }

    private static void enter(Activity activity, int id, String text) {
        ((TextView) view(activity, id, 0)).setText(text);
    }

    private static Bundle bundle(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            // Integer values go in as ints, as with acountType 4. Any other value is cast to
            // String, so a Long would throw ClassCastException.
            if (keysAndValues[i + 1] instanceof Integer) {
                bundle.putInt(key, (Integer) keysAndValues[i + 1]);
            } else {
                bundle.putString(key, (String) keysAndValues[i + 1]);
            }
        }
        return bundle;
    }

    /** Taps the code button, then enters the code that the server sent to the account, with the suffix. */
    private void enterCode(Activity activity, String account, String suffix) throws Exception {
        // Tapping the code button makes the server generate and record a code for the account.
        tap(activity, cv_code);
        // Reflection reaches the server's private service and its sentCodes map, keyed by account.
        Field serviceField = ShopServer.class.getDeclaredField("service");
        serviceField.setAccessible(true);
        Object service = serviceField.get(server);
        Field codesField = service.getClass().getDeclaredField("sentCodes");
        codesField.setAccessible(true);
        Map<?, ?> codes = (Map<?, ?>) codesField.get(service);
        // The map is read live, so the poll ends as soon as the code for this account is recorded.
        waitFor(() -> codes.get(account) != null);
        // Callers pass "9" as the suffix to get a code the server must refuse, or "" for the right
        // one.
        enter(activity, et_verification_code, codes.get(account) + suffix);
    }

    private static MainActivity openTab(int id) {
        MainActivity main = start(MainActivity.class, null);
        // Selects the tab by clicking its radio button.
        tap(main, id);
        return main;
    }

    @Test
    public void cartTab() throws Exception {
        login();
        MainActivity main = openTab(rb_cart);
        waitFor(() -> texts(main).contains("木作工坊"));
        // Ticking the first store group selects both of its lines, giving 5897.00 and a count of
        // 2.
        tap(main, cb_group);
        assertTrue(texts(main).containsAll(List.of("¥5897.00", "结算(2)")));
        tap(main, btn_settlement);
        // peek leaves the intent queued for next(main); the cart ids are joined with a trailing
        // comma.
        assertEquals("1101,1102,", shadowOf(main).peekNextStartedActivity().getStringExtra("cartIds"));
        Activity settlement = next(main);
        waitFor(() -> texts(settlement).containsAll(List.of("岩板长方茶几", "¥5897.00")));
        // Raising the first line's quantity leaves the count of selected lines at 0.
        tap(main, tv_plus);
        waitFor(() -> texts(main).contains("结算(0)"));
        // Index 1 deletes the second shown line.
        tap(main, tv_delete, 1);
        waitFor(() -> !texts(main).contains("岩板长方茶几"));
        tap(main, tv_clear);
        // Clearing the invalid goods is confirmed through the dialog's right button.
        ShadowDialog.getLatestDialog().findViewById(com.library.R.id.base_hint_right).performClick();
        waitFor(() -> !texts(main).contains("失效商品"));
        StringBuilder held = new StringBuilder();
        // Reads the server-side cart as "cartId x quantity" pairs: 1101 at quantity 2 after the
        // plus, 1102 deleted, and the invalid lines cleared.
        for (StoreCartListBean group : Api.SHOP_CART_API.cartList(null).execute().body().data.getStoreCartList()) {
            for (StoreCartListBean.CartItemResultListBean line : group.getCartItemResultList()) {
                held.append(line.getCartId()).append("x").append(line.getGoodsNum()).append(" ");
            }
        }
        assertEquals("1101x2 1103x1 1104x1 ", held.toString());
    }

    // Cart rules: empty choice refused, totals, select-all, collect selected, collect the invalid group, delete
    @Test
    public void cartSelectionRules() throws Exception {
        login();
        MainActivity main = openTab(rb_cart);
        waitFor(() -> texts(main).contains("木作工坊"));
        // Settling with nothing ticked still starts a screen, which is built so that the refusal
        // toast can be awaited.
        tap(main, btn_settlement);
        next(main);
        waitFor(() -> "请选择商品".equals(toast()));
        tap(main, cb_all);
        // Select-all ticks all four lines, totalling 9395.00.
        assertTrue(texts(main).containsAll(List.of("¥9395.00", "结算(4)")));
        tap(main, btn_settlement);
        Activity settlement = next(main);
        waitFor(() -> texts(settlement).contains("¥9395.00"));
        tap(main, cb_goods);
        // Unticking one line clears select-all.
        assertFalse(((CheckBox) view(main, cb_all, 0)).isChecked());
        // Edit mode, then collect: the ticked lines leave the cart, and with them the store group.
        tap(main, btn_right);
        tap(main, btn_collect);
        waitFor(() -> !texts(main).contains("木作工坊"));
        // The first page of the server's favourites now starts with a collected goods.
        assertEquals("实木餐桌椅一桌四椅", Api.USER_API.collect(1, 1).execute().body().data.get(0).goodsName);
        // Collecting the invalid group removes it from the cart.
        tap(main, tv_collect);
        waitFor(() -> !texts(main).contains("失效商品"));
        tap(main, cb_all);
        tap(main, btn_del);
        // Deleting every line shows the empty view.
        waitFor(() -> main.findViewById(fl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mineTab() throws Exception {
        // When logged out, the login button opens LoginActivity.
        MainActivity loggedOut = openTab(rb_mine);
        tap(loggedOut, btn_login);
        assertTrue(nextName(loggedOut).endsWith("LoginActivity"));
        login();
        // A new MainActivity built after login shows the stored user's name.
        MainActivity main = openTab(rb_mine);
        assertTrue(texts(main).contains("小明"));
        // entries and screens are parallel arrays. nextName pops the started intent, so each check
        // sees only the screen that its own tap opened.
        int[] entries = {tv_collection, tv_address, tv_message_center, tv_bind_phone, tv_change_phone};
        String[] screens = {"MineCollection", "ManagementAddress", "MessageCenter", "BindAccount", "VerifyPhoneNumber"};
        for (int i = 0; i < entries.length; i++) {
            tap(main, entries[i]);
            assertTrue(nextName(main).endsWith(screens[i] + "Activity"));
        }
    }

    @Test
    public void addresses() throws Exception {
        login();
        Activity list = start(ManagementAddressActivity.class, null);
        waitFor(() -> texts(list).contains("小红"));
        tap(list, iv_right);
        Activity add = next(list);
        enter(add, et_contact, "小李");
        enter(add, et_contact_number, "13700137000");
        enter(add, et_content, "人民路9号");
        tap(add, ll_address);
        ListView regions = ShadowDialog.getLatestDialog().findViewById(lv_region);
        // Each click picks the first row of one region level; three clicks give a full region.
        for (int level = 0; level < 3; level++) {
            regions.performItemClick(null, 0, 0);
        }
        // Saving finishes the form once the server accepts it.
        tap(add, tv_right);
        waitFor(add::isFinishing);
        // Edits the second shown address.
        tap(list, tv_edit, 1);
        Activity edit = next(list);
        waitFor(() -> texts(edit).contains("上海市上海市浦东新区"));
        tap(edit, btn_del);
        ShadowDialog.getLatestDialog().findViewById(com.library.R.id.base_hint_right).performClick();
        waitFor(edit::isFinishing);
        // A fresh list reloads from the server: the new address is present and the deleted one is
        // absent.
        Activity reloaded = start(ManagementAddressActivity.class, null);
        waitFor(() -> texts(reloaded).contains("小李"));
        assertFalse(texts(reloaded).contains("小红"));
    }

    // Address rule: form checks in order
    @Test
    public void addressFormChecks() throws Exception {
        login();
        Activity add = start(AddOrEditAddressActivity.class, null);
        // The name is checked before the number, so a bad number still gives the name toast.
        enter(add, et_contact_number, "1");
        tap(add, tv_right);
        assertEquals("请输入收件人昵称", toast());
        enter(add, et_contact, "小李");
        // A ten-digit number is refused.
        enter(add, et_contact_number, "1370013700");
        tap(add, tv_right);
        assertEquals("请输入正确的手机号码", toast());
        enter(add, et_contact_number, "13700137000");
        tap(add, tv_right);
        // The region is checked last.
        assertEquals("请选择所在地区", toast());
        // Editing address 2002 loads an existing region, so the content field is checked next; its
        // toast text equals the field's hint.
        Activity edit = start(AddOrEditAddressActivity.class, bundle("addressId", "2002"));
        waitFor(() -> texts(edit).contains("小红"));
        enter(edit, et_content, "人民路9");
        tap(edit, tv_right);
        assertEquals(((TextView) view(edit, et_content, 0)).getHint().toString(), toast());
    }

    @Test
    public void favourites() throws Exception {
        login();
        Activity collection = start(MineCollectionActivity.class, null);
        RecyclerView list = (RecyclerView) view(collection, rv_main, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling loads the second page: 10 + 2 = 12.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // A row's delete removes just that row.
        tap(collection, tv_delete);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Edit mode, tick, then delete the selection; the list and the server's favourites end up
        // empty.
        tap(collection, tv_right);
        tap(collection, cb_check);
        tap(collection, tv_dele);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(Api.USER_API.collect(1, 1).execute().body().data.isEmpty());
    }

    // Messages: summary badge, paged messages, a message opens as rich text
    @Test
    public void messages() throws Exception {
        login();
        // MainActivity fetches the message summary and stores an unread count of 5 in Hawk.
        start(MainActivity.class, null);
        waitFor(() -> Integer.valueOf(5).equals(Hawk.get("messageCount")));
        Activity centre = start(MessageCenterActivity.class, null);
        // The centre shows the stored count straight after setup, without waiting on the server.
        assertTrue(texts(centre).contains("5"));
        tap(centre, ll_message_service);
        Activity messages = next(centre);
        waitFor(() -> texts(messages).contains("系统通知 14"));
        ((RecyclerView) view(messages, base_list_view, 0)).getChildAt(0).performClick();
        Activity page = next(messages);
        // The message is loaded as HTML through loadDataWithBaseURL, so its bold markup is kept.
        String shown = shadowOf((android.webkit.WebView) page.findViewById(web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains("<b>14</b>"));
    }

    // Paged list rules: an empty later page or a failed refresh keeps the rows shown, a failed first load shows the error;
    // a failed refresh of the favourites stops
    @Test
    public void pagedListsKeepRows() throws Exception {
        login();
        // Trims four messages and four evaluations from the server's data before the screens load,
        // for the empty later page case.
        data().users.get(0).messages.subList(0, 4).clear();
        data().evaluations.subList(0, 4).clear();
        Activity messages = start(SystemMessageActivity.class, null);
        Activity evaluations = start(GoodsEvaluationListActivity.class, bundle("goodsId", "5001"));
        Activity favourites = start(MineCollectionActivity.class, null);
        for (Activity list : List.of(messages, evaluations)) {
            RecyclerView rows = (RecyclerView) view(list, base_list_view, 0);
            waitFor(() -> rows.getAdapter().getItemCount() == 10);
            // The second page is requested, and the list stays shown after the reply.
            assertTrue(SearchJobsTest.more(rows).contains("pageNumber=2"));
            shadowOf(getMainLooper()).idle();
            assertTrue(rows.isShown());
        }
        RecyclerView favouriteRows = (RecyclerView) view(favourites, rv_main, 0);
        waitFor(() -> favouriteRows.getAdapter().getItemCount() == 10);
        // With the server stopped, both refresh pulls fail.
        server.stop();
        // Taken before the pulls, so the same rows can be checked as still shown after the failed
        // refresh.
        View messageRows = view(messages, base_list_view, 0);
        for (Activity list : List.of(messages, favourites)) {
            // The messages list uses the library's refresh layout id, and the favourites list uses
            // its own.
            SmartRefreshLayout refresh = (SmartRefreshLayout) view(list, list == messages ? base_refresh_layout : refresh_layout, 0);
            pull(refresh);
            // The pull must start a refresh, and the failure must end it.
            assertTrue(refresh.isRefreshing());
            waitFor(() -> !refresh.isRefreshing());
        }
        assertTrue(messageRows.isShown());
        // A first load with the server down shows the library's error tip.
        Activity offline = start(SystemMessageActivity.class, null);
        waitFor(() -> texts(offline).contains(offline.getString(com.library.R.string.base_tip_error)));
    }

    // Bind phone: the bound phone is stored in the login
    @Test
    public void bindPhone() throws Exception {
        login();
        // acountType 4 gives the phone form; codeChecks shows that 2 gives the e-mail form.
        Activity bind = start(BindAccountActivity.class, bundle("acountType", 4));
        enter(bind, et_account, "13700137000");
        enterCode(bind, "13700137000", "");
        tap(bind, btn_complete);
        waitFor(bind::isFinishing);
        // The server accepts a login with the new number and the seed password.
        assertNotNull(Api.AUTH_API.login("13700137000", "123456").execute().body().data);
        // The stored login in Hawk carries the new number.
        assertEquals("13700137000", ((LoginDto) Hawk.get("login_account")).mobile);
    }

    // Code rules: phone checked first, e-mail code, wrong codes refused
    @Test
    public void codeChecks() throws Exception {
        login();
        Activity phone = start(BindAccountActivity.class, bundle("acountType", 4));
        enter(phone, et_account, "1370013700");
        // The code button checks the number first, so a ten-digit number is refused there.
        tap(phone, cv_code);
        assertEquals("请输入正确的手机号码", toast());
        Activity email = start(BindAccountActivity.class, bundle("acountType", 2));
        // Type 2 switches the account field to e-mail input.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, ((TextView) view(email, et_account, 0)).getInputType());
        enter(email, et_account, "new@example.com");
        // The "9" suffix makes the entered code wrong.
        enterCode(email, "new@example.com", "9");
        tap(email, btn_complete);
        waitFor(() -> "验证码错误".equals(toast()));
        Activity verify = start(VerifyPhoneNumberActivity.class, bundle("account", "13800138000"));
        enterCode(verify, "13800138000", "9");
        tap(verify, btn_next);
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code on the verify screen starts no next screen.
        assertNull(nextName(verify));
    }

    @Test
    public void changePhone() throws Exception {
        login();
        Activity verify = start(VerifyPhoneNumberActivity.class, bundle("account", "13800138000", "accountType", 4));
        enterCode(verify, "13800138000", "");
        tap(verify, btn_next);
        // The verification request is answered in the background, so the test waits for the next
        // screen's intent before building it.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Activity bindNew = next(verify);
        enter(bindNew, et_phone, "13700137000");
        enterCode(bindNew, "13700137000", "");
        tap(bindNew, btn_complete);
        waitFor(bindNew::isFinishing);
        // The server now logs in with the new number.
        assertEquals("13700137000", Api.AUTH_API.login("13700137000", "123456").execute().body().data.mobile);
    }

    @Test
    public void realNamePhone() throws Exception {
        login();
        // Identity details are passed as string extras; the right code finishes the screen with
        // the success toast.
        Activity verify = start(VerifyTruePhoneNumberActivity.class, bundle("name", "张三",
                "idcard", "11010119900101123X", "phone", "13800138000", "idfront", "f", "idbaken", "b"));
        enterCode(verify, "13800138000", "");
        tap(verify, btn_next);
        waitFor(verify::isFinishing);
        assertEquals("验证成功", toast());
    }
}
