/*
 * Holds one entry for a date list, made of a Calendar value and a flag. The flag alone picks the
 * item type that a multi-type list adapter reads.
 */
package com.selvero.xyxpos.reserve.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Calendar;

public class DateBean implements MultiItemEntity {
    private boolean isAdd;
    private Calendar calendar;

    public DateBean(boolean isAdd, Calendar calendar) {

        this.isAdd = isAdd;
        this.calendar = calendar;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public int getItemType() {
        // Gives type 1 when the flag is set and 0 otherwise, so calling setAdd changes the type
        // reported from then on; the calendar has no effect on the type.
        return isAdd ? 1 : 0;
    }
}
