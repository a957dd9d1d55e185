/*
 * Builds every user-level request. Each method fills HttpParams, adds md5Sign from MD5Util over
 * its values in the same order as they are put, and hands the path and payload type to
 * BaseApi.requestPost, which returns a cold Observable. Methods that send userId read
 * Aapplication.getCurrentUser() and so need a signed-in user; the login, register, captcha,
 * mobile-check, config and activity-list calls do not. A null type means the caller receives
 * untyped JSON data.
 */
package com.ps.recycle.data.user;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.ps.recycle.Aapplication;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.MD5Util;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.ImageModel;
import com.ps.recycle.data.bean.InviteDraw;
import com.ps.recycle.data.bean.Order;
import com.ps.recycle.data.bean.OrderDetail;
import com.ps.recycle.data.bean.QueRenZhanQiModel;
import com.ps.recycle.data.bean.ShenQingZhanQiModel;
import com.ps.recycle.data.bean.SmsCodeResultData;
import com.ps.recycle.data.bean.SubmitZhanQiModel;
import com.ps.recycle.data.bean.UserInvite;
import com.ps.recycle.data.bean.UserModel;
import com.ps.recycle.data.bean.YouHuiQuan;
import com.ps.recycle.data.bean.YuQiZhanShiModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * 用户接口: account, captcha, order and invite requests of the signed-in user.
 */
public class UserApi extends BaseApi {

    /**
     * The service url read by the no-argument constructor. getInstance sets it before the holder
     * class is first touched.
     */
    private static String api_service;

    /**
     * SingleTon is initialised during the first call, after api_service is set, so the instance
     * uses the first service given. Later calls replace api_service but return that same instance.
     */
    public static UserApi getInstance(String service) {
        api_service = service;
        return SingleTon.userApi;
    }

    public UserApi() {
        super(api_service);
    }

    /**
     * Builds a separate instance for the given service, independent of the shared one.
     */
    public UserApi(String service) {
        super(service);
    }

    /**
     * A holder class that the JVM initialises once, on first access, so the shared instance is
     * created lazily and only once even with concurrent callers.
     */
    private static class SingleTon {
        private static final UserApi userApi = new UserApi();
    }

    public Observable accountConfig() {
        HttpParams params = new HttpParams();
        // No fields are signed here, so MD5Util receives no parts.
        params.put("md5Sign", MD5Util.getMD5());
        return requestPost("account/config", params, null);
    }

