/*
 * Builds and shows a new Holo-light AlertDialog on every call to show, with a WheelView listing
 * the day counts "1" to "30". Confirm reports the wheel's choice through onClick, and cancel
 * closes without a callback.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.app.ext.adapterShow

class CycleDayDialog(var context: Context, var onClick: ((position: Int) -> Unit)? = null) {
    fun show(defaultSelect: Int) {
        val list = mutableListOf<String>()
        for (i in 1..30) {
            list.add("$i")
        }
        val builder = AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.dialog_select_scycle_time, null, false)
        val cervWheelView: WheelView = view.findViewById(R.id.cycle_time)
        cervWheelView.setData(list)
        // Only positive values are applied, so 0 or a negative number leaves the wheel's own
        // default. The value is passed unchanged, not shifted by one.
        if (defaultSelect > 0) {
            cervWheelView.default = defaultSelect
        }
        builder.setView(view)
        // onClick receives selected plus one, so a selected value of 0 is reported as 1 and 29 as
        // 30.
        builder.setPositiveButton(R.string.public_confirm) { _, _ ->
            onClick?.invoke(cervWheelView.selected + 1)
        }
        builder.setNegativeButton(R.string.public_cancel, null)
        val dialog = builder.create()

        dialog.adapterShow()
    }
}
