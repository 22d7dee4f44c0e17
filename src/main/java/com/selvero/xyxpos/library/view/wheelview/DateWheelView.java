/*
 * Compound date picker made of three wheels (year, month and day) and confirm and cancel buttons,
 * all taken from the inflated layout. Each wheel position maps to its value by a fixed offset:
 * year = index + START_YEAR and month = index + 1. Moving either of the first two wheels rebuilds
 * the day wheel for that month's length. Confirm reads the three positions back into a date for
 * the listener, and any other click reports no change.
 */
package com.selvero.xyxpos.library.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.hutool.core.util.ArrayUtil;

import com.selvero.xyxpos.library.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

/**
 * ClassName:    DateWheelView
 * Description:  DateWheelView滚轮日期选择控件
 */
public class DateWheelView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "DateWheelView";
    private WheelView wheelYear;
    private WheelView wheelMouth;
    private WheelView wheelDay;
    /**
     * Year items come from range(START_YEAR, END_YEAR), whose end is excluded, so the wheel offers
     * 1900 through 2099.
     */
    private static int START_YEAR=1900,END_YEAR=2100;
    private DateTimeChange changeListener;

    public DateWheelView(Context context) {
        this(context, null);
    }
    public DateWheelView(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }

    public DateWheelView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before init, because init finds the wheels and buttons by id
        // among these children; init(null) then opens on today.
        LayoutInflater.from(getContext()).inflate(R.layout.view_date_wheel, this);
        init(null);
    }

    /**
     * 初始化控件的方法，用于设置控件中的初始数据
     * @param dayTime 传入的日期
     */
    public void init(Calendar dayTime){
        if(dayTime==null){
            dayTime= Calendar.getInstance();
        }
        int yearInt = dayTime.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it is already the wheel index, and setDayDetail below
        // gets it plus one.
        int mouthInt = dayTime.get(Calendar.MONTH);
        int dayInt = dayTime.get(Calendar.DAY_OF_MONTH);

        wheelYear = findViewById(R.id.wv_year);
        wheelYear.setItems(Arrays.stream(ArrayUtil.range(START_YEAR, END_YEAR, 1)).boxed().collect(Collectors.toList()),yearInt-START_YEAR);
        wheelMouth = findViewById(R.id.wv_mouth);
        wheelMouth.setItems(Arrays.stream(ArrayUtil.range(1, 13, 1)).boxed().collect(Collectors.toList()),mouthInt);
        wheelDay = findViewById(R.id.wv_day);
        setDayDetail(yearInt,mouthInt+1,dayInt);

        wheelYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, Object item, int dateId) {
                int year = index+START_YEAR;
                int mouth = wheelMouth.getSelectedPosition() + 1;
                // Passing 0 selects the first item, so a year or month change resets the day wheel
                // to day 1 instead of keeping the old day.
                setDayDetail(year,mouth,0);
            }
        });

        wheelMouth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, Object item, int dateId) {
                Log.i(TAG, "onItemSelected: "+index);
                int yearInt = wheelYear.getSelectedPosition() + START_YEAR;
                int mouthInt = index+1;
                setDayDetail(yearInt,mouthInt,0);
            }
        });

        findViewById(R.id.tv_ensure_time).setOnClickListener(this);
        findViewById(R.id.tv_cancel_time).setOnClickListener(this);
    }

    //大月集合
    private final Integer[] months_big = {1, 3, 5, 7, 8, 10, 12};
    //小月集合
    private final Integer[] months_little = {4, 6, 9, 11};
    private final List<Integer> list_big = Arrays.asList(months_big);
    private final List<Integer> list_little = Arrays.asList(months_little);

    /**
     * 根据年份和月份设置日的选项
     * @param year
     * @param mouth
     * @param day
     */
    private void setDayDetail (int year,int mouth,int day){
        int size = 28;
        int y = year;
        if (list_big.contains(mouth)) {
            size = 31;
        } else if (list_little.contains(mouth)) {
            size = 30;
        } else {// 不是大月就是小月或者二月份，二月份的时候需要判断是否是闰年
            // Gregorian rule: 2024 and 2000 give 29 days, while 1900 and 2100 stay at 28.
            if ((y % 4 == 0 && y % 100 != 0) || (y % 400 == 0)) {
                size = 29;
            }
        }
        // A day of 0 maps to index 0 and any other day to day-1; for example, day 15 of a 30-day
        // month selects index 14 among items 1..30.
        wheelDay.setItems(Arrays.stream(ArrayUtil.range(1, size + 1, 1)).boxed().collect(Collectors.toList()),day==0?0:day-1);
    }

    /**
     * 设置变更监听器对象
     * @param dateListen
     */
    public void setOnDateTimeChanged(DateTimeChange dateListen){
        this.changeListener=dateListen;
    }



    @Override
    public void onClick(View v) {
        // Positions turn back into values by the same offsets used to fill the wheels;
        // setOnDateTimeChanged must have been called first, since both branches call the listener
        // directly.
        if(v.getId()==R.id.tv_ensure_time){
            changeListener.onDateChange(wheelYear.getSelectedPosition()+START_YEAR,wheelMouth.getSelectedPosition()+1,wheelDay.getSelectedPosition()+1);
        }else{
            changeListener.onDateTimeNoChange();
        }
    }
}
