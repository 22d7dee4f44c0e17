/*
 * An integer stepper made of a minus button, an editable number field and a plus button,
 * configured from XML attributes when constructed. Button clicks, typed text and the public
 * setters all write currentValue, keep it between minValue and maxValue, and refresh the field and
 * the buttons' enabled state. Change notifications are posted to the main-thread Handler rather
 * than called directly, so a listener reads currentValue when the post runs. release() drops
 * pending posts and the listener.
 */
package com.selvero.xyxpos.library.view.counter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.InputMethodUtils;

public class NumberCounterView extends LinearLayout {
    // 核心组件
    private EditText valueEditText;
    private ImageView decreaseButton;
    private ImageView increaseButton;
    /**
     * Posts run later on the main looper, so several quick changes can each report the latest
     * value rather than the value at the time of posting.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    private OnValueChangeListener onValueChangedListener;

    // 可配置属性
    private int currentValue;
    /**
     * These defaults are overwritten by the XML attribute reads in init().
     */
    private int minValue = 0;
    private int maxValue = 100;
    private int step = 1;

    // 值变化回调
    public interface OnValueChangeListener {
        void onValueChanged(int newValue);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangedListener = listener;
    }

    /**
     * The listener is checked both when posting and when the post runs, so a release() in between
     * suppresses the callback.
     */
    private void notifyValueChanged() {
        if (onValueChangedListener != null) {
            // 使用主线程Handler确保回调在主线程执行
            mainHandler.post(() -> {
                OnValueChangeListener listener = onValueChangedListener;
                if (listener != null) {
                    listener.onValueChanged(currentValue);
                }
            });
        }
    }




    public NumberCounterView(Context context) {
        this(context,null);
    }

