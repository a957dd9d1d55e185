/*
 * Builds the authentication and verification requests: identity-card OCR and face checks, personal
 * and career data, bank card binding, carrier login by SMS code, credit queries and the final
 * submission. Every method fills an OkGo HttpParams with the current user's userId from
 * Aapplication.getCurrentUser(), adds an md5Sign computed by MD5Util.getMD5 over selected values,
 * and hands path, params and a Gson response type to BaseApi.requestPost. One shared instance
 * comes from getInstance, and the first call to it fixes the service passed to BaseApi. Every
 * method dereferences the current user's fields directly, so a current user must exist before any
 * call.
 */
package com.ps.recycle.data.Auth;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.ps.recycle.Aapplication;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.MD5Util;
import com.ps.recycle.data.bean.AuthResultModel;
import com.ps.recycle.data.bean.BankListModel;
import com.ps.recycle.data.bean.BindBankInfoModel;
import com.ps.recycle.data.bean.BindBankModel;
import com.ps.recycle.data.bean.ConfirmIdModel;
import com.ps.recycle.data.bean.Entities.CareerEntity;
import com.ps.recycle.data.bean.Entities.RelationshipEntity;
import com.ps.recycle.data.bean.IDCardModel;
import com.ps.recycle.data.bean.PersonalInfoModel;
import com.ps.recycle.data.bean.ProfessionListModel;
import com.ps.recycle.data.bean.SesameInfoModle;
import com.ps.recycle.data.bean.SubmitAuthModel;

import io.reactivex.Observable;

public class AuthApi extends BaseApi {

    /**
     * Values for the smsType argument of getCarrSms; the chosen value is sent as is and also fed
     * into that request's md5Sign.
     */
    public final static String SMS_TYPE_LOGIN = "login";
    public final static String SMS_TYPE_AUTH = "auth";

    public AuthApi() {
        super(api_service);
    }

    public AuthApi(String API_SERVICE) {
        super(API_SERVICE);

    }

    /**
     * Read only by the no-argument constructor, which runs once, when SingleTon is first touched;
     * writing the field later does not change the instance that already exists.
     */
    private static String api_service;

    /**
     * Holder class: Java initializes it, and so constructs authApi, on the first access from
     * getInstance and never again.
     */
    private static class SingleTon {
        private static final AuthApi authApi = new AuthApi();
    }

    /**
     * The static field is set before the holder is touched, so the first call's api_service is the
     * one handed to BaseApi; e.g. getInstance("a") then getInstance("b") returns the same instance
     * still built with "a", although the field now reads "b".
     */
    public static AuthApi getInstance(String api_service) {
        AuthApi.api_service = api_service;

        return SingleTon.authApi;
    }


