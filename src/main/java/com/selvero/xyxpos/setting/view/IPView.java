/*
 * Builds a horizontal row of four numeric EditText boxes with three "." TextViews between them,
 * used to enter a dotted IP address. All four boxes share this view as their focus, key and text
 * listener. focusView tracks the box that last gained focus or received a key, and onTextChanged
 * and checkKeyDown combine it with the order of editTextList to move focus forward after three
 * characters, or back when delete is pressed in an empty box. getIp and setIp join and split the
 * boxes' text in list order, and onMeasure can derive the view's own size from the text size.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.DisplayUtil;
import com.selvero.xyxpos.library.util.MaxNumberInput;
import com.selvero.xyxpos.library.util.ScreenUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * description ： ip地址控制的View
 */
public class IPView extends LinearLayout implements View.OnFocusChangeListener, TextWatcher, View.OnKeyListener {

    /**
     * Kept in sp: createEditText and createTextView pass it to setTextSize, and measureSizes
     * converts it to pixels.
     */
    private float textSize = 24;//单位是sp
    private int textColor = Color.BLACK;
    //两个 EditText  中间放点儿 “.” 的 textview 的宽度 默认15dp
    private int pointWidth = 15;
    private EditText etIp1;
    private EditText etIp2;
    private EditText etIp3;
    private EditText etIp4;
    /**
     * The box currently being edited; it is set on focus gain or key press and cleared only when
     * that same box loses focus.
     */
    private EditText focusView;
    private TextView tvPoint1;
    private TextView tvPoint2;
    private TextView tvPoint3;
    /**
     * Filled by createEditText in creation order, so indices 0 to 3 are etIp1 to etIp4; forward
     * and backward navigation, getIp and setIp all rely on this order.
     */
    private List<EditText> editTextList = new ArrayList<>();


    public IPView(Context context) {
        this(context,null);
    }

