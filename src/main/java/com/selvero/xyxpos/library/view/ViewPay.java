/*
 * Keypad that builds a decimal amount string. Once the layout is inflated, init inflates the
 * keypad into this view and routes every key to onClick, which edits stringBuilder and mirrors it
 * into tvAmount. Clicks enforce no repeated lone 0, a single point that needs a digit before it,
 * and at most two decimals (judgeDouble). Only accepted clicks notify the listener with the
 * current string. setFirstCount and initCount replace or clear both text and builder, which must
 * stay equal because backspace indexes the builder by the text length.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.LibAppUtils;

public class ViewPay extends LinearLayout implements View.OnClickListener {

  private TextView tvAmount;
  private StringBuilder stringBuilder = new StringBuilder();

  public ViewPay(Context context) {
    this(context, null);
  }

  public ViewPay(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewPay(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // init runs only from here, so tvAmount stays null until it runs.
    init();
  }

  public interface OnCountChangeListener {
    void onCountChange(String money);
  }

  private OnCountChangeListener onCountChangeListener;

  public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
    this.onCountChangeListener = onCountChangeListener;
  }

  public void init() {
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater != null) {
      // Passing this as root attaches the keypad to this LinearLayout and returns this, so the
      // lookups below search the inflated children.
      View view = inflater.inflate(R.layout.view_simple_count, this);
      tvAmount = (TextView) view.findViewById(R.id.et_checkout);
      view.findViewById(R.id.tv_num_0).setOnClickListener(this);
      view.findViewById(R.id.tv_num_1).setOnClickListener(this);
      view.findViewById(R.id.tv_num_2).setOnClickListener(this);
      view.findViewById(R.id.tv_num_3).setOnClickListener(this);
      view.findViewById(R.id.tv_num_4).setOnClickListener(this);
      view.findViewById(R.id.tv_num_5).setOnClickListener(this);
      view.findViewById(R.id.tv_num_6).setOnClickListener(this);
      view.findViewById(R.id.tv_num_7).setOnClickListener(this);
      view.findViewById(R.id.tv_num_8).setOnClickListener(this);
      view.findViewById(R.id.tv_num_9).setOnClickListener(this);
      view.findViewById(R.id.tv_num_back_input).setOnClickListener(this);
      view.findViewById(R.id.tv_num_point).setOnClickListener(this);
    }
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_num_0) {
      // A second 0 is ignored while the amount is exactly "0".
      if (TextUtils.equals("0", tvAmount.getText())) {
        return;
      }
      if (judgeDouble()) {
        return;
      }
      stringBuilder.append("0");
      tvAmount.setText(stringBuilder.toString());
    } else if (id == R.id.tv_num_1
        || id == R.id.tv_num_2
        || id == R.id.tv_num_3
        || id == R.id.tv_num_4
        || id == R.id.tv_num_5
        || id == R.id.tv_num_6
        || id == R.id.tv_num_7
        || id == R.id.tv_num_8
        || id == R.id.tv_num_9) {
      if (judgeDouble()) {
        return;
      }
      // Appends the key's own label, so each digit button must show its digit.
      stringBuilder.append(((TextView) v).getText());
      tvAmount.setText(stringBuilder.toString());
    } else if (id == R.id.tv_num_point) {
      if (TextUtils.isEmpty(tvAmount.getText())) {
        return;
      }
      if (tvAmount.getText().toString().contains(".")) {
        return;
      }
      stringBuilder.append(".");
      tvAmount.setText(stringBuilder.toString());
    } else if (id == R.id.tv_num_back_input) {
      if (TextUtils.isEmpty(tvAmount.getText())) {
        return;
      }
      // Removes the last character from the builder; this index is valid only while the builder
      // and the text are the same length.
      stringBuilder.deleteCharAt(tvAmount.getText().length() - 1);
      tvAmount.setText(stringBuilder.toString());
    }
    // Early returns above skip this call, so only accepted keys notify the listener.
    if (onCountChangeListener != null) {
      onCountChangeListener.onCountChange(stringBuilder.toString());
    }
  }

  /**
   * Splitting "12.5" gives ["12","5"], which allows another digit, while "12.50" blocks it; for
   * "12." split drops the trailing empty string, leaving one element, so digits are allowed.
   */
  private boolean judgeDouble() {
    String money = stringBuilder.toString();
    // 判断是否小数
    boolean containsPoint = money.contains(".");
    if (containsPoint) {
      String[] split = money.split("\\.");
      if (split.length == 1) {
        return false;
      }
      // 小数点后 2位
      return split[1].length() >= 2;
    }
    return false;
  }

  /**
   * 设置金额
   */
  public void setFirstCount(double count) {
    count = LibAppUtils.roundToTwoDecimals(count);
    // String.valueOf always prints a decimal part for a double, so 5 shows as "5.0" and the
    // builder then accepts one more decimal digit; the listener is not notified.
    tvAmount.setText(String.valueOf(count));
    stringBuilder.delete(0, stringBuilder.length());
    stringBuilder.append(String.valueOf(count));
  }

  public void initCount() {
    tvAmount.setText("");
    stringBuilder.setLength(0);
  }

  /**
   * Reads the displayed text, which is empty after initCount.
   */
  public String getCount() {
    return tvAmount.getText().toString();
  }
}
