/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) ActivityMessenger: starting an
 * activity with extras given as pairs, and starting one for a result delivered to a callback
 * (through a GhostFragment).
 */
package me.hgj.jetpackmvvm.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

object ActivityMessenger {

    /** The request code of the last start for a result; wraps before Int.MAX_VALUE. */
    var sRequestCode = 0
        set(value) {
            field = if (value >= Integer.MAX_VALUE) 1 else value
        }

    /** Starts TARGET for a result; callback gets the result Intent when the target returns one. */
    inline fun <reified TARGET : Activity> startActivityForResult(
        starter: FragmentActivity,
        vararg params: Pair<String, Any?>,
        noinline callback: ((result: Intent) -> Unit)
    ) = startActivityForResult(starter, TARGET::class.java, *params) { result -> result?.let(callback) }

    fun startActivityForResult(
        starter: FragmentActivity,
        target: Class<out Activity>,
        vararg params: Pair<String, Any?>,
        callback: ((result: Intent?) -> Unit)
    ) = startActivityForResult(starter, Intent(starter, target).putExtras(*params), callback)

    fun startActivityForResult(starter: FragmentActivity, intent: Intent, callback: ((result: Intent?) -> Unit)) {
        if (starter.isFinishing || starter.isDestroyed) return
        val fm = starter.supportFragmentManager
        val fragment = GhostFragment()
        fragment.init(++sRequestCode, intent) { result ->
            callback(result)
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fm.beginTransaction().add(fragment, GhostFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    fun startActivityForResult(starter: Fragment, intent: Intent, callback: ((result: Intent?) -> Unit)) {
        starter.activity?.let { startActivityForResult(it, intent, callback) }
    }
}

/** Puts each pair into the Intent's extras by its value's type. */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    if (params.isEmpty()) return this
    params.forEach { (key, value) ->
        when (value) {
            null -> putExtra(key, null as Serializable?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is IntArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is CharArray -> putExtra(key, value)
            is ShortArray -> putExtra(key, value)
            is ByteArray -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("extra \"$key\" has type ${value.javaClass.name}, which an Intent cannot hold")
        }
    }
    return this
}

/** Starts TARGET with the pairs as extras. */
inline fun <reified TARGET : Activity> FragmentActivity.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, TARGET::class.java).putExtras(*params))

/** Starts TARGET from the fragment's activity with the pairs as extras. */
inline fun <reified TARGET : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    activity?.let { startActivity(Intent(it, TARGET::class.java).putExtras(*params)) }
}
