/*
 * A private extension reading the same tvTitle view that getTvTitle returns; it is null if that
 * view is absent.
 */
package com.jalvotec.systemtrailcamera.customview

import android.widget.TextView
import com.jalvotec.systemtrailcamera.R

private val CameraTipView.textView: TextView?
    get() = findViewById(R.id.tvTitle)
