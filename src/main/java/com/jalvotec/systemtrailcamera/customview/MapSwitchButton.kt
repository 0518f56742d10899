/*
 * Provides a two-segment toggle that inflates map_switch_button into itself and lets the user pick
 * a normal or satellite map. Tapping a segment restyles it as selected, resets the other one, and
 * posts MAP_TYPE_NORMAL (1) or MAP_TYPE_SATELLITE (2) to selectPosition for observers. All three
 * constructors repeat the same inflation and listener setup, so a styling change must be made in
 * each. Nothing is posted until the first tap.
 */
package com.jalvotec.systemtrailcamera.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvotec.systemtrailcamera.R
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData

class MapSwitchButton : LinearLayout {
    /**
     * postValue delivers to observers on the main thread after the click handler returns, and
     * tapping the same segment again posts the same value again.
     */
    val selectPosition = UnPeekLiveData<Int>()
    /**
     * Plain instance vals, not constants, so each button holds its own copy; observers compare
     * against 1 and 2.
     */
    val MAP_TYPE_NORMAL = 1
    val MAP_TYPE_SATELLITE = 2

    constructor(context: Context) : super(context) {
        // Inflating with this as root attaches the layout's views as children, which the
        // findViewById calls below then search.
        LayoutInflater.from(context).inflate(R.layout.map_switch_button, this)
        val tvNormal = findViewById<TextView>(R.id.tvNormal)
        val tvSate = findViewById<TextView>(R.id.tvSate)
        tvNormal.setOnClickListener {
            tvNormal.setTextColor(Color.WHITE)
            tvNormal.setBackgroundResource(R.drawable.map_layers_item_bg)
            // The unselected segment gets a translucent black background (alpha 15 of 255) and
            // blue text, undoing any earlier selection.
            tvSate.setBackgroundColor(Color.argb(15,0,0,0))
            tvSate.setTextColor(Color.rgb(12,104,229))
            selectPosition.postValue(MAP_TYPE_NORMAL)
        }
        tvSate.setOnClickListener {
            tvSate.setTextColor(Color.WHITE)
            tvSate.setBackgroundResource(R.drawable.map_layers_item_right_bg)
            tvNormal.setBackgroundColor(Color.argb(15,0,0,0))
            tvNormal.setTextColor(Color.rgb(12,104,229))
            selectPosition.postValue(MAP_TYPE_SATELLITE)

        }
    }

    /**
     * This is the constructor the framework calls when inflating from XML, and it runs the same
     * setup as the one-argument constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.map_switch_button, this)
        val tvNormal = findViewById<TextView>(R.id.tvNormal)
        val tvSate = findViewById<TextView>(R.id.tvSate)
        tvNormal.setOnClickListener {
            tvNormal.setTextColor(Color.WHITE)
            tvNormal.setBackgroundResource(R.drawable.map_layers_item_bg)
            tvSate.setBackgroundColor(Color.argb(15,0,0,0))
            tvSate.setTextColor(Color.rgb(12,104,229))
            selectPosition.postValue(MAP_TYPE_NORMAL)

        }
        tvSate.setOnClickListener {
            tvSate.setTextColor(Color.WHITE)
            tvSate.setBackgroundResource(R.drawable.map_layers_item_right_bg)
            tvNormal.setBackgroundColor(Color.argb(15,0,0,0))
            tvNormal.setTextColor(Color.rgb(12,104,229))
            selectPosition.postValue(MAP_TYPE_SATELLITE)
        }
    }

    /**
     * Runs the same setup again for callers that pass a default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.map_switch_button, this)
        val tvNormal = findViewById<TextView>(R.id.tvNormal)
        val tvSate = findViewById<TextView>(R.id.tvSate)
        tvNormal.setOnClickListener {
            tvNormal.setTextColor(Color.WHITE)
            tvNormal.setBackgroundResource(R.drawable.map_layers_item_bg)
            tvSate.setBackgroundColor(Color.argb(15,0,0,0))
            tvSate.setTextColor(Color.rgb(12,104,229))
            selectPosition.postValue(MAP_TYPE_NORMAL)

        }
        tvSate.setOnClickListener {
            tvSate.setTextColor(Color.WHITE)
            tvSate.setBackgroundResource(R.drawable.map_layers_item_right_bg)
            tvNormal.setBackgroundColor(Color.argb(15,0,0,0))
            tvNormal.setTextColor(Color.rgb(12,104,229))
            selectPosition.postValue(MAP_TYPE_SATELLITE)
        }
    }

}
