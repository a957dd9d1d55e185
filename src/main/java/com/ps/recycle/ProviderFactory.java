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
    public static UserApi getUserApi() {
        return UserApi.getInstance(BaseApi.SERVER_URL);
    }

    public static LoginUseCase createLoginCodePresenter() {
        return new LoginUseCase(getUserApi());
    }

    public static ActivityListUseCase createLoginPasswordPresenter() {
        return new ActivityListUseCase(getUserApi());
    }

    public static UploadClientIdUseCase createLoginPresenter() {
        return new UploadClientIdUseCase(getUserApi());
    }

    public static AuthApi getAuthApi() {
        return AuthApi.getInstance(BaseApi.SERVER_URL);
    }

    public static HomeApi getHomeApi() {
        return HomeApi.getInstance(BaseApi.SERVER_URL);
    }

    public static CaptchaUseCase createRegisterCodePresenter() {
        return new CaptchaUseCase(getUserApi());
    }

    public static RegisterUseCase createSetPasswordPresenter() {
        return new RegisterUseCase(getUserApi());
    }

    public static CheckMobileUseCase createVerifyCodePresenter() {
        return new CheckMobileUseCase(getUserApi());
    }

    public static IdAuthUseCase createIdCardPresenter() {
        return new IdAuthUseCase(getAuthApi());
    }

    public static FaceRecognizeUseCase createIdAuthPresenter() {
        return new FaceRecognizeUseCase(getAuthApi());
    }

    public static PlaceholderUseCase createHomeTabPresenter() {
        return new PlaceholderUseCase(getHomeApi());
    }

    public static HomeUseCase createHomeMainPresenter() {
        return new HomeUseCase(getHomeApi());
    }

    public static MyUseCase createMyPresenter() {
        return new MyUseCase(getUserApi());
    }

    public static FeedBackUseCase createFeedbackPresenter() {
        return new FeedBackUseCase(getUserApi());
    }

    public static BannerListUseCase createBannerPresenter() {
        return new BannerListUseCase(getHomeApi());
    }

    public static MessageListUseCase createMessageListPresenter() {
        return new MessageListUseCase(getHomeApi());
    }

    public static MessageReadUseCase createMessageDetailPresenter() {
        return new MessageReadUseCase(getHomeApi());
    }

    public static LogoutUseCase createAboutPresenter() {
        return new LogoutUseCase(getUserApi());
    }

    public static BorrowApplyUseCase createImmediateRecyclePresenter() {
        return new BorrowApplyUseCase(getHomeApi());
    }

    public static PingGuUseCase createImmediateAppraisalPresenter() {
        return new PingGuUseCase(getHomeApi());
    }

    public static UserInviteUseCase createInvitePresenter() {
        return new UserInviteUseCase(getUserApi());
    }

    public static SmsCodeUseCase createRecycleDetailPresenter() {
        return new SmsCodeUseCase(getUserApi());
    }

    public static GetSmsCodeWithVerifyUseCase createResetPasswordPresenter() {
        return new GetSmsCodeWithVerifyUseCase(getUserApi());
    }

    public static GetSmsCodeUseCase createGetSmsCodeUseCase() {
        return new GetSmsCodeUseCase(getUserApi());
    }

    public static XuanZeLianXiRenUseCase createContactPresenter() {
        return new XuanZeLianXiRenUseCase(getHomeApi());
    }

    public static TiXianUseCase createWithdrawPresenter() {
        return new TiXianUseCase(getUserApi());
    }

    public static InviteDrawUseCase createWithdrawRecordPresenter() {
        return new InviteDrawUseCase(getUserApi());
    }

    public static LoadEvaluatesUseCase createFreeAppraisalPresenter() {
        return new LoadEvaluatesUseCase(getHomeApi());
    }

    public static SubmitAssessUseCase createSubmitAssessUseCase() {
        return new SubmitAssessUseCase(getHomeApi());
    }

    public static ProductMsgUseCase createSellApplyPresenter() {
        return new ProductMsgUseCase(getHomeApi());
    }

    public static AddRecordUseCase createSellApplyFormPresenter() {
        return new AddRecordUseCase(getHomeApi());
    }

    public static ApplyZhanQi createPendingRecycleListPresenter() {
        return new ApplyZhanQi(getUserApi());
    }

    public static ConfirmZhanQi createPendingRecyclePresenter() {
        return new ConfirmZhanQi(getUserApi());
    }

    public static SubmitZhanQi createPendingRecycleDetailPresenter() {
        return new SubmitZhanQi(getUserApi());
    }

    public static OverdueQuery createPendingRecycleRecordPresenter() {
        return new OverdueQuery(getUserApi());
    }

    public static SubmitOverdue createPendingRecycleFormPresenter() {
        return new SubmitOverdue(getUserApi());
    }

    public static YouHuiQuanUseCase createCouponPresenter() {
        return new YouHuiQuanUseCase(getUserApi());
    }

    public static ZhiYeXinXiUseCase createJobInfoPresenter() {
        return new ZhiYeXinXiUseCase(getHomeApi());
    }

    public static GeRenXinXiDictionaryUseCase createPersonalInfoPresenter() {
        return new GeRenXinXiDictionaryUseCase(getHomeApi());
    }

    public static PersonalAuthUseCase createPersonalCertPresenter() {
        return new PersonalAuthUseCase(getHomeApi());
    }

    public static SubmitAuthUseCase createPersonalCertAuthPresenter() {
        return new SubmitAuthUseCase(getAuthApi());
    }

    public static CarrAuthUseCase createOperatorInfoPresenter() {
        return new CarrAuthUseCase(getAuthApi());
    }

    public static CarrSmsUseCase createOperatorCertPresenter() {
        return new CarrSmsUseCase(getAuthApi());
    }

    public static SecondAuthUseCase createOperatorBankPresenter() {
        return new SecondAuthUseCase(getAuthApi());
    }

    public static BankListUseCase createAddBankCardInteractor() {
        return new BankListUseCase(getHomeApi());
    }

    public static BankConfirmUseCase createAddBankCardPresenter() {
        return new BankConfirmUseCase(getHomeApi());
    }

    public static CardSmsUseCase createAddBankCardCallback() {
        return new CardSmsUseCase(getHomeApi());
    }

    public static ResendSmsUseCase createAddBankCardRouter() {
        return new ResendSmsUseCase(getHomeApi());
    }

    public static BankCardListUseCase createBankCardPresenter() {
        return new BankCardListUseCase(getHomeApi());
    }

    public static BankUnbindUseCase createBankCardListPresenter() {
        return new BankUnbindUseCase(getHomeApi());
    }

    public static LiJiShuHuiOrderListUseCase createSettlementReceiptPresenter() {
        return new LiJiShuHuiOrderListUseCase(getUserApi());
    }

    public static ZhiFuFangShiUseCase createPaymentMethodPresenter() {
        return new ZhiFuFangShiUseCase(getUserApi());
    }

    public static OrderDetailUseCase createRecycleOrderDetailPresenter() {
        return new OrderDetailUseCase(getUserApi());
    }

    public static ShenHeZhongUseCase createReviewingPresenter() {
        return new ShenHeZhongUseCase(getHomeApi());
    }

    public static OrderListUseCase createRecycleOrderPresenter() {
        return new OrderListUseCase(getUserApi());
    }

    public static SubmitUseCase createRecycleReviewPresenter() {
        return new SubmitUseCase(getUserApi());
    }

    public static OrderBorrowSubmitUseCase createRecycleConfirmPresenter() {
        return new OrderBorrowSubmitUseCase(getHomeApi());
    }

    public static ProductDetailUseCase createRecycleConfirmDetailPresenter() {
        return new ProductDetailUseCase(getHomeApi());
    }

    public static OrderBorrowLoanUseCase createRecycleConfirmPricePresenter() {
        return new OrderBorrowLoanUseCase(getHomeApi());
    }

    public static OrderSignUseCase createOrderSignUseCase() {
        return new OrderSignUseCase(getHomeApi());
    }

}
