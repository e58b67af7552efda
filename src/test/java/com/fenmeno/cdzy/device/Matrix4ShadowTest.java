package com.fenmeno.cdzy.device;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ShadowMatrix4: the camera math that turns a touch into a stage point (Camera.unproject / project). */
@RunWith(RobolectricTestRunner.class)
public class Matrix4ShadowTest {

	/** What Camera.unproject does after the viewport step: normalised device coords times invProjectionView. */
	private static Vector3 toStage(OrthographicCamera cam, float glX, float glY) {
		return new Vector3(2 * glX / 800 - 1, 2 * glY / 480 - 1, -1).prj(cam.invProjectionView);
	}

	@Test
	public void stageCameraMapsTouchToDesignPointAndBack() {
		OrthographicCamera cam = new OrthographicCamera(800, 480);
		cam.position.set(400, 240, 0);
		cam.update(); // combined = projection x view (mul), invProjectionView = inverse (inv)
		Vector3 p = toStage(cam, 624, 112);
		assertEquals(624, p.x, 1e-3);
		assertEquals(112, p.y, 1e-3);

		// The game moves the camera by its screen-shake offset: the same touch lands that much further.
		cam.position.set(410, 235, 0);
		cam.update();
		p = toStage(cam, 624, 112);
		assertEquals(634, p.x, 1e-3);
		assertEquals(107, p.y, 1e-3);

		p.set(634, 107, 0).prj(cam.combined); // Camera.project
		assertEquals(2 * 624f / 800 - 1, p.x, 1e-5);
		assertEquals(2 * 112f / 480 - 1, p.y, 1e-5);
	}

	@Test
	public void inverseUndoesAGeneralTransform() {
		Matrix4 m = new Matrix4().setToProjection(1, 100, 60, 1.5f)
				.mul(new Matrix4().setToTranslation(3, -2, -7))
				.rotate(new Vector3(1, 2, 3).nor(), 35)
				.scale(2, 0.5f, 3);
		Matrix4 product = m.cpy().mul(m.cpy().inv());
		for (int i = 0; i < 16; i++) assertEquals("val[" + i + "]", i % 5 == 0 ? 1 : 0, product.val[i], 1e-5);
		assertEquals(24, new Matrix4().setToScaling(2, 3, 4).det(), 1e-5);
	}
}
