/*
 * Builds the domain use cases for each screen, wiring each one to one of three API objects:
 * UserApi, AuthApi or HomeApi. All three are obtained through getInstance with the same
 * BaseApi.SERVER_URL. Every create method calls its API getter afresh and returns a new use case,
 * so callers own their instance and nothing is cached here. Whether the API objects themselves are
 * shared depends on getInstance. No method takes a URL, so pointing use cases at another server
 * means changing BaseApi.SERVER_URL for all of them.
 */
package com.ps.recycle;

import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.BankConfirmUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.BankListUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.CardSmsUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.ResendSmsUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.gerenxinxi.GeRenXinXiDictionaryUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.lianxiren.XuanZeLianXiRenUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.PersonalAuthUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.SubmitAuthUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.yunyingshang.CarrAuthUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.yunyingshang.CarrSmsUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.yunyingshang.SecondAuthUseCase;
import com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi.ZhiYeXinXiUseCase;
import com.ps.recycle.activity.home.banner.BannerListUseCase;
import com.ps.recycle.activity.home.huishouqueren.OrderBorrowLoanUseCase;
import com.ps.recycle.activity.home.huishouqueren.OrderBorrowSubmitUseCase;
import com.ps.recycle.activity.home.huishouqueren.OrderSignUseCase;
import com.ps.recycle.activity.home.huishouqueren.ProductDetailUseCase;
import com.ps.recycle.activity.home.huishouqueren.SmsCodeUseCase;
import com.ps.recycle.activity.home.lijihuishou.BorrowApplyUseCase;
import com.ps.recycle.activity.home.lijipinggu.PingGuUseCase;
import com.ps.recycle.activity.home.lijishuhui.LiJiShuHuiOrderListUseCase;
import com.ps.recycle.activity.home.message.MessageListUseCase;
import com.ps.recycle.activity.home.message.MessageReadUseCase;
import com.ps.recycle.activity.home.mianfeipinggu.LoadEvaluatesUseCase;
import com.ps.recycle.activity.home.mianfeipinggu.SubmitAssessUseCase;
import com.ps.recycle.activity.home.HomeUseCase;
import com.ps.recycle.activity.home.PlaceholderUseCase;
import com.ps.recycle.activity.home.shenhezhong.ShenHeZhongUseCase;
import com.ps.recycle.activity.home.shenqingchushou.AddRecordUseCase;
import com.ps.recycle.activity.home.shenqingchushou.ProductMsgUseCase;
import com.ps.recycle.activity.idAuth.FaceRecognizeUseCase;
import com.ps.recycle.activity.idAuth.IdAuthUseCase;
import com.ps.recycle.activity.login.ActivityListUseCase;
import com.ps.recycle.activity.login.CaptchaUseCase;
import com.ps.recycle.activity.login.CheckMobileUseCase;
import com.ps.recycle.activity.login.GetSmsCodeUseCase;
import com.ps.recycle.activity.login.GetSmsCodeWithVerifyUseCase;
import com.ps.recycle.activity.login.LoginUseCase;
import com.ps.recycle.activity.login.RegisterUseCase;
import com.ps.recycle.activity.login.UploadClientIdUseCase;
import com.ps.recycle.activity.my.MyUseCase;
import com.ps.recycle.activity.my.feedback.FeedBackUseCase;
import com.ps.recycle.activity.my.guanyu.LogoutUseCase;
import com.ps.recycle.activity.my.huishoudan.OrderListUseCase;
import com.ps.recycle.activity.my.huishoudan.huishouxiangdan.OrderDetailUseCase;
import com.ps.recycle.activity.my.huishoudan.shenqingzhanqi.ApplyZhanQi;
import com.ps.recycle.activity.my.huishoudan.shenqingzhanqi.ConfirmZhanQi;
import com.ps.recycle.activity.my.huishoudan.shenqingzhanqi.OverdueQuery;
import com.ps.recycle.activity.my.huishoudan.shenqingzhanqi.SubmitOverdue;
import com.ps.recycle.activity.my.huishoudan.shenqingzhanqi.SubmitZhanQi;
import com.ps.recycle.activity.my.shuhuiqueren.SubmitUseCase;
import com.ps.recycle.activity.my.shuhuiqueren.zhifufangshi.ZhiFuFangShiUseCase;
import com.ps.recycle.activity.my.tixian.TiXianUseCase;
import com.ps.recycle.activity.my.tixian.tixianjilu.InviteDrawUseCase;
import com.ps.recycle.activity.my.yaoqing.UserInviteUseCase;
import com.ps.recycle.activity.my.yinghangka.BankCardListUseCase;
import com.ps.recycle.activity.my.yinghangka.BankUnbindUseCase;
import com.ps.recycle.activity.my.youhuiquan.YouHuiQuanUseCase;
import com.ps.recycle.data.Auth.AuthApi;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.home.HomeApi;
import com.ps.recycle.data.user.UserApi;

