/*
 * Wraps one red ball sprite, built at the given coordinates by createAndLoadRedSprite. That method
 * loads the RED_BALL asset into its own 300x300 atlas at the origin, makes a Sprite from the
 * region, and loads the atlas through the activity's texture manager.
 */
package com.talrovik.saveblue;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Redball {
	
	public static Redball instance;
	private BaseActivity activity = BaseActivity.getSharedInstance();
	Camera mCamera = BaseActivity.getSharedInstance().mCamera;
	public Sprite RedBallSprite;
	
	
	public Redball(int x, int y){
		
		RedBallSprite = createAndLoadRedSprite(activity,x,y);
	}
	
	/**
	 * Static, so other code can get a red ball sprite without a Redball. The asset must fit within
	 * the 300x300 atlas.
	 */
	public static Sprite createAndLoadRedSprite(SimpleBaseGameActivity activity, int x, int y) {

		Sprite backgroundSprite;

		BitmapTextureAtlas atlasForBGSprite = new BitmapTextureAtlas(new TextureManager(), 300, 300);
		TextureRegion backgroundSpriteTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlasForBGSprite, activity, ImageConstants.RED_BALL, 0, 0);

		backgroundSprite = new Sprite(x, y, backgroundSpriteTextureRegion, activity.getVertexBufferObjectManager());

		activity.getTextureManager().loadTexture(atlasForBGSprite);

		return backgroundSprite;
	}

}
