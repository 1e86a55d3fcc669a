/*
 * Builds ParcelablePayData the way the pay screens receive it. It writes eight strings into a
 * Parcel and reads them back through the class's CREATOR, so tests need no access to its
 * constructor or fields.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pay;

import android.os.Parcel;

import unnamed.ParcelablePayData;

/** 결제 화면 시험용 결제 정보: 스캔 결제가 넘기는 ParcelablePayData 를 Parcel 로 만든다. */
final class PayTestData {
    private PayTestData() {
    }

    /**
     * @param payType 결제 구분 ("1": 금액 전송, "2": 금액 없음)
     * @param maxAmount 1회 최대 결제 금액 (0 미만이면 제한 없음)
     */
    static ParcelablePayData of(String payType, String amount, String maxAmount) {
        // The write order must match the order in which the CREATOR reads, because a Parcel
        // carries no field names.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(payType);      // date: 결제 구분
        parcel.writeString("MQR-1");      // store: 가맹점 QR 코드
        parcel.writeString(amount);       // amount
        parcel.writeString(maxAmount);    // tax: 1회 최대 결제 금액
        parcel.writeString("경남상회");   // approvalNo: 가맹점명
        parcel.writeString("A1");         // status: 가맹점 ID
        parcel.writeString("홍길동");     // memo: 대표자
        parcel.writeString("9410-1111");  // extraData: 결제 수단 (CARD_NO)
        // Rewinds to the start so that the read begins at the first string written.
        parcel.setDataPosition(0);
        ParcelablePayData data = ParcelablePayData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return data;
    }
}
