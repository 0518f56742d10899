/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) BaseViewModel: a ViewModel with the
 * loading-dialog events that `request` sends and the base screens show.
 */
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** Show the loading dialog with this message. */
        val showDialog by lazy { UnPeekLiveData<String>() }

        /** Hide the loading dialog. */
        val dismissDialog by lazy { UnPeekLiveData<Boolean>() }
    }
}
