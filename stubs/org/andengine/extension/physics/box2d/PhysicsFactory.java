/* Stand-in for the AndEngine Box2D extension, which no registry here serves: it hands on to gdx-box2d. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.IAreaShape;

/** Builds bodies from pixel sizes, at 32 pixels a metre. */
public class PhysicsFactory {

	public static final float PIXEL_TO_METER_RATIO = 32;

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		return fixtureDef;
	}

	/**
	 * Unlike AndEngine's own factory, which takes the shape's scene centre, scaled size and
	 * rotation, this stub uses its x and y plus half its unscaled size and sets no angle on the
	 * body.
	 */
	public static Body createBoxBody(PhysicsWorld physicsWorld, IAreaShape areaShape, BodyType bodyType, FixtureDef fixtureDef) {
		return createBoxBody(physicsWorld, areaShape.getX() + areaShape.getWidth() / 2, areaShape.getY() + areaShape.getHeight() / 2,
				areaShape.getWidth(), areaShape.getHeight(), bodyType, fixtureDef);
	}

	public static Body createBoxBody(PhysicsWorld physicsWorld, float centerX, float centerY, float width, float height, BodyType bodyType, FixtureDef fixtureDef) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(width / 2 / PIXEL_TO_METER_RATIO, height / 2 / PIXEL_TO_METER_RATIO);
		return createBody(physicsWorld, centerX, centerY, bodyType, fixtureDef, box);
	}

	public static Body createCircleBody(PhysicsWorld physicsWorld, IAreaShape areaShape, BodyType bodyType, FixtureDef fixtureDef) {
		CircleShape circle = new CircleShape();
		circle.setRadius(areaShape.getWidth() / 2 / PIXEL_TO_METER_RATIO);
		return createBody(physicsWorld, areaShape.getX() + areaShape.getWidth() / 2, areaShape.getY() + areaShape.getHeight() / 2,
				bodyType, fixtureDef, circle);
	}

	private static Body createBody(PhysicsWorld physicsWorld, float centerX, float centerY, BodyType bodyType, FixtureDef fixtureDef, Shape shape) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.set(centerX / PIXEL_TO_METER_RATIO, centerY / PIXEL_TO_METER_RATIO);
		fixtureDef.shape = shape;
		synchronized (physicsWorld) {
			Body body = physicsWorld.createBody(bodyDef);
			body.createFixture(fixtureDef);
			shape.dispose();
			return body;
		}
	}
}
