/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game's lifecycle: engine options, engine, a touch view, resources, the first scene, and
 * a frame loop of 60 updates a second on the main looper while the activity is resumed.
 */
public abstract class SimpleBaseGameActivity extends Activity {

	private Engine mEngine;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			// Always passes 1/60 s, however long the frame took, while AndEngine's engine passes
			// the measured elapsed time.
			mEngine.onUpdate(1 / 60f);
			mHandler.postDelayed(this, 1000 / 60);
		}
	};

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Camera camera = onCreateEngineOptions().getCamera();
		mEngine = new Engine();
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// View pixels are scaled to camera coordinates.
				mEngine.onTouchEvent(new TouchEvent(event.getActionMasked(),
						event.getX() * camera.getWidth() / getWidth(), event.getY() * camera.getHeight() / getHeight()));
				return true;
			}
		});
		try {
			// Resources and the first scene are made in onCreate here; AndEngine makes them once
			// its GL surface exists.
			onCreateResources();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		mEngine.setScene(onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mHandler.post(mFrame);
	}

	@Override
	protected void onPause() {
		mHandler.removeCallbacks(mFrame);
		super.onPause();
	}

	/** The frame loop runs on the main looper, so that is the update thread. */
	public void runOnUpdateThread(Runnable runnable) {
		// Posts to the main looper here; AndEngine queues the runnable on its own update thread.
		mHandler.post(runnable);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
