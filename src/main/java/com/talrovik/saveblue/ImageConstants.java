/*
 * Asset file names for sprites loaded from assets, drawable ids for the help and credits screens,
 * the ball velocity, the atlas size and some layout sizes and flags. Every field is public static
 * and not final, so any code can change one and every reader sees the change. GameScene reads
 * GAME_BACKGROUND, BLUE_BALL, ATLAS_WIDTH_HEIGHT and the velocity pair.
 */
package com.talrovik.saveblue;

public class ImageConstants {

	public static String SPLASH_LOGO = "splashlogo480.JPG";
	public static String MENU_BACKGROUND = "menubackground480.JPG";
	public static String PLAY_BUTTON = "playred50.PNG";
	public static String PAUSE_BUTTON = "pause_press.png";
	public static String HELP_BUTTON = "helpred50.PNG";
	public static String ABOUT_US_BUTTON = "aboutusred50.PNG";
	public static String MUSIC_ON = "musicon.PNG";
	public static String MUSIC_OFF = "musicoff.png";
	public static String FREE_APPS = "moregames.png";
	public static String GAME_BACKGROUND = "background480.JPG";
	public static String BLUE_BALL = "blueball32.png";
	public static String RED_BALL = "redball32.png";
	public static float TEXT_SIZE = 36f;
	public static String MENU_BUTTON ="menured50.PNG"; 
	public static String RETRY_BUTTON ="retryred50.png";
	public static int HELP_BG = R.drawable.help480;
	public static int CREDITS_BG = R.drawable.credits480;
	/**
	 * Box2D velocity in metres per second. At 32 pixels per metre, -5 moves a red ball 160 pixels
	 * per second on each axis.
	 */
	public static float VELOCITY_X = -5;
	public static float VELOCITY_Y = -5;
	/**
	 * Width and height of the background atlas. Ball sprites use their own 500x500 atlases.
	 */
	public static int ATLAS_WIDTH_HEIGHT = 1000;
	public static boolean MUSIC_IS_OFF = false;
	public static boolean SCREEN_LOCKED = false;
	public static int MUSIC_HT = 60;
	public static	int MUSIC_WD = 50;
	public static int margintop = 0;
}
