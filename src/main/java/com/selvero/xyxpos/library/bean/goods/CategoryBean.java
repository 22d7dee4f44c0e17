/*
 * Stores one category as a LiteOrm row in "category", keyed by a categoryId that the code supplies
 * rather than the database. The counts are plain ints that are set from outside and never
 * recomputed here.
 */
package com.selvero.xyxpos.library.bean.goods;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A goods category kept in the local goods database. Root categories have
 * bootCategory true and parentId 0; totalCount and availableCount count the goods and packages
 * in it (available = on sale), a root summing its children.
 */
@Table("category")
public class CategoryBean {
    /**
     * With BY_MYSELF the id must be set before saving, and two beans with the same id address the
     * same primary key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("categoryId")
    private long categoryId;
    @Column("categoryName")
    private String categoryName;
    /**
     * Holds the categoryId of the parent category for a child, and 0 for a root.
     */
    @Column("parentId")
    private long parentId;
    /**
     * The column name isBootCategory differs from the field name, so queries on the table must use
     * the column name.
     */
    @Column("isBootCategory")
    private boolean bootCategory;
    /**
     * A plain int; this class does not sort anything by it.
     */
    @Column("sort")
    private int sort;
    /**
     * A root holds the sum of its children: children with 3 and 5 items give the root 8. Nothing
     * here recalculates this, so the counts must be rewritten whenever goods change.
     */
    @Column("totalCount")
    private int totalCount;
    /**
     * The on-sale part of the total, for example 6 available out of a totalCount of 8.
     */
    @Column("availableCount")
    private int availableCount;

    public CategoryBean() {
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

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public boolean isBootCategory() {
        return bootCategory;
    }

    public void setBootCategory(boolean bootCategory) {
        this.bootCategory = bootCategory;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }
}
