// Stands in for the shop's server: the in-memory state of the replacement server, filled from
// shop-seed.json at start. Field names are the seed's JSON names.
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopData {

    public List<User> users = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<SeckillSession> seckillSessions = new ArrayList<>();
    public List<SeckillGoods> seckillGoods = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Evaluation> evaluations = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Advert> seckAdverts = new ArrayList<>();
    public IndexConfig index;
    public Version version;
    public Map<String, Page> pages = new LinkedHashMap<>();

    public static class User {
        public String userId;
        public String mobile;
        public String email;
        public String password;
        public String nickName;
        public String realName;
        public String idcard;
        public List<Address> addresses = new ArrayList<>();
        public List<Favourite> favourites = new ArrayList<>();
        public List<CartLine> cart = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<String> takenCoupons = new ArrayList<>();
        public List<Reminder> reminders = new ArrayList<>();
    }

    public static class Store {
        public Long storeId;
        public String storeName;
        public String storeImage;
    }

    public static class Brand {
        public String brandId;
        public String brandName;
    }

    public static class Category {
        public String categoryId;
        public String categoryName;
        public String parentId;
        public String pic;
    }

    public static class Goods {
        public String goodsId;
        public String goodsName;
        public String goodsImage;
        public Double storePrice;
        public Double marketPrice;
        public Integer saleNum;
        public String goodsDesc;
        public String goodsSellDesc;
        public String video;
        public Long storeId;
        public String brandId;
        public String categoryId;
        public boolean hot;
        public List<String> types = new ArrayList<>();
        public List<String> tags = new ArrayList<>();
        public boolean onSale;
    }

    /** A seckill session; its start is the current hour plus offsetHours. */
    public static class SeckillSession {
        public int offsetHours;
        public List<String> activityIds = new ArrayList<>();
    }

    public static class SeckillGoods {
        public String id;
        public String activityId;
        public String goodsId;
        public Double activityPrice;
        public Integer stockNumber;
        public Integer saleNum;
    }

    /** storeId / categoryId limit where the coupon applies; both null = every goods. */
    public static class Coupon {
        public String id;
        public String couponValue;
        public String limitWhere;
        public String activityTitle;
        public String subTitle;
        public String startDate;
        public String endDate;
        public Long storeId;
        public String categoryId;
    }

    public static class Evaluation {
        public String id;
        public String goodsId;
        public String userName;
        public Integer score;
        public String content;
        public String createTime;
    }

    public static class Banner {
        public String imageUrl;
        public Integer advType;
        public String advTitle;
        public String advUrl;
    }

    public static class Advert {
        public String resUrl;
    }

    public static class IndexConfig {
        public String roomCategoryId;
        public String meiChaoCategoryId;
        public int sectionSize;
    }

    public static class Version {
        public int versionCode;
        public String version;
        public String url;
    }

    public static class Page {
        public String title;
        public String body;
    }

    public static class Address {
        public String addressId;
        public String userName;
        public String phone;
        public String provinceId;
        public String cityId;
        public String areaId;
        public String areaInfo;
        public String address;
        public Integer isDefault;
    }

    public static class Favourite {
        public String id;
        public String goodsId;
    }

    public static class CartLine {
        public String cartId;
        public String goodsId;
        public String activityId;
        public int goodsNum;
    }

    public static class Message {
        public String title;
        public String content;
        public String createTime;
        public boolean read;
    }

    public static class Reminder {
        public String remindMsgId;
        public String seckId;
    }
}
