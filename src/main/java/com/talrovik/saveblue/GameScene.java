/*
 * Runs the play screen, a Box2D world with no gravity. Zero-size walls and corner blocks bound it,
 * the player drags a blue ball with a mouse joint, and red balls bounce around. The constructor
 * builds all of this, places three still red balls away from the blue one, and posts a countdown
 * dialog to the UI thread. When the countdown ends, a Timer starts AddBallTask, which keeps adding
 * moving red balls, and the first three balls start to move. A blue–red contact turns off scene
 * touch, records the elapsed seconds, cancels the timers, unloads textures and switches to
 * ResultScene.
 */
package com.talrovik.saveblue;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class GameScene extends Scene implements IOnAreaTouchListener, IOnSceneTouchListener{

	/**
	 * Latest red ball built by addRedBall; each call replaces it.
	 */
	public  Redball redball;
	public  BlueBall blueball;
	/**
	 * redBody is also overwritten by each createRedBallBody call, so it only refers to the newest
	 * red body.
	 */
	public  Body blueBody, redBody;
	/**
	 * Non-null only during a drag: set on a touch down on the blue ball and cleared on touch up. A
	 * second touch down while it is set makes no new joint.
	 */
	private MouseJoint mMouseJointActive;
	private PhysicsWorld physicsWorld;
	/**
	 * RedSprites and RedBodies are filled in the same order, one entry each per red ball.
	 * RedBodies is static and is replaced by each new GameScene.
	 */
	private ArrayList<Sprite> RedSprites = null;
	static ArrayList<Body> RedBodies = null;
	TextureRegion BackgroundTexture, pauseTextureRegion;
	ButtonSprite pause;
	private Body mGroundBody;
	Camera mCamera;
	/**
	 * Spawn point for balls added by AddBallTask: x at half the camera width, y 0. Every timed
	 * ball appears there.
	 */
	int posX = BaseActivity.CAMERA_WIDTH / 2;
	int posY = 0;
	int positionChangeX = 0;
	int positionChangeY = 0;
	/**
	 * The first AddBallTask run comes 15000 ms after the countdown ends.
	 */
	long delay = 15000;
	/**
	 * Timer keeps the period it was scheduled with. Later increments only affect the check in
	 * addRedBall.
	 */
	long period = 15000; //milli seconds
	/**
	 * Countdown value shown in the dialog. It starts at 5, but the first onTick replaces it with
	 * 3.
	 */
	int seconds = 5;
	TextView secondsTv;
	/**
	 * Used as the tag of each new red sprite and then incremented. The constructor does not reset
	 * it.
	 */
	static int redBallsCount = 0;
	/**
	 * Set once, on the blue–red contact, to the scene's elapsed time in whole seconds.
	 */
	static int totalSeconds = 0;
	static Timer timer ;
	Shape bottom; 
	Body floor;
	/**
	 * Value of period just before the last AddBallTask run; addRedBall compares the two. It starts
	 * at 0.
	 */
	long oldPeriod;
	int PAUSE_TAG = 1;
	private BaseActivity activity = BaseActivity.getSharedInstance();
	SpriteBackground bg ;
	static int inc = 5000; // added to period every time a new red ball is added
	AddBallTask addBallTask;
	CountDownTimer countDown;
	
	

	/**
	 * Order matters here: the physics world must exist before the walls, the contact listener and
	 * the blue body are created from it.
	 */
	public GameScene(){
		
		// The background uses its own square atlas of ATLAS_WIDTH_HEIGHT (1000) pixels per side.
		BackgroundTexture = createTextureRegions(activity, ImageConstants.GAME_BACKGROUND,
				ImageConstants.ATLAS_WIDTH_HEIGHT, ImageConstants.ATLAS_WIDTH_HEIGHT);
		
		bg = new SpriteBackground(new Sprite(0, 0, BackgroundTexture, //sprite with background image 
					activity.getVertexBufferObjectManager()));

		setBackground(bg); //sets the game background
		mCamera = BaseActivity.getSharedInstance().mCamera;
		initPhysics(); // initiates physics world
		createEdges(); // creates four edges which stops the balls to going over it like walls
		physicsWorld.setContactListener(createContactListener()); // checks when collision begins
		blueball = new BlueBall();
		blueball.blueBallSprite.detachSelf();
		attachChild(blueball.blueBallSprite); 
		createBlueBallBody(); // blueball will be user controlled
		// The connector copies the body's position to the blue sprite on each step. The true/false
		// pair updates position but not rotation.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(blueball.blueBallSprite, blueBody, true, false));
		// Only the blue sprite is a touch area, so onAreaTouched only ever gets this sprite. Move
		// and up events come through onSceneTouchEvent.
		registerTouchArea(blueball.blueBallSprite);
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		RedBodies = new ArrayList<Body>();
		RedSprites = new ArrayList<Sprite>();
		timer = new Timer();
		// Cleared so that onFinish schedules on the Timer just created instead of making another
		// one.
		BaseActivity.timerCancelled = false;
		// j-- repeats an attempt that fails, so exactly three balls are added. A position is kept
		// only if both x and y are more than 40 away from the blue sprite. With setVelocity false,
		// each ball starts still.
		for(int j = 0; j < 3; j++){ // add 3 red balls on screen when game screen is opened
			Random r = new Random();
			// nextInt(CAMERA_WIDTH - 65) gives 0 to width-66, which keeps a spawned ball clear of
			// the right and bottom edges.
			positionChangeX = r.nextInt(BaseActivity.CAMERA_WIDTH - 65);
			// Example: with the blue sprite at (240, 445), a candidate (260, 100) is retried
			// because x is within 40 on that axis.
			positionChangeY = r.nextInt(BaseActivity.CAMERA_HEIGHT - 65);
			// retry positions too close to the blue ball
			if(positionChangeX != blueball.blueBallSprite.getX() && positionChangeY != blueball.blueBallSprite.getY())
			if((positionChangeX > blueball.blueBallSprite.getX() + 40 || positionChangeX < blueball.blueBallSprite.getX() - 40) && (positionChangeY < blueball.blueBallSprite.getY() - 40 || positionChangeY > blueball.blueBallSprite.getY() + 40))
				addRedBall(physicsWorld, positionChangeX, positionChangeY, false); // boolean condition for not to move thr ball as soon as it started
			else
				j--;
			else
				j--;
			
		}
		// The dialog and its CountDownTimer are created on the UI thread. Red ball spawning only
		// begins when the countdown finishes.
		activity.runOnUiThread(timerdialog());

	}
	
	/**
	 * Loads the asset into a fixed 500x500 atlas at its origin. The public four-argument overload
	 * lets the caller choose the atlas size.
	 */
	private TextureRegion createTextureRegions(BaseActivity activity, String backgroundimage){
		BitmapTextureAtlas atlasForBGSprite = new BitmapTextureAtlas(activity.getTextureManager(), 500,500);
		TextureRegion backgroundSpriteTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasForBGSprite, activity, backgroundimage, 0, 0);
		activity.getTextureManager().loadTexture(atlasForBGSprite);
		return backgroundSpriteTextureRegion;
	}

	private void initPhysics(){

		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0,0), false); //60 steps per second, no gravity
		// Registering the world as an update handler makes it step each time the scene updates.
		this.registerUpdateHandler(physicsWorld);
	}

	private void createEdges(){
		
		// Zero-thickness rectangles along the camera's four edges. The static box bodies made from
		// their bounds act as walls.
		bottom = new Rectangle(0, BaseActivity.CAMERA_HEIGHT, BaseActivity.CAMERA_WIDTH,0, activity.getVertexBufferObjectManager());
		Shape top = new Rectangle(0, 0, BaseActivity.CAMERA_WIDTH,0, activity.getVertexBufferObjectManager());
		Shape left = new Rectangle(0, 0, 0, BaseActivity.CAMERA_HEIGHT , activity.getVertexBufferObjectManager());
		Shape right = new Rectangle(BaseActivity.CAMERA_WIDTH, 0, 0, BaseActivity.CAMERA_HEIGHT , activity.getVertexBufferObjectManager());
		
		// Density, elasticity and friction are all 0. Red balls get their bounce from their own
		// elasticity of 1.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		floor = PhysicsFactory.createBoxBody(physicsWorld, (IAreaShape) bottom, BodyDef.BodyType.StaticBody, wallFixtureDef);
		// The contact listener acts only on RED_BALL and BLUE_BALL, so hitting a wall or corner
		// never ends the game.
		floor.setUserData("bottom");
		Body t = PhysicsFactory.createBoxBody(physicsWorld, (IAreaShape) top, BodyDef.BodyType.StaticBody, wallFixtureDef);
		t.setUserData("top");
		Body l = PhysicsFactory.createBoxBody(physicsWorld, (IAreaShape) left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		l.setUserData("left");
		Body r = PhysicsFactory.createBoxBody(physicsWorld, (IAreaShape) right, BodyDef.BodyType.StaticBody, wallFixtureDef);
		r.setUserData("right");
		
		// 16x16 static boxes centred on each camera corner, labelled "corner".
		Body b2 = PhysicsFactory.createBoxBody(this.physicsWorld, 0, 0, 16, 16, BodyDef.BodyType.StaticBody, wallFixtureDef);
		b2.setUserData("corner");
		 Body b3 = PhysicsFactory.createBoxBody(this.physicsWorld, BaseActivity.CAMERA_WIDTH, 0, 16, 16, BodyDef.BodyType.StaticBody, wallFixtureDef);
		b3.setUserData("corner");
	    Body b4 = PhysicsFactory.createBoxBody(this.physicsWorld, 0, BaseActivity.CAMERA_HEIGHT, 16, 16, BodyDef.BodyType.StaticBody, wallFixtureDef);
		b4.setUserData("corner");
	    Body b5 = PhysicsFactory.createBoxBody(this.physicsWorld, BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT , 16, 16, BodyDef.BodyType.StaticBody, wallFixtureDef);
		b5.setUserData("corner");
		
		this.attachChild(bottom);
		this.attachChild(top);
		this.attachChild(left);
		this.attachChild(right);
		
	}
	
	/**
	 * Elasticity 0 keeps the blue ball from bouncing. The body is both stored in blueBody and
	 * returned.
	 */
	private Body createBlueBallBody(){
		FixtureDef objectFixtureDef1 = PhysicsFactory.createFixtureDef(0.1f, 0, 0); //FixtureDef(density, elasticity, friction)		
		blueBody = PhysicsFactory.createCircleBody(physicsWorld, blueball.blueBallSprite, BodyDef.BodyType.DynamicBody, objectFixtureDef1);
		blueBody.setUserData("BLUE_BALL");
		return blueBody;
	}
	
	private Body createRedBallBody(Sprite redBallSprite){
		// Elasticity 1, with no friction and no gravity, lets red balls keep their speed as they
		// bounce off walls.
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(0.5f, 1f, 0); //FixtureDef(density, elasticity, friction)
		redBody =  PhysicsFactory.createCircleBody(physicsWorld, redBallSprite, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		redBody.setUserData("RED_BALL");
		return redBody;
	}
	
	/**
	 * Builds a ball when setVelocity is false (the first three) or when oldPeriod differs from
	 * period. AddBallTask sets oldPeriod to 15000 and period to 20000 before posting, so its call
	 * passes the check.
	 */
	private void addRedBall(PhysicsWorld mPhysicsWorld, int posX, int posY, boolean setVelocity){
		if(!setVelocity || oldPeriod != period){
			redball = new Redball(posX,posY);
			attachChild(redball.RedBallSprite);
			redball.RedBallSprite.setTag(redBallsCount);
			Body b = createRedBallBody(redball.RedBallSprite);
			b.setUserData("RED_BALL");
			// Links the sprite to its body so the sprite follows the physics position; rotation is
			// not copied.
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(redball.RedBallSprite, b, true, false));
			// Only balls added by the timer start moving here. The first three get the same
			// velocity in onFinish.
			if(setVelocity)
			b.setLinearVelocity(ImageConstants.VELOCITY_X, ImageConstants.VELOCITY_Y); // sets initial speed when the ball appears first
			// Both lists are read later: RedBodies in onFinish and RedSprites in
			// ClearEverythingAndShowResult.
			RedBodies.add(b);
			RedSprites.add(redball.RedBallSprite);
			redBallsCount++;
		}
	}

	/**
	 * Finds the dragged body through the connector manager. It joins that body to mGroundBody,
	 * which onAreaTouched creates just before. The target starts at the body's own centre, so the
	 * ball does not jump on touch down. maxForce grows with mass: 500 × mass.
	 */
	public MouseJoint createMouseJoint(final Sprite pFace, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final Body body = this.physicsWorld.getPhysicsConnectorManager().findBodyByShape(pFace);

		final Vector2 v = body.getWorldCenter();

		final MouseJointDef mouseJointDef = new MouseJointDef();

		mouseJointDef.bodyA = this.mGroundBody;
		mouseJointDef.bodyB = body;
		mouseJointDef.dampingRatio = 10.0f;
		mouseJointDef.frequencyHz = 150.0f;
		mouseJointDef.maxForce = (500.0f * body.getMass());
		mouseJointDef.collideConnected = true;

		mouseJointDef.target.set(v);

		return (MouseJoint) this.physicsWorld.createJoint(mouseJointDef); 
	}
	
	/**
	 * Only beginContact does anything. The other three callbacks are empty.
	 */
	private ContactListener createContactListener(){
		return new ContactListener() {

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {}

			@Override
			public void endContact(Contact contact) {}

			@Override
			public void beginContact(Contact contact) {
				
				final Fixture x1 = contact.getFixtureA();    
		        final Fixture x2 = contact.getFixtureB();
		        // The ground body made for dragging has no user data, so this null check keeps its
		        // contacts out of the equals calls.
		        if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null) {
		            // The contact counts whichever fixture is A or B, as long as one body is red
		            // and the other is blue.
		            if ( x1.getBody().getUserData().equals("RED_BALL") && x2.getBody().getUserData().equals("BLUE_BALL") || x1.getBody().getUserData().equals("BLUE_BALL") && x2.getBody().getUserData().equals("RED_BALL")) {
		            	// Replaces this scene's touch listener with one that ignores every event,
		            	// so later move or up events do not reach the drag code.
		            	setOnSceneTouchListener(new IOnSceneTouchListener() { 
		            	    @Override
		            		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	        			        return false;
		            	    }
		            	});
		            	ClearEverythingAndShowResult();
		            }
		        } 
			}
		};
	}

	
	/**
	 * On touch down, a ground body is placed at the local touch point divided by 32 (pixels to
	 * metres). For example, (16, 16) becomes (0.5, 0.5). Returning true consumes the down event
	 * even when a joint already exists.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		

		if(pSceneTouchEvent.isActionDown()) {
			final Sprite face = (Sprite)pTouchArea;

			if(this.mMouseJointActive == null){

				final Vector2 vector = new Vector2(pTouchAreaLocalX / 32, pTouchAreaLocalY/32); 

				final BodyDef groundBodyDef = new BodyDef();
				groundBodyDef.position.set(vector);

				this.mGroundBody = this.physicsWorld.createBody(groundBodyDef);

				this.mMouseJointActive = this.createMouseJoint(face, pTouchAreaLocalX, pTouchAreaLocalY);

			}
			return true;
		}
		return false;

	}

	/**
	 * Drives the drag. MOVE retargets the joint in metres, so scene (320, 480) becomes (10, 15).
	 * UP destroys the joint, then the ground body, then stops the blue ball. Any other action
	 * returns false and leaves the joint in place.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {

		if(this.physicsWorld != null) {
			switch(pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				/* Nothing. */
				break;
			case TouchEvent.ACTION_MOVE:
				if(this.mMouseJointActive != null){
					final Vector2 vec = new Vector2(pSceneTouchEvent.getX() / 32, pSceneTouchEvent.getY() / 32 );
					mMouseJointActive.setTarget(vec);
					}
				
				break;
			case TouchEvent.ACTION_UP:	
				if (this.mMouseJointActive != null) {
				this.physicsWorld.destroyJoint(this.mMouseJointActive);
				this.physicsWorld.destroyBody(this.mGroundBody);
				this.mMouseJointActive = null;
				blueBody.setLinearVelocity(0, 0); // stop the blue ball once it is released
				}
				
				break;
			default:
				return false;
			}
			return true;
		}
		return false; 
	}
	
	/**
	 * Runs on the Timer's thread. It grows period, then posts the ball creation to the update
	 * thread.
	 */
	public class AddBallTask extends TimerTask {
		
		@Override
		public void run() {
			// Trace: first run sets oldPeriod 15000 and period 20000; the second sets 20000 and
			// 25000. Timer spacing itself stays at 15000 ms.
			oldPeriod = period;
			period += inc;
			// Bodies are made on the update thread, never while the world steps.
			activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// Uses the posX/posY fields, so every timed ball spawns at the same point.
					addRedBall(physicsWorld, posX, posY, true ); // boolean is for setting velocity
				}
			});
			// Posted only when the camera is exactly 1024x600.
			if(BaseActivity.CAMERA_WIDTH == 1024 && BaseActivity.CAMERA_HEIGHT == 600){
				activity.runOnUiThread(showAdPopup());
			}
		}
		
		   Runnable showAdPopup() { 
		        return new Runnable() {
		            @Override
		            public void run() {
			            }
		        };
		}
	}


	/**
	 * Order: save the elapsed time, stop all timers, set the flag, unload sprites and textures,
	 * then switch the current scene to ResultScene and detach this one.
	 */
	void ClearEverythingAndShowResult(){

		// Rounded to the nearest second, for example 12.6 becomes 13.
		totalSeconds = Math.round(getSecondsElapsedTotal());
		// Cancelling stops future AddBallTask runs, and purge drops the cancelled tasks from the
		// queue.
		timer.cancel();
		timer.purge();
		countDown.cancel();
		if (addBallTask != null) {
			addBallTask.cancel();
		}
		// A cancelled java.util.Timer cannot schedule again, so onFinish makes a new Timer when
		// this is true.
		BaseActivity.timerCancelled = true;
		ArrayList<Sprite> spriteArray = new ArrayList<Sprite>();
		spriteArray.addAll(RedSprites);
		spriteArray.add(redball.RedBallSprite);
		spriteArray.add(blueball.blueBallSprite);
		// The background sprite is included so its 1000x1000 atlas is unloaded too.
		spriteArray.add(bg.getSprite());
		unloadScreen(spriteArray);
		BaseActivity.currentScene = BaseActivity.SceneType.RESULT;
		activity.setCurrentScene(new ResultScene());
		this.detachSelf();
	}

	/**
	 * Loads the asset into an atlas of the given size, placed at the origin. The background uses
	 * 1000x1000.
	 */
	public TextureRegion createTextureRegions(BaseActivity activity, String backgroundimage, int width, int height){
		BitmapTextureAtlas atlasForBGSprite = new BitmapTextureAtlas(activity.getTextureManager(), width,height); 
		TextureRegion backgroundSpriteTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasForBGSprite, activity, backgroundimage, 0, 0);
		activity.getEngine().getTextureManager().loadTexture(atlasForBGSprite);
		return backgroundSpriteTextureRegion;
	}

	/**
	 * Wraps dialog creation so it can be passed to runOnUiThread.
	 */
	Runnable  timerdialog() {
		return new Runnable() {
			@Override
			public void run() {
				final Dialog d = createDialog();
				d.show();
			}
		};
	}

	/**
	 * A full-screen translucent dialog. Back can close it, but a touch outside cannot, and the
	 * countdown runs whether or not the dialog is shown.
	 */
	public Dialog createDialog() {
		final Dialog d = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		d.setContentView(R.layout.customdialog);
		d.setCanceledOnTouchOutside(false);
		d.setCancelable(true);
		secondsTv = (TextView)d.findViewById(R.id.seconds);
		secondsTv.setText(String.valueOf(seconds));	

		// 4000 ms total with 1000 ms ticks. onFinish closes the dialog, starts spawning and sets
		// the still red balls moving.
		countDown = new CountDownTimer(4000, 1000) {

			@Override
			public void onFinish() {
				d.dismiss();		
				if(BaseActivity.timerCancelled){
					timer = new Timer();
				}
					addBallTask = new AddBallTask();
					// Timed balls arrive at 15 s, 30 s, and so on after the countdown, because
					// Timer keeps the period passed here.
					timer.schedule(addBallTask, delay, period);
				// The initial red balls stay still until the countdown ends. Then they all get the
				// same velocity, on the update thread.
				activity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Gives every red body present at this moment the same velocity. Balls
						// already moving are set to it again.
						for(int r = 0; r< RedBodies.size(); r++){
							RedBodies.get(r).setLinearVelocity(ImageConstants.VELOCITY_X, ImageConstants.VELOCITY_Y);
						}
					}
				});
			}
			@Override
			public void onTick(long millisUntilFinished) {
				// Whole seconds left, truncated: 3999 ms becomes 3 and 1200 ms becomes 1.
				seconds = (int) (millisUntilFinished/1000);
				// %01d prints at least one digit.
				secondsTv.setText(String.format("%01d",seconds));
			}
		}.start();

		return d;
	}


	/**
	 * For each sprite: detach it from the scene, remove it as a touch area, and unload the texture
	 * behind its region.
	 */
	private void unloadScreen(ArrayList<Sprite> screen){
		for(Sprite sprite : screen){
			detachChild(sprite);
			unregisterTouchArea(sprite);
			activity.getEngine().getTextureManager().unloadTexture(sprite.getTextureRegion().getTexture());
		}
	}

}
