// Stands in for the shop's server: the logic of every Api method (service "user", "ati", "cart",
// "category", "home", "auth") over the in-memory ShopData. Answers are maps whose keys are the
// app's DTO field names.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class ShopService {

    static final int PAGE_SIZE = 10;
    static final int STATUS_RUNNING = 20;
    static final int STATUS_PENDING = 14;
    static final int STATUS_TOMORROW = 15;
    /** Length of one seckill session. */
    static final long SESSION_MILLIS = 2 * 3600 * 1000L;

    /** An answer with a code other than 200. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final ShopData data;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(900000);
    /** token → user */
    private final Map<String, ShopData.User> tokens = new HashMap<>();
    /** phone or e-mail → code sent and not yet used */
    private final Map<String, String> sentCodes = new HashMap<>();
    /** phone or e-mail → code already checked by msgCheck, kept for the bindUser that follows */
    private final Map<String, String> checkedCodes = new HashMap<>();

    public ShopService(ShopData data) {
        this.data = data;
    }

    public synchronized Object call(String service, String method, Map<String, String> p, String token)
            throws ApiError {
        switch (service + "/" + method) {
            // user
            case "user/updatedVersion": return updatedVersion();
            case "user/addressDetail": return addressDetail(user(token), p);
            case "user/saveOrUpdateAddress": return saveOrUpdateAddress(user(token), p);
            case "user/deleteAddress": return deleteAddress(user(token), p);
            case "user/bindUser": return bindUser(user(token), p);
            case "user/addressList": return addressList(user(token));
            case "user/messageCentre": return messageCentre(user(token));
            case "user/collect": return collect(user(token), p);
            case "user/collectRemove": return collectRemove(user(token), p);
            case "user/systemMessage": return systemMessage(user(token), p);
            case "user/authentication": return authentication(user(token), p);
            // seckill
            case "ati/seckAdvert": return seckAdvert();
            case "ati/seckGroup": return seckGroup();
            case "ati/seckGoodsList": return seckGoodsList(tokens.get(token), p);
            case "ati/addRemindMsg": return addRemindMsg(user(token), p);
            case "ati/cancelRemindMsg": return cancelRemindMsg(user(token), p);
            case "ati/remindList": return remindList(user(token), p);
            // cart
            case "cart/cartList": return cartList(user(token));
            case "cart/update": return updateCart(user(token), p);
            case "cart/moveCollect": return moveCollect(user(token), p);
            case "cart/remove": return removeCart(user(token), p);
            case "cart/count": return count(user(token));
            case "cart/settlement": return settlement(user(token), p);
            // category
            case "category/categoriesTree": return categoriesTree();
            case "category/search": return search(p);
            case "category/brandsList": return brandsList();
            case "category/categories": return categories(p);
            // home
            case "home/evaluate": return evaluate(p);
            case "home/evaluateDetail": return evaluateDetail(p);
            case "home/getIndexData": return indexData();
            case "home/storeDetail": return storeDetail(p);
            case "home/goodsDetail": return goodsDetail(p);
            case "home/goodsCoupons": return goodsCoupons(tokens.get(token), p);
            case "home/couponList": return couponList(tokens.get(token), p);
            case "home/recommendGoods": return recommendGoods(p);
            // auth
            case "auth/login": return login(p);
            case "auth/getCode": return getCode(p);
            case "auth/getCodeEmail": return getCodeEmail(p);
            case "auth/msgCheck": return msgCheck(p);
            default: throw new ApiError(404, "接口不存在: " + service + "/" + method);
        }
    }

    // ---------------------------------------------------------------- helpers

    private ShopData.User user(String token) throws ApiError {
        ShopData.User user = token == null ? null : tokens.get(token);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    private static String required(Map<String, String> p, String name) throws ApiError {
        String value = p.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, "缺少参数 " + name);
        }
        return value.trim();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int intParam(Map<String, String> p, String name, int def) throws ApiError {
        String value = p.get(name);
        if (empty(value)) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数 " + name + " 不是整数");
        }
    }

    private static int pageNumber(Map<String, String> p) throws ApiError {
        int page = intParam(p, "pageNumber", 1);
        if (page < 1) {
            throw new ApiError(400, "页码从 1 开始");
        }
        return page;
    }

    private static <T> List<T> page(List<T> all, int pageNumber) {
        int from = (pageNumber - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** Comma-joined ids; empty parts (a trailing comma) are skipped. */
    private static List<String> idList(String joined) {
        List<String> list = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    private static Map<String, Object> obj() {
        return new LinkedHashMap<>();
    }

    private static Map<String, Object> empty() {
        return new LinkedHashMap<>();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    private ShopData.Goods goods(String goodsId) {
        for (ShopData.Goods g : data.goods) {
            if (g.goodsId.equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    private ShopData.Store store(Long storeId) {
        for (ShopData.Store s : data.stores) {
            if (s.storeId.equals(storeId)) {
                return s;
            }
        }
        return null;
    }

    private ShopData.Category category(String categoryId) {
        for (ShopData.Category c : data.categories) {
            if (c.categoryId.equals(categoryId)) {
                return c;
            }
        }
        return null;
    }

    /** The category and all its descendants. */
    private Set<String> categoryAndDescendants(String categoryId) {
        Set<String> set = new HashSet<>();
        set.add(categoryId);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (ShopData.Category c : data.categories) {
                if (set.contains(c.parentId) && set.add(c.categoryId)) {
                    grown = true;
                }
            }
        }
        return set;
    }

    private Map<String, Object> goodsDto(ShopData.Goods g, ShopData.SeckillGoods seck) {
        Map<String, Object> m = obj();
        m.put("goodsId", g.goodsId);
        m.put("activityId", seck == null ? null : seck.activityId);
        m.put("goodsName", g.goodsName);
        m.put("goodsImage", g.goodsImage);
        m.put("storePrice", g.storePrice);
        m.put("activityPrice", seck == null ? null : seck.activityPrice);
        m.put("saleNum", g.saleNum);
        m.put("goodsDesc", g.goodsDesc);
        m.put("video", g.video);
        m.put("storeId", g.storeId);
        ShopData.Store store = store(g.storeId);
        m.put("storeName", store == null ? null : store.storeName);
        return m;
    }

    // ---------------------------------------------------------------- seckill timing

    private long sessionStart(ShopData.SeckillSession session) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.HOUR_OF_DAY, session.offsetHours);
        return c.getTimeInMillis();
    }

    private int sessionStatus(ShopData.SeckillSession session) {
        long start = sessionStart(session);
        long now = System.currentTimeMillis();
        if (start <= now && now < start + SESSION_MILLIS) {
            return STATUS_RUNNING;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        return day.format(new Date(start)).equals(day.format(new Date(now))) ? STATUS_PENDING : STATUS_TOMORROW;
    }

    private ShopData.SeckillSession sessionOf(String activityId) {
        for (ShopData.SeckillSession s : data.seckillSessions) {
            if (s.activityIds.contains(activityId)) {
                return s;
            }
        }
        return null;
    }

    private ShopData.SeckillGoods seckGoods(String activityId, String goodsId) {
        if (activityId == null) {
            return null;
        }
        for (ShopData.SeckillGoods s : data.seckillGoods) {
            if (s.activityId.equals(activityId) && s.goodsId.equals(goodsId)) {
                return s;
            }
        }
        return null;
    }

    /** The running seckill row of a goods, if any. */
    private ShopData.SeckillGoods runningSeck(String goodsId) {
        for (ShopData.SeckillGoods s : data.seckillGoods) {
            ShopData.SeckillSession session = sessionOf(s.activityId);
            if (s.goodsId.equals(goodsId) && session != null && sessionStatus(session) == STATUS_RUNNING) {
                return s;
            }
        }
        return null;
    }

    private Map<String, Object> seckRow(ShopData.SeckillGoods s, ShopData.User user) {
        ShopData.Goods g = goods(s.goodsId);
        ShopData.SeckillSession session = sessionOf(s.activityId);
        Map<String, Object> m = obj();
        m.put("id", s.id);
        m.put("goodsId", s.goodsId);
        m.put("activityId", s.activityId);
        m.put("goodsName", g.goodsName);
        m.put("goodsImage", g.goodsImage);
        m.put("storePrice", g.storePrice);
        m.put("goodsPrcie", g.storePrice);
        m.put("marketPrice", g.marketPrice);
        m.put("activityPrice", s.activityPrice);
        m.put("activityType", 1);
        m.put("activityStatus", sessionStatus(session));
        m.put("activityGoodsTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sessionStart(session))));
        m.put("stockNumber", s.stockNumber);
        m.put("saleNum", s.saleNum);
        ShopData.Reminder reminder = user == null ? null : reminderFor(user, s.id);
        m.put("remindMsgId", reminder == null ? null : reminder.remindMsgId);
        return m;
    }

    private ShopData.Reminder reminderFor(ShopData.User user, String seckId) {
        for (ShopData.Reminder r : user.reminders) {
            if (r.seckId.equals(seckId)) {
                return r;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- user

    private Object updatedVersion() {
        Map<String, Object> m = obj();
        m.put("versionCode", data.version.versionCode);
        m.put("version", data.version.version);
        m.put("url", data.version.url);
        return m;
    }

    private ShopData.Address address(ShopData.User user, String addressId) throws ApiError {
        for (ShopData.Address a : user.addresses) {
            if (a.addressId.equals(addressId)) {
                return a;
            }
        }
        throw new ApiError(400, "地址不存在");
    }

    private Object addressDetail(ShopData.User user, Map<String, String> p) throws ApiError {
        return address(user, required(p, "addressId"));
    }

    private Object saveOrUpdateAddress(ShopData.User user, Map<String, String> p) throws ApiError {
        String userName = required(p, "userName");
        String phone = required(p, "phone");
        String provinceId = required(p, "provinceId");
        String cityId = required(p, "cityId");
        String areaId = required(p, "areaId");
        String detail = required(p, "address");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号格式不正确");
        }
        ShopData.Address a;
        if (empty(p.get("addressId"))) {
            a = new ShopData.Address();
            a.addressId = newId();
            user.addresses.add(a);
        } else {
            a = address(user, p.get("addressId").trim());
        }
        a.userName = userName;
        a.phone = phone;
        a.provinceId = provinceId;
        a.cityId = cityId;
        a.areaId = areaId;
        // The app sends the region names in the id fields.
        a.areaInfo = provinceId + cityId + areaId;
        a.address = detail;
        a.isDefault = intParam(p, "isDefault", 0) == 1 ? 1 : 0;
        if (a.isDefault == 1) {
            for (ShopData.Address other : user.addresses) {
                if (other != a) {
                    other.isDefault = 0;
                }
            }
        }
        keepOneDefault(user);
        return empty();
    }

    private void keepOneDefault(ShopData.User user) {
        for (ShopData.Address a : user.addresses) {
            if (a.isDefault != null && a.isDefault == 1) {
                return;
            }
        }
        if (!user.addresses.isEmpty()) {
            user.addresses.get(0).isDefault = 1;
        }
    }

    private Object deleteAddress(ShopData.User user, Map<String, String> p) throws ApiError {
        user.addresses.remove(address(user, required(p, "addressId")));
        keepOneDefault(user);
        return empty();
    }

    private Object addressList(ShopData.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<ShopData.Address> sorted = new ArrayList<>(user.addresses);
        sorted.sort(Comparator.comparing((ShopData.Address a) -> a.isDefault != null && a.isDefault == 1).reversed());
        for (ShopData.Address a : sorted) {
            Map<String, Object> m = obj();
            m.put("addressId", a.addressId);
            m.put("userName", a.userName);
            m.put("phone", a.phone);
            m.put("areaInfo", a.areaInfo);
            m.put("address", a.address);
            m.put("isDefault", a.isDefault);
            list.add(m);
        }
        Map<String, Object> m = obj();
        m.put("addressList", list);
        return m;
    }

    private List<ShopData.Message> messagesNewestFirst(ShopData.User user) {
        List<ShopData.Message> list = new ArrayList<>(user.messages);
        list.sort(Comparator.comparing((ShopData.Message m) -> m.createTime).reversed());
        return list;
    }

    private int unread(ShopData.User user) {
        int count = 0;
        for (ShopData.Message m : user.messages) {
            if (!m.read) {
                count++;
            }
        }
        return count;
    }

    private Object messageCentre(ShopData.User user) {
        Map<String, Object> m = obj();
        List<ShopData.Message> list = messagesNewestFirst(user);
        m.put("messageTime", list.isEmpty() ? "" : list.get(0).createTime);
        m.put("content", list.isEmpty() ? "" : list.get(0).content);
        m.put("count", unread(user));
        return m;
    }

    /** One page of messages, newest first; the messages handed out count as read. */
    private Object systemMessage(ShopData.User user, Map<String, String> p) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Message msg : page(messagesNewestFirst(user), pageNumber(p))) {
            msg.read = true;
            Map<String, Object> m = obj();
            m.put("title", msg.title);
            m.put("content", msg.content);
            m.put("createTime", msg.createTime);
            list.add(m);
        }
        return list;
    }

    private Object collect(ShopData.User user, Map<String, String> p) throws ApiError {
        List<ShopData.Favourite> all = new ArrayList<>(user.favourites);
        java.util.Collections.reverse(all);
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Favourite f : page(all, pageNumber(p))) {
            ShopData.Goods g = goods(f.goodsId);
            Map<String, Object> m = obj();
            m.put("id", f.id);
            m.put("goodsName", g.goodsName);
            m.put("goodsImage", g.goodsImage);
            m.put("storePrice", g.storePrice);
            list.add(m);
        }
        return list;
    }

    private Object collectRemove(ShopData.User user, Map<String, String> p) throws ApiError {
        List<String> idList = idList(required(p, "ids"));
        int before = user.favourites.size();
        user.favourites.removeIf(f -> idList.contains(f.id));
        if (user.favourites.size() == before) {
            throw new ApiError(400, "收藏不存在");
        }
        return empty();
    }

    // ---------------------------------------------------------------- verification codes

    private static void checkPhone(String phone) throws ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号格式不正确");
        }
    }

    private static void checkEmail(String email) throws ApiError {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "邮箱格式不正确");
        }
    }

    private void sendCode(String target, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(target, code);
        System.out.println("[shop-server] verification code for " + target + " (type " + type + "): " + code);
    }

    /** Checks and uses up a code sent to target. */
    private void useCode(String target, String code) throws ApiError {
        if (empty(code)) {
            throw new ApiError(400, "请输入验证码");
        }
        String sent = sentCodes.get(target);
        if (sent == null || !sent.equals(code.trim())) {
            throw new ApiError(400, "验证码错误");
        }
        sentCodes.remove(target);
    }

    private Object getCode(Map<String, String> p) throws ApiError {
        String phone = required(p, "phone");
        checkPhone(phone);
        int type = intParam(p, "type", 0);
        if (type != 1 && type != 2 && type != 4) {
            throw new ApiError(400, "验证码类型错误");
        }
        if (type == 1 && userByMobile(phone) != null) {
            throw new ApiError(400, "该手机号已被绑定");
        }
        sendCode(phone, type);
        return empty();
    }

    private Object getCodeEmail(Map<String, String> p) throws ApiError {
        String email = required(p, "email");
        checkEmail(email);
        int type = intParam(p, "type", 0);
        if (type != 1 && type != 2) {
            throw new ApiError(400, "验证码类型错误");
        }
        if (type == 1 && userByEmail(email) != null) {
            throw new ApiError(400, "该邮箱已被绑定");
        }
        sendCode(email, type);
        return empty();
    }

    /** Checks the code of the current account; bindUser then takes it as oldCode. */
    private Object msgCheck(Map<String, String> p) throws ApiError {
        String target = !empty(p.get("mobile")) ? p.get("mobile").trim() : p.get("email");
        if (empty(target)) {
            throw new ApiError(400, "缺少手机号或邮箱");
        }
        String code = p.get("code");
        useCode(target, code);
        checkedCodes.put(target, code.trim());
        return empty();
    }

    private ShopData.User userByMobile(String mobile) {
        for (ShopData.User u : data.users) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private ShopData.User userByEmail(String email) {
        for (ShopData.User u : data.users) {
            if (email.equalsIgnoreCase(u.email == null ? "" : u.email)) {
                return u;
            }
        }
        return null;
    }

    private Object login(Map<String, String> p) throws ApiError {
        String account = p.get("account");
        String password = p.get("password");
        if (empty(account) || empty(password)) {
            throw new ApiError(400, "请输入账号和密码");
        }
        account = account.trim();
        ShopData.User user = account.contains("@") ? userByEmail(account) : userByMobile(account);
        if (user == null || !user.password.equals(password)) {
            throw new ApiError(400, "账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        Map<String, Object> m = obj();
        m.put("token", token);
        m.put("mobile", user.mobile);
        m.put("email", user.email);
        m.put("nickName", user.nickName);
        return m;
    }

    private Object bindUser(ShopData.User user, Map<String, String> p) throws ApiError {
        int accountType = intParam(p, "accountType", 4);
        String oldTarget = !empty(p.get("oldMobile")) ? p.get("oldMobile").trim()
                : (!empty(p.get("oldEmail")) ? p.get("oldEmail").trim() : null);
        if (oldTarget != null) {
            // Changing an account: the old one must have passed msgCheck with this code.
            String checked = checkedCodes.get(oldTarget);
            if (checked == null || !checked.equals(p.get("oldCode") == null ? null : p.get("oldCode").trim())) {
                throw new ApiError(400, "原账号验证已失效，请重新验证");
            }
            if (!oldTarget.equals(user.mobile) && !oldTarget.equalsIgnoreCase(user.email == null ? "" : user.email)) {
                throw new ApiError(400, "原账号不属于当前用户");
            }
        }
        if (accountType == 4) {
            String phone = required(p, "phone");
            checkPhone(phone);
            ShopData.User owner = userByMobile(phone);
            if (owner != null && owner != user) {
                throw new ApiError(400, "该手机号已被绑定");
            }
            useCode(phone, p.get("code"));
            user.mobile = phone;
        } else {
            String email = required(p, "email");
            checkEmail(email);
            ShopData.User owner = userByEmail(email);
            if (owner != null && owner != user) {
                throw new ApiError(400, "该邮箱已被绑定");
            }
            useCode(email, p.get("code"));
            user.email = email;
        }
        if (oldTarget != null) {
            checkedCodes.remove(oldTarget);
        }
        return empty();
    }

    private Object authentication(ShopData.User user, Map<String, String> p) throws ApiError {
        String name = required(p, "name");
        String idcard = required(p, "idcard");
        String phone = required(p, "phone");
        required(p, "idfront");
        required(p, "idbaken");
        if (!idcard.matches("\\d{17}[\\dXx]")) {
            throw new ApiError(400, "身份证号格式不正确");
        }
        useCode(phone, p.get("code"));
        user.realName = name;
        user.idcard = idcard;
        return empty();
    }

    // ---------------------------------------------------------------- seckill

    private Object seckAdvert() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Advert a : data.seckAdverts) {
            Map<String, Object> m = obj();
            m.put("resUrl", a.resUrl);
            list.add(m);
        }
        return list;
    }

    private Object seckGroup() {
        List<ShopData.SeckillSession> sessions = new ArrayList<>(data.seckillSessions);
        sessions.sort(Comparator.comparingInt(s -> s.offsetHours));
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.SeckillSession s : sessions) {
            Date start = new Date(sessionStart(s));
            int status = sessionStatus(s);
            Map<String, Object> m = obj();
            m.put("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start));
            String hour = new SimpleDateFormat("HH:mm").format(start);
            m.put("title", status == STATUS_TOMORROW ? "明日 " + hour : hour);
            m.put("status", status);
            m.put("activityIds", s.activityIds);
            list.add(m);
        }
        return list;
    }

    private Object seckGoodsList(ShopData.User user, Map<String, String> p) throws ApiError {
        List<String> activityIds;
        try {
            activityIds = gson.fromJson(required(p, "activityIds"), new TypeToken<List<String>>() { }.getType());
        } catch (JsonParseException e) {
            throw new ApiError(400, "activityIds 不是 JSON 数组");
        }
        if (activityIds == null) {
            activityIds = new ArrayList<>();
        }
        List<ShopData.SeckillGoods> rows = new ArrayList<>();
        for (ShopData.SeckillGoods s : data.seckillGoods) {
            if (activityIds.contains(s.activityId)) {
                rows.add(s);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.SeckillGoods s : page(rows, pageNumber(p))) {
            list.add(seckRow(s, user));
        }
        return list;
    }

    private Object addRemindMsg(ShopData.User user, Map<String, String> p) throws ApiError {
        ShopData.SeckillGoods seck = seckGoods(required(p, "activityId"), required(p, "goodsId"));
        if (seck == null) {
            throw new ApiError(400, "秒杀商品不存在");
        }
        if (sessionStatus(sessionOf(seck.activityId)) == STATUS_RUNNING) {
            throw new ApiError(400, "秒杀已开始，无需提醒");
        }
        ShopData.Reminder reminder = reminderFor(user, seck.id);
        if (reminder == null) {
            reminder = new ShopData.Reminder();
            reminder.remindMsgId = newId();
            reminder.seckId = seck.id;
            user.reminders.add(reminder);
        }
        Map<String, Object> m = obj();
        m.put("result", 1);
        m.put("remindMsgId", reminder.remindMsgId);
        return m;
    }

    private Object cancelRemindMsg(ShopData.User user, Map<String, String> p) throws ApiError {
        String remindMsgId = required(p, "remindMsgId");
        if (!user.reminders.removeIf(r -> r.remindMsgId.equals(remindMsgId))) {
            throw new ApiError(400, "提醒不存在");
        }
        Map<String, Object> m = obj();
        m.put("result", 1);
        m.put("remindMsgId", remindMsgId);
        return m;
    }

    private Object remindList(ShopData.User user, Map<String, String> p) throws ApiError {
        List<ShopData.SeckillGoods> rows = new ArrayList<>();
        for (ShopData.Reminder r : user.reminders) {
            for (ShopData.SeckillGoods s : data.seckillGoods) {
                if (s.id.equals(r.seckId)) {
                    rows.add(s);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.SeckillGoods s : page(rows, pageNumber(p))) {
            list.add(seckRow(s, user));
        }
        return list;
    }

    // ---------------------------------------------------------------- cart

    private double payPrice(ShopData.CartLine line, ShopData.Goods g) {
        ShopData.SeckillGoods seck = seckGoods(line.activityId, line.goodsId);
        if (seck != null && sessionStatus(sessionOf(seck.activityId)) == STATUS_RUNNING) {
            return seck.activityPrice;
        }
        return g.storePrice;
    }

    private Map<String, Object> cartItem(ShopData.CartLine line) {
        ShopData.Goods g = goods(line.goodsId);
        ShopData.SeckillGoods seck = seckGoods(line.activityId, line.goodsId);
        Map<String, Object> m = obj();
        m.put("cartId", line.cartId);
        m.put("goodsId", line.goodsId);
        m.put("activityId", line.activityId);
        m.put("activityGoodsId", seck == null ? null : seck.id);
        m.put("goodsName", g.goodsName);
        m.put("goodsImage", g.goodsImage);
        m.put("goodsPayPrice", payPrice(line, g));
        m.put("goodsNum", line.goodsNum);
        // 4: goods that can be settled; off-sale goods are not
        m.put("goodsType", g.onSale ? 4 : 0);
        m.put("selected", false);
        return m;
    }

    @SuppressWarnings("unchecked")
    private Object cartList(ShopData.User user) {
        Map<Long, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Map<String, Object>> invalidItems = new ArrayList<>();
        for (ShopData.CartLine line : user.cart) {
            ShopData.Goods g = goods(line.goodsId);
            if (!g.onSale) {
                invalidItems.add(cartItem(line));
                continue;
            }
            Map<String, Object> group = groups.get(g.storeId);
            if (group == null) {
                group = obj();
                group.put("storeId", String.valueOf(g.storeId));
                group.put("storeName", store(g.storeId).storeName);
                group.put("invalid", false);
                group.put("cartItemResultList", new ArrayList<Map<String, Object>>());
                groups.put(g.storeId, group);
            }
            ((List<Map<String, Object>>) group.get("cartItemResultList")).add(cartItem(line));
        }
        List<Map<String, Object>> list = new ArrayList<>(groups.values());
        if (!invalidItems.isEmpty()) {
            Map<String, Object> group = obj();
            group.put("storeId", "-1");
            group.put("storeName", "失效商品");
            group.put("invalid", true);
            group.put("cartItemResultList", invalidItems);
            list.add(group);
        }
        Map<String, Object> m = obj();
        m.put("storeCartList", list);
        return m;
    }

    private ShopData.CartLine cartLine(ShopData.User user, String cartId) throws ApiError {
        for (ShopData.CartLine line : user.cart) {
            if (line.cartId.equals(cartId)) {
                return line;
            }
        }
        throw new ApiError(400, "购物车商品不存在");
    }

    private Object updateCart(ShopData.User user, Map<String, String> p) throws ApiError {
        ShopData.CartLine line = cartLine(user, required(p, "cartId"));
        int goodsNum = intParam(p, "goodsNum", 0);
        if (goodsNum < 1) {
            throw new ApiError(400, "数量至少为 1");
        }
        if (!goods(line.goodsId).onSale) {
            throw new ApiError(400, "商品已失效");
        }
        line.goodsNum = goodsNum;
        return empty();
    }

    private List<ShopData.CartLine> cartLines(ShopData.User user, String joinedIds) throws ApiError {
        List<String> idList = idList(joinedIds);
        if (idList.isEmpty()) {
            throw new ApiError(400, "请选择商品");
        }
        List<ShopData.CartLine> lines = new ArrayList<>();
        for (String id : idList) {
            lines.add(cartLine(user, id));
        }
        return lines;
    }

    private Object moveCollect(ShopData.User user, Map<String, String> p) throws ApiError {
        List<ShopData.CartLine> lines = cartLines(user, p.get("cartIds"));
        for (ShopData.CartLine line : lines) {
            boolean known = false;
            for (ShopData.Favourite f : user.favourites) {
                known |= f.goodsId.equals(line.goodsId);
            }
            if (!known) {
                ShopData.Favourite f = new ShopData.Favourite();
                f.id = newId();
                f.goodsId = line.goodsId;
                user.favourites.add(f);
            }
        }
        user.cart.removeAll(lines);
        return "已移入收藏";
    }

    private Object removeCart(ShopData.User user, Map<String, String> p) throws ApiError {
        user.cart.removeAll(cartLines(user, p.get("cartIds")));
        return empty();
    }

    private Object count(ShopData.User user) {
        Map<String, Object> m = obj();
        m.put("messageCount", unread(user));
        return m;
    }

    private Object settlement(ShopData.User user, Map<String, String> p) throws ApiError {
        List<ShopData.CartLine> lines = cartLines(user, p.get("cartIds"));
        List<Map<String, Object>> goodsList = new ArrayList<>();
        double total = 0;
        for (ShopData.CartLine line : lines) {
            ShopData.Goods g = goods(line.goodsId);
            if (!g.onSale) {
                throw new ApiError(400, g.goodsName + " 已失效，不能结算");
            }
            Map<String, Object> item = cartItem(line);
            item.put("selected", true);
            goodsList.add(item);
            total += payPrice(line, g) * line.goodsNum;
        }
        Map<String, Object> m = obj();
        m.put("goodsList", goodsList);
        m.put("totalPrice", Math.round(total * 100) / 100.0);
        return m;
    }

    // ---------------------------------------------------------------- category and search

    private Map<String, Object> categoryNode(ShopData.Category c, boolean withChildren) {
        Map<String, Object> m = obj();
        m.put("categoryId", c.categoryId);
        m.put("categoryName", c.categoryName);
        if (withChildren) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (ShopData.Category child : data.categories) {
                if (c.categoryId.equals(child.parentId)) {
                    children.add(categoryNode(child, true));
                }
            }
            m.put("childCategories", children.isEmpty() ? null : children);
        }
        return m;
    }

    private Object categoriesTree() {
        return categoryChildren("0", true);
    }

    private List<Map<String, Object>> categoryChildren(String parentId, boolean withChildren) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Category c : data.categories) {
            if (parentId.equals(c.parentId)) {
                list.add(categoryNode(c, withChildren));
            }
        }
        return list;
    }

    private Object categories(Map<String, String> p) throws ApiError {
        String parentId = required(p, "parentId");
        if (!"0".equals(parentId) && category(parentId) == null) {
            throw new ApiError(400, "分类不存在");
        }
        return categoryChildren(parentId, false);
    }

    private Object brandsList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Brand b : data.brands) {
            Map<String, Object> m = obj();
            m.put("brandId", b.brandId);
            m.put("brandName", b.brandName);
            list.add(m);
        }
        return list;
    }

    private static Double price(Map<String, String> p, String name) throws ApiError {
        String value = p.get(name);
        if (empty(value)) {
            return null;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "价格格式不正确");
        }
    }

    private boolean couponApplies(ShopData.Coupon c, ShopData.Goods g) {
        if (c.storeId != null && !c.storeId.equals(g.storeId)) {
            return false;
        }
        return c.categoryId == null || categoryAndDescendants(c.categoryId).contains(g.categoryId);
    }

    private Object search(Map<String, String> p) throws ApiError {
        List<Predicate<ShopData.Goods>> filters = new ArrayList<>();
        filters.add(g -> g.onSale);
        String keyword = p.get("keyword");
        if (!empty(keyword)) {
            String k = keyword.trim().toLowerCase();
            filters.add(g -> g.goodsName.toLowerCase().contains(k) || g.goodsDesc.toLowerCase().contains(k)
                    || brandName(g.brandId).toLowerCase().contains(k));
        }
        if (!empty(p.get("categoryId"))) {
            Set<String> ids = categoryAndDescendants(p.get("categoryId").trim());
            filters.add(g -> ids.contains(g.categoryId));
        }
        if (!empty(p.get("categoryIds"))) {
            Set<String> ids = new HashSet<>();
            for (String id : idList(p.get("categoryIds"))) {
                ids.addAll(categoryAndDescendants(id));
            }
            filters.add(g -> ids.contains(g.categoryId));
        }
        if (!empty(p.get("brandIds"))) {
            List<String> ids = idList(p.get("brandIds"));
            filters.add(g -> ids.contains(g.brandId));
        }
        Double min = price(p, "minPrice");
        Double max = price(p, "maxPrice");
        if (min != null && max != null && min > max) {
            throw new ApiError(400, "最低价不能高于最高价");
        }
        String storeId = p.get("storeId");
        if (!empty(storeId) && !"-1".equals(storeId.trim())) {
            filters.add(g -> String.valueOf(g.storeId).equals(storeId.trim()));
        }
        if ("1".equals(p.get("hotGoods"))) {
            filters.add(g -> g.hot);
        }
        String activityId = empty(p.get("activityId")) ? null : p.get("activityId").trim();
        if (activityId != null) {
            filters.add(g -> seckGoods(activityId, g.goodsId) != null);
        }
        if (!empty(p.get("type"))) {
            String type = p.get("type").trim();
            filters.add(g -> g.types.contains(type));
        }

        List<Map<String, Object>> hits = new ArrayList<>();
        for (ShopData.Goods g : data.goods) {
            boolean ok = true;
            for (Predicate<ShopData.Goods> f : filters) {
                ok &= f.test(g);
            }
            ShopData.SeckillGoods seck = activityId != null ? seckGoods(activityId, g.goodsId) : runningSeck(g.goodsId);
            double effective = seck != null ? seck.activityPrice : g.storePrice;
            if (ok && (min == null || effective >= min) && (max == null || effective <= max)) {
                hits.add(goodsDto(g, seck));
            }
        }
        String sortField = p.get("sortField");
        // orderBy "1" = ascending, "2" = descending.
        boolean descending = "2".equals(p.get("orderBy"));
        if ("orderPrice".equals(sortField)) {
            Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(ShopService::effectivePrice);
            hits.sort(descending ? byPrice.reversed() : byPrice);
        } else if ("salenum".equals(sortField)) {
            Comparator<Map<String, Object>> bySales = Comparator.comparingInt(m -> (Integer) m.get("saleNum"));
            // Sales have no direction: most sold first.
            hits.sort(bySales.reversed());
        }
        return page(hits, pageNumber(p));
    }

    private static double effectivePrice(Map<String, Object> goods) {
        Object activity = goods.get("activityPrice");
        return activity != null ? (Double) activity : (Double) goods.get("storePrice");
    }

    private String brandName(String brandId) {
        for (ShopData.Brand b : data.brands) {
            if (b.brandId.equals(brandId)) {
                return b.brandName;
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- home

    private Map<String, Object> evaluationDto(ShopData.Evaluation e) {
        Map<String, Object> m = obj();
        m.put("id", e.id);
        m.put("userName", e.userName);
        m.put("score", e.score);
        m.put("content", e.content);
        m.put("createTime", e.createTime);
        return m;
    }

    private Object evaluate(Map<String, String> p) throws ApiError {
        String goodsId = required(p, "goodsId");
        if (goods(goodsId) == null) {
            throw new ApiError(400, "商品不存在");
        }
        List<ShopData.Evaluation> all = new ArrayList<>();
        for (ShopData.Evaluation e : data.evaluations) {
            if (e.goodsId.equals(goodsId)) {
                all.add(e);
            }
        }
        all.sort(Comparator.comparing((ShopData.Evaluation e) -> e.createTime).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Evaluation e : page(all, pageNumber(p))) {
            list.add(evaluationDto(e));
        }
        return list;
    }

    private Object evaluateDetail(Map<String, String> p) throws ApiError {
        String id = required(p, "evaluationId");
        for (ShopData.Evaluation e : data.evaluations) {
            if (e.id.equals(id)) {
                return evaluationDto(e);
            }
        }
        throw new ApiError(400, "评价不存在");
    }

    private Map<String, Object> goodsInfo(ShopData.Goods g) {
        ShopData.SeckillGoods seck = runningSeck(g.goodsId);
        Map<String, Object> m = obj();
        m.put("goodsId", g.goodsId);
        m.put("activityId", seck == null ? null : seck.activityId);
        m.put("categoryId", g.categoryId);
        m.put("goodsName", g.goodsName);
        m.put("goodsImage", g.goodsImage);
        m.put("goodsSellDesc", g.goodsSellDesc);
        m.put("storePrice", g.storePrice);
        m.put("activityPrice", seck == null ? null : seck.activityPrice);
        return m;
    }

    private List<Map<String, Object>> categoryInfo(String parentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Category c : data.categories) {
            if (parentId.equals(c.parentId)) {
                Map<String, Object> m = obj();
                m.put("categoryId", c.categoryId);
                m.put("name", c.categoryName);
                m.put("pic", c.pic);
                list.add(m);
            }
        }
        return list;
    }

    private Object indexData() {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (ShopData.Banner b : data.banners) {
            Map<String, Object> m = obj();
            m.put("imageUrl", b.imageUrl);
            m.put("advType", b.advType);
            m.put("advTitle", b.advTitle);
            m.put("advUrl", b.advUrl);
            banners.add(m);
        }
        int size = data.index.sectionSize;
        List<ShopData.Goods> onSale = new ArrayList<>();
        for (ShopData.Goods g : data.goods) {
            if (g.onSale) {
                onSale.add(g);
            }
        }
        List<ShopData.Goods> bySales = new ArrayList<>(onSale);
        bySales.sort(Comparator.comparingInt((ShopData.Goods g) -> g.saleNum).reversed());
        List<Map<String, Object>> hotSearch = new ArrayList<>();
        for (ShopData.Goods g : bySales.subList(0, Math.min(size, bySales.size()))) {
            hotSearch.add(goodsInfo(g));
        }
        List<Map<String, Object>> hotGoods = new ArrayList<>();
        for (ShopData.Goods g : onSale) {
            if (g.hot && hotGoods.size() < size) {
                hotGoods.add(goodsInfo(g));
            }
        }
        Map<String, Object> m = obj();
        m.put("bannerAdv", banners);
        m.put("hotSearchInfo", hotSearch);
        m.put("goodsListResults", hotGoods);
        m.put("roomInfo", categoryInfo(data.index.roomCategoryId));
        m.put("meiChaoInfo", categoryInfo(data.index.meiChaoCategoryId));
        return m;
    }

    private Object storeDetail(Map<String, String> p) throws ApiError {
        ShopData.Store store;
        try {
            store = store(Long.parseLong(required(p, "storeId")));
        } catch (NumberFormatException e) {
            store = null;
        }
        if (store == null) {
            throw new ApiError(400, "店铺不存在");
        }
        Map<String, Object> m = obj();
        m.put("storeId", store.storeId);
        m.put("storeName", store.storeName);
        m.put("storeImage", store.storeImage);
        return m;
    }

    private Object goodsDetail(Map<String, String> p) throws ApiError {
        ShopData.Goods g = goods(required(p, "goodsId"));
        if (g == null) {
            throw new ApiError(400, "商品不存在");
        }
        ShopData.SeckillGoods seck = empty(p.get("activityId")) ? runningSeck(g.goodsId)
                : seckGoods(p.get("activityId").trim(), g.goodsId);
        return goodsDto(g, seck);
    }

    private Map<String, Object> couponDto(ShopData.Coupon c, ShopData.User user) {
        Map<String, Object> m = obj();
        m.put("id", c.id);
        m.put("startDate", c.startDate);
        m.put("endDate", c.endDate);
        m.put("couponValue", c.couponValue);
        m.put("limitWhere", c.limitWhere);
        m.put("activityTitle", c.activityTitle);
        m.put("subTitle", c.subTitle);
        m.put("isGet", user != null && user.takenCoupons.contains(c.id));
        return m;
    }

    private Object goodsCoupons(ShopData.User user, Map<String, String> p) throws ApiError {
        ShopData.Goods g = goods(required(p, "goodsId"));
        if (g == null) {
            throw new ApiError(400, "商品不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Coupon c : data.coupons) {
            if (couponApplies(c, g)) {
                list.add(couponDto(c, user));
            }
        }
        return list;
    }

    private Object couponList(ShopData.User user, Map<String, String> p) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Coupon c : page(data.coupons, pageNumber(p))) {
            list.add(couponDto(c, user));
        }
        return list;
    }

    private Object recommendGoods(Map<String, String> p) throws ApiError {
        List<ShopData.Goods> all = new ArrayList<>();
        for (ShopData.Goods g : data.goods) {
            if (g.onSale) {
                all.add(g);
            }
        }
        all.sort(Comparator.comparingInt((ShopData.Goods g) -> g.saleNum).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Goods g : page(all, pageNumber(p))) {
            ShopData.SeckillGoods seck = runningSeck(g.goodsId);
            Map<String, Object> m = obj();
            m.put("goodsId", g.goodsId);
            m.put("activityId", seck == null ? null : seck.activityId);
            m.put("goodsImage", g.goodsImage);
            m.put("goodsName", g.goodsName);
            m.put("storePrice", g.storePrice);
            m.put("saleNum", g.saleNum);
            m.put("tagList", g.tags);
            list.add(m);
        }
        return list;
    }
}
