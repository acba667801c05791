/*
 * Runs the game once under Robolectric: serves the more-games XML from a local ConfigServer,
 * creates and resumes BaseActivity, lets the main looper run three simulated seconds, then prints
 * the scene on screen and the more-games target URL.
 */
package com.talrovik.saveblue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import moregames.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game in Robolectric, its Android host here, with the more-games config served on this
 * machine: `mvn test -Dtest=Launch`. Not a test: its name keeps it out of a plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// Made before the activity, because its constructor points the JVM's HTTP proxy at this
		// server.
		ConfigServer server = new ConfigServer(new String(Files.readAllBytes(Paths.get("stubs/moregames/index.xml")), "UTF-8"));
		BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Wall-clock time, which idleFor's simulated clock does not pass, for work off the main
		// looper.
		Thread.sleep(500);
		System.out.println("Scene on screen: " + activity.getEngine().getScene().getClass().getSimpleName());
		System.out.println("More games: " + MoreGamesInterface.getMoreGamesTargetUrl(activity));
		server.stop();
	}
}
