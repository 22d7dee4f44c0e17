/*
 * Describes one goods entry inside a package: which goods, its name and base price, how many
 * units, and a specification label. LiteOrm stores it in its own table keyed by goodsId, which the
 * caller assigns rather than the database. specificationNames is marked @Ignore and left out of
 * the table, so it is null on records read back from the database.
 */
package com.selvero.xyxpos.library.bean.goods;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**套餐商品信息
 */
@Table("PackageGoodsBean")
public class PackageGoodsBean implements Serializable, Cloneable {
    // 商品id
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("goodsId")
    private long   goodsId;
    // 商品名称
    @Column("goodsName")
    private String goodsName;
    // 基本售价
    @Column("basePrice")
    private long   basePrice;
    // 规格组合名称
    @Ignore
    private String specificationNames;
    // 数量
    @Column("quantity")
    private int    quantity;

    public PackageGoodsBean() {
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

    public long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(long basePrice) {
        this.basePrice = basePrice;
    }

    /**
     * Holds only what was set in memory; it is never read from or written to the table.
     */
    public String getSpecificationNames() {
        return specificationNames;
    }

    public void setSpecificationNames(String specificationNames) {
        this.specificationNames = specificationNames;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

}
