/*
 * A horizontal LinearLayout with one child box per digit. The boxes are created once, in the
 * constructor, so their count is fixed by pass_leng at that point. The typed digits live in a
 * StringBuilder; addPwd, removePwd and removeAllPwd edit it, and updateBoxes then gives every box
 * its filled flag, its character and whether it is the next one to fill. The boxes only draw,
 * reading the outer class's styling fields inside onDraw.
 */
package com.selvero.xyxpos.library.view.password;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.selvero.xyxpos.library.R;

/**
 * A row of pass_leng boxes filled one digit at a time from a keypad. Filled boxes show a dot
 * (pass_inputed_type 0), the digit (1) or a star (2); the listener hears every change, an emptied
 * input and a complete one.
 */
public class PassWordLayout extends LinearLayout {
    /**
     * The pass_inputed_type value 2 has no constant: any value other than TYPE_DOT and TYPE_TEXT
     * draws a star.
     */
    private static final int TYPE_DOT = 0;
    private static final int TYPE_TEXT = 1;
    /**
     * Any box_draw_type value other than 1 draws a full outline.
     */
    private static final int DRAW_UNDERLINE = 1;

    private int passLength = 6;
    private int boxDrawType;
    private int boxInputColor = 0xFF333333;
    private int boxNoInputColor = 0xFFCCCCCC;
    private int inputLineColor = 0xFF333333;
    private int textInputColor = 0xFF333333;
    private boolean showInputLine = true;
    private int passInputedType = TYPE_DOT;
    private float boxLineSize;
    private float textSize;
    private int itemWidth;
    private int itemHeight;
    private int intervalWidth;

    private final StringBuilder password = new StringBuilder();
    private pwdChangeListener listener;

    public interface pwdChangeListener {
        void onChange(String number);

        void onNull();

