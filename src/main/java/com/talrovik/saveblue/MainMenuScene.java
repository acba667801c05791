/*
 * Builds the main menu scene: a background plus play, help, about, two music toggles and a
 * more-games button, all tagged and routed to one onClick handler. Field initializers load the
 * background and play textures before the constructor body runs. The constructor then loads the
 * rest, places the buttons relative to the camera, and syncs the music buttons with
 * ImageConstants.MUSIC_IS_OFF. Play tears the scene down and unloads its textures before handing a
 * new GameScene to the activity. Help and about open full-screen Android dialogs on the UI thread,
 * and more-games opens a browser intent with the URL from MoreGamesInterface.
 */
package com.talrovik.saveblue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class MainMenuScene extends MenuScene implements ButtonSprite.OnClickListener{

	/**
	 * Final, so that onClick can switch on them.
	 */
	final int PLAY_TAG = 1;
	final int HELP_TAG = 2;
	final int ABOUT_TAG = 3;
	/**
	 * The two music tags belong to buttons stacked at the same spot, and visibility decides which
	 * one shows.
	 */
	final int MUSICON_TAG =4;
	final int MUSICOFF_TAG =5;
	final int FREEAPPS_TAG=6;

	Scene helpscene;
	/**
	 * Replaced by every help or about dialog, so it holds the ad helper of the most recent one.
	 */
	private AdUtility mAdUtility;

	/**
	 * Field initializers run in textual order after super(), so activity must be declared before
	 * the texture fields below that use it.
	 */
	BaseActivity activity = BaseActivity.getSharedInstance();
	TextureRegion pressedPlayTextureRegion;
	ButtonSprite quit;
	/**
	 * Uses the sized overload so the background atlas is ATLAS_WIDTH_HEIGHT on both sides instead
	 * of the fixed 500x500.
	 */
	TextureRegion BackgroundTexture = createTextureRegions(activity, ImageConstants.MENU_BACKGROUND, ImageConstants.ATLAS_WIDTH_HEIGHT, ImageConstants.ATLAS_WIDTH_HEIGHT);
	/**
	 * Kept in a field so PLAY_TAG can detach and dispose this sprite, which is not one of the
	 * scene's children.
	 */
	SpriteBackground bg = new SpriteBackground(new Sprite(0,0, BackgroundTexture, activity.getVertexBufferObjectManager()));

	TextureRegion playTextureRegion = createTextureRegions(activity, ImageConstants.PLAY_BUTTON);
	ButtonSprite play = new ButtonSprite(0, 0, playTextureRegion, activity.getVertexBufferObjectManager());
	TextureRegion helpTextureRegion;
	TextureRegion pressedHelpTextureRegion;
	ButtonSprite help ;
	TextureRegion aboutusTextureRegion;
	TextureRegion pressedAboutusTextureRegion;
	ButtonSprite aboutus ;
	TextureRegion musiconTexture;
	TextureRegion musicoffTexture;
	ButtonSprite musicOn;
	ButtonSprite musicoff;
	TextureRegion freeappsTRegion;
	TextureRegion pressedfreeappsTRegion;
	ButtonSprite freeapps;


	public MainMenuScene(){

		// Fields are not yet initialized while super() runs, so the camera is read from the shared
		// instance directly rather than from activity.
		super(BaseActivity.getSharedInstance().mCamera);

		setBackground(bg);

		// Play's top edge sits 1.5 heights above the centre, help's top edge at the centre, and
		// about's 1.5 heights below it. With a camera height of 800 and buttons 100 high, that
		// gives y = 250, 400 and 550, leaving 50-pixel gaps.
		play.setPosition(BaseActivity.CAMERA_WIDTH/2-play.getWidth()/2, BaseActivity.CAMERA_HEIGHT/2-(1.5f * play.getHeight()));
		play.setTag(PLAY_TAG);
		play.setOnClickListener(this);
		attachChild(play);
		// attachChild only draws the button, and this registration is what lets the scene pass
		// touches to it.
		registerTouchArea(play);

		helpTextureRegion = createTextureRegions(activity, ImageConstants.HELP_BUTTON);
		pressedHelpTextureRegion = createTextureRegions(activity, "helpred.PNG");
		
		help = new ButtonSprite(0, 0, helpTextureRegion, activity.getVertexBufferObjectManager());
		help.setPosition(BaseActivity.CAMERA_WIDTH/2-help.getWidth()/2, BaseActivity.CAMERA_HEIGHT/2);
		help.setTag(HELP_TAG);
		help.setOnClickListener(this);
		attachChild(help);
		registerTouchArea(help);
		

		aboutusTextureRegion = createTextureRegions(activity, ImageConstants.ABOUT_US_BUTTON);
		pressedAboutusTextureRegion = createTextureRegions(activity, "aboutusred.PNG");
		aboutus = new ButtonSprite(0, 0, aboutusTextureRegion, activity.getVertexBufferObjectManager());
		aboutus.setPosition(BaseActivity.CAMERA_WIDTH/2-aboutus.getWidth()/2, BaseActivity.CAMERA_HEIGHT/2 +(1.5f * aboutus.getHeight()));
		aboutus.setTag(ABOUT_TAG);
		aboutus.setOnClickListener(this);
		attachChild(aboutus);
		registerTouchArea(aboutus);

		musiconTexture = createTextureRegions(activity,  ImageConstants.MUSIC_ON);
		musicoffTexture = createTextureRegions(activity,  ImageConstants.MUSIC_OFF);

		musicOn = new ButtonSprite(0,0, musiconTexture, activity.getVertexBufferObjectManager());
		// The y uses the texture height, because it is read before setHeight resizes the button to
		// MUSIC_HT.
		musicOn.setPosition(10, mCamera.getHeight()-(musicOn.getHeight()+30));
		musicOn.setHeight(ImageConstants.MUSIC_HT);
		musicOn.setWidth(ImageConstants.MUSIC_WD);
		musicOn.setTag(MUSICON_TAG);
		musicOn.setOnClickListener(this);
		attachChild(musicOn);
		registerTouchArea(musicOn);
		// Binds each touch to the area that got ACTION_DOWN, so later move and up events go to
		// that button even if the finger drifts off.
		setTouchAreaBindingOnActionDownEnabled(true);
		musicOn.setVisible(true);

		// Same position as musicOn, so the two buttons overlap exactly and only visibility tells
		// them apart.
		musicoff = new ButtonSprite(0,0, musicoffTexture, activity.getVertexBufferObjectManager());
		musicoff.setPosition(10, mCamera.getHeight()-(musicoff.getHeight()+30));
		musicoff.setHeight(ImageConstants.MUSIC_HT);
		musicoff.setWidth(ImageConstants.MUSIC_WD);
		musicoff.setTag(MUSICOFF_TAG);
		musicoff.setOnClickListener(this);
		attachChild(musicoff);
		registerTouchArea(musicoff);
		setTouchAreaBindingOnActionDownEnabled(true);
		musicoff.setVisible(false);

		freeappsTRegion = createTextureRegions(activity, ImageConstants.FREE_APPS);
		pressedfreeappsTRegion = createTextureRegions(activity, "moregames.png");
		freeapps = new ButtonSprite(0, 0, freeappsTRegion, activity.getVertexBufferObjectManager());
		// Centred horizontally, with its bottom edge on the bottom of the camera.
		freeapps.setPosition(mCamera.getWidth()/2-freeapps.getWidth()/2, mCamera.getHeight() - freeapps.getHeight());
		
		freeapps.setTag(FREEAPPS_TAG);
		freeapps.setOnClickListener(this);
		attachChild(freeapps);
		registerTouchArea(freeapps);


		// musicOn was made visible just above, so the else branch effectively runs whenever
		// MUSIC_IS_OFF is true. It then shows the off button without starting playback.
		if (!ImageConstants.MUSIC_IS_OFF) {
			BaseActivity.music.play();
			musicOn.setVisible(true);
			musicoff.setVisible(false);

		}else if(ImageConstants.MUSIC_IS_OFF&&musicOn.isVisible()){

			musicOn.setVisible(false);
			musicoff.setVisible(true);

		}
	}

	/**
	 * Each call makes its own 500x500 atlas and puts the asset at its origin, so the image must
	 * fit in 500x500. The caller unloads it through region.getTexture().
	 */
	public TextureRegion createTextureRegions(BaseActivity activity, String text){
		BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 500, 500);
		TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureAtlas, activity, text , 0, 0);
		activity.getTextureManager().loadTexture(textureAtlas);

		return textureRegion;

	}

	/**
	 * Same as the overload above but with a caller-chosen atlas size, loaded through the engine's
	 * texture manager.
	 */
	public TextureRegion createTextureRegions(BaseActivity activity, String text, int width, int height){
		BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height);
		TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureAtlas, activity, text , 0, 0);
		activity.getEngine().getTextureManager().loadTexture(textureAtlas);

		return textureRegion;
	}

	@Override	
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// Tags were set in the constructor, and any other tag falls through to default and does
		// nothing.
		switch (pButtonSprite.getTag()) {
		// Tears this scene down and unloads its textures. The background sprite is separate from the
		// children and must be disposed on its own. The scene is disposed only after the game scene
		// has been passed to the activity.
		case PLAY_TAG:
			this.detachChildren();
			this.clearEntityModifiers();
			this.clearTouchAreas();
			this.clearUpdateHandlers();
			bg.getSprite().detachSelf();
			bg.getSprite().dispose();
			// Each region has its own atlas, so unloading each region's texture frees every atlas
			// this scene loaded, the pressed variants included.
			for (TextureRegion region : new TextureRegion[] { BackgroundTexture, playTextureRegion, helpTextureRegion, pressedHelpTextureRegion,
					aboutusTextureRegion, pressedAboutusTextureRegion, musiconTexture, musicoffTexture, freeappsTRegion, pressedfreeappsTRegion }) {
				activity.getTextureManager().unloadTexture(region.getTexture());
			}
			
			BaseActivity.currentScene = BaseActivity.SceneType.GAME;
			activity.setCurrentScene(new GameScene());
			this.detachSelf();
			this.dispose();
			break;

		case HELP_TAG:
			
			// Dialogs are Android views and must be built on the UI thread, while AndEngine
			// delivers onClick on its own thread.
			activity.runOnUiThread(
					new Runnable() {

						@Override
						public void run() {
							bringHelp();
							
						}
						
						
					});
			
			break;
		case ABOUT_TAG:
			
			activity.runOnUiThread(
					new Runnable() {

						@Override
						public void run() {
							bringAboutus();
							
						}
						
						
					});
			break;
		// The branch follows the real playback state, not the button pressed, so a tap on either
		// button toggles music. Each branch keeps visibility, playback and MUSIC_IS_OFF in
		// agreement.
		case MUSICON_TAG:
			if (BaseActivity.music.isPlaying()) {

				musicOn.setVisible(false);
				musicoff.setVisible(true);
				BaseActivity.music.pause();
				ImageConstants.MUSIC_IS_OFF = true;

			}else {

				musicoff.setVisible(false);
				musicOn.setVisible(true);
				BaseActivity.music.resume();
				ImageConstants.MUSIC_IS_OFF = false;


			}

			break;
			
		// Mirrors MUSICON_TAG with the test inverted, giving the same toggle from whichever button
		// receives the touch.
		case MUSICOFF_TAG:
			if (!BaseActivity.music.isPlaying()) {
				musicoff.setVisible(false);
				musicOn.setVisible(true);
				BaseActivity.music.resume();
				ImageConstants.MUSIC_IS_OFF = false;
			}else {
				musicOn.setVisible(false);
				musicoff.setVisible(true);
				BaseActivity.music.pause();
				ImageConstants.MUSIC_IS_OFF = true;
			}

			break;
			
		case FREEAPPS_TAG:
			
			// Opens the "more games" page in a browser
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					
					Intent intentMoreApps=new Intent(Intent.ACTION_VIEW);
					// getMoreGamesTargetUrl falls back to its default page when the stored URL is
					// missing, shorter than 5 characters or not http/https.
					intentMoreApps.setData(Uri.parse(MoreGamesInterface.getMoreGamesTargetUrl(activity)));
					activity.startActivity(intentMoreApps);
					
				}
			});
			
			break;

		default:
			break;
		}


	}

	public void bringHelp(){

		// Full-screen dialog without a title bar, with the close button pinned top-right and
		// pushed down by margintop.
		final Dialog d= new Dialog(activity,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		d.setContentView(R.layout.help);
		RelativeLayout helpLayout=(RelativeLayout)d.findViewById(R.id.helpLayout);
		helpLayout.setBackgroundDrawable(activity.getResources().getDrawable(ImageConstants.HELP_BG));
		Button b=(Button)d.findViewById(R.id.closebtn);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.WRAP_CONTENT,
		        RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin=ImageConstants.margintop;
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		b.setLayoutParams(lp);
		// Back does not close the dialog, so the close button's listener is the only way out.
		d.setCancelable(false);
		d.show();
		
		// Gives the ad helper the dialog's layout with centre-horizontal and bottom rules, plus a
		// banner size that PortingConfigForAds picks from the screen size and orientation.
		mAdUtility = new AdUtility(activity,
				helpLayout,
				RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.ALIGN_PARENT_BOTTOM,
				PortingConfigForAds.getBannerSizeForCurrentScreen(
						ScreenDimensionChecker
								.getMatchingStandardScreenSize(),
						activity), false);
		
		
		
		
		Button close=(Button)d.findViewById(R.id.closebtn);
		 
		 // Dismisses on the first touch event of any kind, ACTION_DOWN included, rather than on a
		 // full click. Returning false leaves the event unconsumed.
		 close.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				d.dismiss();
				
				
				return false;
			}
		});
		


	}
	/**
	 * Same flow as bringHelp, but with the about-us layout and CREDITS_BG as its background.
	 */
	public void bringAboutus(){

		final Dialog d= new Dialog(activity,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		d.setContentView(R.layout.aboutus);
		RelativeLayout aboutusLayout=(RelativeLayout)d.findViewById(R.id.aboutusLayout);
		aboutusLayout.setBackgroundDrawable(activity.getResources().getDrawable(ImageConstants.CREDITS_BG));
		Button b=(Button)d.findViewById(R.id.closebtn);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.WRAP_CONTENT,
		        RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin=ImageConstants.margintop;
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		b.setLayoutParams(lp);
		d.setCancelable(false);
		d.show();
		mAdUtility = new AdUtility(activity,
				aboutusLayout,
				RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.ALIGN_PARENT_BOTTOM,
				PortingConfigForAds.getBannerSizeForCurrentScreen(
						ScreenDimensionChecker
								.getMatchingStandardScreenSize(),
						activity), false);
		Button close=(Button)d.findViewById(R.id.closebtn);
		 
		 close.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				d.dismiss();
				
				
				return false;
			}
		});


	}
	
	
}
