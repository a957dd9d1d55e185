/*
 * Builds the home-screen network requests. Each method fills an HttpParams, usually with the
 * current user's userId. It then adds an md5Sign from MD5Util.getMD5 over a chosen subset of the
 * values, in a fixed order, and hands path, params and result type to BaseApi's requestPost or
 * requestGet. The values signed must match the values sent, so adding, renaming or reordering a
 * parameter means updating the sign call too. Methods that read Aapplication.getCurrentUser()
 * dereference it right away, so they must only run while a current user is set.
 */
package com.ps.recycle.data.home;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.ps.recycle.Aapplication;
import com.ps.recycle.activity.home.mianfeipinggu.CheckAssessRequest;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.MD5Util;
import com.ps.recycle.data.bean.AppUpdateModel;
import com.ps.recycle.data.bean.BankCardModel;
import com.ps.recycle.data.bean.BankModel;
import com.ps.recycle.data.bean.BannerList;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Dictionary;
import com.ps.recycle.data.bean.Evaluate;
import com.ps.recycle.data.bean.HomeOrder;
import com.ps.recycle.data.bean.Message;
import com.ps.recycle.data.bean.OrderBorrowApply;
import com.ps.recycle.data.bean.OrderCardSms;
import com.ps.recycle.data.bean.Product;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页接口
 */
public class HomeApi extends BaseApi {

    /**
     * Static and read only by the no-arg constructor, so its value matters only at the moment the
     * shared instance is created.
     */
    private static String api_service;

    /**
     * Stores service and then touches the holder class. The JVM initializes SingleTon on that
     * first access, so the first caller's service is fixed into the shared instance. For example,
     * getInstance("a") followed by getInstance("b") returns the same object built with "a", even
     * though api_service is now "b".
     */
    public static HomeApi getInstance(String service) {
        api_service = service;
        return SingleTon.homeApi;
    }

    public HomeApi(){
        super(api_service);
    }

    /**
     * Creates an independent instance with its own service, outside the shared one.
     */
    public HomeApi(String service){
        super(service);
    }

    /**
     * Holder class: the JVM builds homeApi once, when the class is first used, and does so
     * thread-safely.
     */
    private static class SingleTon {
        private static final HomeApi homeApi = new HomeApi();
    }


    /**
     * The only request here without a userId or md5Sign. It posts device=Android and parses the
     * reply as AppUpdateModel.
     */
    public Observable<AppUpdateModel> checkAppVersion(){
        HttpParams params=new HttpParams();
        params.put("device", "Android");

        TypeToken<AppUpdateModel> typeToken = new TypeToken<AppUpdateModel>() {
        };
        return requestPost("activity/getNewVersion",params,typeToken.getType());
    }

    /**
     * Posts eight assessment fields plus userId and seriNum. The sign covers those ten values in
     * the same order they are put. A null result type is passed, so callers get an untyped
     * Observable.
     */
    public Observable userAddCheckAssess(CheckAssessRequest request){

        HttpParams httpParams=new HttpParams();
        httpParams.put("gmsType",request.getGmsType());

        httpParams.put("channelType",request.getChannelType());
        httpParams.put("hullStatus",request.getHullStatus());
        httpParams.put("screenStatus",request.getScreenStatus());
        httpParams.put("guaranteeDate",request.getGuaranteeDate());
        httpParams.put("repairStatus",request.getRepairStatus());
        httpParams.put("videoStatus",request.getVideoStatus());
        httpParams.put("functions",request.getFunctions());

        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("seriNum",request.getSeriNum());

        httpParams.put("md5Sign", MD5Util.getMD5(request.getGmsType(),request.getChannelType(),request.getHullStatus(),request.getScreenStatus(),request.getGuaranteeDate(),request.getRepairStatus(),request.getVideoStatus(),request.getFunctions()
                ,Aapplication.getCurrentUser().userId,request.getSeriNum()));
        return requestPost("user/addCheckAssess",httpParams,null);
    }


    /**
     * Posts an empty parameter set, with no userId and no sign, and parses the reply as a list of
     * Evaluate.
     */
    public Observable<ArrayList<Evaluate>> getMCheckAssessList(){
        HttpParams params = new HttpParams();

        TypeToken<ArrayList<Evaluate>> typeToken =  new TypeToken<ArrayList<Evaluate>>() {
        };
        return requestPost("user/getMCheckAssessList",params,typeToken.getType());
    }

