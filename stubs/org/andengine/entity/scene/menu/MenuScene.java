/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

public class MenuScene extends Scene {

	protected Camera mCamera;

	public MenuScene(Camera camera) {
		mCamera = camera;
	}
}
