/*
 * Declares the shop server's endpoints as Retrofit interfaces grouped by service, and holds one
 * shared proxy for each interface. Callers take a proxy from a static field, call a method to get
 * a Call, and enqueue it; the reply is typed as a Result wrapping the payload, which the screens'
 * CallBack receives in success. Every POST here is marked @FormUrlEncoded, so its arguments go in
 * the body as form fields named by @Field, while the GET methods take no arguments. Boxed
 * parameters may be null, and Retrofit then leaves that field out of the body; primitive ones are
 * always sent.
 */
package com.daltano.mcshop.api;

import com.daltano.mcshop.dto.AddressDetailDto;
import com.daltano.mcshop.dto.GoodsDto;
import com.daltano.mcshop.dto.PersonCenterDto;
import com.daltano.mcshop.ui.activity.dto.RemindResult;
import com.daltano.mcshop.ui.activity.dto.SeckTitle;
import com.daltano.mcshop.ui.activity.dto.SeckillGoodsResult;
import com.daltano.mcshop.ui.auths.dto.LoginDto;
import com.daltano.mcshop.ui.cart.dto.SettlementDto;
import com.daltano.mcshop.ui.cart.dto.ShopCartDto;
import com.daltano.mcshop.ui.category.dto.Categories;
import com.daltano.mcshop.ui.category.dto.GoodsEvaluateDto;
import com.daltano.mcshop.ui.coupon.dto.CouponListDto;
import com.daltano.mcshop.ui.home.dto.AdvertDto;
import com.daltano.mcshop.ui.home.dto.CategoryBrandsDto;
import com.daltano.mcshop.ui.home.dto.IndexDto;
import com.daltano.mcshop.ui.home.dto.RecommendProducts;
import com.daltano.mcshop.ui.home.dto.StoreInfo;
import com.daltano.mcshop.ui.setting.dto.UpdateDto;
import com.daltano.mcshop.ui.user.dto.AddressListDto;
import com.daltano.mcshop.ui.user.dto.MessageCenterDto;
import com.daltano.mcshop.ui.user.dto.MessageDto;
import com.daltano.mcshop.ui.user.dto.MyCollectionDto;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.Result;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The shop server's services. Method m of service s is at path "s/m"; parameters are form fields.
 */
public class Api {

    /**
     * Each proxy is created once, when Api is first initialised, and is then shared by every
     * screen that calls the server.
     */
    public static final UserApi USER_API = Http.create(UserApi.class);
    public static final AtiApi ATI_API = Http.create(AtiApi.class);
    public static final ShopCartApi SHOP_CART_API = Http.create(ShopCartApi.class);
    public static final CategoryApi CATEGORY_API = Http.create(CategoryApi.class);
    public static final HomeApi HOME_API = Http.create(HomeApi.class);
    public static final AuthApi AUTH_API = Http.create(AuthApi.class);

    /**
     * Account-side calls: update check, address book, account binding, message centre, favourites
     * and identity check.
     */
    public interface UserApi {
        /**
         * type is a primitive, so it is always sent; the reply is parsed as UpdateDto.
         */
        @FormUrlEncoded
        @POST("user/updatedVersion")
        Call<Result<UpdateDto>> updatedVersion(@Field("type") int type);

        @FormUrlEncoded
        @POST("user/addressDetail")
        Call<Result<AddressDetailDto>> addressDetail(@Field("addressId") String addressId);

        /**
         * Save and update share this one path; any null argument, such as a missing addressId or
         * isDefault, is dropped from the form rather than sent empty.
         */
        @FormUrlEncoded
        @POST("user/saveOrUpdateAddress")
        Call<Result<EmptyDto>> saveOrUpdateAddress(@Field("addressId") String addressId,
                                                   @Field("userName") String userName,
                                                   @Field("phone") String phone,
                                                   @Field("provinceId") String provinceId,
                                                   @Field("cityId") String cityId,
                                                   @Field("areaId") String areaId,
                                                   @Field("address") String address,
                                                   @Field("longitude") String longitude,
                                                   @Field("latitude") String latitude,
                                                   @Field("isDefault") Integer isDefault);

        @FormUrlEncoded
        @POST("user/deleteAddress")
        Call<Result<EmptyDto>> deleteAddress(@Field("addressId") String addressId);

