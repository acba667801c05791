/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnAreaTouchListener {

	boolean onAreaTouched(TouchEvent sceneTouchEvent, ITouchArea touchArea, float touchAreaLocalX, float touchAreaLocalY);
}
