/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A node of the scene tree with a top-left position, a tag and a visibility. */
public class Entity {

	// detachChildren detaches children while it walks the list.
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private Entity mParent;
	protected float mX;
	protected float mY;
	/**
	 * Starts at 0 here, unlike AndEngine's Entity, which starts at TAG_INVALID.
	 */
	private int mTag;
	private boolean mVisible = true;

	public Entity() {
	}

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public int getTag() {
		return mTag;
	}

	public void setTag(int tag) {
		mTag = tag;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public Entity getParent() {
		return mParent;
	}

	/**
	 * No check for a child that already has a parent, whereas AndEngine throws on one.
	 */
	public void attachChild(Entity child) {
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachChild(Entity child) {
		if (!mChildren.remove(child)) {
			return false;
		}
		child.mParent = null;
		return true;
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			detachChild(child);
		}
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	/** Nothing to free: no GL buffers are held. */
	public void dispose() {
	}
}
