/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) StringObservableField: an
 * ObservableField<String> that never holds null, for data binding.
 */
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String {
        return super.get()!!
    }
}
