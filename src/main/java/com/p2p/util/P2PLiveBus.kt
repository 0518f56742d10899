/*
 * Keeps one BusLiveData per Java class in a shared map, so code can post and observe values by
 * type. Each BusLiveData counts its writes in mVersion, and every observer is wrapped with a
 * snapshot of that count. A wrapper therefore receives only values written after it registered,
 * and a sticky wrapper instead gets the stored sticky value replayed. The inline helpers pick the
 * channel from the reified type and forward to it.
 */
package com.p2p.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.DisposableHandle

object P2PLiveBus {

    private val map by lazy { ConcurrentHashMap<Class<*>, BusLiveData<*>>() }

    @Suppress("UNCHECKED_CAST")
    fun <T> with(clazz: Class<T>): BusLiveData<T> {
        var liveData = map[clazz] as BusLiveData<T>?
        if (liveData == null) {
            liveData = BusLiveData()
            // putIfAbsent makes concurrent first calls agree on one instance, and the losing
            // caller drops the object it just built.
            val old = map.putIfAbsent(clazz, liveData)
            if (old != null) {
                liveData = old as BusLiveData<T>

            }
        }
        return liveData
    }

    inline fun <reified T> with(): BusLiveData<T> {
        // The channel is keyed by the erased class, so List<A> and List<B> share one channel.
        return with(T::class.java)
    }

    /**
     * postValue hands delivery to the main thread, and LiveData keeps only the latest pending
     * post.
     */
    inline fun <reified T> post(value: T) {
        with<T>().postValue(value)
    }

    inline fun <reified T> set(value: T) {
        with<T>().setValue(value)
    }

    inline fun <reified T> observe(owner: LifecycleOwner, noinline observer: (T) -> Unit) {
        with<T>().observe(owner, Observer {
            observer(it)
        })
    }

    inline fun <reified T> observeForever(noinline observer: (T) -> Unit) {
        with<T>().observeForever(Observer {
            observer(it)
        })
    }

    /**
     * The returned handle is the only way to unregister, because the registered observer is a
     * wrapper built here.
     */
    inline fun <reified T> observeDisposable(noinline observer: (T) -> Unit): DisposableHandle {
        return with<T>().observeDisposable(Observer {
            observer(it)
        })
    }

    class BusLiveData<T> : MutableLiveData<T>() {

        /**
         * Replayed only to sticky observers. Plain setValue and postValue leave it unchanged, and
         * only clearStickyValue empties it.
         */
        private var mStickyValue: T? = null
        private var mVersion = -1

        /**
         * Because this is overridden, even ordinary observe calls get the non-sticky wrapper.
         */
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, ObserverStickyWrapper(observer, this, false))
        }

        fun observeDisposable(observer: Observer<in T>): DisposableHandle {
            val wrapper = ObserverStickyWrapper(observer, this, false)
            super.observeForever(wrapper)
            return object : DisposableHandle {
                override fun dispose() {
                    // Removes the wrapper, which is the object that was actually registered.
                    super@BusLiveData.removeObserver(wrapper)
                }
            }
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(ObserverStickyWrapper(observer, this, false))
        }

        public override fun setValue(value: T) {
            // The counter is bumped before super.setValue dispatches, so wrappers see the new
            // version during delivery.
            mVersion++
            super.setValue(value)
        }

        public override fun postValue(value: T) {
            mVersion++
            super.postValue(value)
        }

        fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, ObserverStickyWrapper(observer, this, true))
        }

        fun observeStickyForever(observer: Observer<in T>) {
            super.observeForever(ObserverStickyWrapper(observer, this, true))
        }

        fun setStickyValue(value: T) {
            mStickyValue = value
            setValue(value)
        }

        fun postStickyValue(value: T) {
            mStickyValue = value
            postValue(value)
        }

        fun clearStickyValue() {
            mStickyValue = null
        }

        private class ObserverStickyWrapper<T>(
            val observer: Observer<in T>,
            val liveData: BusLiveData<*>,
            val sticky: Boolean
        ) : Observer<T> {

            /**
             * Taken when the wrapper is built. For example, after two sets mVersion is 1, so a new
             * wrapper starts at 1, and the initial dispatch sees 1 >= 1 and is dropped or replaced
             * by the sticky value.
             */
            private var mLastVersion = liveData.mVersion

            override fun onChanged(t: T) {
                if (mLastVersion >= liveData.mVersion) {
                    if (sticky && liveData.mStickyValue != null) {
                        // A replay delivers mStickyValue rather than t, and these differ if a
                        // plain setValue followed setStickyValue.
                        observer.onChanged(liveData.mStickyValue as T)
                    }
                    return
                }

                // The snapshot is updated before delivery, so a later re-dispatch of the same
                // version is treated as a replay.
                mLastVersion = liveData.mVersion
                observer.onChanged(t)
            }
        }

    }

}
