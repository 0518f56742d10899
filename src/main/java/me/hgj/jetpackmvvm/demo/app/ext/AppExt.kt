/*
 * Kotlin extensions shared by the screens: title bar lookup, RecyclerView setup, null checks,
 * keyboard hiding, logging and a single loading dialog. Several helpers have a twin with a JvmName
 * because an extension and a top-level function taking the same parameter compile to the same
 * static JVM method. The loading dialog lives in one file-level variable, so showing it on a new
 * screen dismisses the old one, and any dismiss call hides it.
 */
package me.hgj.jetpackmvvm.demo.app.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.view.CustomTitleBar
import com.google.gson.Gson
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.DEFAULT_LOADING_MESSAGE
import timber.log.Timber
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** The screen's title bar (the CustomTitleBar with id titleBar in its layout), or null when it has none. */
fun Activity.getTitleBar(): CustomTitleBar? = findViewById(com.ab.R.id.titleBar)

/** The activity's title bar, as [Activity.getTitleBar]. */
@JvmName("getTitleBarOf")
fun getTitleBar(activity: Activity): CustomTitleBar? = activity.getTitleBar()

/** The screen's title bar, as [Activity.getTitleBar]. */
@get:JvmName("titleBarOf")
val Activity.titleBar: CustomTitleBar?
    get() = getTitleBar()

/** Lays the list out with layoutManager (a vertical list when omitted) and shows it through adapter. */
fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    // Tells the list that its own size does not change with its items, so adapter changes skip a
    // layout pass of the list itself.
    setHasFixedSize(true)
    this.adapter = adapter
    // Passing false stops the list from taking part in nested scrolling, leaving the scrolling to
    // a parent such as NestedScrollView.
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * LinearLayoutManager(context) is vertical by default.
 */
fun RecyclerView.init(adapter: RecyclerView.Adapter<*>, isScroll: Boolean = true): RecyclerView =
    init(LinearLayoutManager(context), adapter, isScroll)

/** Whether there is a value; a list counts only when it holds something (its callers read item 0 next). */
@OptIn(ExperimentalContracts::class)
fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    // emptyList() gives false and listOf(1) true; a String is not a Collection, so "" gives true.
    return this != null && !(this is Collection<*> && isEmpty())
}

@OptIn(ExperimentalContracts::class)
@JvmName("isNotNullOf")
fun isNotNull(value: Any?): Boolean {
    // Unlike the extension, this twin does not check collections: an empty list gives true.
    contract { returns(true) implies (value != null) }
    return value != null
}

/** Hides the soft keyboard from the activity's focused view. */
fun hideSoftKeyboard(activity: Activity?) {
    // With no focused view there is no window token to hide from, so nothing happens.
    val view = activity?.currentFocus ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

@JvmName("hideSoftKeyboardOf")
fun Activity.hideSoftKeyboard() = hideSoftKeyboard(this)

/** A colour of the app's resources. */
fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(appContext, colorRes)

/** Logs the value (an object as its JSON). */
fun LogGsonString(value: Any?) {
    // Gson writes null as "null", so a null value logs that text.
    Timber.tag("LogGson").d(if (value is String) value else Gson().toJson(value))
}

/** The one loading dialog on screen, if any. */
private var loadingDialog: Dialog? = null

/** Shows the loading dialog with message over the activity (replacing one left on another screen). */
fun Activity.showLoadingExt(message: String = DEFAULT_LOADING_MESSAGE) {
    if (isFinishing || isDestroyed) return
    // Reused only for the same activity; Dialog wraps its context in a theme wrapper, so
    // ownerActivity is what usually matches.
    val dialog = loadingDialog?.takeIf { it.context === this || it.ownerActivity === this } ?: run {
        loadingDialog?.dismiss()
        Dialog(this).apply {
            setOwnerActivity(this@showLoadingExt)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // 24 dp in pixels, e.g. 48 at density 2.0.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(ProgressBar(context))
                addView(TextView(context).apply {
                    // The fixed id lets a reused dialog find this view again to change its
                    // message.
                    id = android.R.id.message
                    setPadding(padding, 0, 0, 0)
                })
            })
        }
    }
    loadingDialog = dialog
    dialog.findViewById<TextView>(android.R.id.message)?.text = message
    if (!dialog.isShowing) dialog.show()
}

fun Fragment.showLoadingExt(message: String = DEFAULT_LOADING_MESSAGE) {
    activity?.showLoadingExt(message)
}

/** Hides the loading dialog. */
fun Activity.dismissLoadingExt() {
    // Hides the dialog whichever activity shows it, and drops it so the next show builds a fresh
    // one.
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun Fragment.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
