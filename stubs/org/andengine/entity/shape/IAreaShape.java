/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.entity.shape;

public interface IAreaShape {

	float getX();

	float getY();

	float getWidth();

	float getHeight();
}
