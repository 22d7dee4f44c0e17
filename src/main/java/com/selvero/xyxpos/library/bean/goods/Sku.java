/*
 * Carries one purchasable specification of a goods item: its ids, prices, stock and image, plus an
 * ordered list of SkuAttribute name and value pairs. MdGoodsInfoBean.getSkuList builds these from
 * specification rows. getImage and getAttrString derive display values. The Parcelable methods
 * write and read a fixed subset of fields in the same order.
 */
package com.selvero.xyxpos.library.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 商品 sku
 */

public class Sku implements Parcelable{

    private long goodsId;
    private long gsId;
    private String specificationNames;
    private String mainImage;
    private String image;
    private int    stockQuantity;
    private boolean inStock;
    private long gsMemberPrice;
    private long   gsBasePrice;
    private int    gsStatus;
    private List<SkuAttribute> attributes;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Falls back to mainImage when image is null or empty, since TextUtils.isEmpty treats both
     * alike.
     */
    public String getImage() {
        if (TextUtils.isEmpty(image)) {
            return mainImage;
        } else {
            return image;
        }
    }

    public String getSpecificationNames() {
        return specificationNames;
    }

    public void setSpecificationNames(String specificationNames) {
        this.specificationNames = specificationNames;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGsStatus() {
        return gsStatus;
    }

    public void setGsStatus(int gsStatus) {
        this.gsStatus = gsStatus;
    }

    public long getGsMemberPrice() {
        return gsMemberPrice;
    }

    public void setGsMemberPrice(long gsMemberPrice) {
        this.gsMemberPrice = gsMemberPrice;
    }

    public long getGsBasePrice() {
        return gsBasePrice;
    }

    public void setGsBasePrice(long gsBasePrice) {
        this.gsBasePrice = gsBasePrice;
    }

    public long getGsId() {
        return gsId;
    }

    public void setGsId(long gsId) {
        this.gsId = gsId;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Joins attribute values with "/" and adds none after the last: values Red and L give "Red/L",
     * a single value gives just that value, and an empty list gives "".
     */
    public String getAttrString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < attributes.size(); i++) {
            if (i == attributes.size() -1){
                builder.append(attributes.get(i).getValue());
            }else {
                builder.append(attributes.get(i).getValue()+"/");
            }
        }
        return builder.toString();
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return "Sku{" +
                "id='" + gsId + '\'' +
                ", mainImage='" + mainImage + '\'' +
                ", stockQuantity=" + stockQuantity +
                ", inStock=" + inStock +
                ", originPrice=" + gsMemberPrice +
                ", sellingPrice=" + gsBasePrice +
                ", attributes=" + attributes +
                '}';
    }

    public Sku() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.gsId);
        dest.writeString(this.mainImage);
        dest.writeInt(this.stockQuantity);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader takes any
        // non-zero byte as true.
        dest.writeByte(this.inStock ? (byte) 1 : (byte) 0);
        dest.writeLong(this.gsMemberPrice);
        dest.writeLong(this.gsBasePrice);
        dest.writeInt(this.gsStatus);
        dest.writeTypedList(this.attributes);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing the order in one method
     * without the other mixes up the values.
     */
    protected Sku(Parcel in) {
        this.gsId = in.readLong();
        this.mainImage = in.readString();
        this.stockQuantity = in.readInt();
        this.inStock = in.readByte() != 0;
        this.gsMemberPrice = in.readLong();
        this.gsBasePrice = in.readLong();
        this.gsStatus = in.readInt();
        // Rebuilds the attribute list through SkuAttribute.CREATOR, so SkuAttribute must itself be
        // Parcelable.
        this.attributes = in.createTypedArrayList(SkuAttribute.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild Sku objects and arrays from a Parcel.
     */
    public static final Creator<Sku> CREATOR = new Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };
}
