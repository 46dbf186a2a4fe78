package com.daltano.mcshop;

import static android.os.Looper.getMainLooper;
import static com.daltano.mcshop.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.user.*;
import com.orhanobut.hawk.Hawk;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import shopserver.ShopServer;

public class UserJobsTest extends ShopTest {
  static View v(View v, int id, List<View> out) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v.getId() == id) out.add(v);
    if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) v(g.getChildAt(k), id, out);
    return null;
  }

  static View v(Activity a, int id, int i) {
    List<View> out = new ArrayList<>();
    v(a.getWindow().getDecorView(), id, out);
    return out.get(i);
  }

  static void tap(Activity a, int id, int... i) {
    v(a, id, i.length > 0 ? i[0] : 0).performClick();
    shadowOf(getMainLooper()).idle();
  }

  static void set(Activity a, int id, String s) {
    ((TextView) v(a, id, 0)).setText(s);
  }

  static Bundle bundle(Object... kv) {
    Bundle b = new Bundle();
    for (int i = 0; i < kv.length; i += 2)
      if (kv[i + 1] instanceof Integer n) b.putInt((String) kv[i], n); else b.putString((String) kv[i], (String) kv[i + 1]);
    return b;
  }

  void code(Activity a, String to, String extra) throws Exception {
    tap(a, cv_code);
    Field f = ShopServer.class.getDeclaredField("service");
    f.setAccessible(true);
    Object s = f.get(server);
    Field c = s.getClass().getDeclaredField("sentCodes");
    c.setAccessible(true);
    Map<?, ?> codes = (Map<?, ?>) c.get(s);
    waitFor(() -> codes.get(to) != null);
    set(a, et_verification_code, codes.get(to) + extra);
  }

  static MainActivity tab(int id) {
    MainActivity m = start(MainActivity.class, null);
    tap(m, id);
    return m;
  }

  // J14
  @Test public void cartTab() throws Exception {
    login();
    MainActivity m = tab(rb_cart);
    waitFor(() -> texts(m).contains("木作工坊"));
    tap(m, cb_group);
    assertTrue(texts(m).containsAll(List.of("¥5897.00", "结算(2)")));
    tap(m, btn_settlement);
    assertEquals("1101,1102,", shadowOf(m).peekNextStartedActivity().getStringExtra("cartIds"));
    Activity s = next(m);
    waitFor(() -> texts(s).containsAll(List.of("岩板长方茶几", "¥5897.00")));
    tap(m, tv_plus);
    waitFor(() -> texts(m).contains("结算(0)"));
    tap(m, tv_delete, 1);
    waitFor(() -> !texts(m).contains("岩板长方茶几"));
    tap(m, tv_clear);
    ShadowDialog.getLatestDialog().findViewById(com.library.R.id.base_hint_right).performClick();
    waitFor(() -> !texts(m).contains("失效商品"));
    String held = "";
    for (var g : Api.SHOP_CART_API.cartList(null).execute().body().data.getStoreCartList())
      for (var l : g.getCartItemResultList()) held += l.getCartId() + "x" + l.getGoodsNum() + " ";
    assertEquals("1101x2 1103x1 1104x1 ", held);
  }

  // J14 rules: totals, select-all, settlement/collect/remove ids
  @Test public void cartSelectionRules() throws Exception {
    login();
    MainActivity m = tab(rb_cart);
    waitFor(() -> texts(m).contains("木作工坊"));
    tap(m, btn_settlement);
    next(m);
    waitFor(() -> "请选择商品".equals(toast()));
    tap(m, cb_all);
    assertTrue(texts(m).containsAll(List.of("¥9395.00", "结算(4)")));
    tap(m, btn_settlement);
    Activity s = next(m);
    waitFor(() -> texts(s).contains("¥9395.00"));
    tap(m, cb_goods);
    assertFalse(((CheckBox) v(m, cb_all, 0)).isChecked());
    tap(m, btn_right);
    tap(m, btn_collect);
    waitFor(() -> !texts(m).contains("木作工坊"));
    assertEquals("5017", Api.USER_API.collect(1, 1).execute().body().data.get(0).goodsId);
    tap(m, cb_all);
    tap(m, btn_del);
    waitFor(() -> m.findViewById(fl_empty).getVisibility() == View.VISIBLE);
  }

  // J16
  @Test public void mineTab() throws Exception {
    MainActivity out = tab(rb_mine);
    tap(out, btn_login);
    assertTrue(nextName(out).endsWith("LoginActivity"));
    login();
    MainActivity m = tab(rb_mine);
    assertTrue(texts(m).contains("小明"));
    int[] ids = {tv_collection, tv_address, tv_message_center, tv_bind_phone, tv_change_phone};
    String[] to = {"MineCollection", "ManagementAddress", "MessageCenter", "BindAccount", "VerifyPhoneNumber"};
    for (int i = 0; i < 5; i++) {
      tap(m, ids[i], 0);
      assertTrue(nextName(m).endsWith(to[i] + "Activity"));
    }
  }

  // J17
  @Test public void addresses() throws Exception {
    login();
    Activity a = start(ManagementAddressActivity.class, null);
    waitFor(() -> texts(a).contains("小红"));
    tap(a, iv_right);
    Activity e = next(a);
    set(e, et_contact, "小李");
    set(e, et_contact_number, "13700137000");
    set(e, et_content, "人民路9号");
    tap(e, ll_address);
    ListView lv = ShadowDialog.getLatestDialog().findViewById(lv_region);
    for (int i = 0; i < 3; i++) lv.performItemClick(null, 0, 0);
    tap(e, tv_right);
    waitFor(e::isFinishing);
    tap(a, tv_edit, 1);
    Activity d = next(a);
    waitFor(() -> texts(d).contains("上海市上海市浦东新区"));
    tap(d, btn_del);
    ShadowDialog.getLatestDialog().findViewById(com.library.R.id.base_hint_right).performClick();
    waitFor(d::isFinishing);
    Activity b = start(ManagementAddressActivity.class, null);
    waitFor(() -> texts(b).contains("小李"));
    assertFalse(texts(b).contains("小红"));
  }

  // J17 rule: form checks in order
  @Test public void addressFormChecks() throws Exception {
    login();
    Activity e = start(AddOrEditAddressActivity.class, null);
    set(e, et_contact_number, "1");
    tap(e, tv_right);
    assertEquals("请输入收件人昵称", toast());
    set(e, et_contact, "小李");
    set(e, et_contact_number, "1370013700");
    tap(e, tv_right);
    assertEquals("请输入正确的手机号码", toast());
    set(e, et_contact_number, "13700137000");
    tap(e, tv_right);
    assertEquals("请选择所在地区", toast());
    Activity d = start(AddOrEditAddressActivity.class, bundle("addressId", "2002"));
    waitFor(() -> texts(d).contains("小红"));
    set(d, et_content, "人民路9");
    tap(d, tv_right);
    assertEquals(((TextView) v(d, et_content, 0)).getHint().toString(), toast());
  }

  // J18 (mend 5)
  @Test public void favourites() throws Exception {
    login();
    Activity a = start(MineCollectionActivity.class, null);
    RecyclerView rv = (RecyclerView) v(a, rv_main, 0);
    waitFor(() -> rv.getAdapter().getItemCount() == 10);
    rv.scrollBy(0, 100000);
    waitFor(() -> rv.getAdapter().getItemCount() == 12);
    tap(a, tv_delete);
    waitFor(() -> rv.getAdapter().getItemCount() == 11);
    tap(a, tv_right);
    tap(a, cb_check);
    tap(a, tv_dele);
    waitFor(() -> rv.getAdapter().getItemCount() == 0);
    assertTrue(Api.USER_API.collect(1, 1).execute().body().data.isEmpty());
  }

  // J19 (mends 6, 11)
  @Test public void messages() throws Exception {
    login();
    start(MainActivity.class, null);
    waitFor(() -> Integer.valueOf(5).equals(Hawk.get("messageCount")));
    Activity c = start(MessageCenterActivity.class, null);
    assertTrue(texts(c).contains("5"));
    tap(c, ll_message_service);
    Activity s = next(c);
    waitFor(() -> texts(s).contains("系统通知 14"));
    ((RecyclerView) v(s, base_list_view, 0)).getChildAt(0).performClick();
    assertTrue(shadowOf(s).getNextStartedActivity().getStringExtra("content").contains("<b>14</b>"));
  }

  // J20
  @Test public void bindPhone() throws Exception {
    login();
    Activity a = start(BindAccountActivity.class, bundle("acountType", 4));
    set(a, et_account, "13700137000");
    code(a, "13700137000", "");
    tap(a, btn_complete);
    waitFor(a::isFinishing);
    assertNotNull(Api.AUTH_API.login("13700137000", "123456").execute().body().data);
  }

  // J20/J21 rules: phone checked first, e-mail code (mend 9), wrong codes refused
  @Test public void codeChecks() throws Exception {
    login();
    Activity p = start(BindAccountActivity.class, bundle("acountType", 4));
    set(p, et_account, "1370013700");
    tap(p, cv_code);
    assertEquals("请输入正确的手机号码", toast());
    Activity a = start(BindAccountActivity.class, bundle("acountType", 2));
    set(a, et_account, "new@example.com");
    code(a, "new@example.com", "9");
    tap(a, btn_complete);
    waitFor(() -> "验证码错误".equals(toast()));
    Activity v = start(VerifyPhoneNumberActivity.class, bundle("account", "13800138000"));
    code(v, "13800138000", "9");
    tap(v, btn_next);
    waitFor(() -> "验证码错误".equals(toast()));
    assertNull(nextName(v));
  }

  // J21
  @Test public void changePhone() throws Exception {
    login();
    Activity v = start(VerifyPhoneNumberActivity.class, bundle("account", "13800138000", "accountType", 4));
    code(v, "13800138000", "");
    tap(v, btn_next);
    waitFor(() -> shadowOf(v).peekNextStartedActivity() != null);
    Activity n = next(v);
    set(n, et_phone, "13700137000");
    code(n, "13700137000", "");
    tap(n, btn_complete);
    waitFor(n::isFinishing);
    assertEquals("13700137000", Api.AUTH_API.login("13700137000", "123456").execute().body().data.mobile);
  }

  // J22
  @Test public void realNamePhone() throws Exception {
    login();
    Activity v = start(VerifyTruePhoneNumberActivity.class, bundle("name", "张三",
        "idcard", "11010119900101123X", "phone", "13800138000", "idfront", "f", "idbaken", "b"));
    code(v, "13800138000", "");
    tap(v, btn_next);
    waitFor(v::isFinishing);
    assertEquals("验证成功", toast());
  }
}
