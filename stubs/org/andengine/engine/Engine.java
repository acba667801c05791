/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.engine;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;

/** Hands each update and touch to the scene on screen. */
public class Engine {

	private final TextureManager mTextureManager = new TextureManager();
	private Scene mScene;

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	public void onUpdate(float seconds) {
		// A null scene throws here, while AndEngine's Engine skips the scene update when none is
		// set.
		mScene.onUpdate(seconds);
	}

	public boolean onTouchEvent(TouchEvent event) {
		return mScene.onSceneTouchEvent(event);
	}
}
