/*
 * Holds the response of an immediate payment as seven strings and passes it between Android
 * components as a Parcelable. It is filled either from an AffiliateInfoMessage or from a Parcel.
 * writeToParcel and the Parcel constructor use the same field order, which is what lets CREATOR
 * rebuild an equal object. Amount and tax stay as text and become numbers only on demand, through
 * getAmountValue and getTaxValue.
 */
package com.selrora.bizzeropay.gyeongnam.data.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.ViewUtils;
import unnamed.PayDataCreator;
import unnamed.ResponseReader;
import unnamed.AffiliateInfoMessage;

/**
 * 즉시결제 응답데이터
 */
public class PayData implements Parcelable {
    public static final Creator<PayData> CREATOR = new PayDataCreator();
    public String date; // 거래시간
    public String store; // 가맹점명
    public String amount; // 결제금액
    public String tax; // 세금
    public String approvalNo; // 승인번호
    public String status; // 결제상태
    public String memo; // 사유

    /**
     * Copies each field from an accessor of respMsg. Any exception those accessors throw
     * propagates, and no object is created.
     */
    public PayData(AffiliateInfoMessage respMsg) throws Exception {
        setDate(respMsg.getDataField());
        setStore( respMsg.getStatusCode());
        setAmount( respMsg.getTime());
        setTax( respMsg.getDate());
        setStatus( respMsg.getResponseCode());
        setApprovalNo( respMsg.getErrorCode());
        setMemo( respMsg.getResponseMessage());
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them. Adding or reordering a field
     * means changing both methods together, or every later field is read into the wrong slot.
     */
    public PayData(Parcel in) {
        date = in.readString();
        store = in.readString();
        amount = in.readString();
        tax = in.readString();
        approvalNo = in.readString();
        status = in.readString();
        memo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(store);
        dest.writeString(amount);
        dest.writeString(tax);
        dest.writeString(approvalNo);
        dest.writeString(status);
        dest.writeString(memo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * When amount is null or empty, the string from ResponseReader.decode is parsed instead. Any
     * non-numeric text, such as "1,000", throws NumberFormatException to the caller.
     */
    public double getAmountValue() throws NumberFormatException {
        return Double.valueOf(TextUtils.isEmpty(amount) ? ResponseReader.decode("") : amount);
    }

    /**
     * Follows the same rule as getAmountValue, but for tax, with ViewUtils.decodeString supplying
     * the fallback text.
     */
    public double getTaxValue() throws NumberFormatException {
        return Double.valueOf(TextUtils.isEmpty(tax) ? ViewUtils.decodeString("") : tax);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