public class ProviderFactory {
    /**
     * Every UserApi-backed use case below goes through this getter, so a different UserApi for all
     * of them would be swapped in here alone.
     */
    public static UserApi getUserApi() {
        return UserApi.getInstance(BaseApi.SERVER_URL);
    }

    /**
     * The login-package use cases (login, activity list, client id upload, captcha, register,
     * mobile check) are all built on UserApi.
     */
    public static LoginUseCase createLoginUseCase() {
        return new LoginUseCase(getUserApi());
    }

    public static ActivityListUseCase createActivityListUseCase() {
        return new ActivityListUseCase(getUserApi());
    }

    public static UploadClientIdUseCase createUploadClientIdUseCase() {
        return new UploadClientIdUseCase(getUserApi());
    }

    /**
     * AuthApi backs only IdAuth, FaceRecognize, SubmitAuth, CarrAuth, CarrSms and SecondAuth;
     * every other use case here takes UserApi or HomeApi.
     */
    public static AuthApi getAuthApi() {
        return AuthApi.getInstance(BaseApi.SERVER_URL);
    }

    /**
     * HomeApi backs most home-package use cases, and also BankCardListUseCase and
     * BankUnbindUseCase, although those are imported from the my package.
     */
    public static HomeApi getHomeApi() {
        return HomeApi.getInstance(BaseApi.SERVER_URL);
    }

    public static CaptchaUseCase createCaptchaUseCase() {
        return new CaptchaUseCase(getUserApi());
    }

    public static RegisterUseCase createRegisterUseCase() {
        return new RegisterUseCase(getUserApi());
    }

    public static CheckMobileUseCase createCheckMobileUseCase() {
        return new CheckMobileUseCase(getUserApi());
    }

    /**
     * Both idAuth use cases take AuthApi. Calling a different getter would still compile and reach
     * the same server URL, but through another API wrapper.
     */
    public static IdAuthUseCase createIdAuthUseCase() {
        return new IdAuthUseCase(getAuthApi());
    }

    public static FaceRecognizeUseCase createFaceRecognizeUseCase() {
        return new FaceRecognizeUseCase(getAuthApi());
    }

    /**
     * PlaceholderUseCase is built like any other use case, on HomeApi.
     */
    public static PlaceholderUseCase createPlaceholderUseCase() {
        return new PlaceholderUseCase(getHomeApi());
    }

    public static HomeUseCase createHomeUseCase() {
        return new HomeUseCase(getHomeApi());
    }

    /**
     * MyUseCase and FeedBackUseCase come from the my package and take UserApi.
     */
    public static MyUseCase createMyUseCase() {
        return new MyUseCase(getUserApi());
    }

    public static FeedBackUseCase createFeedBackUseCase() {
        return new FeedBackUseCase(getUserApi());
    }

    /**
     * The banner and both message use cases share HomeApi.
     */
    public static BannerListUseCase createBannerListUseCase() {
        return new BannerListUseCase(getHomeApi());
    }

