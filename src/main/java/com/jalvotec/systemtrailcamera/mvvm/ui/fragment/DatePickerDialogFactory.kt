/*
 * Stateless factory that builds a new DatePickerDialog on every call.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.customview.date.DatePickerDialog

internal object DatePickerDialogFactory : () -> DatePickerDialog {
    override fun invoke(): DatePickerDialog = DatePickerDialog()
}
