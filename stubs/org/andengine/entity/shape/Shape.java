/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/** An axis-aligned box from its top-left corner, touchable within its bounds. */
public abstract class Shape extends Entity implements IAreaShape, ITouchArea {

	private float mWidth;
	private float mHeight;

	public Shape(float x, float y, float width, float height) {
		super(x, y);
		mWidth = width;
		mHeight = height;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	public void setWidth(float width) {
		mWidth = width;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	public void setHeight(float height) {
		mHeight = height;
	}

	@Override
	public boolean contains(float x, float y) {
		// Uses only this shape's own x and y, while AndEngine also applies the parents' positions,
		// scale and rotation.
		return x >= mX && x <= mX + mWidth && y >= mY && y <= mY + mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		return new float[] { x - mX, y - mY };
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY) {
		return false;
	}
}