    public Observable<UserModel> getUserInfo() {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));
        // The anonymous TypeToken subclass keeps the payload type at runtime, so parse can build a
        // UserModel.
        return requestPost("user/info", params, new TypeToken<UserModel>() {
        }.getType());
    }

    public Observable<UserModel> login(String mobile, String smsCode) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        params.put("md5Sign", MD5Util.getMD5(mobile, smsCode));
        // Sends no userId, so it works before sign-in. The mobile number and SMS code are signed
        // in that order.
        return requestPost("account/login", params, new TypeToken<UserModel>() {
        }.getType());
    }

    public Observable<UserModel> register(String mobile, String smsCode, String inviteCode) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        params.put("inviteCode", inviteCode);
        // A null inviteCode adds nothing to the sign, so registering without a code signs only
        // mobile and smsCode.
        params.put("md5Sign", MD5Util.getMD5(mobile, smsCode, inviteCode));
        return requestPost("account/register", params, new TypeToken<UserModel>() {
        }.getType());
    }

    public Observable accountCheckMobile(String mobile) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("md5Sign", MD5Util.getMD5(mobile));
        return requestPost("account/checkMobile", params, null);
    }

    public Observable<ImageModel> getCaptcha(String mobile) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("md5Sign", MD5Util.getMD5(mobile));
        return requestPost("captcha/image/code", params, new TypeToken<ImageModel>() {
        }.getType());
    }

    /**
     * Uses the same path as getSmsCode2, without an image code.
     */
    public Observable getSmsCode(String mobile) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("md5Sign", MD5Util.getMD5(mobile));
        return requestPost("captcha/sms/code", params, null);
    }

    /**
     * Adds the image captcha text, which is signed after the mobile number.
     */
    public Observable getSmsCode2(String mobile, String imageCode) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("imageCode", imageCode);
        params.put("md5Sign", MD5Util.getMD5(mobile, imageCode));
        return requestPost("captcha/sms/code", params, null);
    }

    public Observable uploadClientId(String clientId) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("clientId", clientId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, clientId));
        return requestPost("user/uploadClientId", params, null);
    }

    public Observable activityList(String type, String pageNo, String pageSize) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // The sign covers type, pageNo and pageSize in that order, with no userId, so this works
        // before sign-in.
        params.put("md5Sign", MD5Util.getMD5(type, pageNo, pageSize));
        return requestPost("activity/list", params, null);
    }

    public Observable logout() {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));
        return requestPost("account/logout", params, null);
    }

    // image is the screenshot as Base64 text
    public Observable userFbPro(String type, String description, String image) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("type", type);
        params.put("description", description);
        params.put("image", image);
        // The sign covers userId, type and description. The Base64 image is sent but left out of
        // the sign, so changing its encoding does not change md5Sign.
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, type, description));
        return requestPost("user/fbPro", params, null);
    }

    public Observable<UserInvite> userAppUserInvite() {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));
        return requestPost("user/app/userInvite", params, new TypeToken<UserInvite>() {
        }.getType());
    }

    public Observable userAppSaveUserInvite(String amount, String payMethod, String account, String accountName) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("amount", amount);
        params.put("payMethod", payMethod);
        params.put("account", account);
        params.put("accountName", accountName);
        // All five values are signed in the same order as they are put. Changing the order in one
        // list but not the other produces a different sign.
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, amount, payMethod, account, accountName));
        return requestPost("user/app/saveUserInvite", params, null);
    }

    public Observable<List<InviteDraw>> userAppQueryInviteDraw() {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));
        // The list type is passed through TypeToken so that Gson builds InviteDraw items rather
        // than generic maps.
        return requestPost("user/app/queryInviteDraw", params, new TypeToken<List<InviteDraw>>() {
        }.getType());
    }

    // the recycle-confirm screen passes the bank card number and the card's protocol number
    public Observable<SmsCodeResultData> getHuiShouQueRenSmsCode(String mobile, String bankCard, String protocolNo) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("mobile", mobile);
        params.put("bankCard", bankCard);
        params.put("protocolNo", protocolNo);
        // protocolNo is signed after bankCard, and the reply is parsed as SmsCodeResultData.
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, mobile, bankCard, protocolNo));
        return requestPost("captcha/fuiouBindCode", params, new TypeToken<SmsCodeResultData>() {
        }.getType());
    }

    public Observable<CommonListModel<Order>> getOrderList(String pageNo, String pageSize, String orderStatus) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("orderStatus", orderStatus);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, pageNo, pageSize, orderStatus));
        // orderStatus filters the list. The reply is one page in a CommonListModel whose count is
        // the server total.
        return requestPost("order/list", params, new TypeToken<CommonListModel<Order>>() {
        }.getType());
    }

    public Observable<OrderDetail> getOrderDetail(String orderId) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("orderId", orderId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, orderId));
        return requestPost("order/detail", params, new TypeToken<OrderDetail>() {
        }.getType());
    }

    public Observable orderRepay(String orderId, String bankCard, String smsCode, String mobile) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("orderId", orderId);
        params.put("bankCard", bankCard);
        params.put("smsCode", smsCode);
        params.put("mobile", mobile);
        // The sign order is userId, orderId, bankCard, smsCode, mobile, matching the order the
        // params are put.
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, orderId, bankCard, smsCode, mobile));
        return requestPost("order/repay", params, null);
    }

    // voucherImage is the transfer voucher as Base64 text
    public Observable zzRepay(String orderId, String voucherImage) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("orderId", orderId);
        params.put("voucherImage", voucherImage);
        // As in userFbPro, the Base64 voucher is sent but left out of the sign.
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, orderId));
        return requestPost("order/zzRepay", params, null);
    }

    public Observable<CommonListModel<YouHuiQuan>> userRedList(String redType, String redStatus, String startDate, String endDate) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("redType", redType);
        params.put("redStatus", redStatus);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The dates are passed as the text given. Null values add nothing to the sign but still
        // take their place among the params.
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, redType, redStatus, startDate, endDate));
        return requestPost("user/red/list", params, new TypeToken<CommonListModel<YouHuiQuan>>() {
        }.getType());
    }

    /**
     * The first of the three extension calls. The confirm and submit calls also send the
     * delayOrderId.
     */
    public Observable<ShenQingZhanQiModel> shenQingZhanQi(String orderId) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("orderId", orderId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, orderId));
        return requestPost("order/delay/apply", params, new TypeToken<ShenQingZhanQiModel>() {
        }.getType());
    }

    public Observable<QueRenZhanQiModel> confirmZhanQi(String orderId, String delayOrderId) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("orderId", orderId);
        params.put("delayOrderId", delayOrderId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, orderId, delayOrderId));
        return requestPost("order/delay/confirm", params, new TypeToken<QueRenZhanQiModel>() {
        }.getType());
    }

    public Observable<SubmitZhanQiModel> submitZhanQi(String orderId, String amount, String bankCard, String delayOrderId) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("orderId", orderId);
        params.put("amount", amount);
        params.put("bankCard", bankCard);
        params.put("delayOrderId", delayOrderId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, orderId, amount, bankCard, delayOrderId));
        // The reply is parsed into SubmitZhanQiModel, which has no fields, so only success or
        // failure matters to the caller.
        return requestPost("order/delay/submit", params, new TypeToken<SubmitZhanQiModel>() {
        }.getType());
    }

    public Observable<YuQiZhanShiModel> viewOverdue(String orderId) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("orderId", orderId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, orderId));
        // The reply is parsed into YuQiZhanShiModel.
        return requestPost("order/overdue/view", params, new TypeToken<YuQiZhanShiModel>() {
        }.getType());
    }

    public Observable submitOverdue(String orderId, String amount, String bankCard) {
        HttpParams params = new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("orderId", orderId);
        params.put("amount", amount);
        params.put("bankCard", bankCard);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, orderId, amount, bankCard));
        // Untyped: the caller gets the raw data, or JsonNull when the server sends none.
        return requestPost("order/overdue/submit", params, null);
    }
}
