// Stands in for: the JNI half of libGDX 0.9.9's com.badlogic.gdx.utils.BufferUtils (memcpy, memset,
// malloc and free in libgdx.so). As the natives do, every copy goes into the destination's memory
// counted from its start (index 0), whatever its position or limit, with the bytes laid out in the
// platform's native order; BufferUtils itself then sets position and limit.
package com.fenmeno.cdzy.device;

import com.badlogic.gdx.utils.BufferUtils;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = BufferUtils.class, isInAndroidSdk = false)
public class ShadowBufferUtils {

	/** malloc: a direct buffer of numBytes (BufferUtils sets its byte order). */
	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes);
	}

	/** free: the memory belongs to the direct buffer, which the JVM reclaims once unreferenced. */
	@Implementation
	protected static void freeMemory(ByteBuffer buffer) {}

	/** memset(buffer, 0, numBytes) from the buffer's start. */
	@Implementation
	protected static void clear(ByteBuffer buffer, int numBytes) {
		writeBytes(buffer, 0, ByteBuffer.allocate(numBytes));
	}

	/** memcpy(dst, src + offset, numFloats * 4). */
	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		ByteBuffer bytes = nativeBytes(numFloats * 4);
		bytes.asFloatBuffer().put(src, offset, numFloats);
		writeBytes(dst, 0, bytes);
	}

	// memcpy(dst + dstOffset, src + srcOffset, numBytes): offsets and counts are in bytes.

	@Implementation
	protected static void copyJni(byte[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		writeBytes(dst, dstOffset, ByteBuffer.wrap(src, srcOffset, numBytes).slice());
	}

	@Implementation
	protected static void copyJni(char[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = nativeBytes(src.length * 2);
		b.asCharBuffer().put(src);
		writeBytes(dst, dstOffset, range(b, srcOffset, numBytes));
	}

	@Implementation
	protected static void copyJni(short[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = nativeBytes(src.length * 2);
		b.asShortBuffer().put(src);
		writeBytes(dst, dstOffset, range(b, srcOffset, numBytes));
	}

	@Implementation
	protected static void copyJni(int[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = nativeBytes(src.length * 4);
		b.asIntBuffer().put(src);
		writeBytes(dst, dstOffset, range(b, srcOffset, numBytes));
	}

	@Implementation
	protected static void copyJni(long[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = nativeBytes(src.length * 8);
		b.asLongBuffer().put(src);
		writeBytes(dst, dstOffset, range(b, srcOffset, numBytes));
	}

	@Implementation
	protected static void copyJni(float[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = nativeBytes(src.length * 4);
		b.asFloatBuffer().put(src);
		writeBytes(dst, dstOffset, range(b, srcOffset, numBytes));
	}

	@Implementation
	protected static void copyJni(double[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer b = nativeBytes(src.length * 8);
		b.asDoubleBuffer().put(src);
		writeBytes(dst, dstOffset, range(b, srcOffset, numBytes));
	}

	@Implementation
	protected static void copyJni(Buffer src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		writeBytes(dst, dstOffset, readBytes(src, srcOffset, numBytes));
	}

	private static ByteBuffer nativeBytes(int n) {
		return ByteBuffer.allocate(n).order(ByteOrder.nativeOrder());
	}

	private static ByteBuffer range(ByteBuffer b, int from, int n) {
		ByteBuffer d = b.duplicate();
		d.position(from).limit(from + n);
		return d.slice();
	}

	private static int elementSize(Buffer b) {
		if (b instanceof ByteBuffer) return 1;
		if (b instanceof ShortBuffer || b instanceof CharBuffer) return 2;
		if (b instanceof IntBuffer || b instanceof FloatBuffer) return 4;
		if (b instanceof LongBuffer || b instanceof DoubleBuffer) return 8;
		throw new IllegalArgumentException("Can't copy to a " + b.getClass().getName());
	}

	private static ByteOrder order(Buffer b) {
		if (b instanceof ByteBuffer) return ByteOrder.nativeOrder();
		if (b instanceof ShortBuffer) return ((ShortBuffer) b).order();
		if (b instanceof CharBuffer) return ((CharBuffer) b).order();
		if (b instanceof IntBuffer) return ((IntBuffer) b).order();
		if (b instanceof FloatBuffer) return ((FloatBuffer) b).order();
		if (b instanceof LongBuffer) return ((LongBuffer) b).order();
		return ((DoubleBuffer) b).order();
	}

	/**
	 * The raw bytes of buffer elements [first, first + count): what a typed view's memory holds,
	 * given the view's own byte order.
	 */
	private static ByteBuffer elementBytes(Buffer b, int first, int count) {
		ByteBuffer out = ByteBuffer.allocate(count * elementSize(b)).order(order(b));
		Buffer d = duplicateFromStart(b);
		d.position(first).limit(first + count);
		if (b instanceof ByteBuffer) out.put((ByteBuffer) d);
		else if (b instanceof ShortBuffer) out.asShortBuffer().put((ShortBuffer) d);
		else if (b instanceof CharBuffer) out.asCharBuffer().put((CharBuffer) d);
		else if (b instanceof IntBuffer) out.asIntBuffer().put((IntBuffer) d);
		else if (b instanceof FloatBuffer) out.asFloatBuffer().put((FloatBuffer) d);
		else if (b instanceof LongBuffer) out.asLongBuffer().put((LongBuffer) d);
		else out.asDoubleBuffer().put((DoubleBuffer) d);
		out.clear();
		return out;
	}

	/** Stores raw bytes (in the buffer's byte order) as buffer elements from element index first. */
	private static void storeElements(Buffer b, int first, ByteBuffer raw) {
		raw = raw.duplicate().order(order(b));
		Buffer d = duplicateFromStart(b);
		d.position(first);
		if (b instanceof ByteBuffer) ((ByteBuffer) d).put(raw);
		else if (b instanceof ShortBuffer) ((ShortBuffer) d).put(raw.asShortBuffer());
		else if (b instanceof CharBuffer) ((CharBuffer) d).put(raw.asCharBuffer());
		else if (b instanceof IntBuffer) ((IntBuffer) d).put(raw.asIntBuffer());
		else if (b instanceof FloatBuffer) ((FloatBuffer) d).put(raw.asFloatBuffer());
		else if (b instanceof LongBuffer) ((LongBuffer) d).put(raw.asLongBuffer());
		else ((DoubleBuffer) d).put(raw.asDoubleBuffer());
	}

	private static Buffer duplicateFromStart(Buffer b) {
		Buffer d;
		if (b instanceof ByteBuffer) d = ((ByteBuffer) b).duplicate();
		else if (b instanceof ShortBuffer) d = ((ShortBuffer) b).duplicate();
		else if (b instanceof CharBuffer) d = ((CharBuffer) b).duplicate();
		else if (b instanceof IntBuffer) d = ((IntBuffer) b).duplicate();
		else if (b instanceof FloatBuffer) d = ((FloatBuffer) b).duplicate();
		else if (b instanceof LongBuffer) d = ((LongBuffer) b).duplicate();
		else d = ((DoubleBuffer) b).duplicate();
		d.clear();
		return d;
	}

	/** memcpy(dst + byteOffset, bytes, bytes.remaining()). */
	static void writeBytes(Buffer dst, int byteOffset, ByteBuffer bytes) {
		// Heap (non-direct) buffers work here too. The natives write through the destination's
		// direct address, which a heap buffer does not have.
		int n = bytes.remaining();
		if (n == 0) return;
		int es = elementSize(dst);
		int first = byteOffset / es;
		int last = (byteOffset + n + es - 1) / es;
		ByteBuffer image;
		if (byteOffset % es == 0 && n % es == 0) {
			image = bytes;
		} else {
			// Partial elements at either end: merge into the elements' current bytes.
			image = elementBytes(dst, first, last - first);
			image.position(byteOffset - first * es);
			image.put(bytes.duplicate());
			image.clear();
		}
		// Bytes beyond the destination's capacity throw here. The native memcpy writes on past the
		// end without any check.
		storeElements(dst, first, image);
	}

	/** The numBytes bytes at byteOffset from the start of src's memory. */
	static ByteBuffer readBytes(Buffer src, int byteOffset, int numBytes) {
		int es = elementSize(src);
		int first = byteOffset / es;
		int last = (byteOffset + numBytes + es - 1) / es;
		ByteBuffer image = elementBytes(src, first, last - first);
		return range(image, byteOffset - first * es, numBytes);
	}
}
