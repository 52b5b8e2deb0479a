/*
 * Drives FullImageActivity under Robolectric through its menu items, opening it with the same
 * extra that MainActivity sends. Each check reads back the resource the image view was built from,
 * so it tests which picture is shown and not only the stored position. The navigation tests walk
 * to each end of the 68 images. The share test runs twice to see that the written file follows the
 * current picture.
 */
package com.brisator.suthyoongalhyoon.me.suthyoongalhyoon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

    /**
     * setup() runs create, start and resume, so the menu and imageView exist before any click.
     */
    private FullImageActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class);
        intent.putExtra("imageNumbaer", position);
        return Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
    }

    /**
     * Reads the resource id the shadow recorded when the drawable was loaded, so it works only for
     * drawables made from a resource.
     */
    private int shown(FullImageActivity activity) {
        return shadowOf(activity.imageView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nextStepsForwardAndStopsAtTheLast() {
        // Position 66 is pic67, so one step reaches pic68 at position 67 with no toast; the second
        // step must only warn, leaving both the position and the picture unchanged.
        FullImageActivity activity = open(66);
        shadowOf(activity).clickMenuItem(R.id.nextPic);
        assertEquals(R.drawable.pic68, shown(activity));
        assertNull(ShadowToast.getLatestToast());

        shadowOf(activity).clickMenuItem(R.id.nextPic);
        assertEquals("Ends Here.", ShadowToast.getTextOfLatestToast());
        assertEquals(67, activity.position);
        assertEquals(R.drawable.pic68, shown(activity));
    }

    @Test
    public void previousStepsBackAndStopsAtTheFirst() {
        // Position 1 is pic2: one step back reaches pic1 at position 0, and the next step is
        // refused.
        FullImageActivity activity = open(1);
        shadowOf(activity).clickMenuItem(R.id.previousPic);
        assertEquals(R.drawable.pic1, shown(activity));
        assertNull(ShadowToast.getLatestToast());

        shadowOf(activity).clickMenuItem(R.id.previousPic);
        assertEquals("Can't go back.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.position);
        assertEquals(R.drawable.pic1, shown(activity));
    }

    @Test
    public void shareWritesTheShownImageAndOpensTheChooserAfterTheAd() throws Exception {
        FullImageActivity activity = open(9);
        File file = new File(activity.getExternalCacheDir(), "shareimage.jpg");
        // Position 9 is pic10; the second pass runs after nextPic, so it expects pic11 and a
        // rewritten file.
        for (int pic : new int[] {R.drawable.pic10, R.drawable.pic11}) {
            shadowOf(activity).clickMenuItem(R.id.sharePic);
            // Nothing has started at the click itself: the stub interstitial closes through a
            // posted message, which runs only when the main looper does.
            assertNull(shadowOf(activity).getNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idle();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/jpg", send.getType());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
            // The read grant must be on the inner send intent so that the receiving app can open
            // the content URI.
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
            assertNull(shadowOf(activity).getNextStartedActivity());

            byte[] jpeg;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                jpeg = in.readAllBytes();
            }
            // The content URI must serve the same bytes as shareimage.jpg in the external cache
            // dir.
            assertArrayEquals(Files.readAllBytes(file.toPath()), jpeg);
            // 0xFFD8 is the JPEG start-of-image marker.
            assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
            int expected = BitmapFactory.decodeResource(activity.getResources(), pic).getPixel(5, 5);
            int saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(5, 5);
            // Compares the blue, green and red bytes of pixel (5,5) separately, each within 2,
            // because JPEG is lossy; alpha at shift 24 is not checked.
            for (int shift = 0; shift < 24; shift += 8) {
                assertEquals(expected >> shift & 0xFF, saved >> shift & 0xFF, 2);
            }
            shadowOf(activity).clickMenuItem(R.id.nextPic);
        }
    }
}
