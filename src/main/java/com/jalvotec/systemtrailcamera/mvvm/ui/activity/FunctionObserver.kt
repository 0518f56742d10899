package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (o: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function(o)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
