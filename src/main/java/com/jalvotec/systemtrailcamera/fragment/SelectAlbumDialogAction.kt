/*
 * Callback that empties the album dialog's selection list and hands that same, now empty, list to
 * the fragment's add-album dialog.
 */
package com.jalvotec.systemtrailcamera.fragment

import com.jalvotec.systemtrailcamera.customview.SelectAlbumDialog

internal class SelectAlbumDialogAction(
    private val dialog: SelectAlbumDialog,
    private val fragment: FileOperationFragment
) : () -> Unit {
    override fun invoke() {
        val selectList = dialog.getSelectList()
        selectList.clear()
        fragment.showAddAlbumDialog(selectList)
    }
}
