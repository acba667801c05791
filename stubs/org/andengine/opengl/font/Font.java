/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.opengl.font;

public class Font {

	private final float mSize;

	Font(float size) {
		mSize = size;
	}

	public float getSize() {
		return mSize;
	}
}
