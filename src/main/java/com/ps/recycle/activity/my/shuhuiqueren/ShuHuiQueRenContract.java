/*
 * Pairs the repay confirmation screen with its presenter: the presenter takes order id, card, code
 * and phone through its three actions and answers through the view's order-detail, countdown and
 * success callbacks.
 */
package com.ps.recycle.activity.my.shuhuiqueren;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.OrderDetail;

public interface ShuHuiQueRenContract
{
	public interface View extends MvpView, BaseLoadingView, LoadingView
	{

		void showOrderDetail(OrderDetail orderDetail);
		void startCountdown();

		void onSubmitSuccess();
	}

	public interface Presenter extends MvpPresenter<View>
	{
		void requestSmsCode(String phoneNum);
		void loadOrderDetail(String orderId);

		void submitRepay(String orderId, String bankCard, String verifyCode,String phoneNum);
	}
}
