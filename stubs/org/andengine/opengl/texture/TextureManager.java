/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Keeps the set of loaded textures; nothing is uploaded, as there is no GL renderer. */
public class TextureManager {

	private final Set<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();

	public synchronized void loadTexture(BitmapTextureAtlas texture) {
		mTexturesLoaded.add(texture);
	}

	public synchronized void unloadTexture(BitmapTextureAtlas texture) {
		mTexturesLoaded.remove(texture);
	}
}
