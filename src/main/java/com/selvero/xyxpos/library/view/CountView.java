/*
 * A plus/minus counter widget that inflates a layout holding a count label and two image buttons.
 * It keeps the count between a minimum and a maximum and reports changes through a CountListener.
 * Callers set the limits and the starting count, then call initData, which clamps the count and
 * attaches or removes each button's click listener. From then on onClick moves the count one step
 * at a time, swapping each button's icon and listener as a limit is reached or left, while
 * isBelowMin and isBeyondMax record which button is switched off.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;

public class CountView extends LinearLayout implements View.OnClickListener {
    private ImageView btAdd;
    private ImageView btDelete;
    private TextView tvCount;
    private CountListener countListener;
    //已选个数
    private int currentCount = 0;
    //最大选中数
    private int maxCount = Integer.MAX_VALUE;
    //最小选中数（0不可删除）
    private int minCount = 0;
    //是否最小
    private boolean isBelowMin;
    //是否最大
    private boolean isBeyondMax;

    public CountView(Context context) {
        super(context);
        init(context);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }


    /**
     * Only the number and the label change here, and button state is not re-evaluated, so call
     * initData afterwards to apply the limits to the new count.
     */
    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        tvCount.setText(String.valueOf(currentCount));
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * No click listeners are attached here, so both buttons stay inert until initData runs.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_count, this);
        tvCount = findViewById(R.id.tv_count);
        tvCount.setText(String.valueOf(currentCount));
        btAdd = findViewById(R.id.iv__count_add);
        btDelete = findViewById(R.id.iv_delete);
    }

    public void initData() {
        if (currentCount < minCount) {
            currentCount = minCount;
            tvCount.setText(String.valueOf(minCount));
        }
        isBelowMin = currentCount == minCount;

        btDelete.setImageResource(isBelowMin ? R.drawable.ic_delete_unable : R.drawable.ic_delete_able);
        btDelete.setOnClickListener(isBelowMin ? null : this);
        isBeyondMax = currentCount == maxCount;
        btAdd.setImageResource(isBeyondMax ? R.drawable.ic_add_unable : R.drawable.ic_add_able);
        btAdd.setOnClickListener(isBeyondMax ? null : this);
    }

    /**
     * countListener is called without a null check, so it must be set before the first click.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv__count_add) {//可点击=未超过max
            // Add stays enabled when the count reaches the maximum, and the next press finds the
            // limit exceeded; e.g. with max 3 and count 3, 4 > 3, so beyondMax fires, add is
            // disabled and the count stays 3.
            if (currentCount + 1 > maxCount) {//剩1时+1
                countListener.beyondMax();
                btAdd.setImageResource(R.drawable.ic_add_unable);
                btAdd.setOnClickListener(null);
                isBeyondMax = true;
            } else {
                if (isBelowMin) {//当前0时+1
                    isBelowMin = false;
                    btDelete.setImageResource(R.drawable.ic_delete_able);
                    btDelete.setOnClickListener(this);
                }
                tvCount.setText(String.valueOf(++currentCount));
                countListener.changeCount(currentCount);
            }
        } else if (id == R.id.iv_delete) {//可点击=未触底
            // Reaching the minimum disables delete and reports zero instead of changeCount; e.g.
            // with min 0 and count 1, 0 <= 0, so zero(0) fires, the label shows 0, and changeCount
            // is skipped because isBelowMin is now true.
            if (currentCount - 1 <= minCount) {//当前1时-1未0
                btDelete.setImageResource(R.drawable.ic_delete_unable);
                btDelete.setOnClickListener(null);
                countListener.zero(minCount);
                isBelowMin = true;
            }
            if (isBeyondMax) {//当前max时-1
                isBeyondMax = false;
                btAdd.setImageResource(R.drawable.ic_add_able);
                btAdd.setOnClickListener(this);
            }
            tvCount.setText(String.valueOf(--currentCount));
            if (!isBelowMin){
                countListener.changeCount(currentCount);
            }
        }
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public interface CountListener {
        void changeCount(int count);//1+n,可选
        void beyondMax();//max~max+1,禁选
        void zero(int count);//0,禁选
    }
}
