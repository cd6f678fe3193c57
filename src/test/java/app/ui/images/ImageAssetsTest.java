/*
 * Checks, under Robolectric, that the ImageAssets getters decode bitmaps of fixed pixel sizes
 * tagged at extra-high density, and that each call returns a separate Bitmap. It also checks that
 * the public string constants are Base64 text whose decoded bytes start with the PNG signature.
 */
package app.ui.images;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.DisplayMetrics;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageAssetsTest {

    /**
     * The eight bytes every PNG file begins with, compared against the first eight decoded bytes.
     */
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    private static void assertImage(Bitmap bitmap, int width, int height) {
        assertNotNull(bitmap);
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        // DENSITY_XHIGH is 320 dpi, the density named in each test.
        assertEquals(DisplayMetrics.DENSITY_XHIGH, bitmap.getDensity());
    }

    @Test
    public void logoIs126By126At320Dpi() {
        assertImage(ImageAssets.getLOGO(), 126, 126);
    }

    @Test
    public void downloadButtonBackgroundIs42By40At320Dpi() {
        assertImage(ImageAssets.getDownloadBtnBg(), 42, 40);
    }

    @Test
    public void noticeIs286By97At320Dpi() {
        assertImage(ImageAssets.getNOTICE(), 286, 97);
    }

    @Test
    public void ccPlayIs283By127At320Dpi() {
        assertImage(ImageAssets.getCcPlay(), 283, 127);
    }

    @Test
    public void eachCallGivesANewBitmap() {
        // Compared by identity, so a getter returning one shared cached bitmap fails here.
        assertNotSame(ImageAssets.getLOGO(), ImageAssets.getLOGO());
    }

    @Test
    public void publicConstantsArePngData() {
        for (String image : new String[] {ImageAssets.LOGO, ImageAssets.NOTICE, ImageAssets.CC_PLAY}) {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            // copyOf pads with zeros when fewer than eight bytes decode, so short data fails the
            // comparison rather than throwing.
            assertArrayEquals(PNG_SIGNATURE, Arrays.copyOf(bytes, PNG_SIGNATURE.length));
        }
    }
}
