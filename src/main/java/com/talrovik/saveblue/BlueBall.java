package com.talrovik.saveblue;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/* 
 * Blueball is the one which is user controlled and collides with the red ball
 * every time users ball collides with the red ball his timer stops and result screen is shown
 */
public class BlueBall {
	
	public Sprite blueBallSprite;
	public static BlueBall instance;
	BitmapTextureAtlas atlasForBGSprite; 
	/**
	 * Both fields read BaseActivity's shared instance during construction, so that instance and
	 * its camera must exist before a BlueBall is created.
	 */
	private BaseActivity activity = BaseActivity.getSharedInstance();
	Camera mCamera = BaseActivity.getSharedInstance().mCamera;
	
	public BlueBall() {
		blueBallSprite = createAndLoadBlueSprite(activity);
	}
	
	public static Sprite createAndLoadBlueSprite(SimpleBaseGameActivity activity){
		// Each call makes a new 500x500 atlas, so the asset must fit inside it and every call
		// uploads a separate texture.
		BitmapTextureAtlas atlasForBGSprite = new BitmapTextureAtlas(activity.getTextureManager(), 500,500); 
		TextureRegion backgroundSpriteTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasForBGSprite, activity, ImageConstants.BLUE_BALL, 0, 0); 
		// The sprite starts at the camera centre, offset 45 px on Y. With a 480x800 camera that is
		// (240, 445).
		Sprite sprite = new Sprite(BaseActivity.CAMERA_WIDTH/2, BaseActivity.CAMERA_HEIGHT/2 + 45, backgroundSpriteTextureRegion, activity.getVertexBufferObjectManager());
		atlasForBGSprite.load();
		activity.getTextureManager().loadTexture(atlasForBGSprite);
		return sprite;
	}
}
