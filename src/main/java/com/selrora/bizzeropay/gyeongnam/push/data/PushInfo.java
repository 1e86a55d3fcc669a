/*
 * Carries one push message as eight optional strings: sequence, title, category, body, link, image
 * URL, extra and action. FCMListenerService builds it from the data map and writes it into intents
 * as a Parcelable; PushReceiver or the main activity reads it back through CREATOR. Getters never
 * return null, because a missing or empty field reads as "". clone gives a shallow copy that
 * shares only immutable strings.
 */
package com.selrora.bizzeropay.gyeongnam.push.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Map;

import unnamed.PushUtil;
import unnamed.PushInfoCreator;
import unnamed.EventPopupController;

public class PushInfo implements Parcelable, Cloneable {
    public static final Creator<PushInfo> CREATOR = new PushInfoCreator();
    private String seq;
    private String title;
    private String category;
    private String body;
    private String link;
    private String imageUrl;
    private String extra;
    private String action;

    /**
     * A null map leaves every field null. Each field is set only when its key is present, so an
     * absent key also leaves its field null rather than failing.
     */
    public PushInfo(Map<String, String> data) {

        if (data == null) {
            return;
        }

        if (data.containsKey(EventPopupController.decryptString(""))) {
            seq = data.get(PushUtil.xorDecode(""));
        }

        if (data.containsKey(EventPopupController.decryptString(""))) {
            title = data.get(PushUtil.xorDecode(""));
        }

        if (data.containsKey(EventPopupController.decryptString(""))) {
            category = data.get(PushUtil.xorDecode(""));
        }

        if (data.containsKey(EventPopupController.decryptString(""))) {
            body = data.get(PushUtil.xorDecode(""));
        }

        if (data.containsKey(EventPopupController.decryptString(""))) {
            link = data.get(PushUtil.xorDecode(""));
        }

        if (data.containsKey(EventPopupController.decryptString(""))) {
            imageUrl = data.get(PushUtil.xorDecode(""));
        }

        if (data.containsKey(EventPopupController.decryptString(""))) {
            extra = data.get(PushUtil.xorDecode(""));
        }

        if (data.containsKey(EventPopupController.decryptString(""))) {
            action = data.get(PushUtil.xorDecode(""));
        }

    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so both methods must change
     * together.
     */
    private PushInfo(Parcel in) {
        seq = in.readString();
        title = in.readString();
        category = in.readString();
        body = in.readString();
        link = in.readString();
        imageUrl = in.readString();
        extra = in.readString();
        action = in.readString();
    }

    /**
     * Public entry point for PushInfoCreator. The creator argument is not read; it only tells this
     * constructor apart from the private one.
     */
    public PushInfo(Parcel in, PushInfoCreator creator) {
        this(in);
    }

    /* Parcelable */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seq);
        dest.writeString(title);
        dest.writeString(category);
        dest.writeString(body);
        dest.writeString(link);
        dest.writeString(imageUrl);
        dest.writeString(extra);
        dest.writeString(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSeq() {
        // FCMListenerService parses this value with Integer.parseInt, so an empty result sends it
        // to the date-based fallback id.
        return TextUtils.isEmpty(seq) ? "" : seq;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getCategory() {
        return TextUtils.isEmpty(category) ? "" : category;
    }

    public String getBody() {
        return TextUtils.isEmpty(body) ? "" : body;
    }

    public String getLink() {
        return TextUtils.isEmpty(link) ? "" : link;
    }

    public String getImageUrl() {
        return TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
    }

    public String getExtra() {
        return TextUtils.isEmpty(extra) ? "" : extra;
    }

    public String getAction() {
        return TextUtils.isEmpty(action) ? "" : action;
    }

    @Override
    public PushInfo clone() throws CloneNotSupportedException {
        // Object.clone copies the field references, and since they are strings, the copy cannot
        // alter the original.
        return (PushInfo) super.clone();
    }
}
