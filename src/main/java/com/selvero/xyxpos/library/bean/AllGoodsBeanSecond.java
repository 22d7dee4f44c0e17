/*
 * Maps one goods category to the LiteOrm table AllGoodsBeanSecond, with its name and two
 * one-to-many lists, one of goods and one of packages. The two ByStatus methods each walk one of
 * those lists and copy the entries whose status exactly equals the argument into a new list,
 * keeping their original order.
 */
package com.selvero.xyxpos.library.bean;

import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.ArrayList;

@Table("AllGoodsBeanSecond")
public class AllGoodsBeanSecond implements Serializable, Cloneable {

    /**
     * AssignType.BY_MYSELF means the ORM does not generate this key, so the caller must set
     * categoryId before saving; an unset field keeps Java's default of 0.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("categoryId")
    private long categoryId;

    @Column("categoryName")
    private String categoryName;
    /**
     * Both lists are declared as OneToMany mappings, so LiteOrm handles their entries as related
     * records rather than as plain column values.
     */
    @Mapping(Relation.OneToMany)
    @Column("mdGoodsInfos")
    private ArrayList<MdGoodsInfoBean> mdGoodsInfos;
    @Mapping(Relation.OneToMany)
    @Column("mdPackageInfos")
    private ArrayList<MdPackageInfoBean> mdPackageInfos;

    public AllGoodsBeanSecond() {
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this bean.
     */
    public ArrayList<MdGoodsInfoBean> getMdGoodsInfos() {
        return mdGoodsInfos;
    }

    /**
     * Builds a fresh list on each call. For goods with statuses [1, 0, 1] and status 1, the first
     * and third items come back; an empty list gives an empty result, and a null mdGoodsInfos
     * makes the for-each throw NullPointerException.
     */
    public ArrayList<MdGoodsInfoBean> getMdGoodsInfosByStatus(int status) {
        ArrayList<MdGoodsInfoBean> mdGoodsInfoBeans = new ArrayList<>();
        for (MdGoodsInfoBean mdGoodsInfoBean : mdGoodsInfos) {
            if (mdGoodsInfoBean.getStatus() == status) {
                mdGoodsInfoBeans.add(mdGoodsInfoBean);
            }
        }
        return mdGoodsInfoBeans;
    }

    public void setMdGoodsInfos(ArrayList<MdGoodsInfoBean> mdGoodsInfos) {
        this.mdGoodsInfos = mdGoodsInfos;
    }

    public ArrayList<MdPackageInfoBean> getMdPackageInfos() {
        return mdPackageInfos;
    }

    /**
     * Same filtering as for goods, applied to mdPackageInfos: exact status match, original order
     * kept, and a NullPointerException if the list was never set.
     */
    public ArrayList<MdPackageInfoBean> getMdPackageInfosByStatus(int status) {
        ArrayList<MdPackageInfoBean> mdPackageInfo = new ArrayList<>();
        for (MdPackageInfoBean mdPackageInfoBean : mdPackageInfos) {
            if (mdPackageInfoBean.getStatus() == status) {
                mdPackageInfo.add(mdPackageInfoBean);
            }
        }
        return mdPackageInfo;
    }

    public void setMdPackageInfos(ArrayList<MdPackageInfoBean> mdPackageInfos) {
        this.mdPackageInfos = mdPackageInfos;
    }

}