        /**
         * Every argument is a reference type, so any null one is left out of the form and a caller
         * fills only the fields that apply.
         */
        @FormUrlEncoded
        @POST("user/bindUser")
        Call<Result<EmptyDto>> bindUser(@Field("accountType") Integer accountType,
                                        @Field("phone") String phone,
                                        @Field("email") String email,
                                        @Field("code") String code,
                                        @Field("oldMobile") String oldMobile,
                                        @Field("oldEmail") String oldEmail,
                                        @Field("oldCode") String oldCode);

        /**
         * Plain GET with no query, form or path arguments; the whole address list comes back in
         * one AddressListDto.
         */
        @GET("user/addressList")
        Call<Result<AddressListDto>> addressList();

        @GET("user/messageCentre")
        Call<Result<MessageCenterDto>> messageCentre();

        /**
         * Paged by pageNumber; both ints are always sent with each request.
         */
        @FormUrlEncoded
        @POST("user/collect")
        Call<Result<List<MyCollectionDto>>> collect(@Field("type") int type,
                                                    @Field("pageNumber") int pageNumber);

        /**
         * ids travels as a single form value, so any list must be joined into one string by the
         * caller.
         */
        @FormUrlEncoded
        @POST("user/collectRemove")
        Call<Result<EmptyDto>> collectRemove(@Field("ids") String ids);

        @FormUrlEncoded
        @POST("user/systemMessage")
        Call<Result<List<MessageDto>>> systemMessage(@Field("pageNumber") int pageNumber);

        @FormUrlEncoded
        @POST("user/authentication")
        Call<Result<EmptyDto>> authentication(@Field("name") String name,
                                              @Field("idcard") String idcard,
                                              @Field("phone") String phone,
                                              @Field("code") String code,
                                              @Field("idfront") String idfront,
                                              @Field("idbaken") String idbaken);
    }

    /**
     * Seckill activity calls: adverts, activity groups, goods per activity, and adding, cancelling
     * and listing reminders.
     */
    public interface AtiApi {
        @GET("ati/seckAdvert")
        Call<Result<List<AdvertDto>>> seckAdvert();

        @GET("ati/seckGroup")
        Call<Result<List<SeckTitle>>> seckGroup();

        /**
         * pageNumber is boxed here, unlike the other paged calls, so a null page is left out of
         * the form instead of being sent.
         */
        @FormUrlEncoded
        @POST("ati/seckGoodsList")
        Call<Result<List<SeckillGoodsResult>>> seckGoodsList(@Field("activityIds") String activityIds,
                                                             @Field("pageNumber") Integer pageNumber);

        /**
         * All three values are strings, startTime included, so the caller passes the time already
         * formatted.
         */
        @FormUrlEncoded
        @POST("ati/addRemindMsg")
        Call<Result<RemindResult>> addRemindMsg(@Field("activityId") String activityId,
                                                @Field("goodsId") String goodsId,
                                                @Field("startTime") String startTime);

        /**
         * RemindListActivity calls this and removes the row only when RemindResult.result equals
         * 1.
         */
        @FormUrlEncoded
        @POST("ati/cancelRemindMsg")
        Call<Result<RemindResult>> cancelRemindMsg(@Field("remindMsgId") String remindMsgId);

        /**
         * RemindListActivity pages through this: page 1 replaces its list and later pages append
         * to it.
         */
        @FormUrlEncoded
        @POST("ati/remindList")
        Call<Result<List<SeckillGoodsResult>>> remindList(@Field("pageNumber") int pageNumber);
    }

    /**
     * Shopping cart calls: listing, quantity update, moving to favourites, removal, counts and
     * settlement.
     */
    public interface ShopCartApi {
        @FormUrlEncoded
        @POST("cart/cartList")
        Call<Result<ShopCartDto>> cartList(@Field("storeId") String storeId);

        /**
         * goodsNum is always sent; null ids, such as the activity ones, are left out of the form.
         */
        @FormUrlEncoded
        @POST("cart/update")
        Call<Result<EmptyDto>> update(@Field("cartId") String cartId,
                                      @Field("goodsNum") int goodsNum,
                                      @Field("specId") String specId,
                                      @Field("activityId") String activityId,
                                      @Field("activityGoodsId") String activityGoodsId,
                                      @Field("activitySpecId") String activitySpecId);

