/*
 * Input filter that accepts a keystroke or paste only if the whole resulting text is a decimal
 * with at most a set number of integer and fractional digits.
 */
package com.selvero.xyxpos.library.util.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyDecimalDigitsInputFilter implements InputFilter {
    private final Pattern mPattern;


    /**
     *  功能：自定义可精准控制输入位数的过滤器
     *  intNums-控制的整数位数
     *  digNums-控制的小数位数
     */
    public MyDecimalDigitsInputFilter(int intNums,int digNums){
        // With intNums 5 and digNums 2, "12345.67", "12." and ".5" match, while "123456" and
        // "1.234" do not; the empty string also matches.
        mPattern = Pattern.compile("^([0-9]{0,"+intNums+"}(\\.[0-9]{0,"+digNums+"})?)?|(^\\.[0-9]{1,"+digNums+"})?$");
    }

    /**
     * 此方法为InputFilter接口的抽象方法
     * @param source 新输入的内容
     * @param start source中新内容的起始位置
     * @param end  source中新内容的结束位置
     * @param dest 例如原来输入框中已经输了"100",dest 就是"100",
     * @param dstart dest中被替换部分的起始位置
     * @param dend dest中被替换部分的结束位置
     * @return 不符合格式时返回空串，否则返回null保留输入
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String AfterInput = source.subSequence(start, end).toString();


        // Deletions arrive with an empty source and are accepted without checking.
        if(TextUtils.isEmpty(AfterInput))
            return null;

        // 拼出输入后的完整文本再校验
        String temp = dest.toString();
        // With dest "12.3", the cursor at the end and "4" typed, this tests "12.34"; returning ""
        // drops the insertion.
        String input = temp.substring(0,dstart) + AfterInput + temp.substring(dend);
        Matcher m = mPattern.matcher(input);
        if (!m.matches()){
            return "";
        }
        return null;
    }

}