    /**
     * A GET whose only parameter is a sign computed from no values.
     */
    public Observable<List<Product>> productProductmsg(){
        HttpParams params=new HttpParams();
        params.put("md5Sign", MD5Util.getMD5());

        TypeToken<List<Product>> typeToken =  new TypeToken<List<Product>>() {
        };
        return requestGet("product/productmsg",params,typeToken.getType());
    }


    /**
     * Signs userId and then productId, the same order in which they are put.
     */
    public Observable<Product> productViewProductDetail(String productId){
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("productId", productId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,productId));

        TypeToken<Product> typeToken =  new TypeToken<Product>() {
        };
        return requestPost("product/viewProductDetail",params,typeToken.getType());
    }


    /**
     * The code is sent under the lowercase key smscode, while orderBorrowLoan uses smsCode. The
     * sign covers userId and the code.
     */
    public Observable orderBorrowSubmit(String captchaCode){
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("smscode", captchaCode);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,captchaCode));
        return requestPost("order/borrow/submit",params,null);
    }

    // userId
    // productId
    // bankCard							银行卡号
    // smsCode							短信验证码
    // redId
    // md5Sign				MD5(STRING)
    public Observable<OrderBorrowApply> orderBorrowLoan(String productId, String redId, String bandCareNo, String captchaCode, String bankMobile, String liushuihao){
        // bandCareNo goes out as bankCard and liushuihao as mchntSsn.
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("productId", productId);
        params.put("bankCard", bandCareNo);
        params.put("smsCode", captchaCode);
        params.put("redId", redId);
        params.put("mobile", bankMobile);
        params.put("mchntSsn", liushuihao);

        // Signs userId, productId, bankCard, smsCode and redId in that order. mobile and mchntSsn
        // are sent but not signed.
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,productId,bandCareNo,captchaCode,redId));
        TypeToken<OrderBorrowApply> typeToken =  new TypeToken<OrderBorrowApply>() {
        };
        return requestPost("order/borrow/loan",params,typeToken.getType());
    }

    //userId, productId
    public Observable<OrderBorrowApply> orderBorrowApply(String productId){
        // Same parameters and sign order as productViewProductDetail, but posted to
        // order/borrow/apply.
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("productId", productId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,productId));

        TypeToken<OrderBorrowApply> typeToken =  new TypeToken<OrderBorrowApply>() {
        };
        return requestPost("order/borrow/apply",params,typeToken.getType());
    }
    /**
     * Takes the mobile from the current user rather than from an argument and signs that mobile
     * alone.
     */
    public Observable orderCardSms(){
        HttpParams params=new HttpParams();
        params.put("mobile", Aapplication.getCurrentUser().mobile);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().mobile));
        return requestPost("captcha/sms/code",params,null);
    }


    /**
     * url	order/sign
     methods	post
     userId，bankCard
     */
    public  Observable orderSign(String cardNo){
        // cardNo is sent as bankCard. The sign covers userId and then cardNo.
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("bankCard", cardNo);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,cardNo));
        return requestPost("order/sign",params,null);
    }

    /**
     * Same parameters and sign as orderSign, posted to bank/unbind.
     */
    public Observable bankUnbind(String bankCard){

        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("bankCard", bankCard);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,bankCard));
        return requestPost("bank/unbind",params,null);
    }

    /**
     * Sends six values but signs only userId, bankCode, bankName, bankCard and bankMobile, in that
     * order. smsCode is left out, and the order differs from the method's argument order.
     */
    public Observable orderBankConfirm(String bankCard,String bankMobile,String bankName,String bankCode,String smsCode){
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("bankCode", bankCode);
        params.put("bankName", bankName);
        params.put("bankCard", bankCard);
        params.put("smsCode", smsCode);
        params.put("bankMobile", bankMobile);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,bankCode,bankName,bankCard,bankMobile));
        return requestPost("bank/bind",params,null);
    }

    /**
     * businessNo is sent under the key requestno. The sign covers userId, mobile and businessNo,
     * and the reply is parsed as OrderCardSms.
     */
    public  Observable<OrderCardSms> orderReSendSms(String mobile,String businessNo){
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("mobile", mobile);
        params.put("requestno", businessNo);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,mobile,businessNo));
        TypeToken<OrderCardSms> typeToken =  new TypeToken<OrderCardSms>() {
        };
        return requestPost("order/sendsms",params,typeToken.getType());
    }

    /**
     * Page number and size arrive as strings, so they are put into the params and the sign without
     * conversion. The reply is parsed as CommonListModel<Message>.
     */
    public  Observable<CommonListModel<Message>> userMessageList(String pageNo,String pageSize){
        HttpParams params=new HttpParams();

        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        // MD5(userId+pageNo+pageSize)
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,pageNo,pageSize));
        TypeToken<CommonListModel<Message>> typeToken =  new TypeToken<CommonListModel<Message>>() {
        };
        return requestPost("user/message/list",params,typeToken.getType());
    }

    /**
     * Signs userId alone and passes no result type.
     */
    public Observable userMessageRead(){
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));
        return requestPost("user/message/read",params,null);
    }

    /**
     * Same shape as productProductmsg: a GET carrying only an empty-input sign.
     */
    public Observable<List<HomeOrder>> orderListLimit20(){
        HttpParams params=new HttpParams();
        params.put("md5Sign", MD5Util.getMD5());
        TypeToken<List<HomeOrder>> typeToken =  new TypeToken<List<HomeOrder>>() {
        };
        return requestGet("order/orderListLimit20",params,typeToken.getType());
    }

    public Observable<List<BannerList>> activityBanner(){
        HttpParams params=new HttpParams();
        params.put("md5Sign", MD5Util.getMD5());
        TypeToken<List<BannerList>> typeToken =  new TypeToken<List<BannerList>>() {
        };
        return requestGet("activity/banner",params,typeToken.getType());
    }

    /**
     * Same parameters and sign as getBankList. Only the path and the element type differ.
     */
    public Observable<List<BankCardModel>> getBankCardList(){
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));
        return requestPost("bank/card/list",params,new TypeToken<List<BankCardModel>>() {
        }.getType());
    }
    public Observable<List<BankModel>> getBankList(){
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));
        return requestPost("bank/all",params,new TypeToken<List<BankModel>>() {
        }.getType());
    }
    /**
     * dicKey is sent under the key typeKey. The sign covers userId and then dicKey.
     */
    public Observable<List<Dictionary>> getBasicsList(String dicKey){
        HttpParams httpParams=new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("typeKey", dicKey);
        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,dicKey));
        return requestPost("user/BasicsList",httpParams,new TypeToken<List<Dictionary>>(){
        }.getType());
    }



    /**
     *  userId
     relationship			关系
     socialRelation	关系
     qq
     email
     ismarriage			婚姻状况
     children			子女数
     nowAddress			现居地址
     education
     profession			app职业
     yearIncome			年收入
     companyName
     companyProvince
     companyCity
     companyAddress
     md5Sign				MD5(STRING)
     */
    public  Observable saveUserBase(String relationship,
                         String relationshipName,
                         String relationshipTel,
                         String socialRelation,
                         String socialRelationName,
                         String socialRelationTel,
                         String qq,
                         String email,
                         String ismarriage,
                         String children,
                         String nowAddress,
                         String education,
                         String profession,
                         String yearIncome,
                         String companyName,
                         String companyProvince,
                         String companyCity,
                         String companyAddress,
                         String companyTel){
        // Sends userId plus all nineteen arguments. The sign covers the same twenty values in the
        // same order they are put, including the contact names and phones and companyTel.
        HttpParams params=new HttpParams();

        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("relationship", relationship);
        params.put("relationshipName", relationshipName);
        params.put("relationshipTel", relationshipTel);
        params.put("socialRelation", socialRelation);
        params.put("socialRelationName", socialRelationName);
        params.put("socialRelationTel", socialRelationTel);
        params.put("qq", qq);
        params.put("email", email);
        params.put("ismarriage", ismarriage);
        params.put("children",children);
        params.put("nowAddress", nowAddress);
        params.put("education", education);
        params.put("profession", profession);
        params.put("yearIncome",yearIncome);
        params.put("companyName", companyName);
        params.put("companyProvince", companyProvince);
        params.put("companyCity", companyCity);
        params.put("companyAddress", companyAddress);
        params.put("companyTel", companyTel);

        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,relationship,relationshipName,relationshipTel
                ,socialRelation,socialRelationName,socialRelationTel,qq,email,ismarriage,children,nowAddress,education,profession,
                yearIncome,companyName,companyProvince,companyCity,companyAddress,companyTel));

        return requestPost("user/save/userBase",params,null);
    }
    /**
     * operateType "2" and result "true" are written out again in the sign call, so changing one
     * value means changing it in both places.
     */
    public Observable userAddBizoperateRecord(){
        HttpParams params=new HttpParams();
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("operateType", "2");
        params.put("result", "true");

        // md5Sign  用户ID+operateType+result

        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId,"2","true"));

        return requestPost("user/addBizoperateRecord",params,null);
    }
}
