/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.entity.scene;

import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * Root of what the engine shows. A touch goes to the touch areas from the last registered, to the
 * scene's area listener if set, else to the area itself, then to the scene's touch listener.
 */
public class Scene extends Entity {

	// Handlers clear these lists while they are being walked.
	private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private SpriteBackground mBackground;
	private float mSecondsElapsedTotal;

	public void setBackground(SpriteBackground background) {
		mBackground = background;
	}

	public void registerTouchArea(ITouchArea touchArea) {
		mTouchAreas.add(touchArea);
	}

	public void unregisterTouchArea(ITouchArea touchArea) {
		mTouchAreas.remove(touchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	/**
	 * Does nothing here; in AndEngine it binds the area a down touch hits, so later moves and ups
	 * of that touch go to it.
	 */
	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener listener) {
		mOnAreaTouchListener = listener;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
		mOnSceneTouchListener = listener;
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		mUpdateHandlers.add(handler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void clearEntityModifiers() {
	}

	public float getSecondsElapsedTotal() {
		return mSecondsElapsedTotal;
	}

	/**
	 * Only update handlers run here; AndEngine's Scene also updates its children and entity
	 * modifiers.
	 */
	public void onUpdate(float secondsElapsed) {
		mSecondsElapsedTotal += secondsElapsed;
		for (IUpdateHandler handler : mUpdateHandlers) {
			handler.onUpdate(secondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent event) {
		float x = event.getX();
		float y = event.getY();
		for (ListIterator<ITouchArea> areas = mTouchAreas.listIterator(mTouchAreas.size()); areas.hasPrevious();) {
			ITouchArea area = areas.previous();
			if (area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (mOnAreaTouchListener != null
						? mOnAreaTouchListener.onAreaTouched(event, area, local[0], local[1])
						: area.onAreaTouched(event, local[0], local[1])) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event);
	}
}
