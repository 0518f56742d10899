/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) DoubleObservableField: an
 * ObservableField<Double> that never holds null, for data binding.
 */
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class DoubleObservableField(value: Double = 0.0) : ObservableField<Double>(value) {

    override fun get(): Double {
        return super.get()!!
    }
}
