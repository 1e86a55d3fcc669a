/*
 * Holds one payment method from a method lookup response: code, name, limit, fee rate, fee and
 * surcharge, all as strings. Values come from a ResultMessage or from a Parcel. Only the code and
 * name are exposed as text; the four amounts are read as doubles through the get...Value methods.
 * The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.selrora.bizzeropay.gyeongnam.data.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.PayMethodDataCreator;
import unnamed.ResultMessage;
import unnamed.JsonResultWrapper;
import unnamed.XorStringDecoder;

/**
 * 즉시결제 수단조회 응답데이터
 */
public class PayMethodData implements Parcelable {
    public static final Creator<PayMethodData> CREATOR = new PayMethodDataCreator();
    private String methodCode; // 결제수단코드
    private String methodName; // 결제수단명
    private String limit; // 결제한도
    private String rate; // 수수료율
    private String fee; // 수수료
    private String surcharge; // 할증금액

    /**
     * Each field is taken from a ResultMessage accessor, and exceptions from those accessors
     * propagate to the caller.
     */
    public PayMethodData(ResultMessage resultMsg) throws Exception {
        methodCode = resultMsg.getAmount();
        methodName = resultMsg.getApprovalNo();
        limit = resultMsg.getMerchantName();
        rate = resultMsg.getCardNo();
        fee = resultMsg.getStatus();
        surcharge = resultMsg.getMessage();
    }

    /**
     * Reads six strings, from methodCode to surcharge, in the same order that writeToParcel writes
     * them.
     */
    public PayMethodData(Parcel in) {
        methodCode = in.readString();
        methodName = in.readString();
        limit = in.readString();
        rate = in.readString();
        fee = in.readString();
        surcharge = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(methodCode);
        dest.writeString(methodName);
        dest.writeString(limit);
        dest.writeString(rate);
        dest.writeString(fee);
        dest.writeString(surcharge);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null or empty limit falls back to parsing the output of XorStringDecoder.decode. Text that
     * is not a number throws NumberFormatException.
     */
    public double getLimitValue() throws NumberFormatException {
        return Double.valueOf(TextUtils.isEmpty(limit) ? XorStringDecoder.decode("") : limit);
    }

    /**
     * Rate and fee share the JsonResultWrapper fallback, while limit and surcharge share the
     * XorStringDecoder one.
     */
    public double getRateValue() throws NumberFormatException {
        return Double.valueOf(TextUtils.isEmpty(rate) ? JsonResultWrapper.decode("") : rate);
    }

    public double getFeeValue() throws NumberFormatException {
        return Double.valueOf(TextUtils.isEmpty(fee) ? JsonResultWrapper.decode("") : fee);
    }

    public double getSurchargeValue() throws NumberFormatException {
        return Double.valueOf(TextUtils.isEmpty(surcharge) ? XorStringDecoder.decode("") : surcharge);
    }

    public String getMethodCode() {
        return methodCode;
    }

    public String getMethodName() {
        return methodName;
    }
}
