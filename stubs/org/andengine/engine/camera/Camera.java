/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.engine.camera;

public class Camera {

	private final float mWidth;
	private final float mHeight;

	/**
	 * x and y are dropped here, unlike AndEngine's Camera, which keeps them as its bounds.
	 */
	public Camera(float x, float y, float width, float height) {
		mWidth = width;
		mHeight = height;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
