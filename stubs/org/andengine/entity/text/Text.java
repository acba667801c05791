/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

	private final Font mFont;
	private final CharSequence mText;

	public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		mFont = font;
		mText = text;
	}

	public Font getFont() {
		return mFont;
	}

	public CharSequence getText() {
		return mText;
	}
}
