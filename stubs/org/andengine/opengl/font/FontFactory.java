/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {

	/**
	 * The typeface and texture size are ignored here; AndEngine builds the glyph texture from
	 * them.
	 */
	public static Font create(FontManager fontManager, TextureManager textureManager, int textureWidth, int textureHeight, Typeface typeface, float size) {
		return new Font(size);
	}
}
