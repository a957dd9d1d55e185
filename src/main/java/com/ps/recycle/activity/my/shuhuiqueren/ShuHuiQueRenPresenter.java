/*
 * Runs the three network steps of the repay screen (SMS code, order detail and repay submission),
 * each through its own use case, and reports back to the attached view. Each step shows loading,
 * then on success hides it and calls a view callback; on error ErrorConsumer handles the throwable
 * before loading is hidden. detachView disposes all three use cases.
 */
package com.ps.recycle.activity.my.shuhuiqueren;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.activity.login.GetSmsCodeUseCase;
import com.ps.recycle.activity.login.SmsCodeParams;
import com.ps.recycle.activity.my.huishoudan.huishouxiangdan.OrderDetailParams;
import com.ps.recycle.activity.my.huishoudan.huishouxiangdan.OrderDetailUseCase;
import com.ps.recycle.data.bean.OrderDetail;

import io.reactivex.functions.Consumer;

public class ShuHuiQueRenPresenter extends MvpBasePresenter<ShuHuiQueRenContract.View>
		implements ShuHuiQueRenContract.Presenter
{
	private SubmitUseCase submitUseCase;
	GetSmsCodeUseCase smsCodeRepository;
	OrderDetailUseCase orderRepository;
	public ShuHuiQueRenPresenter(SubmitUseCase submitUseCase, GetSmsCodeUseCase smsCodeRepository,
			OrderDetailUseCase orderRepository)
	{
		this.submitUseCase = submitUseCase;
		this.smsCodeRepository = smsCodeRepository;
		this.orderRepository = orderRepository;
	}


	@Override
	public void requestSmsCode(String phoneNum)
	{
		smsCodeRepository.setRequestPath("captcha/sms/code");
		SmsCodeParams params = new SmsCodeParams();
		params.setPhone(phoneNum);
		// An invalid phone ends here with the params' own error message as a toast, and no loading
		// is shown.
		if (!params.validate())
		{
			this.getView().showToast(params.getErrorRes());
			return;
		}
		this.getView().showLoadingMessage("正在获取验证码。。。");
		// No dispose call precedes this request, unlike loadOrderDetail and submitRepay.
		smsCodeRepository.execute(new Consumer()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				// The countdown starts only after the server accepts the request, not on the tap
				// itself.
				getView().hideLoading();
				getView().startCountdown();
			}
		}, new ErrorConsumer(getView().getContext())
		{
			@Override
			public void accept(Throwable throwable)
			{
				super.accept(throwable);
				getView().hideLoading();
			}
		}, params);
	}

	@Override
	public void loadOrderDetail(String orderId)
	{
		// Earlier work of this use case is disposed before the new detail request starts.
		orderRepository.dispose();
		OrderDetailParams params = new OrderDetailParams();
		params.setOrderId(orderId);

		this.getView().showLoading(R.string.loading);
		orderRepository.execute(new Consumer<OrderDetail>()
		{
			@Override
			public void accept(OrderDetail orderDetail) throws Exception
			{
				getView().hideLoading();
				getView().showOrderDetail(orderDetail);
			}
		}, new ErrorConsumer(getView().getContext())
		{
			@Override
			public void accept(Throwable throwable)
			{
				super.accept(throwable);
				getView().hideLoading();
			}
		}, params);
	}






	@Override
	public void detachView(boolean retainInstance)
	{
		// The submit, SMS and detail requests all end here.
		super.detachView(retainInstance);
		// Cancels a pending repay request
		submitUseCase.dispose();
		smsCodeRepository.dispose();
		orderRepository.dispose();
	}

	@Override
	public void submitRepay(String orderId, String bankCard, String verifyCode,String phoneNum)
	{
		// An earlier repay request still held by the use case is disposed before a new one starts.
		submitUseCase.dispose();
		RepayRequest params = new RepayRequest();
		params.setOrderId(orderId);
		params.setBankCard(bankCard);
		params.setVerifyCode(verifyCode);
		params.setPhone(phoneNum);

		getView().showLoading(R.string.loading);
		submitUseCase.execute(new Consumer()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				getView().hideLoading();
				// The view opens the success screen and closes itself here.
				getView().onSubmitSuccess();
			}
		}, new ErrorConsumer(getView().getContext())
		{
			@Override
			public void accept(Throwable throwable)
			{
				super.accept(throwable);
				getView().hideLoading();
			}
		}, params);
	}
}
