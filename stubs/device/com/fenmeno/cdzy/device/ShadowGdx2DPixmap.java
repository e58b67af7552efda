// Stands in for: the JNI half of libGDX 0.9.9's com.badlogic.gdx.graphics.g2d.Gdx2DPixmap (gdx2d
// and stb_image in libgdx.so). Images are decoded with javax.imageio into a direct, native-order
// pixel buffer laid out as gdx2d lays it out, and the real width, height and format go into the
// long[] the caller passes; pixmaps are created, cleared, copied between (with format conversion,
// blending and scaling) and freed. Like gdx2d 0.9.9's loader, load keeps the image's own channel
// count (1 = alpha, 2 = luminance-alpha, 3 = RGB888, 4 = RGBA8888) and ignores requestedFormat.
package com.fenmeno.cdzy.device;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Decodes, stores and copies pixmaps in Java under Robolectric. Each pixmap lives in a map under
 * an invented address, and load, newPixmap, clear, drawPixmap and free look it up by that key.
 * setBlend and setScale set static flags that every later drawPixmap reads. Decoding goes through
 * javax.imageio, so an image that ImageIO cannot read fails here even where stb_image's own
 * decoders might accept it.
 */
@Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
public class ShadowGdx2DPixmap {
	private static final int ALPHA = Gdx2DPixmap.GDX2D_FORMAT_ALPHA;
	private static final int LUMINANCE_ALPHA = Gdx2DPixmap.GDX2D_FORMAT_LUMINANCE_ALPHA;
	private static final int RGB888 = Gdx2DPixmap.GDX2D_FORMAT_RGB888;
	private static final int RGBA8888 = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
	private static final int RGB565 = Gdx2DPixmap.GDX2D_FORMAT_RGB565;
	private static final int RGBA4444 = Gdx2DPixmap.GDX2D_FORMAT_RGBA4444;

	/** A gdx2d_pixmap: the "address" handed to Java is its key in PIXMAPS. */
	private static final class Pix {
		final int width, height, format, bpp;
		final ByteBuffer pixels;

		Pix(int width, int height, int format) {
			this.width = width;
			this.height = height;
			this.format = format;
			this.bpp = bytesPerPixel(format);
			this.pixels = ByteBuffer.allocateDirect(width * height * bpp).order(ByteOrder.nativeOrder());
		}
	}

	private static final Map<Long, Pix> PIXMAPS = new ConcurrentHashMap<>();
	/**
	 * Addresses start at 0x1000 and step by 16. They are only map keys and are never dereferenced,
	 * unlike gdx2d, which hands Java a real native pointer.
	 */
	private static final AtomicLong NEXT_ADDRESS = new AtomicLong(0x1000);
	private static volatile boolean blend = true;
	private static volatile boolean linearScale = true;
	private static volatile String failureReason = "";

	static int bytesPerPixel(int format) {
		switch (format) {
			case ALPHA: return 1;
			case LUMINANCE_ALPHA: case RGB565: case RGBA4444: return 2;
			case RGB888: return 3;
			case RGBA8888: return 4;
			default: throw new IllegalArgumentException("unknown gdx2d format " + format);
		}
	}

	private static ByteBuffer register(long[] nativeData, Pix p) {
		long address = NEXT_ADDRESS.getAndAdd(16);
		PIXMAPS.put(address, p);
		nativeData[0] = address;
		nativeData[1] = p.width;
		nativeData[2] = p.height;
		nativeData[3] = p.format;
		return p.pixels;
	}

