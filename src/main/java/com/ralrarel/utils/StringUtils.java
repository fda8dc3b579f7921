/*
 * Formats an 11-digit number into groups of 3, 4 and 4 separated by spaces. Any other input is
 * returned unchanged, and the digit check uses an ASCII-only regex.
 */
package com.ralrarel.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     PS:   分割手机号
     */
    public static String separatePhone(String oragin) {
        // 分割字符
        String sep = " ";
        String trem = oragin;
        // 字符为空 不分割
        if (TextUtils.isEmpty(trem)) {
            return trem;
        }
        // 分割字符长度不为11 不分割
        int len = trem.length();
        if (len != 11) {
           return trem;
        }
        // 字符非数字 不分割
        if (!isNumeric(trem)) {
            return trem;
        }

        // 只分割11位手机号的字符串
        //本次插入对象相对于原始对象的相对位置
        int offset = 1;
        // offset counts the spaces already inserted, so the insert position i+offset stays right
        // after original digit i. For 12345678901, i=2 inserts at 3, giving 123 45678901; then i=6
        // inserts at 8, giving 123 4567 8901.
        StringBuffer st = new StringBuffer(trem);
        for (int i=0; i<trem.length(); i++) {
            if (i == 2) {
                //在字符串中追加字符
                st.insert(i+offset, sep);
                offset++;
            } else if (i == 6) {
                st.insert(i+offset, sep);
                offset++;
            }
        }

        String result = st.toString();
        if (result.endsWith(sep)) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * 使用正则表达式判断字符是够是数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        if(TextUtils.isEmpty(str)){
            return false;
        }
        // matches requires the whole string to be digits 0 to 9. The star alone would accept an
        // empty string, but the check above already rejects that.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
}
