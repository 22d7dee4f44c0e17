/*
 * Builds a horizontal row of four numeric EditText fields with three fixed "." TextViews between
 * them, for entering a dotted four-part address. Each field is capped at three characters and also
 * filtered by a MaxNumberInput built with 255, and the view itself listens to every field's focus,
 * key and text events. Focus changes and key events record the active field in focusView. The text
 * and key handlers use it to jump forward when a field reaches three characters and back when
 * delete is pressed in an empty field. getIp and setIp join and split the fields in editTextList
 * order, which is the creation order etIp1 to etIp4.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.content.res.TypedArray;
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

public class IPView extends LinearLayout implements View.OnFocusChangeListener, TextWatcher, View.OnKeyListener {

    /**
     * Defaults apply when no attributes are given: textSize is read by setTextSize(float) as sp,
     * and pointWidth is the dot column width handed to ScreenUtil.dip2px.
     */
    private float textSize = 24;
    private int textColor = 0xff000000;
    private int pointWidth = 15;

    private EditText etIp1, etIp2, etIp3, etIp4;
    private TextView tvPoint1, tvPoint2, tvPoint3;

    /**
     * Field that currently has focus or last received a key, or null; onFocusChange and onKey set
     * it, and onTextChanged and checkKeyDown read it to decide where focus moves.
     */
    private EditText focusView;
    /**
     * Filled by createEditText in call order, so indexes 0 to 3 map to etIp1 to etIp4; the index
     * plus or minus one in onTextChanged and checkKeyDown depends on that order.
     */
    private List<EditText> editTextList = new ArrayList<>();

    public IPView(Context context) {
        this(context, null);
    }

    public IPView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        // Attributes must be read before initViews, because createEditText and createTextView copy
        // textSize and textColor into each child when it is created.
        initAttrs(attrs);

        initViews();
    }

    private void initAttrs(AttributeSet attrs) {
        if(attrs == null) return;
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.IPView);

        // The resolved dimension is converted with DisplayUtil.px2dip because setTextSize(float)
        // reads its argument in scaled units, not pixels. Without the attribute 24 (sp) is kept.
        if (array.hasValue(R.styleable.IPView_item_textSize)) {
            textSize = DisplayUtil.px2dip(array.getDimension(R.styleable.IPView_item_textSize, 24));
        }
        // Whenever attrs exist textColor is overwritten, falling back to opaque black if the
        // attribute is absent.
        textColor = array.getColor(R.styleable.IPView_item_textColor, 0xff000000);

        array.recycle();
    }

    private void initViews() {
        // Weight 1 on every field makes the four fields share whatever width is left after the
        // three fixed-width dot columns.
        LinearLayout.LayoutParams itemParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemParams.weight = 1;

        LinearLayout.LayoutParams pointParams = new LayoutParams(ScreenUtil.dip2px(pointWidth), LayoutParams.MATCH_PARENT);

        etIp1 = createEditText();
        etIp2 = createEditText();
        etIp3 = createEditText();
        etIp4 = createEditText();

        tvPoint1 = createTextView();
        tvPoint2 = createTextView();
        tvPoint3 = createTextView();

        // Children alternate field, dot, field, so each dot sits between two consecutive fields.
        addView(etIp1, itemParams);
        addView(tvPoint1, pointParams);
        addView(etIp2, itemParams);
        addView(tvPoint2, pointParams);
        addView(etIp3, itemParams);
        addView(tvPoint3, pointParams);
        addView(etIp4, itemParams);
    }

    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setTextSize(textSize);
        editText.setTextColor(textColor);
        editText.setBackgroundColor(0x00000000);
        editText.setGravity(Gravity.CENTER);
        editText.setPadding(0,0,0,0);

        editText.setOnFocusChangeListener(this);
        editText.setOnKeyListener(this);

        // The three-character length limit is also the length onTextChanged treats as a finished
        // field.
        InputFilter[] filters = new InputFilter[2];
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(3);
        filters[0] = lengthFilter;
        MaxNumberInput ipInputFilter = new MaxNumberInput(255);
        filters[1] = ipInputFilter;
        editText.setFilters(filters);

        // One watcher serves all four fields; onTextChanged tells them apart through focusView,
        // not through its own arguments.
        editText.addTextChangedListener(IPView.this);
        setTextCursorDrawable(editText);

        editTextList.add(editText);

        return editText;
    }

    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setBackgroundColor(0x00000000);
        textView.setGravity(Gravity.CENTER);
        textView.setText(".");

        return textView;
    }

    // Sets the cursor drawable through the private TextView field via reflection
    private void setTextCursorDrawable(TextView textView) {
        // If the private field cannot be found or set, the exception is caught and printed, and
        // the field keeps its default cursor.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(textView, R.drawable.color_cursor_white);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // LinearLayout measures the children first; the code below only replaces this view's own
        // final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int[] measureInts = measureSizes();
        // Only an unspecified width of 0 makes the view size itself from text metrics and pin each
        // field to the measured item width; in every other case the spec size is used whatever its
        // mode.
        if(widthMode == MeasureSpec.UNSPECIFIED && width == 0){
            width = measureInts[0];
            resetItemWidth(measureInts[2]);
        }

        // Height falls back to the text height under the same condition; otherwise the spec size
        // is kept, even under AT_MOST.
        if(heightMode == MeasureSpec.UNSPECIFIED && height == 0){
            height = measureInts[1];
        }

        setMeasuredDimension(width,height);
    }

    private int[] measureSizes() {
        int[] sizes = new int[3];
        Rect rect = new Rect();
        Paint paint = new Paint();
        // textSize is in sp, so it is converted to pixels to match the size the fields render
        // with.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        // The bounds of five digit glyphs set the width reserved per field, which is wider than
        // the three digits a field accepts.
        String text = "00000";
        paint.getTextBounds(text,0,text.length(),rect);
        int itemWidth = rect.width();
        // Example: if "00000" measures 100 px and dip2px(15) returns 30, the width is 100*4 + 30*3
        // = 490, and the height is the glyph bounds height.
        int width = itemWidth * 4 + ScreenUtil.dip2px(pointWidth) * 3;
        int height = rect.height();
        sizes[0] = width;
        sizes[1] = height;
        // Returned as {total width, total height, per-field width}, the order onMeasure indexes.
        sizes[2] = itemWidth;

        return sizes;
    }

    private void resetItemWidth(int itemWidth) {
        for (EditText editText : editTextList){
            // Changes the existing LayoutParams in place; the weight of 1 set in initViews stays
            // on them.
            editText.getLayoutParams().width = itemWidth;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // On focus loss focusView is cleared only if it still points at the losing view, so a gain
        // already recorded for another field is not undone.
        if(!b){
            if(focusView == view){
                focusView = null;
            }
            return;
        }

        focusView = (EditText) view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No jump happens without a tracked field, and none from the last field, since it has no
        // successor.
        if(focusView == null) return;
        if(focusView == etIp4) return;

        // Length is read from focusView rather than s. Example: typing "192" into etIp1 (index 0)
        // moves focus to index 1, etIp2, with the caret at the end of its text.
        if(focusView.getText().length() == 3) {
            int index = editTextList.indexOf(focusView);
            EditText editText = editTextList.get(index + 1);
            editText.findFocus();
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The field is recorded before handling, so the key always acts on the field that received
        // it even if no focus event arrived.
        focusView = (EditText) view;

        if(keyEvent.getAction() == KeyEvent.ACTION_DOWN){

            checkKeyDown(keyCode);
        }
        // Returning false lets the EditText still handle the key itself, so delete also edits the
        // text as usual.
        return false;
    }

    private void checkKeyDown(int keyCode) {
        if(focusView == null) return;

        // The listener runs on ACTION_DOWN before the EditText handles the key. Deleting the last
        // digit therefore does not jump yet; only a further delete in the now empty field moves
        // focus to the previous field, with the caret at its end.
        if(keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL){
            if(focusView == etIp1) return;

            if(focusView.getText().length() == 0) {
                int index = editTextList.indexOf(focusView);
                EditText editText = editTextList.get(index - 1);
                editText.findFocus();
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
            }
        }
    }

    public String getIp(){
        // The result always has three dots, and empty fields give empty parts: fields 192, 168,
        // empty and 1 produce "192.168..1".
        StringBuilder builder = new StringBuilder();
        for (EditText editText : editTextList){
            builder.append(editText.getText().toString());
            if(editText != etIp4)
                builder.append(".");
        }

        return builder.toString();
    }

    public void setIp(String ip){
        // Null or empty input clears all four fields.
        if(TextUtils.isEmpty(ip)){
            etIp1.setText("");
            etIp2.setText("");
            etIp3.setText("");
            etIp4.setText("");
            return;
        }

        // A non-empty string without a dot leaves every field unchanged.
        if(!ip.contains(".")) return;

        // split takes a regex, so the dot is escaped, and trailing empty parts are dropped. Parts
        // go to fields by position, and any past the fourth are skipped; with fewer parts the rest
        // keep their old text, so "10.0.1." sets three fields and leaves etIp4 as it was.
        String[] ips = ip.split("\\.");
        for (int i = 0; i < ips.length; i++) {
            if(i >= 4) continue;
            String item = ips[i];
            editTextList.get(i).setText(item);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Each child gets the same enabled state as the layout itself.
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
        // While disabled, every touch is intercepted, so none reaches the fields.
        if(!isEnabled()) return true;
        return super.onInterceptTouchEvent(ev);
    }
}
