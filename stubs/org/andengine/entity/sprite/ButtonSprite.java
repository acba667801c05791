/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite that reports a click when a touch ends on it. */
public class ButtonSprite extends Sprite {

	public interface OnClickListener {
		void onClick(ButtonSprite buttonSprite, float touchAreaLocalX, float touchAreaLocalY);
	}

	private OnClickListener mOnClickListener;

	public ButtonSprite(float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}

	public void setOnClickListener(OnClickListener listener) {
		mOnClickListener = listener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY) {
		// Clicks on any up here; AndEngine's ButtonSprite clicks only on an up after a down on it.
		if (event.getAction() == TouchEvent.ACTION_UP && mOnClickListener != null) {
			mOnClickListener.onClick(this, touchAreaLocalX, touchAreaLocalY);
		}
		return true;
	}
}