    public static MessageListUseCase createMessageListUseCase() {
        return new MessageListUseCase(getHomeApi());
    }

    public static MessageReadUseCase createMessageReadUseCase() {
        return new MessageReadUseCase(getHomeApi());
    }

    /**
     * LogoutUseCase takes UserApi, like the rest of the my-package account actions.
     */
    public static LogoutUseCase createLogoutUseCase() {
        return new LogoutUseCase(getUserApi());
    }

    public static BorrowApplyUseCase createBorrowApplyUseCase() {
        return new BorrowApplyUseCase(getHomeApi());
    }

    public static PingGuUseCase createPingGuUseCase() {
        return new PingGuUseCase(getHomeApi());
    }

    public static UserInviteUseCase createUserInviteUseCase() {
        return new UserInviteUseCase(getUserApi());
    }

    /**
     * SmsCodeUseCase sits in the huishouqueren package yet takes UserApi, whereas the other
     * huishouqueren use cases at the end of this class take HomeApi.
     */
    public static SmsCodeUseCase createSmsCodeUseCase() {
        return new SmsCodeUseCase(getUserApi());
    }

    /**
     * The SMS-code variants with and without verification are separate classes, and both take
     * UserApi.
     */
    public static GetSmsCodeWithVerifyUseCase createGetSmsCodeWithVerifyUseCase() {
        return new GetSmsCodeWithVerifyUseCase(getUserApi());
    }

    public static GetSmsCodeUseCase createGetSmsCodeUseCase() {
        return new GetSmsCodeUseCase(getUserApi());
    }

    /**
     * XuanZeLianXiRenUseCase takes HomeApi even though its package sits under gerenrenzheng.
     */
    public static XuanZeLianXiRenUseCase createXuanZeLianXiRenUseCase() {
        return new XuanZeLianXiRenUseCase(getHomeApi());
    }

    /**
     * TiXianUseCase and InviteDrawUseCase, both from the tixian package, take UserApi.
     */
    public static TiXianUseCase createTiXianUseCase() {
        return new TiXianUseCase(getUserApi());
    }

    public static InviteDrawUseCase createInviteDrawUseCase() {
        return new InviteDrawUseCase(getUserApi());
    }

    /**
     * The mianfeipinggu and shenqingchushou use cases from here through AddRecordUseCase all take
     * HomeApi.
     */
    public static LoadEvaluatesUseCase createLoadEvaluatesUseCase() {
        return new LoadEvaluatesUseCase(getHomeApi());
    }

    public static SubmitAssessUseCase createSubmitAssessUseCase() {
        return new SubmitAssessUseCase(getHomeApi());
    }

    public static ProductMsgUseCase createProductMsgUseCase() {
        return new ProductMsgUseCase(getHomeApi());
    }

    public static AddRecordUseCase createAddRecordUseCase() {
        return new AddRecordUseCase(getHomeApi());
    }

    /**
     * The five shenqingzhanqi classes carry no UseCase suffix but are built the same way, each on
     * UserApi.
     */
    public static ApplyZhanQi createApplyZhanQi() {
        return new ApplyZhanQi(getUserApi());
    }

    public static ConfirmZhanQi createConfirmZhanQi() {
        return new ConfirmZhanQi(getUserApi());
    }

    public static SubmitZhanQi createSubmitZhanQi() {
        return new SubmitZhanQi(getUserApi());
    }

    public static OverdueQuery createOverdueQuery() {
        return new OverdueQuery(getUserApi());
    }

    public static SubmitOverdue createSubmitOverdue() {
        return new SubmitOverdue(getUserApi());
    }

    /**
     * YouHuiQuanUseCase takes UserApi.
     */
    public static YouHuiQuanUseCase createYouHuiQuanUseCase() {
        return new YouHuiQuanUseCase(getUserApi());
    }

    /**
     * ZhiYeXinXi, GeRenXinXiDictionary and PersonalAuth take HomeApi.
     */
    public static ZhiYeXinXiUseCase createZhiYeXinXiUseCase() {
        return new ZhiYeXinXiUseCase(getHomeApi());
    }

