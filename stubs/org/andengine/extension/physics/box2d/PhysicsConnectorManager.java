/* Stand-in for the AndEngine Box2D extension, which no registry here serves: it hands on to gdx-box2d. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.shape.Shape;

public class PhysicsConnectorManager extends CopyOnWriteArrayList<PhysicsConnector> {

	public Body findBodyByShape(Shape shape) {
		for (PhysicsConnector connector : this) {
			if (connector.mShape == shape) {
				return connector.mBody;
			}
		}
		return null;
	}
}
