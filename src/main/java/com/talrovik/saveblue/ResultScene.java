/*
 * Builds the result screen in field initialisers and the constructor: each image gets its own
 * texture atlas, loaded at once, and the score text reads the static GameScene.totalSeconds. A
 * click on either button unloads those textures, sets BaseActivity.currentScene, hands a fresh
 * GameScene or MainMenuScene to the activity, then detaches and disposes this scene.
 */
package com.talrovik.saveblue;

import android.graphics.Typeface;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Shown when blue meets red: the seconds survived, a retry button and a menu button. Each
 * button's tag picks its case in onClick.
 */
public class ResultScene extends Scene implements ButtonSprite.OnClickListener {

	final int RETRY_TAG = 1;
	final int MENU_TAG = 2;

	/**
	 * Field initialisers run in textual order before the constructor, so activity must be set
	 * before bg, retry and menu call createTextureRegion, and BaseActivity's instance must already
	 * exist.
	 */
	BaseActivity activity = BaseActivity.getSharedInstance();
	SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, createTextureRegion(ImageConstants.MENU_BACKGROUND),
			activity.getVertexBufferObjectManager()));
	Text score;
	ButtonSprite retry = new ButtonSprite(0, 0, createTextureRegion(ImageConstants.RETRY_BUTTON), activity.getVertexBufferObjectManager());
	ButtonSprite menu = new ButtonSprite(0, 0, createTextureRegion(ImageConstants.MENU_BUTTON), activity.getVertexBufferObjectManager());

	public ResultScene() {

		setBackground(bg);

		Font font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256,
				Typeface.DEFAULT_BOLD, ImageConstants.TEXT_SIZE);
		// The text starts at x 480/12 = 40 and y 800/4 = 200; GameTest checks that scores of 7, 42
		// and 137 seconds still end within the 480 width.
		score = new Text(BaseActivity.CAMERA_WIDTH / 12, BaseActivity.CAMERA_HEIGHT / 4, font,
				"You saved blue for " + GameScene.totalSeconds + " s", activity.getVertexBufferObjectManager());
		attachChild(score);

		retry.setPosition(BaseActivity.CAMERA_WIDTH / 2 - retry.getWidth() / 2, BaseActivity.CAMERA_HEIGHT / 2);
		retry.setTag(RETRY_TAG);
		retry.setOnClickListener(this);
		attachChild(retry);
		registerTouchArea(retry);

		// Puts the menu button 1.5 of its own heights below the retry button's top at y 400; for a
		// button 80 high that is y 520.
		menu.setPosition(BaseActivity.CAMERA_WIDTH / 2 - menu.getWidth() / 2, BaseActivity.CAMERA_HEIGHT / 2 + (1.5f * menu.getHeight()));
		menu.setTag(MENU_TAG);
		menu.setOnClickListener(this);
		attachChild(menu);
		registerTouchArea(menu);
	}

	private TextureRegion createTextureRegion(String image) {
		// Each image gets a separate 500x500 atlas drawn at its origin, so onClick has to unload
		// all three atlases to keep the loaded-texture count steady, as GameTest checks.
		BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 500, 500);
		TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, image, 0, 0);
		activity.getTextureManager().loadTexture(textureAtlas);
		return textureRegion;
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Tears this scene down and unloads its textures before the next one is passed to the
		// activity, as the menu does.
		this.detachChildren();
		this.clearTouchAreas();
		bg.getSprite().dispose();
		for (Sprite sprite : new Sprite[] { bg.getSprite(), retry, menu }) {
			activity.getTextureManager().unloadTexture(sprite.getTextureRegion().getTexture());
		}

		// The constructor tags retry 1 and menu 2; any other tag only tears the scene down.
		switch (pButtonSprite.getTag()) {
		case RETRY_TAG:
			BaseActivity.currentScene = BaseActivity.SceneType.GAME;
			activity.setCurrentScene(new GameScene());
			break;
		case MENU_TAG:
			BaseActivity.currentScene = BaseActivity.SceneType.MENU;
			activity.setCurrentScene(new MainMenuScene());
			break;
		default:
			break;
		}
		this.detachSelf();
		this.dispose();
	}
}
