/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {

	private final BitmapTextureAtlas mTexture;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(BitmapTextureAtlas texture, float width, float height) {
		mTexture = texture;
		mWidth = width;
		mHeight = height;
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
