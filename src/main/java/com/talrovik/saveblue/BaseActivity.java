/*
 * Single AndEngine activity. onCreateEngineOptions stores the static instance and builds a 480x800
 * portrait camera, onCreateResources loads the looping menu music and starts the more-games config
 * fetch, and onCreateScene opens the main menu. Scenes reach the activity through
 * getSharedInstance, swap themselves in with setCurrentScene, and record which screen is up in the
 * static currentScene. Start and stop open and close a timed event named after the class.
 */
package com.talrovik.saveblue;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.audio.music.Music;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's only activity. It holds the camera, the menu music and the scene state that the
 * scenes share, and starts on the main menu.
 */
public class BaseActivity extends SimpleBaseGameActivity {

	private static final String TAG = BaseActivity.class.getSimpleName();
	static final int CAMERA_WIDTH = 480;
	static final int CAMERA_HEIGHT = 800;

	private static BaseActivity instance;
	public Camera mCamera;
	public static Music music;
	public static boolean timerCancelled = false;
	public static SceneType currentScene;

	public enum SceneType {
		MENU, GAME, RESULT
	}

	public static BaseActivity getSharedInstance() {
		return instance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Set in the first engine callback so that scenes built later can use getSharedInstance;
		// before this it returns null.
		instance = this;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 480:800 aspect ratio on screens of any other shape.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
	}

	@Override
	protected void onCreateResources() throws IOException {
		music = MusicFactory.createMusicFromAsset(getMusicManager(), this, "menumusic.wav");
		music.setLooping(true);
		MoreGamesInterface.init(this);
	}

	@Override
	protected Scene onCreateScene() {
		currentScene = SceneType.MENU;
		return new MainMenuScene();
	}

	public void setCurrentScene(Scene scene) {
		getEngine().setScene(scene);
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryManager.logTimedEventOnActivityStart(this, TAG);
	}

	@Override
	protected void onStop() {
		FlurryManager.endTimedEventOnActivityStop(this, TAG);
		super.onStop();
	}
}
