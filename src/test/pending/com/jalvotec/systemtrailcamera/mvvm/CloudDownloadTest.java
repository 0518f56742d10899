package com.jalvotec.systemtrailcamera.mvvm;

/*
 * Waits here (not a test source root): job 22's download into a local album, a method of
 * CloudMediaFiltersTest (it uses that class's helpers: openCloudTab, select, operation, idle,
 * until). It passed alone and in two whole-suite runs, then failed in one (no album dialog found
 * after the download button; likely the main screen's pop-ups shown on top of it, which the
 * search through every shown dialog below should cover). Put the method back into
 * CloudMediaFiltersTest with the imports android.app.AlertDialog, RecyclerView,
 * GalleryHomePictureActivity, CameraSettingTipDialog, SelectAlbumDialog, HxgalleryImageService,
 * HxgalleryTypeService when it passes.
 */
class CloudDownloadTest {
    @Test
    public void twoPicturesDownloadedAppearInTheLocalAlbum() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HxgalleryTypeService.getInstance(app).insertDefaultType(1001);
        openCloudTab();
        select(3001, 3002);

        operation(R.id.ivDownload);
        // the download asks (mobile data, saving the originals) and then which album
        // (the main screen's own pop-ups may come on top meanwhile: look through every shown dialog)
        SelectAlbumDialog albums = null;
        for (int i = 0; i < 6 && albums == null; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) continue;
                if (dialog instanceof SelectAlbumDialog) albums = (SelectAlbumDialog) dialog;
                else if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                else if (dialog instanceof CameraSettingTipDialog) dialog.findViewById(R.id.tv_confirm).performClick();
            }
            idle(100);
        }
        assertNotNull(albums);
        int album = albums.getSelectList().get(0).getId();
        // the album may hold pictures of earlier tests (the database service outlives a test)
        int before = HxgalleryImageService.getInstance(app).getPictureNumber(1001, album);
        albums.findViewById(R.id.tvConfirm).performClick();
        until(() -> HxgalleryImageService.getInstance(app).getPictureNumber(1001, album) == before + 2);

        Intent intent = new Intent(app, GalleryHomePictureActivity.class);
        intent.putExtra("id", album);
        intent.putExtra("title", albums.getSelectList().get(0).getName());
        GalleryHomePictureActivity gallery = Robolectric.buildActivity(GalleryHomePictureActivity.class, intent).setup().get();
        assertEquals(before + 2, ((RecyclerView) gallery.findViewById(R.id.list_view)).getAdapter().getItemCount());
    }

}
