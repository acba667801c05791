/* Stand-in for the AndEngine Box2D extension, which no registry here serves: it hands on to gdx-box2d. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

/** A Box2D world that moves its connected shapes after each step. */
public class PhysicsWorld implements IUpdateHandler {

	static {
		Box2D.init();
	}

	protected final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		mWorld = new World(gravity, allowSleep);
	}

	@Override
	public synchronized void onUpdate(float secondsElapsed) {
		step(secondsElapsed);
		for (PhysicsConnector connector : mPhysicsConnectorManager) {
			connector.onUpdate();
		}
	}

	protected void step(float seconds) {
		mWorld.step(seconds, 8, 8);
	}

	public synchronized void setContactListener(ContactListener listener) {
		mWorld.setContactListener(listener);
	}

	public synchronized void registerPhysicsConnector(PhysicsConnector connector) {
		mPhysicsConnectorManager.add(connector);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}

	public synchronized Body createBody(BodyDef def) {
		return mWorld.createBody(def);
	}

	public synchronized Joint createJoint(JointDef def) {
		return mWorld.createJoint(def);
	}

	public synchronized void destroyJoint(Joint joint) {
		mWorld.destroyJoint(joint);
	}

	public synchronized void destroyBody(Body body) {
		mWorld.destroyBody(body);
	}
}
