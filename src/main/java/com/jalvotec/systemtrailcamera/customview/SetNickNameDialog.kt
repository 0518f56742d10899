/*
 * Asks for a nickname in a dialog, caps input by a weighted character count and returns the text
 * through onConfirmClick. initEditText installs an input filter and a TextWatcher. The watcher
 * keeps lastText as the last accepted value and rolls the field back to it when an insertion
 * pushes the count past 12. The cancel button and a system cancel both reach onCancelClick, and
 * confirm does nothing when the text is empty.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.util.InputFilterUtil
import com.jalvotec.systemtrailcamera.util.TypeConversion

class SetNickNameDialog(context: Context,
                        var onCancelClick: (() -> Unit)? = null,
                        var onConfirmClick: ((nickName:String) ->Unit)? = null,
) : Dialog(context, R.style.dialog) {


    init {

        initView()
    }

    private fun initView() {
        setContentView(R.layout.dialog_set_nick_name)

        //填写昵称
        val etNickName = findViewById<EditText>(R.id.et)

        initEditText(etNickName)



        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
            onCancelClick?.invoke()
        }

        setOnCancelListener {
            onCancelClick?.invoke()
        }

        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Without a confirm callback, the button neither checks the text nor dismisses the
            // dialog.
            onConfirmClick?.let {callblack->
                val nickName = etNickName.text.toString()
                if(TextUtils.isEmpty(nickName)){
                    return@setOnClickListener

                }
                dismiss()
                callblack.invoke(nickName)
            }

        }

    }


    private fun initEditText(mNickName: EditText) {
        mNickName.filters = arrayOf(InputFilterUtil().inputFilter)
        mNickName.setSelection(mNickName.text.toString().length)
        var currentLength = 0
        var lastText: String? = null

        val maxLength = 12
        mNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // count is the number of inserted characters, so deletions skip the limit check
                // and are always accepted.
                if (count != 0) {
                    currentLength = 0

                    // If charLength returns 2 per character, six such characters total 12 and
                    // pass, and a seventh reaches 14 and triggers the rollback.
                    for (i in s!!.indices) {
                        currentLength += TypeConversion.charLength(s[i])
                        if (currentLength > maxLength) {
                            // Detaches the watcher while restoring so that setText doesn't
                            // re-enter this method; if lastText is still null, the field is
                            // emptied.
                            mNickName.removeTextChangedListener(this)
                            mNickName.setText(lastText)
                            lastText?.let {
                                mNickName.setSelection(it.length)
                            }
                            mNickName.addTextChangedListener(this)

                            if (s[i].toByte().toChar() != s[i]) {
                                currentLength -= 2
                            } else {
                                currentLength--
                            }

                            return
                        }
                    }
                }

                currentLength = 0
                s.toString().toCharArray().forEach {
                    // Chars with codes 0–127 survive the byte round-trip and count 1, and all
                    // others count 2, so "ab" plus one CJK character gives 4.
                    if (it.toByte().toChar() != it) {
                        currentLength += 2
                    } else {
                        currentLength++
                    }
                }
                lastText = mNickName.text.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }


    // Its callers set these in the setter form.
    @JvmName("setOnCancelClickOf") fun setOnCancelClick(value: () -> Unit) { onCancelClick = value }
    /**
     * JvmName gives these functions distinct JVM names, because the property setters already use
     * setOnCancelClick and setOnConfirmClick with the same signatures.
     */
    @JvmName("setOnConfirmClickOf") fun setOnConfirmClick(value: (nickName: String) -> Unit) { onConfirmClick = value }
}
