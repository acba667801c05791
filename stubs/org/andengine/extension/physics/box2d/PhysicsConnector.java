/* Stand-in for the AndEngine Box2D extension, which no registry here serves: it hands on to gdx-box2d. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.Shape;

/** Centres a shape on its body, in pixels. */
public class PhysicsConnector {

	final Shape mShape;
	final Body mBody;
	private final boolean mUpdatePosition;

	/**
	 * updateRotation is ignored here; AndEngine's connector also sets the shape's rotation from
	 * the body angle.
	 */
	public PhysicsConnector(Shape shape, Body body, boolean updatePosition, boolean updateRotation) {
		mShape = shape;
		mBody = body;
		mUpdatePosition = updatePosition;
	}

	void onUpdate() {
		if (mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			mShape.setPosition(position.x * PhysicsFactory.PIXEL_TO_METER_RATIO - mShape.getWidth() / 2,
					position.y * PhysicsFactory.PIXEL_TO_METER_RATIO - mShape.getHeight() / 2);
		}
	}
}
