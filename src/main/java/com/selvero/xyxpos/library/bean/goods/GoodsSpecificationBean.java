/*
 * Describes one specification combination of a goods item, keyed by gsId. It holds ids, names,
 * prices, image, shelf status and stock, and is stored in table GoodsSpecificationBean through
 * LiteOrm. The comma-separated specificationIds is kept as given but normalized on read:
 * getSpecificationIds sorts it numerically. Two records listing the same ids in different orders
 * therefore return equal strings. Copies are made field by field through the copy constructor,
 * which clone uses.
 */
package com.selvero.xyxpos.library.bean.goods;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Arrays;

@Table("GoodsSpecificationBean")
public class GoodsSpecificationBean implements Serializable, Cloneable {


    /**
     * With BY_MYSELF, the key is not generated, so gsId must be set before the object is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("gsId")
    private long gsId;

    @Column("goodsId")
    private long goodsId; //商品id

    @Column("goodsName")
    private String goodsName; //商品名称

    @Column("sort")
    private int sort; //序号
    @Column("specificationIds")
    private String specificationIds;  //规格id，规格id+,+组合id
    @Column("specificationNames")
    private String specificationNames;  //规格名，规格名+,+组合名
    @Column("specificationParentIds")
    private String specificationParentIds;  //规格id
    @Column("specificationParentNames")
    private String specificationParentNames;  //规格名称
    @Column("gsBasePrice")
    private long gsBasePrice; //价格
    @Column("gsMemberPrice")
    private long gsMemberPrice; //会员价
    @Column("gsImage")
    private String gsImage;
    @Column("gsStatus")
    private int gsStatus; //0 上架 1 下架
    @Column("gsInventoryCount")
    private int gsInventoryCount;

    /**
     * Copies every field one by one. The String fields share the same immutable instances, and
     * specificationIds is copied raw, not normalized.
     */
    public GoodsSpecificationBean(GoodsSpecificationBean goodsSpecificationBean) {
        this.gsId = goodsSpecificationBean.gsId;
        this.goodsId = goodsSpecificationBean.goodsId;
        this.goodsName = goodsSpecificationBean.goodsName;
        this.sort = goodsSpecificationBean.sort;
        this.specificationIds = goodsSpecificationBean.specificationIds;
        this.specificationNames = goodsSpecificationBean.specificationNames;
        this.specificationParentIds = goodsSpecificationBean.specificationParentIds;
        this.specificationParentNames = goodsSpecificationBean.specificationParentNames;
        this.gsBasePrice = goodsSpecificationBean.gsBasePrice;
        this.gsMemberPrice = goodsSpecificationBean.gsMemberPrice;
        this.gsImage = goodsSpecificationBean.gsImage;
        this.gsStatus = goodsSpecificationBean.gsStatus;
        this.gsInventoryCount = goodsSpecificationBean.gsInventoryCount;
    }

    public GoodsSpecificationBean() {
    }

    /**
     * This returns a normalized form of specificationIds, not the stored string. For example, a
     * stored "12,3,7" reads back as "3,7,12", and a null or empty field reads back as "".
     */
    public String getSpecificationIds() {
        return sortNumbersAndJoin(specificationIds);
    }

    public void setSpecificationIds(String specificationIds) {
        this.specificationIds = specificationIds;
    }

    /**
     * Parses a comma-separated list of integers, sorts it in ascending numeric order and joins it
     * again with single commas. A null or empty input returns "" at once.
     */
    public static String sortNumbersAndJoin(String idsString) {
        if (TextUtils.isEmpty(idsString)) {
            return "";
        }

        // String.split drops trailing empty pieces, so "1,2," gives two parts. An empty piece in
        // the middle, as in "1,,2", is kept and then fails to parse.
        String[] stringIds = idsString.split(",");

        int[] ids = new int[stringIds.length];
        for (int i = 0; i < stringIds.length; i++) {
            // Integer.parseInt throws NumberFormatException on any piece that is not a plain int,
            // including one with a space, as in "1, 2". The exception reaches the caller of
            // getSpecificationIds.
            ids[i] = Integer.parseInt(stringIds[i]);
        }

        // The sort compares numbers, not text, so "10,9" becomes "9,10". A text sort would have
        // left it as "10,9".
        Arrays.sort(ids);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(ids[i]);
        }

        return sb.toString();
    }

    public String getGsImage() {
        return gsImage;
    }

    public void setGsImage(String gsImage) {
        this.gsImage = gsImage;
    }

    public int getGsInventoryCount() {
        return gsInventoryCount;
    }

    public void setGsInventoryCount(int gsInventoryCount) {
        this.gsInventoryCount = gsInventoryCount;
    }

    public long getGsMemberPrice() {
        return gsMemberPrice;
    }

    public void setGsMemberPrice(long gsMemberPrice) {
        this.gsMemberPrice = gsMemberPrice;
    }

    public int getGsStatus() {
        return gsStatus;
    }

    /**
     * Only status 0 counts as on shelf; any other value, not only 1, gives false.
     */
    public boolean isOnShelf() {
        return gsStatus == 0;
    }

    public void setGsStatus(int gsStatus) {
        this.gsStatus = gsStatus;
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

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSpecificationNames() {
        return specificationNames;
    }

    public void setSpecificationNames(String specificationNames) {
        this.specificationNames = specificationNames;
    }

    public String getSpecificationParentNames() {
        return specificationParentNames;
    }

    public void setSpecificationParentNames(String specificationParentNames) {
        this.specificationParentNames = specificationParentNames;
    }

    /**
     * Builds the copy through the copy constructor instead of super.clone(). This avoids
     * CloneNotSupportedException and returns the subclass type without a cast.
     */
    @Override
    public GoodsSpecificationBean clone() {
        return new GoodsSpecificationBean(this);
    }

}
