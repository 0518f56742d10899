/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) small helpers: copy text to the
 * clipboard, and an object as JSON.
 */
package me.hgj.jetpackmvvm.ext.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.gson.Gson

fun Context.copyToClipboard(text: String, label: String = "") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

fun toJson(value: Any?): String = Gson().toJson(value)
