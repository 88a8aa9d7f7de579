/*
 * Opens image preview with the Bundle that images() builds: the URL array under "StringArray" and
 * the start index under "position". It checks the "current / total" counter as the pager moves,
 * and that the page closes on back or when it has no images at all.
 */
package com.zenlavex.startschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zenlavex.common.ui.act.ImagesPreviewActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.zenlavex.testing.Ui;

/** A6: image preview "/Common/ImagesPreview", opened with its images in the "Bundle" extra as the course outline does. */
@RunWith(RobolectricTestRunner.class)
public class ImagesPreviewTest {

    @Test
    public void pagesThroughTheImages() {
        String img = TestServer.get().baseUrl() + "/web/img/ppt-";
        ImagesPreviewActivity preview = AppRoutes.start("/Common/ImagesPreview", "Bundle",
                images(new String[]{img + "1.png", img + "2.png", img + "3.png"}, 1));
        // The start index 1 is shown 1-based, so the counter reads "2 / 3".
        assertEquals("2 / 3", preview.getBinding().tvCurrentPosition.getText().toString());

        preview.getBinding().vpImageViewer.setCurrentItem(2);
        // Moving the pager to index 2 updates the counter to "3 / 3".
        assertEquals("3 / 3", preview.getBinding().tvCurrentPosition.getText().toString());
        preview.getBinding().itvBack.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void noImagesClosesThePage() {
        // With an empty array the page finishes at once and explains why in a toast.
        ImagesPreviewActivity preview = AppRoutes.start("/Common/ImagesPreview", "Bundle", images(new String[0], 0));
        assertTrue(preview.isFinishing());
        assertTrue(Ui.toast().contains("没有可预览的图片"));
    }

    private static Bundle images(String[] urls, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("StringArray", urls);
        bundle.putInt("position", position);
        return bundle;
    }
}
