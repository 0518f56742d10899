/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) BooleanObservableField: an
 * ObservableField<Boolean> that never holds null, for data binding.
 */
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    override fun get(): Boolean {
        return super.get()!!
    }
}