        void onFinished(String number);
    }

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boxLineSize = dp(1);
        textSize = dp(18);
        itemWidth = (int) dp(40);
        itemHeight = (int) dp(40);
        intervalWidth = (int) dp(8);
        boolean canClick = false;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PassWordLayoutStyle);
            // Keeps at least one box even when pass_leng is 0 or negative.
            passLength = Math.max(1, array.getInt(R.styleable.PassWordLayoutStyle_pass_leng, passLength));
            boxDrawType = array.getInt(R.styleable.PassWordLayoutStyle_box_draw_type, 0);
            boxInputColor = array.getColor(R.styleable.PassWordLayoutStyle_box_input_color, boxInputColor);
            boxNoInputColor = array.getColor(R.styleable.PassWordLayoutStyle_box_no_input_color, boxNoInputColor);
            inputLineColor = array.getColor(R.styleable.PassWordLayoutStyle_input_line_color, inputLineColor);
            textInputColor = array.getColor(R.styleable.PassWordLayoutStyle_text_input_color, textInputColor);
            showInputLine = array.getBoolean(R.styleable.PassWordLayoutStyle_is_show_input_line, true);
            passInputedType = array.getInt(R.styleable.PassWordLayoutStyle_pass_inputed_type, TYPE_DOT);
            boxLineSize = array.getDimension(R.styleable.PassWordLayoutStyle_draw_box_line_size, boxLineSize);
            textSize = array.getDimension(R.styleable.PassWordLayoutStyle_draw_txt_size, textSize);
            itemWidth = array.getDimensionPixelSize(R.styleable.PassWordLayoutStyle_item_width, itemWidth);
            itemHeight = array.getDimensionPixelSize(R.styleable.PassWordLayoutStyle_item_height, itemHeight);
            intervalWidth = array.getDimensionPixelSize(R.styleable.PassWordLayoutStyle_interval_width, intervalWidth);
            canClick = array.getBoolean(R.styleable.PassWordLayoutStyle_can_click, false);
            array.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Digits come in through addPwd, not through touches on the boxes.
        setClickable(canClick);
        for (int i = 0; i < passLength; i++) {
            LayoutParams params = new LayoutParams(itemWidth, itemHeight);
            // Only gaps between boxes get a margin, so the row is n * itemWidth + (n - 1) *
            // intervalWidth wide; with the defaults that is 6 * 40 + 5 * 8 = 280dp.
            if (i > 0) {
                params.setMarginStart(intervalWidth);
            }
            addView(new PassWordBox(context), params);
        }
        // With an empty password box 0 becomes the current box, so the input line shows from the
        // start.
        updateBoxes();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        this.listener = listener;
    }

    public String getPassString() {
        return password.toString();
    }

    /**
     * Appends the digit while boxes are free; the last box completes the input.
     */
    public void addPwd(String digit) {
        // A full row ignores further digits and fires no callback.
        if (digit == null || digit.isEmpty() || password.length() >= passLength) {
            return;
        }
        // Only the first character is kept, so "12" adds just '1'.
        password.append(digit.charAt(0));
        updateBoxes();
        String pass = password.toString();
        if (listener != null) {
            listener.onChange(pass);
            if (pass.length() == passLength) {
                // onFinished follows onChange with the same string, only on the digit that fills
                // the last box.
                listener.onFinished(pass);
            }
        }
    }

    /**
     * Removes the last digit.
     */
    public void removePwd() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        updateBoxes();
        if (listener != null) {
            listener.onChange(password.toString());
            if (password.length() == 0) {
                // Removing the last digit gives onChange("") and then onNull.
                listener.onNull();
            }
        }
    }

    /**
     * Clears every box.
     */
    public void removeAllPwd() {
        // Unlike removePwd, this fires no listener callback.
        password.setLength(0);
        updateBoxes();
    }

    /**
     * Sets the box at index as filled with text (isInput true) or empty (false) without changing
     * the password; the input line moves to the box that follows the filled ones.
     */
    public void setNoInput(int index, boolean isInput, String text) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        PassWordBox box = (PassWordBox) getChildAt(index);
        // The box counts as current only when it is set empty and its index equals the number of
        // typed digits. The next updateBoxes overwrites whatever is set here.
        box.set(isInput, isInput ? text : "", !isInput && index == password.length());
    }

    private void updateBoxes() {
        for (int i = 0; i < getChildCount(); i++) {
            // Example: password "12" with 6 boxes fills boxes 0 and 1 with "1" and "2", makes box
            // 2 current and leaves boxes 3 to 5 empty.
            boolean filled = i < password.length();
            ((PassWordBox) getChildAt(i)).set(filled, filled ? String.valueOf(password.charAt(i)) : "",
                    i == password.length());
        }
    }

    /**
     * A non-static inner class, so it can read the layout's colours, sizes and display type
     * directly.
     */
    private class PassWordBox extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean input;
        private boolean current;
        private String text = "";

        PassWordBox(Context context) {
            super(context);
        }

        void set(boolean input, String text, boolean current) {
            this.input = input;
            this.text = text == null ? "" : text;
            this.current = current;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float width = getWidth();
            float height = getHeight();
            // Offsetting by half the line width keeps the full stroke inside the box.
            float half = boxLineSize / 2f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(boxLineSize);
            // Filled boxes and the current box get the input colour on their border; the others
            // get the no-input colour.
            paint.setColor(input || current ? boxInputColor : boxNoInputColor);
            if (boxDrawType == DRAW_UNDERLINE) {
                canvas.drawLine(0, height - half, width, height - half, paint);
            } else {
                canvas.drawRect(half, half, width - half, height - half, paint);
            }
            if (input) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(textInputColor);
                if (passInputedType == TYPE_DOT) {
                    // The dot radius is an eighth of the shorter side, so a 40dp box gets a 5dp
                    // dot.
                    canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 8f, paint);
                } else {
                    String shown = passInputedType == TYPE_TEXT ? text : "*";
                    paint.setTextSize(textSize);
                    paint.setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetrics metrics = paint.getFontMetrics();
                    // Ascent is negative, so subtracting the average of ascent and descent lowers
                    // the baseline until the glyphs are centred vertically.
                    canvas.drawText(shown, width / 2f, height / 2f - (metrics.ascent + metrics.descent) / 2f, paint);
                }
            } else if (current && showInputLine) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(inputLineColor);
                // The input line is a vertical caret from a quarter to three quarters of the box
                // height.
                canvas.drawLine(width / 2f, height / 4f, width / 2f, height * 3 / 4f, paint);
            }
        }
    }
}
