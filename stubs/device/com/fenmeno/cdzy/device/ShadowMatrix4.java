// Stands in for: the JNI half of libGDX 0.9.9's com.badlogic.gdx.math.Matrix4 (its static native
// mul, mulVec, prj, rot, inv, det in libgdx.so). Same math in Java on the column-major float[16]
// that Matrix4.val holds: element (row r, column c) is at index c * 4 + r.
package com.fenmeno.cdzy.device;

import com.badlogic.gdx.math.Matrix4;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Matrix4.class, isInAndroidSdk = false)
public class ShadowMatrix4 {

	private static float at(float[] m, int row, int col) {
		return m[col * 4 + row];
	}

	/** a = a x b (a on the left, as glMultMatrix post-multiplies). */
	@Implementation
	protected static void mul(float[] a, float[] b) {
		float[] out = new float[16];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) {
				out[c * 4 + r] = at(a, r, 0) * at(b, 0, c) + at(a, r, 1) * at(b, 1, c)
						+ at(a, r, 2) * at(b, 2, c) + at(a, r, 3) * at(b, 3, c);
			}
		}
		System.arraycopy(out, 0, a, 0, 16);
	}

	/** vec = M x (x, y, z, 1), w dropped. */
	@Implementation
	protected static void mulVec(float[] mat, float[] vec) {
		transform(mat, vec, 0, true, false);
	}

	@Implementation
	protected static void mulVec(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		for (int i = 0; i < numVecs; i++) transform(mat, vecs, offset + i * stride, true, false);
	}

	/** vec = M x (x, y, z, 1), divided by the resulting w. */
	@Implementation
	protected static void prj(float[] mat, float[] vec) {
		transform(mat, vec, 0, true, true);
	}

	@Implementation
	protected static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		for (int i = 0; i < numVecs; i++) transform(mat, vecs, offset + i * stride, true, true);
	}

	/** vec = upper-left 3x3 of M x (x, y, z). */
	@Implementation
	protected static void rot(float[] mat, float[] vec) {
		transform(mat, vec, 0, false, false);
	}

	@Implementation
	protected static void rot(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		for (int i = 0; i < numVecs; i++) transform(mat, vecs, offset + i * stride, false, false);
	}

	private static void transform(float[] m, float[] v, int o, boolean translate, boolean divide) {
		float x = v[o], y = v[o + 1], z = v[o + 2];
		float t = translate ? 1f : 0f;
		float rx = at(m, 0, 0) * x + at(m, 0, 1) * y + at(m, 0, 2) * z + at(m, 0, 3) * t;
		float ry = at(m, 1, 0) * x + at(m, 1, 1) * y + at(m, 1, 2) * z + at(m, 1, 3) * t;
		float rz = at(m, 2, 0) * x + at(m, 2, 1) * y + at(m, 2, 2) * z + at(m, 2, 3) * t;
		if (divide) {
			float w = at(m, 3, 0) * x + at(m, 3, 1) * y + at(m, 3, 2) * z + at(m, 3, 3);
			float inv = 1f / w;
			rx *= inv;
			ry *= inv;
			rz *= inv;
		}
		v[o] = rx;
		v[o + 1] = ry;
		v[o + 2] = rz;
	}

	/** Determinant of the 3x3 minor of m without row skipRow and column skipCol. */
	private static float minor(float[] m, int skipRow, int skipCol) {
		int[] rows = new int[3];
		int[] cols = new int[3];
		for (int i = 0, n = 0; i < 4; i++) if (i != skipRow) rows[n++] = i;
		for (int i = 0, n = 0; i < 4; i++) if (i != skipCol) cols[n++] = i;
		float a = at(m, rows[0], cols[0]), b = at(m, rows[0], cols[1]), c = at(m, rows[0], cols[2]);
		float d = at(m, rows[1], cols[0]), e = at(m, rows[1], cols[1]), f = at(m, rows[1], cols[2]);
		float g = at(m, rows[2], cols[0]), h = at(m, rows[2], cols[1]), k = at(m, rows[2], cols[2]);
		return a * (e * k - f * h) - b * (d * k - f * g) + c * (d * h - e * g);
	}

	private static float cofactor(float[] m, int row, int col) {
		float mi = minor(m, row, col);
		return ((row + col) & 1) == 0 ? mi : -mi;
	}

	@Implementation
	protected static float det(float[] values) {
		float d = 0;
		for (int c = 0; c < 4; c++) d += at(values, 0, c) * cofactor(values, 0, c);
		return d;
	}

	/** Inverts in place via the adjugate; false (values untouched) when the determinant is 0. */
	@Implementation
	protected static boolean inv(float[] values) {
		float d = det(values);
		if (d == 0) return false;
		float invDet = 1f / d;
		float[] out = new float[16];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) {
				// inverse(r, c) = cofactor(c, r) / det
				out[c * 4 + r] = cofactor(values, c, r) * invDet;
			}
		}
		System.arraycopy(out, 0, values, 0, 16);
		return true;
	}
}
