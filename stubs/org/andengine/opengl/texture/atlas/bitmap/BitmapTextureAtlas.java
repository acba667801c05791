/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas {

	private final TextureManager mTextureManager;

	/**
	 * Width and height are dropped here; AndEngine's atlas keeps them.
	 */
	public BitmapTextureAtlas(TextureManager textureManager, int width, int height) {
		mTextureManager = textureManager;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}
}
