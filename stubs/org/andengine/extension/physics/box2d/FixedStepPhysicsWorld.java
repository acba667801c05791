/* Stand-in for the AndEngine Box2D extension, which no registry here serves: it hands on to gdx-box2d. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** Steps in fixed slices of 1/stepsPerSecond, whatever the frame time. */
public class FixedStepPhysicsWorld extends PhysicsWorld {

	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
		super(gravity, allowSleep);
		mTimeStep = 1f / stepsPerSecond;
	}

	@Override
	protected void step(float seconds) {
		mSecondsElapsedAccumulator += seconds;
		while (mSecondsElapsedAccumulator >= mTimeStep) {
			super.step(mTimeStep);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
	}
}
