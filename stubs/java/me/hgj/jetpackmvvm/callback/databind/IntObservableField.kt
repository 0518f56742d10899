/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) IntObservableField: an
 * ObservableField<Int> that never holds null, for data binding.
 */
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {

    override fun get(): Int {
        return super.get()!!
    }
}
