package com.fenmeno.cdzy.device;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Pixmap;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ShadowGdx2DPixmap: images keep their real size, format and pixels (textures, atlas pages, fonts). */
@RunWith(RobolectricTestRunner.class)
public class Gdx2DPixmapShadowTest {

	private static byte[] png(BufferedImage image) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static int[] rgbaAt(Pixmap p, int x, int y, int bpp) {
		ByteBuffer px = p.getPixels();
		int at = (y * p.getWidth() + x) * bpp;
		int[] c = new int[bpp];
		for (int i = 0; i < bpp; i++) c[i] = px.get(at + i) & 0xff;
		return c;
	}

	@Test
	public void rgbaPngKeepsSizeAndPixels() throws Exception {
		BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(5, 3, 0x80FF4020); // ARGB: alpha 0x80, r 0xFF, g 0x40, b 0x20; row 3 from the top
		byte[] bytes = png(image);
		Pixmap p = new Pixmap(bytes, 0, bytes.length);
		assertEquals(64, p.getWidth());
		assertEquals(32, p.getHeight());
		assertEquals(Pixmap.Format.RGBA8888, p.getFormat());
		assertEquals(64 * 32 * 4, p.getPixels().capacity());
		int[] c = rgbaAt(p, 5, 3, 4);
		assertEquals(0xFF, c[0]);
		assertEquals(0x40, c[1]);
		assertEquals(0x20, c[2]);
		assertEquals(0x80, c[3]);
		assertEquals(0, rgbaAt(p, 6, 3, 4)[3]);
	}

	/** An atlas page declared RGBA8888 over an RGB png is converted the way Texture does it. */
	@Test
	public void rgbPngConvertsToRgba8888() throws Exception {
		BufferedImage image = new BufferedImage(128, 64, BufferedImage.TYPE_INT_RGB);
		image.setRGB(100, 50, 0x123456);
		byte[] bytes = png(image);
		Pixmap rgb = new Pixmap(bytes, 0, bytes.length);
		assertEquals(Pixmap.Format.RGB888, rgb.getFormat());
		assertEquals(128, rgb.getWidth());
		assertEquals(64, rgb.getHeight());

		Pixmap rgba = new Pixmap(128, 64, Pixmap.Format.RGBA8888);
		Pixmap.Blending blending = Pixmap.getBlending();
		Pixmap.setBlending(Pixmap.Blending.None);
		rgba.drawPixmap(rgb, 0, 0, 0, 0, 128, 64);
		Pixmap.setBlending(blending);
		int[] c = rgbaAt(rgba, 100, 50, 4);
		assertEquals(0x12, c[0]);
		assertEquals(0x34, c[1]);
		assertEquals(0x56, c[2]);
		assertEquals(0xFF, c[3]);
		assertEquals(0xFF, rgbaAt(rgba, 0, 0, 4)[3]);
	}
}
