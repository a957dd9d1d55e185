/*
 * Collects the fields for binding a bank card and validates them in one call. isAvailable reports
 * the result through a CallBack: the first failing field produces a false flag and a message,
 * while a full pass produces true and an empty message. Callers subclass CallBack and override
 * unAvailable to receive that result.
 */
package com.ps.recycle.data.bean;

import com.blankj.utilcode.util.RegexUtils;

public class BindBankModel extends BaseModel {
    public String banCode;
    public String bankCard;
    public String bankMobile;
    public String bankName;
    public String cityCode;
    public String cityName;
    public String provinceCode;
    public String provinceName;


    /**
     * 校验绑卡信息是否完整
     *
     * @param callBack 校验结果回调
     */
    public void isAvailable(CallBack callBack) {
        // Checks run in a fixed order and return at the first failure, so the callback gets
        // exactly one call. For example, with banCode empty and bankMobile invalid, only the
        // select-card message is reported. Note that this field is banCode, not bankCode.
        if (banCode == null || banCode.equals("")) {
            callBack.unAvailable(false, "请选择银行卡");
            return;
        }
        if (bankName == null || bankName.equals("")) {
            callBack.unAvailable(false, "请选择银行卡");
            return;
        }
        if (bankCard == null || bankCard.equals("")) {
            callBack.unAvailable(false, "请识别银行卡");
            return;
        }
        // A non-empty number must also pass RegexUtils.isMobileExact, or it is rejected.
        if (bankMobile == null || bankMobile.equals("") || !RegexUtils.isMobileExact(bankMobile)) {
            callBack.unAvailable(false, "请输入正确的手机号");
            return;
        }
        // Province and city failures share one message, so the caller cannot tell which of the two
        // was missing.
        if (provinceName == null || provinceName.equals("")) {
            callBack.unAvailable(false, "请选择开户省市");
            return;
        }
        if (cityName == null || cityName.equals("")) {
            callBack.unAvailable(false, "请选择开户省市");
            return;
        }
        // Success reuses the same callback with true and an empty message rather than calling a
        // separate method.
        callBack.unAvailable(true, "");

    }

    /**
     * The base unAvailable body is empty, so a subclass that does not override it silently ignores
     * every result.
     */
    public static abstract class CallBack {
        public void unAvailable(boolean isAvailable, String message) {
        }
    }
}
