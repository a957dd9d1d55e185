/*
 * Carries the four values of a repay submission (order id, bank card number, SMS code and phone)
 * from the presenter to SubmitUseCase, which reads them back through the getters.
 */
package com.ps.recycle.activity.my.shuhuiqueren;

import com.ps.mvp.base.domain.UseCase;

public class RepayRequest implements UseCase.UseCaseParams
{
	String orderId;
	String bankCard;
	String verifyCode;
	String phone;
	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public String getBankCard()
	{
		return bankCard;
	}

	public void setBankCard(String bankCard)
	{
		this.bankCard = bankCard;
	}

	public String getVerifyCode()
	{
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode)
	{
		this.verifyCode = verifyCode;
	}
}
