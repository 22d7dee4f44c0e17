/*
 * Maps one table area onto a row of the LiteOrm table "table_region": areaId is both a column and
 * the primary key, and areaName is a plain text column.
 */
package com.selvero.xyxpos.library.bean.table;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A table area of the shop, cached in the "extra_info" database.
 */
@Table("table_region")
public class TableRegionBean {
    /**
     * With BY_MYSELF, LiteOrm does not generate the key, so areaId must be set through the
     * two-argument constructor or setAreaId before the bean is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("areaId")
    private long areaId;
    @Column("areaName")
    private String areaName;

    public TableRegionBean() {
    }

    public TableRegionBean(long areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
