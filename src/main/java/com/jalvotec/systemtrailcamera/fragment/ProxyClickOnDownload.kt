/*
 * Save-file click handler that only opens the album selection dialog.
 */
package com.jalvotec.systemtrailcamera.fragment

//点击保存文件
internal class ProxyClickOnDownload(private val fragment: FileOperationFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSelectAlbumDialog()
    }
}
