/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {

	boolean contains(float x, float y);

	float[] convertSceneToLocalCoordinates(float x, float y);

	boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY);
}