	private static Pix pix(long address) {
		Pix p = PIXMAPS.get(address);
		// A freed or never-registered address throws a readable exception here. gdx2d would
		// dereference the pointer anyway.
		if (p == null) throw new IllegalStateException("no pixmap at " + address + " (freed?)");
		return p;
	}

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
		BufferedImage image;
		try {
			image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		} catch (Exception e) {
			failureReason = "corrupt image: " + e.getMessage();
			return null;
		}
		if (image == null) {
			failureReason = "unknown image type";
			return null;
		}
		int w = image.getWidth(), h = image.getHeight();
		int channels = pngChannels(buffer, offset, len);
		if (channels == 0) channels = image.getColorModel().getNumComponents();
		int format = channels == 1 ? ALPHA : channels == 2 ? LUMINANCE_ALPHA : channels == 3 ? RGB888 : RGBA8888;
		Pix p = new Pix(w, h, format);
		int[] rgba = decodeRgba(image);
		ByteBuffer px = p.pixels;
		for (int i = 0; i < w * h; i++) {
			int c = rgba[i];
			int r = c >>> 24, g = (c >>> 16) & 0xff, b = (c >>> 8) & 0xff, a = c & 0xff;
			switch (format) {
				case ALPHA: px.put((byte) r); break; // one-channel images keep their grey level
				case LUMINANCE_ALPHA: px.put((byte) r).put((byte) a); break;
				case RGB888: px.put((byte) r).put((byte) g).put((byte) b); break;
				default: px.put((byte) r).put((byte) g).put((byte) b).put((byte) a);
			}
		}
		px.clear();
		return register(nativeData, p);
	}

	/**
	 * Channels stb_image gives a PNG: from the IHDR colour type, plus one when a tRNS chunk adds
	 * transparency to a grey, RGB or palette image. 0 when the bytes are not a PNG.
	 */
	static int pngChannels(byte[] b, int off, int len) {
		byte[] sig = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
		if (len < 33) return 0;
		for (int i = 0; i < 8; i++) if (b[off + i] != sig[i]) return 0;
		int colourType = b[off + 25] & 0xff;
		int channels;
		switch (colourType) {
			case 0: channels = 1; break;
			case 2: case 3: channels = 3; break;
			case 4: channels = 2; break;
			case 6: channels = 4; break;
			default: return 0;
		}
		if (colourType == 4 || colourType == 6) return channels;
		int pos = off + 8;
		while (pos + 8 <= off + len) {
			int chunkLen = ((b[pos] & 0xff) << 24) | ((b[pos + 1] & 0xff) << 16) | ((b[pos + 2] & 0xff) << 8) | (b[pos + 3] & 0xff);
			String type = new String(b, pos + 4, 4, java.nio.charset.StandardCharsets.US_ASCII);
			if (type.equals("tRNS")) return channels + 1;
			if (type.equals("IDAT") || type.equals("IEND")) break;
			pos += 12 + chunkLen;
		}
		return channels;
	}

	/** Straight (not premultiplied) RGBA8888 per pixel, rows top to bottom; grey stays grey. */
	private static int[] decodeRgba(BufferedImage image) {
		int w = image.getWidth(), h = image.getHeight();
		int[] out = new int[w * h];
		if (image.getColorModel() instanceof ComponentColorModel
				&& image.getColorModel().getColorSpace().getType() == ColorSpace.TYPE_GRAY) {
			// Read grey samples as they are (getRGB would convert linear grey to sRGB).
			Raster raster = image.getRaster();
			int bands = raster.getNumBands();
			int grayBits = raster.getSampleModel().getSampleSize(0);
			int alphaBits = bands > 1 ? raster.getSampleModel().getSampleSize(1) : 8;
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int g = to8(raster.getSample(x, y, 0), grayBits);
					int a = bands > 1 ? to8(raster.getSample(x, y, 1), alphaBits) : 255;
					out[y * w + x] = (g << 24) | (g << 16) | (g << 8) | a;
				}
			}
		} else {
			int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
			for (int i = 0; i < argb.length; i++) out[i] = (argb[i] << 8) | (argb[i] >>> 24);
		}
		return out;
	}

	private static int to8(int sample, int bits) {
		if (bits == 8) return sample;
		if (bits > 8) return sample >>> (bits - 8);
		return sample * 255 / ((1 << bits) - 1);
	}

	@Implementation
	protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
		return register(nativeData, new Pix(width, height, format));
	}

	@Implementation
	protected static void free(long pixmap) {
		// Only the map entry is dropped. The direct buffer stays valid for any holder and is
		// reclaimed by the JVM once unreferenced, whereas gdx2d frees the native memory at once.
		// An unknown or already-freed address is silently ignored.
		PIXMAPS.remove(pixmap);
	}

	/** Fills every pixel with the colour (RGBA8888) converted to the pixmap's format; no blending. */
	@Implementation
	protected static void clear(long pixmap, int color) {
		Pix p = pix(pixmap);
		int raw = fromRgba(p.format, color);
		for (int i = 0, n = p.width * p.height; i < n; i++) putRaw(p, i * p.bpp, raw);
	}

	@Implementation
	protected static void drawPixmap(long src, long dst, int srcX, int srcY, int srcWidth, int srcHeight,
			int dstX, int dstY, int dstWidth, int dstHeight) {
		Pix s = pix(src), d = pix(dst);
		if (dstWidth <= 0 || dstHeight <= 0 || srcWidth <= 0 || srcHeight <= 0) return;
		// The part of the source rectangle inside the source pixmap.
		int minX = Math.max(0, srcX), minY = Math.max(0, srcY);
		int maxX = Math.min(s.width, srcX + srcWidth) - 1, maxY = Math.min(s.height, srcY + srcHeight) - 1;
		if (maxX < minX || maxY < minY) return;
		boolean sameSize = srcWidth == dstWidth && srcHeight == dstHeight;
		float sx = srcWidth / (float) dstWidth, sy = srcHeight / (float) dstHeight;
		for (int j = 0; j < dstHeight; j++) {
			int dy = dstY + j;
			if (dy < 0 || dy >= d.height) continue;
			for (int i = 0; i < dstWidth; i++) {
				int dx = dstX + i;
				if (dx < 0 || dx >= d.width) continue;
				int color;
				if (sameSize) {
					int x = srcX + i, y = srcY + j;
					if (x < 0 || y < 0 || x >= s.width || y >= s.height) continue;
					color = getRgba(s, x, y);
				} else if (!linearScale) {
					int x = srcX + (int) (i * sx), y = srcY + (int) (j * sy);
					if (x < 0 || y < 0 || x >= s.width || y >= s.height) continue;
					color = getRgba(s, x, y);
				} else {
					float fx = srcX + (i + 0.5f) * sx - 0.5f, fy = srcY + (j + 0.5f) * sy - 0.5f;
					if (fx < minX - 0.5f || fy < minY - 0.5f || fx > maxX + 0.5f || fy > maxY + 0.5f) continue;
					color = bilinear(s, fx, fy, minX, minY, maxX, maxY);
				}
				if (blend) color = blendOver(color, getRgba(d, dx, dy));
				putRaw(d, (dy * d.width + dx) * d.bpp, fromRgba(d.format, color));
			}
		}
	}

	private static int bilinear(Pix s, float fx, float fy, int minX, int minY, int maxX, int maxY) {
		int x0 = clamp((int) Math.floor(fx), minX, maxX), y0 = clamp((int) Math.floor(fy), minY, maxY);
		int x1 = clamp(x0 + 1, minX, maxX), y1 = clamp(y0 + 1, minY, maxY);
		float tx = clamp01(fx - x0), ty = clamp01(fy - y0);
		int c00 = getRgba(s, x0, y0), c10 = getRgba(s, x1, y0), c01 = getRgba(s, x0, y1), c11 = getRgba(s, x1, y1);
		int out = 0;
		for (int shift = 24; shift >= 0; shift -= 8) {
			float top = ((c00 >>> shift) & 0xff) * (1 - tx) + ((c10 >>> shift) & 0xff) * tx;
			float bottom = ((c01 >>> shift) & 0xff) * (1 - tx) + ((c11 >>> shift) & 0xff) * tx;
			out |= (Math.round(top * (1 - ty) + bottom * ty) & 0xff) << shift;
		}
		return out;
	}

	private static int clamp(int v, int lo, int hi) {
		return v < lo ? lo : v > hi ? hi : v;
	}

	private static float clamp01(float v) {
		return v < 0 ? 0 : v > 1 ? 1 : v;
	}

	/** Source-over for straight alpha, colours as RGBA8888. */
	static int blendOver(int src, int dst) {
		int sa = src & 0xff, da = dst & 0xff;
		int out = 0;
		for (int shift = 24; shift >= 8; shift -= 8) {
			int s = (src >>> shift) & 0xff, d = (dst >>> shift) & 0xff;
			out |= ((d + sa * (s - d) / 255) & 0xff) << shift;
		}
		int a = sa + da * (255 - sa) / 255;
		return out | (a & 0xff);
	}

	@Implementation
	protected static void setBlend(int blendMode) {
		blend = blendMode != Gdx2DPixmap.GDX2D_BLEND_NONE;
	}

	@Implementation
	protected static void setScale(int scale) {
		linearScale = scale != Gdx2DPixmap.GDX2D_SCALE_NEAREST;
	}

	@Implementation
	protected static String getFailureReason() {
		return failureReason;
	}

	// ---- pixel storage, as gdx2d lays it out ----

	private static int getRgba(Pix p, int x, int y) {
		return toRgba(p.format, getRaw(p, (y * p.width + x) * p.bpp));
	}

	private static int getRaw(Pix p, int at) {
		ByteBuffer b = p.pixels;
		switch (p.format) {
			case ALPHA: return b.get(at) & 0xff;
			case LUMINANCE_ALPHA: return ((b.get(at) & 0xff) << 8) | (b.get(at + 1) & 0xff);
			case RGB888: return ((b.get(at) & 0xff) << 16) | ((b.get(at + 1) & 0xff) << 8) | (b.get(at + 2) & 0xff);
			case RGBA8888:
				return ((b.get(at) & 0xff) << 24) | ((b.get(at + 1) & 0xff) << 16) | ((b.get(at + 2) & 0xff) << 8)
						| (b.get(at + 3) & 0xff);
			default: return b.getShort(at) & 0xffff; // RGB565, RGBA4444: one native-order 16-bit word
		}
	}

	private static void putRaw(Pix p, int at, int raw) {
		ByteBuffer b = p.pixels;
		switch (p.format) {
			case ALPHA: b.put(at, (byte) raw); break;
			case LUMINANCE_ALPHA: b.put(at, (byte) (raw >>> 8)).put(at + 1, (byte) raw); break;
			case RGB888: b.put(at, (byte) (raw >>> 16)).put(at + 1, (byte) (raw >>> 8)).put(at + 2, (byte) raw); break;
			case RGBA8888:
				b.put(at, (byte) (raw >>> 24)).put(at + 1, (byte) (raw >>> 16)).put(at + 2, (byte) (raw >>> 8))
						.put(at + 3, (byte) raw);
				break;
			default: b.putShort(at, (short) raw);
		}
	}

	static int fromRgba(int format, int c) {
		int r = c >>> 24, g = (c >>> 16) & 0xff, b = (c >>> 8) & 0xff, a = c & 0xff;
		switch (format) {
			case ALPHA: return a;
			case LUMINANCE_ALPHA: return (Math.min(255, Math.round(0.2126f * r + 0.7152f * g + 0.0722f * b)) << 8) | a;
			case RGB888: return c >>> 8;
			case RGBA8888: return c;
			case RGB565: return ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
			case RGBA4444: return ((r >> 4) << 12) | ((g >> 4) << 8) | ((b >> 4) << 4) | (a >> 4);
			default: throw new IllegalArgumentException("unknown gdx2d format " + format);
		}
	}

	static int toRgba(int format, int raw) {
		switch (format) {
			case ALPHA: return 0xffffff00 | (raw & 0xff);
			case LUMINANCE_ALPHA: {
				int l = (raw >>> 8) & 0xff;
				return (l << 24) | (l << 16) | (l << 8) | (raw & 0xff);
			}
			case RGB888: return (raw << 8) | 0xff;
			case RGBA8888: return raw;
			case RGB565: {
				int r = ((raw >>> 11) & 0x1f) * 255 / 31, g = ((raw >>> 5) & 0x3f) * 255 / 63, b = (raw & 0x1f) * 255 / 31;
				return (r << 24) | (g << 16) | (b << 8) | 0xff;
			}
			case RGBA4444: {
				int r = ((raw >>> 12) & 0xf) * 17, g = ((raw >>> 8) & 0xf) * 17, b = ((raw >>> 4) & 0xf) * 17, a = (raw & 0xf) * 17;
				return (r << 24) | (g << 16) | (b << 8) | a;
			}
			default: throw new IllegalArgumentException("unknown gdx2d format " + format);
		}
	}
}