    public NumberCounterView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public NumberCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_number_counter, this, true);
        // 初始化控件引用
        valueEditText = findViewById(R.id.valueEditText);
        decreaseButton = findViewById(R.id.decreaseButton);
        increaseButton = findViewById(R.id.increaseButton);
        // 获取自定义属性
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.NumberCounterView);
        currentValue = attrsArray.getInt(R.styleable.NumberCounterView_initialValue, 0);
        minValue = attrsArray.getInt(R.styleable.NumberCounterView_minValue, 0);
        maxValue = attrsArray.getInt(R.styleable.NumberCounterView_maxValue, 100);
        step = attrsArray.getInt(R.styleable.NumberCounterView_step, 1);
        // 文本大小
        int textSize = attrsArray.getDimensionPixelSize(R.styleable.NumberCounterView_counterTextSize, 16);
        valueEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        // 文本背景
        Drawable background = attrsArray.getDrawable(R.styleable.NumberCounterView_counterBackground);
        if (background == null) {
            background=context.getResources().getDrawable(R.drawable.bg_et_number_empty);
        }
        valueEditText.setBackground(background);

        //加减按钮图标
        Drawable addBackground = attrsArray.getDrawable(R.styleable.NumberCounterView_buttonAddBackground);
        if (addBackground != null) {
            increaseButton.setImageDrawable(addBackground);
        } else {
            increaseButton.setImageResource(R.drawable.ic_add_able);
        }
        Drawable deleteBackground = attrsArray.getDrawable(R.styleable.NumberCounterView_buttonDeleteBackground);
        if (deleteBackground != null) {
            decreaseButton.setImageDrawable(deleteBackground);
        } else {
            decreaseButton.setImageResource(R.drawable.ic_delete_able);
        }

        //加减按钮的内边距
        int addPadding = attrsArray.getDimensionPixelSize(R.styleable.NumberCounterView_buttonAddPadding, 14);
        increaseButton.setPadding(addPadding,addPadding,addPadding,addPadding);
        int deletePadding = attrsArray.getDimensionPixelSize(R.styleable.NumberCounterView_buttonDeletePadding, 14);
        decreaseButton.setPadding(deletePadding,deletePadding,deletePadding,deletePadding);
        // The TypedArray is recycled only after its last read; reading it after this call is not
        // allowed.
        attrsArray.recycle();
        // Clamps the XML initial value, e.g. initialValue 150 with maxValue 100 becomes 100.
        currentValue = Math.max(minValue, Math.min(maxValue, currentValue));
        // 设置监听器
        setupListeners();

        // 更新显示
        updateEditText();

    }






    private void setupListeners() {
        // 减小按钮点击
        decreaseButton.setOnClickListener(v -> {
            decreaseValue();
            notifyValueChanged();
        });
        // 增大按钮点击
        increaseButton.setOnClickListener(v -> {
            increaseValue();
            notifyValueChanged();
        });

        // EditText文本变化监听
        valueEditText.addTextChangedListener(new TextWatcher() {
            private boolean isSelfChange = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (isSelfChange) {
                    isSelfChange = false;
                    return;
                }

                // An emptied field leaves currentValue unchanged; the number reappears when focus
                // is lost.
                if (s.length() == 0) return;

                try {
                    // Typing 250 with maxValue 100 sets currentValue to 100, but updateEditText
                    // skips a focused field, so "250" stays visible until focus leaves.
                    // Non-numeric or int-overflowing text throws and leaves the value unchanged.
                    int inputValue = Integer.parseInt(s.toString());

                    // 范围检查
                    if (inputValue < minValue) {
                        inputValue = minValue;
                        updateEditText();
                    } else if (inputValue > maxValue) {
                        inputValue = maxValue;
                        updateEditText();
                    }

                    // 更新当前值
                    if (inputValue != currentValue){
                        currentValue = inputValue;
                        notifyValueChanged();
                    }
                } catch (NumberFormatException e) {
                    // 输入无效数字时忽略
                }
                // Button states are refreshed after every non-empty edit, including unparseable
                // ones.
                updateButtonStates();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // 失去焦点时同步显示，获得焦点时光标移到末尾
        valueEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                updateEditText();
            }else {
                EditText editText=(EditText)v;
                editText.setSelection(editText.getText().length());
            }
        });
        valueEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Clearing focus here triggers the focus-loss sync above.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodUtils.hideSoftInput(NumberCounterView.this);
                valueEditText.clearFocus();
                return true;
            }
            return false;
        });
    }




    /**
     * Disabled buttons are also dimmed to 40% alpha so the bound is visible.
     */
    private void updateButtonStates() {
        // 当值达到边界时禁用对应按钮
        decreaseButton.setEnabled(currentValue > minValue);
        increaseButton.setEnabled(currentValue < maxValue);

        // 根据禁用状态调整按钮透明度
        decreaseButton.setAlpha(currentValue > minValue ? 1.0f : 0.4f);
        increaseButton.setAlpha(currentValue < maxValue ? 1.0f : 0.4f);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    // 增加数值操作
    private void increaseValue() {
        // With value 98, step 5 and max 100, the sum 103 is clamped to 100; at 100 the call does
        // nothing.
        if (currentValue < maxValue) {
            currentValue += step;
            currentValue = Math.min(currentValue, maxValue);
            updateEditTextAndClearFocus();
            updateButtonStates();
        }
    }
    /**
     * Unlike updateEditText, this writes the text even when the field had focus, since focus is
     * cleared first.
     */
    private void updateEditTextAndClearFocus() {
        valueEditText.clearFocus();
        InputMethodUtils.hideSoftInput(this);
        valueEditText.setText(String.valueOf(currentValue));
    }

    // 减少数值操作
    private void decreaseValue() {
        if (currentValue > minValue) {
            currentValue -= step;

            currentValue = Math.max(currentValue, minValue);
            updateEditTextAndClearFocus();
            updateButtonStates();
        }
    }

    // 更新EditText显示
    private void updateEditText() {
        String currentText = valueEditText.getText().toString();
        String valueText = String.valueOf(currentValue);
        // Leaves a focused field alone so typing is not overwritten, and skips identical text to
        // avoid a needless watcher pass.
        if (!valueEditText.hasFocus()&&!valueText.equals(currentText)){
           valueEditText.setText(valueText);
        }
    }

    // 获取当前值
    public int getCurrentValue() {
        return currentValue;
    }

    // 设置当前值
    public void setCurrentValue(int value) {
        // The early return compares the unclamped argument; any other value is clamped, shown
        // (unless the field is focused) and notified.
        if (currentValue==value){
            return;
        }
        currentValue = Math.max(minValue, Math.min(maxValue, value));
        updateEditText();
        updateButtonStates();
        notifyValueChanged();
    }

    // 获取最小值
    public int getMinValue() {
        return minValue;
    }

    // 设置最小值
    public void setMinValue(int minValue) {
        // Raising the minimum above the current value moves the value up through setCurrentValue,
        // so listeners hear of it.
        this.minValue = minValue;
        if (currentValue < minValue) {
            setCurrentValue(minValue);
        }
        updateButtonStates();
    }

    // 获取最大值
    public int getMaxValue() {
        return maxValue;
    }

    // 设置最大值
    public void setMaxValue(int maxValue) {
        // Lowering the maximum below the current value moves it down the same way.
        this.maxValue = maxValue;
        if (currentValue > maxValue) {
            setCurrentValue(maxValue);
        }
        updateButtonStates();
    }

    // 获取步长
    public int getStep() {
        return step;
    }

    // 设置步长
    public void setStep(int step) {
        // A step of 0 or -3 becomes 1, so each button press moves by at least 1.
        this.step = Math.max(1, step);
    }

    /**
     * After this, clicks and typing still change the value, but no callback fires until a new
     * listener is set.
     */
    public void release(){
        // 移除所有消息队列
        mainHandler.removeCallbacksAndMessages(null);
        // 清除回调引用
        onValueChangedListener = null;
    }

}
