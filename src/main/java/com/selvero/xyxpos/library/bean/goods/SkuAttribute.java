package com.selvero.xyxpos.library.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attribute of a SKU: the specification group (key, e.g. "Size") and the value
 * chosen in it (e.g. "L"). Parcelable because Sku travels as a Parcelable.
 */
public class SkuAttribute implements Parcelable {
    private String key;
    private String value;

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    protected SkuAttribute(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public static final Creator<SkuAttribute> CREATOR = new Creator<SkuAttribute>() {
        @Override
        public SkuAttribute createFromParcel(Parcel source) {
            return new SkuAttribute(source);
        }

        @Override
        public SkuAttribute[] newArray(int size) {
            return new SkuAttribute[size];
        }
    };
}
