/*
 * Time picker with hour and minute wheels and confirm and cancel buttons. Unlike the date view,
 * its constructors inflate nothing, so init must run after those children exist. Wheel positions
 * equal the values (hours 0–23, minutes 0–59), so the starting time is used as the index and
 * confirm reports the selected positions straight to the listener.
 */
package com.selvero.xyxpos.library.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.hutool.core.util.ArrayUtil;

import com.selvero.xyxpos.library.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.stream.Collectors;

/**
 * ClassName:    TimeWheelView
 * Description:  TimeWheelView滚轮时间选择控件
 */
public class TimeWheelView extends RelativeLayout implements View.OnClickListener {
    private WheelView wheelHour;
    private WheelView wheelMin;
    private DateTimeChange changeListener;


    public TimeWheelView(Context context) {
        this(context,null);
    }

    public TimeWheelView(Context context,AttributeSet attributeSet){
        this(context,attributeSet,0);
    }

    public TimeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化控件的方法，用于设置控件中的初始数据
     * @param dayTime 传入的时间
     */
    public void init(Calendar dayTime){
        if(dayTime==null){
            dayTime=Calendar.getInstance();
        }
        // HOUR_OF_DAY gives 24-hour values that match the 0–23 items, so 3 pm selects index 15.
        int hourInt = dayTime.get(Calendar.HOUR_OF_DAY);
        int minInt = dayTime.get(Calendar.MINUTE);
        init(hourInt,minInt);
    }

    public void init(int hourInt,int minInt){
        wheelHour = findViewById(R.id.wv_hour);
        wheelHour.setItems(Arrays.stream(ArrayUtil.range(0, 24, 1)).boxed().collect(Collectors.toList()),hourInt);
        wheelMin = findViewById(R.id.wv_min);
        wheelMin.setItems(Arrays.stream(ArrayUtil.range(0, 60, 1)).boxed().collect(Collectors.toList()),minInt);

        // Calling init again replaces the wheel items and registers this view as click handler
        // once more.
        findViewById(R.id.tv_ensure_time).setOnClickListener(this);
        findViewById(R.id.tv_cancel_time).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than confirm, including cancel, reports no change; the listener must be
        // set before either button is used.
        if(v.getId()==R.id.tv_ensure_time){
            changeListener.onTimeChange(wheelHour.getSelectedPosition(),wheelMin.getSelectedPosition());
        }else{
            changeListener.onDateTimeNoChange();
        }
    }

    /**
     * 设置变更监听器对象
     * @param dateListen
     */
    public void setOnDateTimeChanged(DateTimeChange dateListen){
        this.changeListener=dateListen;
    }
}
