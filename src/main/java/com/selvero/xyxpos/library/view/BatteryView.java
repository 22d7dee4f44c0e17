/*
 * Custom view that draws a horizontal battery icon: a stroked body and terminal, a fill bar whose
 * width follows a 0 to 100 level, and a closed six-point glyph over the bar while charging.
 * onMeasure computes all geometry once per size change and caches it in fields, and onDraw only
 * reads those fields, so drawing relies on a measure pass with a non-zero size. setProgress and
 * setBattery store state and request a redraw only when the value differs. Colours come from the
 * BatteryView styleable attributes, with resource colours as defaults.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvero.xyxpos.library.R;

public class BatteryView extends View {
    RectF bodyRect;
    RectF headRect;
    Paint paint;
    Path batteryPath;
    private int norColor=Color.WHITE;
    private int lowColor=Color.GRAY;
    private int batteryColor=0;
    /**
     * Six vertices of the charging glyph, each given as an x fraction of the body width and a y
     * fraction of the body height, measured from the body's top-left corner.
     */
    private float[][] batteryPointRatio={
            {0.484F,0.240F},
            {0.750F,0.583F},
            {0.589F,0.583F},
            {0.589F,0.783F},
            {0.296F,0.434F},
            {0.484F,0.434F}
    };
    private int progress=0;
    private int progressWidth;
    private int progressHeight;
    private int progressStartX;
    private int progressStartY;
    /**
     * Used both as the outline stroke width and as the inset of the fill bar from the body edges.
     */
    private int bodyPaintSize=2;
    private boolean isBattery=false;
    /**
     * Levels below this draw the bar in lowColor, whatever the charging state.
     */
    private int warningProgress=20;//警戒線

    public BatteryView(Context context) {
        this(context,null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(bodyPaintSize);
        if (attrs!=null){
            TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.BatteryView);
            norColor = ta.getColor(R.styleable.BatteryView_normalColor, getResources().getColor(R.color.white));
            lowColor = ta.getColor(R.styleable.BatteryView_lowPowerColor, getResources().getColor(R.color.color_bg_orange_F75A36));
            batteryColor = ta.getColor(R.styleable.BatteryView_chargingColor, getResources().getColor(R.color.green_49C69D));
            ta.recycle();
        }else{
            norColor=getResources().getColor(R.color.white);
            lowColor=getResources().getColor(R.color.color_bg_orange_F75A36);
            batteryColor=getResources().getColor(R.color.green_49C69D);
        }



    }
    private int width,height;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w= MeasureSpec.getSize(widthMeasureSpec);
        int h= MeasureSpec.getSize(heightMeasureSpec);
        // Geometry is skipped when a dimension is zero or the size is unchanged, so it is rebuilt
        // only on real size changes.
        if (w==0||h==0||(w==width&&h==height)){
            return;
        }
        width=w;
        height=h;
        int inw=w-getPaddingLeft()-getPaddingRight();
        int inh=h-getPaddingTop()-getPaddingBottom();

        // Fits the largest 1.91:1 box inside the padded area. For example, 200x100 with no padding
        // gives heath 104, which is not below 100, so the height stays 100 and the width shrinks
        // to 191.
        int heath=(int)(inw/width_height_ratio);
        if (heath<inh){
            inh=heath;
        }else{
            inw=(int)(inh*width_height_ratio);
        }

        // The body and head width ratios add up to 1, so together they span inw; for 191 the body
        // is 162 and the head is 28.
        int batteryBodyWidth=(int)(inw*body_ratio_width);

        // The box is centred in the full view size rather than in the padded area; the 200x100
        // example starts the body at x 4, y 0.
        int bodyStartX= (width-inw)/2;
        int bodyStartY=(h-inh)/2;

        bodyRect =new RectF(bodyStartX,bodyStartY,bodyStartX+batteryBodyWidth,bodyStartY+inh);

        int headWidth= (int)(inw*head_ratio_width);
        int headHeiht=(int)(inh*head_ratio_height);
        int headStartX= (int) bodyRect.right;
        // The head is centred vertically on the view: a head height of 56 in the example gives a
        // top of 22.
        int headStartY= (h-headHeiht)/2;
        headRect=new RectF(headStartX,headStartY,headStartX+headWidth,headStartY+headHeiht);

        // The bar is inset by the stroke width on every side, giving a 158x96 bar at (6, 2) in the
        // example.
        progressStartX=bodyStartX+bodyPaintSize;
        progressStartY=bodyStartY+bodyPaintSize;

        progressWidth=batteryBodyWidth-bodyPaintSize*2;
        progressHeight=inh-bodyPaintSize*2;

        batteryPath=new Path();
        batteryPath.setFillType(Path.FillType.WINDING);
        batteryPath.moveTo(bodyStartX+batteryPointRatio[0][0]*batteryBodyWidth,bodyStartY+batteryPointRatio[0][1]*inh);
        batteryPath.lineTo(bodyStartX+batteryPointRatio[1][0]*batteryBodyWidth,bodyStartY+batteryPointRatio[1][1]*inh);
        batteryPath.lineTo(bodyStartX+batteryPointRatio[2][0]*batteryBodyWidth,bodyStartY+batteryPointRatio[2][1]*inh);
        batteryPath.lineTo(bodyStartX+batteryPointRatio[3][0]*batteryBodyWidth,bodyStartY+batteryPointRatio[3][1]*inh);
        batteryPath.lineTo(bodyStartX+batteryPointRatio[4][0]*batteryBodyWidth,bodyStartY+batteryPointRatio[4][1]*inh);
        batteryPath.lineTo(bodyStartX+batteryPointRatio[5][0]*batteryBodyWidth,bodyStartY+batteryPointRatio[5][1]*inh);


        batteryPath.close();
        // Queues a redraw so the new geometry is used.
        postInvalidate();

    }

    public void setProgress(int p) {
        // The comparison runs before clamping, so repeating an out-of-range value such as 150
        // after it was stored as 100 still passes and redraws again.
        if (progress==p){
            return;
        }
        if (p<0){
            p=0;
        }else if (p>100){
            p=100;
        }
        progress = p;
        postInvalidate();
    }
    public void setBattery(boolean isBattery) {
        if (this.isBattery==isBattery){
            return;
        }
        this.isBattery = isBattery;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(norColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(bodyRect,paint);
        canvas.drawRect(headRect,paint);

        paint.setStyle(Paint.Style.FILL);
        // Colour order: below warningProgress the bar uses lowColor, otherwise batteryColor while
        // charging, otherwise the paint keeps the norColor set for the outline above.
        if (progress<warningProgress){
            paint.setColor(lowColor);
        }else{
            if(isBattery){
                paint.setColor(batteryColor);
            }
        }
        //计算电量格的进度宽度，充电时再画“ϟ”符号
        int pw=(int)(progressWidth*(progress/100F));
        canvas.drawRect(progressStartX,progressStartY,progressStartX+pw,progressStartY+progressHeight,paint);
        if (isBattery){
            // The glyph is filled in norColor on top of the bar so it stands out from the charging
            // colour.
            paint.setColor(norColor);
            canvas.drawPath(batteryPath,paint);
        }

    }

    /**
     * Ratio of outer width to height for the whole icon, head included.
     */
    private float width_height_ratio=1.91F;

    private float body_ratio_width=0.85f;

    private float head_ratio_width=0.15f;
    /**
     * Head height as a fraction of body height.
     */
    private float head_ratio_height=0.565f;
}
