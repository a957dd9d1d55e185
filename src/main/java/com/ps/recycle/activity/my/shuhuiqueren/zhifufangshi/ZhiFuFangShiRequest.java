/*
 * Parameter holder for the voucher call, with an order id and an image string read back by the use
 * case.
 */
package com.ps.recycle.activity.my.shuhuiqueren.zhifufangshi;

import com.ps.mvp.base.domain.UseCase;

public class ZhiFuFangShiRequest implements UseCase.UseCaseParams {
    String orderId;
    /**
     * Holds the Base64 image text that the activity builds.
     */
    String voucherImage;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getVoucherImage() {
        return voucherImage;
    }

    public void setVoucherImage(String voucherImage) {
        this.voucherImage = voucherImage;
    }
}
