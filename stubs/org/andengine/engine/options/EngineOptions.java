/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

	private final Camera mCamera;

	/**
	 * Only the camera is kept here, while AndEngine's EngineOptions keeps all four.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) {
		mCamera = camera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