        /**
         * Unlike the other cart changes, the payload here is a plain String rather than EmptyDto.
         */
        @FormUrlEncoded
        @POST("cart/moveCollect")
        Call<Result<String>> moveCollect(@Field("cartIds") String cartIds, @Field("type") int type);

        @FormUrlEncoded
        @POST("cart/remove")
        Call<Result<EmptyDto>> remove(@Field("cartIds") String cartIds);

        /**
         * The payload type is PersonCenterDto, which holds only messageCount, even though the path
         * is under cart.
         */
        @GET("cart/count")
        Call<Result<PersonCenterDto>> count();

        /**
         * type is boxed, so settlement can be requested without it.
         */
        @FormUrlEncoded
        @POST("cart/settlement")
        Call<Result<SettlementDto>> settlement(@Field("cartIds") String cartIds, @Field("type") Integer type);
    }

    public interface CategoryApi {
        @GET("category/categoriesTree")
        Call<Result<List<Categories>>> categoriesTree();

        /**
         * Each map entry becomes one form field; Retrofit rejects a null map, key or value with an
         * exception, so callers must leave unused filters out of the map.
         */
        @FormUrlEncoded
        @POST("category/search")
        Call<Result<List<GoodsDto>>> search(@FieldMap Map<String, Object> params);

        /**
         * The payload is a list of the inner BrandsListBean type of CategoryBrandsDto.
         */
        @GET("category/brandsList")
        Call<Result<List<CategoryBrandsDto.BrandsListBean>>> brandsList();

        @FormUrlEncoded
        @POST("category/categories")
        Call<Result<List<Categories>>> categories(@Field("parentId") String parentId);
    }

    /**
     * Home and goods calls: evaluations, index data, store and goods detail, coupons and
     * recommendations.
     */
    public interface HomeApi {
        @FormUrlEncoded
        @POST("home/evaluate")
        Call<Result<List<GoodsEvaluateDto>>> evaluate(@Field("pageNumber") int pageNumber,
                                                      @Field("goodsId") String goodsId);

        @GET("home/getIndexData")
        Call<Result<IndexDto>> getIndexData();

        /**
         * storeId is a Long, the same type as GoodsDto.storeId, and is left out of the form when
         * null.
         */
        @FormUrlEncoded
        @POST("home/storeDetail")
        Call<Result<StoreInfo>> storeDetail(@Field("storeId") Long storeId);

        /**
         * activityId may be null, in which case only goodsId is sent.
         */
        @FormUrlEncoded
        @POST("home/goodsDetail")
        Call<Result<GoodsDto>> goodsDetail(@Field("goodsId") String goodsId,
                                           @Field("activityId") String activityId);

        @FormUrlEncoded
        @POST("home/goodsCoupons")
        Call<Result<List<CouponListDto>>> goodsCoupons(@Field("goodsId") String goodsId);

        @FormUrlEncoded
        @POST("home/couponList")
        Call<Result<List<CouponListDto>>> couponList(@Field("pageNumber") int pageNumber);

        @FormUrlEncoded
        @POST("home/evaluateDetail")
        Call<Result<GoodsEvaluateDto>> evaluateDetail(@Field("evaluationId") String evaluationId);

        @FormUrlEncoded
        @POST("home/recommendGoods")
        Call<Result<List<RecommendProducts>>> recommendGoods(@Field("pageNumber") int pageNumber);
    }

    /**
     * Verification codes, code checking and password login.
     */
    public interface AuthApi {
        /**
         * type is always sent alongside the phone; getCodeEmail does the same for an email
         * address.
         */
        @FormUrlEncoded
        @POST("auth/getCode")
        Call<Result<EmptyDto>> getCode(@Field("phone") String phone, @Field("type") int type);

        @FormUrlEncoded
        @POST("auth/getCodeEmail")
        Call<Result<EmptyDto>> getCodeEmail(@Field("email") String email, @Field("type") int type);

        /**
         * mobile and email are both optional here; whichever is null is left out of the form.
         */
        @FormUrlEncoded
        @POST("auth/msgCheck")
        Call<Result<EmptyDto>> msgCheck(@Field("mobile") String mobile,
                                        @Field("email") String email,
                                        @Field("code") String code);

        /**
         * LoginActivity calls this with a trimmed account and the password as typed, and stores
         * the returned LoginDto.
         */
        @FormUrlEncoded
        @POST("auth/login")
        Call<Result<LoginDto>> login(@Field("account") String account, @Field("password") String password);
    }
}
