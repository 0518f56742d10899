/*
 * Callback that does nothing, for dialog actions needing no response.
 */
package com.jalvotec.systemtrailcamera.fragment

internal object SelectAlbumNoOpAction : () -> Unit {
    override fun invoke() {}
}