    public static GeRenXinXiDictionaryUseCase createGeRenXinXiDictionaryUseCase() {
        return new GeRenXinXiDictionaryUseCase(getHomeApi());
    }

    public static PersonalAuthUseCase createPersonalAuthUseCase() {
        return new PersonalAuthUseCase(getHomeApi());
    }

    /**
     * SubmitAuthUseCase shares the gerenrenzheng package with PersonalAuthUseCase but takes
     * AuthApi, as do the three yunyingshang use cases after it.
     */
    public static SubmitAuthUseCase createSubmitAuthUseCase() {
        return new SubmitAuthUseCase(getAuthApi());
    }

    public static CarrAuthUseCase createCarrAuthUseCase() {
        return new CarrAuthUseCase(getAuthApi());
    }

    public static CarrSmsUseCase createCarrSmsUseCase() {
        return new CarrSmsUseCase(getAuthApi());
    }

    public static SecondAuthUseCase createSecondAuthUseCase() {
        return new SecondAuthUseCase(getAuthApi());
    }

    /**
     * The four addbankcard use cases, from bank list through SMS resend, all take HomeApi.
     */
    public static BankListUseCase createBankListUseCase() {
        return new BankListUseCase(getHomeApi());
    }

    public static BankConfirmUseCase createBankConfirmUseCase() {
        return new BankConfirmUseCase(getHomeApi());
    }

    public static CardSmsUseCase createCardSmsUseCase() {
        return new CardSmsUseCase(getHomeApi());
    }

    public static ResendSmsUseCase createResendSmsUseCase() {
        return new ResendSmsUseCase(getHomeApi());
    }

    /**
     * Although imported from my.yinghangka, the bank card list and unbind use cases take HomeApi,
     * not UserApi.
     */
    public static BankCardListUseCase createBankCardListUseCase() {
        return new BankCardListUseCase(getHomeApi());
    }

    public static BankUnbindUseCase createBankUnbindUseCase() {
        return new BankUnbindUseCase(getHomeApi());
    }

    /**
     * LiJiShuHuiOrderListUseCase comes from the home package but takes UserApi, as do ZhiFuFangShi
     * and OrderDetail below.
     */
    public static LiJiShuHuiOrderListUseCase createLiJiShuHuiOrderListUseCase() {
        return new LiJiShuHuiOrderListUseCase(getUserApi());
    }

    public static ZhiFuFangShiUseCase createZhiFuFangShiUseCase() {
        return new ZhiFuFangShiUseCase(getUserApi());
    }

    public static OrderDetailUseCase createOrderDetailUseCase() {
        return new OrderDetailUseCase(getUserApi());
    }

    /**
     * ShenHeZhongUseCase takes HomeApi, while the OrderList and Submit use cases after it return
     * to UserApi.
     */
    public static ShenHeZhongUseCase createShenHeZhongUseCase() {
        return new ShenHeZhongUseCase(getHomeApi());
    }

    public static OrderListUseCase createOrderListUseCase() {
        return new OrderListUseCase(getUserApi());
    }

    public static SubmitUseCase createSubmitUseCase() {
        return new SubmitUseCase(getUserApi());
    }

    /**
     * The huishouqueren use cases from here to the end of the class take HomeApi.
     */
    public static OrderBorrowSubmitUseCase createOrderBorrowSubmitUseCase() {
        return new OrderBorrowSubmitUseCase(getHomeApi());
    }

    public static ProductDetailUseCase createProductDetailUseCase() {
        return new ProductDetailUseCase(getHomeApi());
    }

    public static OrderBorrowLoanUseCase createOrderBorrowLoanUseCase() {
        return new OrderBorrowLoanUseCase(getHomeApi());
    }

    public static OrderSignUseCase createOrderSignUseCase() {
        return new OrderSignUseCase(getHomeApi());
    }

}