    /**
     * 获取个人信息
     */
    public void getPersonalInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        // The signature covers only userId; every query in this class that sends nothing but
        // userId uses this same one-value sign.
        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        requestPost("user/query/userBase", httpParams, new TypeToken<PersonalInfoModel>() {
        }.getType());
    }


    /**
     * 芝麻信用查询
     */
    public void getSesame() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("realName", Aapplication.getCurrentUser().realName);
        httpParams.put("idCard", Aapplication.getCurrentUser().idCard);
        httpParams.put("mobile", Aapplication.getCurrentUser().mobile);
        // Signed values follow the same order in which the fields were put: userId, realName,
        // idCard, mobile.
        httpParams.put("md5Sign", MD5Util.getMD5(
                Aapplication.getCurrentUser().userId,
                Aapplication.getCurrentUser().realName,
                Aapplication.getCurrentUser().idCard,
                Aapplication.getCurrentUser().mobile));

        requestPost("bqs/zhima/auth", httpParams, new TypeToken<SesameInfoModle>() {
        }.getType());

    }



    /**
     * 验证身份证信息
     */
    public void confirmIDCard() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        requestPost("user/face/verity", httpParams, new TypeToken<AuthResultModel>() {
        }.getType());
    }

    /**
     * ocr识别返回的身份证信息
     */
    public Observable<ConfirmIdModel> IDCardAuth(String delta, String cardFrontImg, String cardBackImg, String bestImage) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("delta", delta);
        httpParams.put("cardFrontImg", cardFrontImg);
        httpParams.put("cardBackImg", cardBackImg);
        httpParams.put("faceBestImg", bestImage);
        // Only userId is signed; delta and the three image fields are sent without being covered
        // by md5Sign.
        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        // Returns the Observable from requestPost so the caller can read the recognized card data
        // as ConfirmIdModel.
        return requestPost("user/face/ocr", httpParams, new TypeToken<ConfirmIdModel>() {
        }.getType());
    }

    /**
     * 获取身份证信息
     */
    public void getIdInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        requestPost("user/query/idCard", httpParams, new TypeToken<IDCardModel>() {
        }.getType());
    }

    /**
     * 资料写入
     */
    public Observable<AuthResultModel> PersonalInfoAuth(int education, String currAddress, CareerEntity career, RelationshipEntity realtion1, RelationshipEntity realtion2) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        // education and careerCode are turned into text the same way for the field and for the
        // signature, e.g. careerCode 3 gives "3" in both places, so the sent and the signed values
        // agree.
        httpParams.put("education", String.valueOf(education));
        httpParams.put("nowAddress", currAddress);

        httpParams.put("profession", career.careerCode + "");
        httpParams.put("yearIncome", career.inCome);
        httpParams.put("companyName", career.companyName);
        httpParams.put("companyProvince", career.proName);
        httpParams.put("companyCity", career.cityName);
        httpParams.put("companyAddress", career.companyAddress);

        // realtion1 fills the relationship fields and realtion2 the socialRelation fields; a null
        // career or relation throws NullPointerException before any request is made.
        httpParams.put("relationship", String.valueOf(realtion1.relationship));
        httpParams.put("relationshipName", realtion1.name);
        httpParams.put("relationshipTel", realtion1.mobile);

        httpParams.put("socialRelation", String.valueOf(realtion2.relationship));
        httpParams.put("socialRelationName", realtion2.name);
        httpParams.put("socialRelationTel", realtion2.mobile);

        // Fifteen values are signed in exactly the order the fields were added: nine for the user
        // and career, then three for each relation.
        httpParams.put("md5Sign", MD5Util.getMD5(
                Aapplication.getCurrentUser().userId,
                String.valueOf(education),
                currAddress,
                String.valueOf(career.careerCode),
                career.inCome,
                career.companyName,
                career.proName,
                career.cityName,
                career.companyAddress,

                String.valueOf(realtion1.relationship),
                realtion1.name,
                realtion1.mobile,

                String.valueOf(realtion2.relationship),
                realtion2.name,
                realtion2.mobile
        ));


        return requestPost("user/save/userBase", httpParams, new TypeToken<AuthResultModel>() {
        }.getType());
    }


    /**
     * 绑定银行卡
     */
    public void bindBank(BindBankModel bindBankModel) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        // The model's banCode field is sent under the name bankCode and is also the second value
        // signed.
        httpParams.put("bankCode", bindBankModel.banCode);
        httpParams.put("bankName", bindBankModel.bankName);
        httpParams.put("bankCard", bindBankModel.bankCard);
        httpParams.put("bankMobile", bindBankModel.bankMobile);
        httpParams.put("provinceCode", bindBankModel.provinceCode);
        httpParams.put("provinceName", bindBankModel.provinceName);

        httpParams.put("cityCode", bindBankModel.cityCode);
        httpParams.put("cityName", bindBankModel.cityName);

        httpParams.put("md5Sign", MD5Util.getMD5(
                Aapplication.getCurrentUser().userId,
                bindBankModel.banCode,
                bindBankModel.bankName,
                bindBankModel.bankCard,
                bindBankModel.bankMobile,
                bindBankModel.provinceCode,
                bindBankModel.provinceName,
                bindBankModel.cityCode,
                bindBankModel.cityName));

        // No response type is passed, and the result of requestPost is not returned to the caller.
        requestPost("bank/bind", httpParams, null);
    }

    /**
     * 获取支持银行卡信息
     */
    public void getBankList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        requestPost("bank/all", httpParams, new TypeToken<BankListModel>() {
        }.getType());
    }

    /**
     * 获取已绑定的银行卡信息
     */
    public void getBindBankInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        requestPost("bank/card/info", httpParams, new TypeToken<BindBankInfoModel>() {
        }.getType());
    }

    /**
     * 运营商授权（带短信验证码）
     */
    public void carrAuthWithSms(String password, String smsCode) {
        // Posts to the same path as carrAuth, but puts and signs mobile before pwd, while carrAuth
        // signs pwd before mobile; this variant returns nothing to its caller.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("realName", Aapplication.getCurrentUser().realName);
        httpParams.put("idCard", Aapplication.getCurrentUser().idCard);
        httpParams.put("mobile", Aapplication.getCurrentUser().mobile);
        httpParams.put("pwd", password);
        httpParams.put("smsCode", smsCode);

        httpParams.put("md5Sign", MD5Util.getMD5(
                Aapplication.getCurrentUser().userId,
                Aapplication.getCurrentUser().realName,
                Aapplication.getCurrentUser().idCard,
                Aapplication.getCurrentUser().mobile,
                password,
                smsCode));

        requestPost("bqs/operator/login", httpParams, new TypeToken<SubmitAuthModel>() {
        }.getType());
    }

    /**
     * 授权运营商
     */
    public Observable<SubmitAuthModel> carrAuth(String password, String smsCode) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("realName", Aapplication.getCurrentUser().realName);
        httpParams.put("idCard", Aapplication.getCurrentUser().idCard);
        httpParams.put("pwd", password);
        httpParams.put("mobile", Aapplication.getCurrentUser().mobile);
        httpParams.put("smsCode", smsCode);

        // The signing order here is userId, realName, idCard, password, mobile, smsCode, matching
        // the order in which this method put the fields.
        httpParams.put("md5Sign", MD5Util.getMD5(
                Aapplication.getCurrentUser().userId,
                Aapplication.getCurrentUser().realName,
                Aapplication.getCurrentUser().idCard,
                password,
                Aapplication.getCurrentUser().mobile,
                smsCode));

        return requestPost("bqs/operator/login", httpParams, new TypeToken<SubmitAuthModel>() {
        }.getType());
    }

    /**
     * 获取短信验证码
     */
    public Observable<SubmitAuthModel> getCarrSms(String smsTuype) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("smsType", smsTuype);
        // smsType, e.g. SMS_TYPE_LOGIN, is signed together with userId.
        httpParams.put("md5Sign", MD5Util.getMD5(
                Aapplication.getCurrentUser().userId, smsTuype));

        return requestPost("bqs/operator/sendsms", httpParams, new TypeToken<SubmitAuthModel>() {
        }.getType());
    }

    /**
     * 二次授权
     */
    public Observable<SubmitAuthModel> secondAuth(String smsCode) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("smsCode", smsCode);
        // Signs userId and smsCode, the only two fields sent.
        httpParams.put("md5Sign", MD5Util.getMD5(
                Aapplication.getCurrentUser().userId, smsCode));

        return requestPost("bqs/operator/verifyauthsms", httpParams, new TypeToken<SubmitAuthModel>() {
        }.getType());
    }

    /**
     * 获取职业列表
     */
    public void getProfessionList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        requestPost("user/profession/list", httpParams, new TypeToken<ProfessionListModel>() {
        }.getType());
    }

    /**
     * 授信业务提交
     */
    public Observable<SubmitAuthModel> submitUserAuth() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        return requestPost("user/submit", httpParams, new TypeToken<SubmitAuthModel>() {
        }.getType());
    }


    /**
     * 人脸比对
     */
    public Observable faceRecognize(ConfirmIdModel confirmIDModel, String bestImage) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        // Card fields are copied from the given ConfirmIdModel, the type the OCR methods return,
        // and bestImage goes out as meglive_data; only userId is signed.
        httpParams.put("zodiac", confirmIDModel.zodiac);
        httpParams.put("meglive_data", bestImage);
        httpParams.put("age", confirmIDModel.age);
        httpParams.put("birthday", confirmIDModel.birthday);
        httpParams.put("bizToken", confirmIDModel.bizToken);
        httpParams.put("cardAddress", confirmIDModel.cardAddress);
        httpParams.put("idCard", confirmIDModel.idCard);
        httpParams.put("race", confirmIDModel.race);
        httpParams.put("realName", confirmIDModel.realName);
        httpParams.put("sex", confirmIDModel.sex);
        httpParams.put("validDate", confirmIDModel.validDate);

        httpParams.put("cardFrontImg", confirmIDModel.cardFrontImg);
        httpParams.put("cardBackImg", confirmIDModel.cardBackImg);

        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        // Passes no response type and returns a raw Observable, so callers get no typed result.
        return requestPost("user/face/verify/ocr", httpParams, null);
    }

    /**
     * ocr识别返回的身份证信息
     */

    public Observable<ConfirmIdModel> idCardAuthNew(String cardFrontImg, String cardBackImg) {
        // Unlike IDCardAuth, this sends only the two card images, with no delta or face image, to
        // a separate OCR path.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Aapplication.getCurrentUser().userId);
        httpParams.put("cardFrontImg", cardFrontImg);
        httpParams.put("cardBackImg", cardBackImg);

        httpParams.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId));

        return requestPost("user/face/idcard/ocr", httpParams, new TypeToken<ConfirmIdModel>() {
        }.getType());
    }


}
