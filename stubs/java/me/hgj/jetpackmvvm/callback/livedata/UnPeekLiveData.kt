/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) UnPeekLiveData: a MutableLiveData
 * that does not replay its last value to an observer added after that value was set; an observer
 * only receives values set after it started observing.
 */
package me.hgj.jetpackmvvm.callback.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class UnPeekLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Wrapper(observer, version))
    }

    /** Observes for as long as the fragment's view lives. */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(Wrapper(observer, version))
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData finds its observers by equals(): a wrapper equals the observer it wraps
        super.removeObserver(Wrapper(observer, 0))
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    private inner class Wrapper(val observer: Observer<in T>, val startVersion: Int) : Observer<T> {
        override fun onChanged(value: T) {
            if (version > startVersion) observer.onChanged(value)
        }

        override fun equals(other: Any?): Boolean =
            other is UnPeekLiveData<*>.Wrapper && other.observer == observer

        override fun hashCode(): Int = observer.hashCode()
    }
}
