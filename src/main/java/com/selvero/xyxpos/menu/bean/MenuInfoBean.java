/*
 * Holds one menu goods entry as plain data: an id, a name, a price, a member price, an image, a
 * unit and an inventory count. The constructor sets every field, and each field has a getter and a
 * setter with no checks or side effects.
 */
package com.selvero.xyxpos.menu.bean;

public class MenuInfoBean {

    private long id;
    private String goodsName;
    private long goodsPrice;
    private long goodsMemberPrice;
    private String goodsImage;
    private String goodsUnit;
    private int goodsInventory;

    /**
     * The parameters follow the field order. Price and member price are both long, and image and
     * unit are both String, so swapping either pair still compiles while putting values in the
     * wrong fields.
     */
    public MenuInfoBean(long id, String goodsName, long goodsPrice, long goodsMemberPrice, String goodsImage, String goodsUnit, int goodsInventory) {
        this.id = id;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.goodsMemberPrice = goodsMemberPrice;
        this.goodsImage = goodsImage;
        this.goodsUnit = goodsUnit;
        this.goodsInventory = goodsInventory;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getGoodsMemberPrice() {
        return goodsMemberPrice;
    }

    public void setGoodsMemberPrice(long goodsMemberPrice) {
        this.goodsMemberPrice = goodsMemberPrice;
    }

    public int getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(int goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }
}
