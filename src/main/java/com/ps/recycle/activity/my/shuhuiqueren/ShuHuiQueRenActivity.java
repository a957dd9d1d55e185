/*
 * Shows the repay confirmation for one order and sends the repayment. onCreate fills name, phone
 * and ID number from the current user and asks the presenter for the order detail by the id in the
 * intent extra "data"; showOrderDetail then fills the amount and card. A card picked on the
 * payment-method screen arrives in onActivityResult. The code and submit buttons hand checked
 * input to the presenter, which calls back startCountdown and onSubmitSuccess; the countdown
 * subscription is kept in disposable so onDestroy can end it.
 */
package com.ps.recycle.activity.my.shuhuiqueren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.CountdownUtils;
import com.ps.mvp.util.FormatUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.SuccessActivity;
import com.ps.recycle.activity.my.shuhuiqueren.zhifufangshi.ZhiFuFangShiActivity;
import com.ps.recycle.data.bean.BankCardModel;
import com.ps.recycle.data.bean.OrderDetail;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ShuHuiQueRenActivity extends BaseActivity implements ShuHuiQueRenContract.View
{


	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.yingshujine) TextView yingshujine;
	@BindView(R.id.youhuiquan) TextView youhuiquan;
	@BindView(R.id.shuhuiyinghangkahao) TextView shuhuiyinghangkahao;
	@BindView(R.id.kaihuhang) TextView kaihuhang;
	@BindView(R.id.xingming) TextView xingming;
	@BindView(R.id.shenfenzheng) TextView shenfenzheng;
	@BindView(R.id.reserved_telephone) EditText reservedTelephone;
	@BindView(R.id.Verif_code) EditText VerifCode;
	@BindView(R.id.verifycode_btn) TextView verifycode_btn;
	@BindView(R.id.submit) Button submit;
	@BindView(R.id.linear_shuhui) LinearLayout linearShuhui;
	/**
	 * Set when the countdown is subscribed; a second startCountdown overwrites it, so only the
	 * latest countdown is disposed in onDestroy.
	 */
	Disposable disposable;
	/**
	 * The number of the card to repay from, as the order or the card list gives it; the view may
	 * show it grouped.
	 */
	String bankCard = "";

	@Override
	public Context getContext()
	{
		return this;
	}

	@Override
	public void showOrderDetail(OrderDetail orderDetail)
	{
		// The amount gets a yuan sign prefix, so a repay amount of 100 shows as ￥100; the card
		// number from the order is shown unformatted, unlike a card chosen in onActivityResult.
		yingshujine.setText("￥" + orderDetail.getRepayAmt());
		bankCard = orderDetail.getBankCard();
		shuhuiyinghangkahao.setText(bankCard);

		kaihuhang.setText(orderDetail.getBankName());
	}

	@Override
	public MvpPresenter createPresenter()
	{
		return newPresenter();
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_shu_hui_que_ren;
	}

	@Override
	protected void initImmersionBar()
	{
		super.initImmersionBar();
		immersionBar.titleBar(toolbar).init();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the result code is checked, so any request that returns RESULT_OK is read as a card
		// choice with a BankCardModel under the "data" extra.
		if(resultCode==RESULT_OK)
		{
			BankCardModel card=(BankCardModel)data.getSerializableExtra("data");
			// submit() sends the card number itself, not the grouped text shown.
			bankCard = card.getBankCard();
			shuhuiyinghangkahao.setText(FormatUtils.formatBankCard(card.getBankCard()));
			kaihuhang.setText(card.getBankName());
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ToolbarBuilder.with(this).setTitle("赎回确认").setTitleColor(AppContext.getColor2(R.color.white))
				.setNavigationIcon(R.mipmap.back, new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						finish();
					}
				});
		// The phone field starts with the user's mobile but stays editable; whatever it holds at
		// tap time is what gets sent.
		reservedTelephone.setText(Aapplication.currentUser.mobile);
		xingming.setText(Aapplication.currentUser.realName);
		shenfenzheng.setText(FormatUtils.formatIdCard(Aapplication.currentUser.idCard));

		((ShuHuiQueRenContract.Presenter) getPresenter()).loadOrderDetail(getIntent().getStringExtra("data"));
		// The payment-method screen is opened with the same order id that loadOrderDetail and
		// submit use.
		findViewById(R.id.zhifufangshi).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				openActivity(ZhiFuFangShiActivity.class, getIntent().getStringExtra("data"));
			}
		});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Disposing here stops the countdown from writing to the button once the screen is gone;
		// the null check covers a screen closed before any code was requested.
		if (disposable!=null&&!disposable.isDisposed())
		{
			disposable.dispose();
		}
	}

	public ShuHuiQueRenContract.Presenter newPresenter()
	{
		return new ShuHuiQueRenPresenter(ProviderFactory.createSubmitUseCase(),
				ProviderFactory.createGetSmsCodeUseCase(), ProviderFactory.createOrderDetailUseCase());
	}

	@Override
	public void startCountdown()
	{
		// 60 second resend countdown; the button is disabled until it completes
		CountdownUtils.countdown(60)
				.doOnSubscribe(new Consumer<Disposable>()
				{
					@Override
					public void accept(Disposable disposable) throws Exception
					{
						ShuHuiQueRenActivity.this.disposable = disposable;
						verifycode_btn.setEnabled(false);
					}
				}).subscribe(new Consumer<Integer>()
		{
			@Override
			public void accept(Integer secondsLeft) throws Exception
			{
				// Pads single digits to two places: 7 seconds left shows as 已发送(07s), 12 as
				// 已发送(12s).
				String time = secondsLeft < 10 ? ("0" + secondsLeft) : "" + secondsLeft;
				verifycode_btn.setText("已发送(" + time + "s)");
			}
		}, new Consumer<Throwable>()
		{
			@Override
			public void accept(Throwable throwable) throws Exception
			{
				// Countdown errors are ignored.
			}
		}, new Action()
		{
			@Override
			public void run() throws Exception
			{
				// On completion the label and enabled state are restored so a new code can be
				// requested.
				verifycode_btn.setText("获取验证码");
				verifycode_btn.setEnabled(true);
			}
		});
	}

	@Override
	public void onSubmitSuccess()
	{
		// The same event id is also logged, without the success tag, on every submit tap.
		MobclickAgent.onEvent(this,"10018", "success");
		openActivity(SuccessActivity.class, 1);
		finish();
	}

	@OnClick(R.id.verifycode_btn)
	void verifycode_btn()
	{
		// Empty and malformed numbers stop here with a toast; the presenter validates the phone
		// again before the request.
		String phone = reservedTelephone.getText().toString();
		if (StringUtils.isEmpty(phone))
		{
			showToast("请输入手机号码");
		}
		else if (!RegexUtils.isMobileExact(phone))
		{
			showToast("请输入正确的手机号码");
		}
		else
		{
			((ShuHuiQueRenContract.Presenter) getPresenter()).requestSmsCode(phone);
		}
	}

	@OnClick(R.id.submit)
	void submit()
	{
		// Logged on each tap before the code is checked, so taps with an empty code are counted
		// too.
		MobclickAgent.onEvent(this,"10018");
		// Only the code is checked here. The phone is sent as the view shows it.
		if (StringUtils.isEmpty(VerifCode.getText().toString()))
		{
			showToast("请输入验证码");
			requestInputFocus(VerifCode);
		}
		else
		{
			((ShuHuiQueRenContract.Presenter) getPresenter()).submitRepay(getIntent().getStringExtra("data"),bankCard, VerifCode.getText().toString(),reservedTelephone.getText().toString());
		}
	}
}
