/*
 * Caps the length of an email address typed into an EditText. The part before '@' is held to
 * beforeAtLength characters and the part after it to afterAtLength characters, and the field is
 * rewritten whenever a change pushes either part over its limit.
 */
package com.jalvotec.systemtrailcamera.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EmailTextWatcher implements TextWatcher {


    private EditText mEditText;
    //@前的总长度
    private int beforeAtLength;
    //@后什么的总长度
    private int afterAtLength;

    public EmailTextWatcher(EditText mEditText, int beforeAtLength, int afterAtLength) {
        this.mEditText = mEditText;
        this.beforeAtLength = beforeAtLength;
        this.afterAtLength = afterAtLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The text is trimmed before splitting, so leading and trailing spaces do not count toward
        // a limit and are dropped whenever the text is rewritten.
        String ss = s.toString().trim();
        //邮件前面的一段字符串长度
        String[] sss = ss.split("@");
        //检查@前面的长度，如果超过了给定长度，就截断多余的字符，并把@后面的值添加进去
        if (sss.length > 0 && sss[0].length() > beforeAtLength) {
            String s2;
            if (sss.length > 1) {
                s2 = ss.substring(0, beforeAtLength) + "@" + sss[1];
            } else {
                // With no '@' typed yet, one is appended once the prefix passes its limit, for
                // example a limit of 3 turns "abcd" into "abc@".
                s2 = ss.substring(0, beforeAtLength) + "@";
            }

            // setText fires this watcher again with the shortened text. That text is already
            // within limits, so the nested call changes nothing more.
            setText(s2);
            //因为长度发生了变化，所以需要重新划分
            sss = s2.split("@");
        }

        if (sss.length > 1) {
            if (sss[1].length() > afterAtLength) {
                String s1 = sss[1].substring(0, afterAtLength);
                setText(sss[0] + "@" + s1);
            }

        }

    }

    /**
     * Puts the cursor after the last character, so typing carries on at the end of the rewritten
     * text.
     */
    private void setText(String text) {
        mEditText.setText(text);
        //记得设置setSelection()
        mEditText.setSelection(text.length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