    public IPView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public IPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Attributes must be read before initViews, because each child copies textSize and
        // textColor when it is created.
        initAttrs(attrs);
        initViews();
    }

    private void initAttrs(AttributeSet attrs) {
        // Without attributes, as from the one-argument constructor, the defaults of 24sp and black
        // stay.
        if(attrs == null)return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IPView);
        // getDimension returns pixels, which are converted with DisplayUtil.px2dip; when the
        // attribute is missing the default of 24 is kept.
        if (typedArray.hasValue(R.styleable.IPView_item_textSize)) {
            textSize = typedArray.getDimension(R.styleable.IPView_item_textSize,24);
            textSize = DisplayUtil.px2dip(textSize);
        }
        // Unlike the text size, the color is read whether or not the attribute is present, falling
        // back to black.
        textColor = typedArray.getColor(R.styleable.IPView_item_textColor,Color.BLACK);
        typedArray.recycle();
    }

    private void initViews() {
        // Weight 1 makes the four boxes split the space left after the fixed-width dots equally.
        LayoutParams etParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        etParams.weight = 1;
        // Each dot is pointWidth dp wide, converted to pixels.
        LayoutParams tvParams = new LayoutParams(ScreenUtil.dip2px(pointWidth),LayoutParams.MATCH_PARENT);
        etIp1 = createEditText();
        etIp2 = createEditText();
        etIp3 = createEditText();
        etIp4 = createEditText();
        tvPoint1 = createTextView();
        tvPoint2 = createTextView();
        tvPoint3 = createTextView();
        // Children alternate box, dot, box, dot, box, dot, box: seven in total.
        addView(etIp1,etParams);
        addView(tvPoint1,tvParams);
        addView(etIp2,etParams);
        addView(tvPoint2,tvParams);
        addView(etIp3,etParams);
        addView(tvPoint3,tvParams);
        addView(etIp4,etParams);
    }

    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setTextSize(textSize);
        editText.setTextColor(textColor);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setGravity(Gravity.CENTER);
        editText.setPadding(0,0,0,0);
        editText.setOnFocusChangeListener(this);
        editText.setOnKeyListener(this);
        // The length filter caps each box at three characters, which is also the length
        // onTextChanged treats as full; MaxNumberInput(255) runs as a second filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3),new MaxNumberInput(255)});
        // One watcher serves all four boxes, so onTextChanged cannot tell the source box from its
        // arguments and uses focusView instead.
        editText.addTextChangedListener(this);
        setTextCursorDrawable(editText);
        editTextList.add(editText);
        return editText;
    }

    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setGravity(Gravity.CENTER);
        textView.setText(".");
        return textView;
    }

    /**
     * 设置游标的颜色
     * @param tv
     */
    private void setTextCursorDrawable(TextView tv) {
        // 通过反射设置游标的资源
        try {
            // Sets TextView's private mCursorDrawableRes field by reflection to
            // color_cursor_white; if the field cannot be found or set, the exception is printed
            // and the box keeps its default cursor.
            Field mCursorDrawableRes = TextView.class
                    .getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(tv, R.drawable.color_cursor_white);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int[] sizes = measureSizes();

        // The computed width, and the per-box width, are used only for an UNSPECIFIED spec of size
        // 0; otherwise the spec's size is taken as given.
        if(widthMode == MeasureSpec.UNSPECIFIED && widthSize == 0){
            widthSize = sizes[0];
            resetItemWidth(sizes[2]);
        }
        if(heightMode == MeasureSpec.UNSPECIFIED && heightSize == 0){
            heightSize = sizes[1];
        }
        setMeasuredDimension(widthSize,heightSize);
    }

    /**
     * 动态计算当前view的宽和高
     * @return
     */
    private int[] measureSizes() {
        int[] sizes = new int[3];

        Rect rect = new Rect();
        Paint paint = new Paint();
        // textSize is converted from sp to pixels here.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        // 计算出5个0 的宽度，这样可以规定4个edittext的宽度，在计算出点占用的宽度，就可以计算出自己的宽度了
        paint.getTextBounds("00000",0,5,rect);
        int width5to4 = rect.width();

        // Example: if "00000" measures 100px and 15dp is 30px, the width is 100*4 + 30*3 = 490px;
        // sizes[1] is the text height and sizes[2] the width of one box.
        sizes[0] = width5to4 * 4 + ScreenUtil.dip2px(pointWidth)*3;// 自己的宽度
        sizes[1] = rect.height();
        sizes[2] = width5to4;
        return sizes;
    }

    /**
     * 设置EditText的宽度
     * @param width
     */
    private void resetItemWidth(int width) {
        // All four boxes were added with the same etParams object, so every pass writes the width
        // into that one instance.
        for (EditText editText : editTextList) {
            ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
            layoutParams.width = width;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus loss, focusView is cleared only if it still points at v, so a box that has
        // already taken focus is not erased.
        if (!hasFocus) {
            if(focusView == v){
                focusView = null;
            }
            return;
        }
        // The cast holds because this listener is set only on the four boxes in createEditText.
        EditText editText = (EditText) v;
        focusView = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without a focused box there is no auto-advance.
        if(focusView == null)return;
        // The last box has no next box to move to.
        if(focusView == etIp4){
        }else {
            // Example: typing "192" into box 1 gives length 3, so index 0 is found and the box at
            // index 1 takes focus with its cursor at the end of its text.
            if(focusView.getText().length()==3){
                int currIndex = editTextList.indexOf(focusView);
                EditText nextView = editTextList.get(currIndex + 1);
                nextView.findFocus();
                nextView.requestFocus();
                nextView.setSelection(nextView.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * EditText 的 键盘 监听器  用来监听删除键的操作
     * @param v
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Taking focusView from the key's source lets checkKeyDown act on the box that received
        // the key.
        focusView = (EditText) v;
        // Only ACTION_DOWN is handled, so a single press moves focus once rather than again on
        // ACTION_UP.
        if(event.getAction() == KeyEvent.ACTION_DOWN){
            checkKeyDown(keyCode);
        }
        // Returning false leaves the key unconsumed, so the EditText still runs its own delete
        // handling.
        return false;
    }

    private void checkKeyDown(int keyCode) {
        if(focusView == null )return;
        if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            if(focusView == etIp1)return;
            // Only a box that is already empty jumps back: delete in an empty box 3 focuses box 2
            // with its cursor at the end.
            if(focusView.getText().length()==0){
                int currIndex = editTextList.indexOf(focusView);
                EditText preView = editTextList.get(currIndex - 1);
                preView.findFocus();
                preView.requestFocus();
                preView.setSelection(preView.getText().length());
            }
        }
    }

    /**
     * Example: boxes "192", "168", "" and "1" give "192.168..1"; the dot is skipped only after
     * etIp4, so the result always has three dots, and empty boxes give empty parts.
     */
    public String getIp(){
        StringBuilder sb = new StringBuilder();
        for (EditText editText : editTextList) {
            sb.append(editText.getText().toString());
            if(editText == etIp4)continue;
            sb.append(".");
        }
        return sb.toString();
    }

    /**
     * Null or empty clears all four boxes. Text without a dot leaves them untouched. Otherwise the
     * text is split on literal dots and the parts fill the boxes in order: "10.0.1" fills three
     * boxes and leaves box 4 as it was, and parts after the fourth are ignored.
     */
    public void setIp(String ip) {
        if(TextUtils.isEmpty(ip)){
            etIp1.setText("");
            etIp2.setText("");
            etIp3.setText("");
            etIp4.setText("");
            return;
        }
        if(!ip.contains("."))return;
        String[] strs = ip.split("\\.");
        for (int i = 0; i < strs.length; i++) {
            if(i>3)break;
            editTextList.get(i).setText(strs[i]);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabled state is passed to all seven children explicitly, because View.setEnabled does
        // not propagate to children.
        super.setEnabled(enabled);
        etIp1.setEnabled(enabled);
        etIp2.setEnabled(enabled);
        etIp3.setEnabled(enabled);
        etIp4.setEnabled(enabled);
        tvPoint1.setEnabled(enabled);
        tvPoint2.setEnabled(enabled);
        tvPoint3.setEnabled(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, every touch is intercepted, so it is kept from the boxes and goes to
        // this view's own onTouchEvent.
        if(!isEnabled())return true;
        return super.onInterceptTouchEvent(ev);
    }
}
