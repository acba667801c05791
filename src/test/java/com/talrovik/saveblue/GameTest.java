/*
 * Plays the game end to end against a ConfigServer that serves the more-games XML fetched when
 * resources load. Each test re-serves the sample, launches BaseActivity and waits for that fetch;
 * touch scales 480x800 camera coordinates to view pixels, run advances the main looper by
 * simulated time, and collide drags blue onto red until a ResultScene appears.
 */
package com.talrovik.saveblue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Set;

import moregames.ConfigServer;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.TextureManager;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Plays the game as a player would: touches on the activity's view, the looper stepped, the scene read. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	static ConfigServer server;
	static String sample;
	BaseActivity activity;
	View view;

	@BeforeClass
	public static void serve() throws Exception {
		// Read once and served for the whole class; launch serves it again because the
		// config-fetch test replaces it.
		sample = new String(Files.readAllBytes(Paths.get("stubs/moregames/index.xml")), "UTF-8");
		server = new ConfigServer(sample);
	}

	@Before
	public void launch() throws Exception {
		server.serve(sample);
		// Request count before launch; awaitFetch waits until it grows, showing the launch's fetch
		// was sent.
		int sent = server.requests();
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		awaitFetch(sent);
	}

	static void awaitFetch(int sent) throws InterruptedException {
		// Stops once a new request has arrived and MoreGamesInterface's task has finished, or
		// after 500 rounds of 10 ms.
		for (int i = 0; i < 500 && (server.requests() == sent || MoreGamesInterface.isAsynkTaskExecuting); i++) {
			Thread.sleep(10);
		}
	}

	void touch(int action, float x, float y) {
		// Example: camera point (240, 320) on a 960x1600 view lands at pixel (480, 640).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// run(0) idles the looper without advancing time, so the tap's effects land before the
		// test reads the scene.
		run(0);
	}

	static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	Scene scene() {
		return activity.getEngine().getScene();
	}

	static float centreX(Sprite sprite) {
		return sprite.getX() + sprite.getWidth() / 2;
	}

	static float centreY(Sprite sprite) {
		return sprite.getY() + sprite.getHeight() / 2;
	}

	/** Plays until the countdown is over and the red balls are let go. */
	GameScene play() {
		// (240, 320) hits the play button; 4.05 s covers the countdown, and
		// countdownEndsAndRedBallsMove shows red still in place at 3.9 s but moving by 4.4 s.
		tap(240, 320);
		GameScene game = (GameScene) scene();
		run(4.05);
		return game;
	}

	int texturesLoaded() throws Exception {
		// Reads TextureManager's private set of loaded textures by reflection, so the count can be
		// compared across scene changes.
		Field loaded = TextureManager.class.getDeclaredField("mTexturesLoaded");
		loaded.setAccessible(true);
		return ((Set<?>) loaded.get(activity.getTextureManager())).size();
	}

	ResultScene collide() {
		return collide(play());
	}

	/** Drags blue onto the last red ball until they meet. */
	ResultScene collide(GameScene game) {
		Sprite blue = game.blueball.blueBallSprite;
		Sprite red = game.redball.RedBallSprite;
		touch(MotionEvent.ACTION_DOWN, centreX(blue), centreY(blue));
		// Moves the pointer to red's current centre every 1/60 s, for at most 300 frames (5 s),
		// until the scene is no longer the game.
		for (int i = 0; i < 300 && scene() == game; i++) {
			touch(MotionEvent.ACTION_MOVE, centreX(red), centreY(red));
			run(1 / 60.0);
		}
		ResultScene result = (ResultScene) scene();
		// The score is the elapsed time rounded, e.g. 6.6 s becomes 7.
		assertEquals(Math.round(game.getSecondsElapsedTotal()), GameScene.totalSeconds);
		return result;
	}

	@Test
	public void launchShowsTheMenuWithMusicOn() {
		assertTrue(scene() instanceof MainMenuScene);
		assertEquals(BaseActivity.SceneType.MENU, BaseActivity.currentScene);
		assertTrue(BaseActivity.music.isPlaying());
	}

	@Test
	public void playOpensTheGameBehindACountdown() {
		tap(240, 320);
		assertTrue(scene() instanceof GameScene);
		assertEquals(BaseActivity.SceneType.GAME, BaseActivity.currentScene);
		assertEquals(3, GameScene.RedBodies.size());
		Dialog countdown = ShadowDialog.getLatestDialog();
		assertTrue(countdown.isShowing());
		assertEquals("3", ((TextView) countdown.findViewById(R.id.seconds)).getText().toString());
	}

	@Test
	public void countdownEndsAndRedBallsMove() {
		tap(240, 320);
		GameScene game = (GameScene) scene();
		Sprite red = game.redball.RedBallSprite;
		float x = red.getX();
		run(3.9);
		assertEquals(x, red.getX(), 0);
		run(0.5);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNotEquals(x, red.getX(), 0);
	}

	@Test
	public void helpAndAboutDialogsOpenAndClose() {
		// Each pair is the y of a menu button at x 240 and the layout id its dialog must show.
		int[][] buttons = { { 440, R.id.helpLayout }, { 560, R.id.aboutusLayout } };
		for (int[] button : buttons) {
			tap(240, button[0]);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertTrue(dialog.findViewById(button[1]).isShown());
			dialog.findViewById(R.id.closebtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void musicButtonTogglesTheMusic() {
		MainMenuScene menu = (MainMenuScene) scene();
		// (35, 740) is the music toggle; a second tap restores it.
		tap(35, 740);
		assertFalse(BaseActivity.music.isPlaying());
		assertTrue(ImageConstants.MUSIC_IS_OFF && menu.musicoff.isVisible() && !menu.musicOn.isVisible());
		tap(35, 740);
		assertTrue(BaseActivity.music.isPlaying());
		assertTrue(!ImageConstants.MUSIC_IS_OFF && menu.musicOn.isVisible() && !menu.musicoff.isVisible());
	}

	@Test
	public void moreGamesOpensTheBrowserOnTheStoredUrl() {
		tap(240, 760);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.moregames.example/html/saveblue.html", intent.getDataString());
	}

	@Test
	public void configFetchPicksTheUrlForThisApp() throws Exception {
		String all = "<moreGamesUrl value='http://a.example/all'/>";
		String other = "<appSpecificMoreGamesUrl forApp='Other' value='http://a.example/other'/>";
		String[][] fetches = {
				{ all + other + "<appSpecificMoreGamesUrl forApp='SAVE BLUE' value='http://a.example/mine'/>", "http://a.example/mine" },
				{ all + other, "http://a.example/all" },
				{ "<moreGamesUrl value='http://a.example/new'/>", "http://a.example/all" },
				{ "<moreGamesUrl", "http://a.example/all" },
				{ "<appSpecificMoreGamesUrl forApp='Save Blue' value='ftp://a.example/mine'/>", "http://www.moregames.example/html/index.html" } };
		for (String[] fetch : fetches) {
			server.serve("<root>" + fetch[0] + "</root>");
			int sent = server.requests();
			MoreGamesInterface.init(activity);
			awaitFetch(sent);
			assertEquals(fetch[0], fetch[1], MoreGamesInterface.getMoreGamesTargetUrl(activity));
		}
	}

	@Test
	public void draggingMovesTheBlueBallAndReleaseStopsIt() {
		GameScene game = play();
		Sprite blue = game.blueball.blueBallSprite;
		float x = centreX(blue);
		touch(MotionEvent.ACTION_DOWN, x, centreY(blue));
		touch(MotionEvent.ACTION_MOVE, x + 100, centreY(blue));
		run(0.2);
		assertTrue(centreX(blue) > x + 50);
		touch(MotionEvent.ACTION_UP, x + 100, centreY(blue));
		assertEquals(0, game.blueBody.getLinearVelocity().len(), 0);
	}

	@Test
	public void timerAddsAMovingRedBallOnTheUpdateThreadAndANewGameStartsAfresh() throws Exception {
		tap(240, 320);
		GameScene game = (GameScene) scene();
		// Shortens the timer's first delay to 50 ms; the loop then waits in real time until period
		// leaves 15000, showing the timer task has run.
		game.delay = 50;
		run(4.05);
		for (int i = 0; i < 200 && game.period == 15000; i++) {
			Thread.sleep(10);
		}
		Thread.sleep(100);
		// The timer has queued a new red ball but not added it; the ball joins the game only when
		// the looper runs, bringing the count to 4.
		assertEquals(3, GameScene.RedBodies.size());
		run(0);
		assertEquals(4, GameScene.RedBodies.size());
		Sprite red = game.redball.RedBallSprite;
		assertEquals(game, red.getParent());
		float x = red.getX();
		run(0.1);
		assertNotEquals(x, red.getX(), 0);
		collide(game);
		tap(240, 440);
		// A retry from the result scene restores period to 15000, so the shortened timer does not
		// carry into the next game.
		assertEquals(15000, ((GameScene) scene()).period);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void blueMeetingRedShowsTheScore() {
		ResultScene result = collide();
		assertEquals(BaseActivity.SceneType.RESULT, BaseActivity.currentScene);
		assertEquals("You saved blue for " + GameScene.totalSeconds + " s", result.score.getText().toString());
		assertEquals(ImageConstants.TEXT_SIZE, result.score.getFont().getSize(), 0);
		Paint paint = new Paint();
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(ImageConstants.TEXT_SIZE);
		// Scores of one to three digits are rebuilt and measured in the bold font at TEXT_SIZE,
		// and each must end within the 480 camera width.
		for (int seconds : new int[] { 7, 42, 137 }) {
			GameScene.totalSeconds = seconds;
			Text score = new ResultScene().score;
			float end = score.getX() + paint.measureText(score.getText().toString());
			assertTrue(seconds + " s ends at " + end, score.getX() >= 0 && end <= BaseActivity.CAMERA_WIDTH);
		}
	}

	@Test
	public void retryStartsANewGameAndMenuGoesBackKeepingMusicOffAndNoTextures() throws Exception {
		// Music is switched off first; after a retry and a trip to the menu, the menu still shows
		// it off, and the texture count matches the start, so the result scenes unloaded what they
		// loaded. The final tap turns music back on, since that state is static and outlives this
		// test.
		int textures = texturesLoaded();
		tap(35, 740);
		collide();
		tap(240, 440);
		assertTrue(scene() instanceof GameScene);
		assertEquals(BaseActivity.SceneType.GAME, BaseActivity.currentScene);
		collide();
		tap(240, 560);
		MainMenuScene menu = (MainMenuScene) scene();
		assertEquals(BaseActivity.SceneType.MENU, BaseActivity.currentScene);
		assertTrue(menu.musicoff.isVisible() && !menu.musicOn.isVisible() && !BaseActivity.music.isPlaying());
		assertEquals(textures, texturesLoaded());
		tap(35, 740);
	}

	@Test
	public void bannerSizeFollowsTheScreen() {
		// Landscape 800x480, portrait 480x800 and landscape 320x480 dp screens; only the first
		// expects banner size 1.
		String[][] screens = { { "w800dp-h480dp-land-mdpi", "1" }, { "w480dp-h800dp-port-mdpi", "0" }, { "w320dp-h480dp-land-mdpi", "0" } };
		for (String[] screen : screens) {
			RuntimeEnvironment.setQualifiers(screen[0]);
			Activity activity = Robolectric.setupActivity(Activity.class);
			assertEquals(screen[0], Integer.parseInt(screen[1]), PortingConfigForAds.getBannerSizeForCurrentScreen(
					ScreenDimensionChecker.getMatchingStandardScreenSize(), activity));
		}
	}
}
