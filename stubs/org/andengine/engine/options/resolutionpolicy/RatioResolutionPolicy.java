/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	/**
	 * Keeps nothing, unlike AndEngine's, which keeps width / height as its ratio.
	 */
	public RatioResolutionPolicy(float width, float height) {
	}
}
