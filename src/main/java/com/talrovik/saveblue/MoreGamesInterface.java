package com.talrovik.saveblue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Downloads an XML config in the background and stores the chosen "more games" URL in shared
 * preferences. Reads fall back to the default URL.
 */
public class MoreGamesInterface {

	private static final boolean DEBUG = true;
	private static final String TAG = MoreGamesInterface.class.getSimpleName();

	private static final String SHARED_PREF_NAME_MORE_GAMES = "more_games_info";
	private static final String SHARED_PREF_KEY_NAME_TARGET_URL =  "target_url";
	private static final String MORE_GAMES_CONFIG_URL = "http://www.moregames.example/html/index.xml";
	/**
	 * This target URL is used, if the loading of Config file fails or the 
	 * proper URL is not found in the config file.
	 * 
	 */
	private static final String MORE_GAMES_TARGET_URL_DEFAULT = "http://www.moregames.example/html/index.html";
	/**
	 * True while a fetch runs. The runnable sets it when it starts, not when it is queued.
	 */
	public static Boolean isAsynkTaskExecuting = false;
	private static ExecutorService mExecutorService;
	private static Context mContext;

	// Starts loading the "more games" URL from the config file in the background
	public static void init(Context context) {
		if(DEBUG) Log.d(TAG, "init()");
		mContext = context.getApplicationContext();
		// The first init call creates the pool of two threads; later calls reuse it.
		if(mExecutorService == null) mExecutorService = Executors.newFixedThreadPool(2);
		if(!isAsynkTaskExecuting){
			
			mExecutorService.submit(new MyMoreGameUrlGetRunnable(mContext));
		}
	}

	/**
	 * Storing null removes the key, so later reads return the default URL. commit writes
	 * synchronously on the worker thread.
	 */
	private static void setMoreGamesTargetUrl(Context context, String url) {
		if(mContext == null){
			mContext = context.getApplicationContext();
		}
		SharedPreferences mSharedPref = mContext.getSharedPreferences(SHARED_PREF_NAME_MORE_GAMES, Context.MODE_PRIVATE);
		if(mSharedPref != null) {
			SharedPreferences.Editor editor = mSharedPref.edit();
			if(editor != null) {
				editor.putString(SHARED_PREF_KEY_NAME_TARGET_URL, url);
				editor.commit();
			}
		}
	}

	/**
	 * Developer should call this method
	 * when user clicks on Button named "More Games" from any of the apps.
	 * 
	 */
	public final static String getMoreGamesTargetUrl(Context context) {

		if(mContext == null){
			mContext = context.getApplicationContext();
		}
		SharedPreferences mSharedPref = mContext.getSharedPreferences(SHARED_PREF_NAME_MORE_GAMES, Context.MODE_PRIVATE);
		String targetUrl = null;
		if(mSharedPref != null) {
			targetUrl = mSharedPref.getString(SHARED_PREF_KEY_NAME_TARGET_URL, null);
		}
		if(targetUrl == null || targetUrl.length() < 5 || !isWebUrl(targetUrl)){
			/* if everything fails or targetUrl found is null, very small or not a web URL,
			 * then this statement will be executed*/
			targetUrl = MORE_GAMES_TARGET_URL_DEFAULT;
		}
		if(DEBUG) Log.d(TAG, "getMoreGamesTargetUrl(), targetUrl:"+targetUrl);
		return targetUrl;

	}

	/**
	 * Only http or https, in any case, with a non-empty host. Whitespace is trimmed for the check
	 * only, and the stored URL keeps it.
	 */
	private static boolean isWebUrl(String url) {
		Uri uri = Uri.parse(url.trim());
		String scheme = uri.getScheme();
		return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
				&& uri.getHost() != null && uri.getHost().length() > 0;
	}




	private static class MyMoreGameUrlGetRunnable implements Runnable {

		private Context mContext;
		public MyMoreGameUrlGetRunnable(Context context){
			mContext = context;
		}
		@Override
		public void run() {
			if(DEBUG) Log.d(TAG, "MyMoreGameUrlGetRunnable#run()");
			//set isAsynkTaskExecuting=true in order not to start another
			isAsynkTaskExecuting = true;
			String appIndependentUrl = null;
			// create an object of the URL class
			// by passing the url in string as constructor argument
			try {
				URL configUrl = new URL(MORE_GAMES_CONFIG_URL);
				// opens a connection, then returns an InputStream
				// for reading from that connection
				InputStream inputStream = configUrl.openConnection().getInputStream();
				// Create a new factory to get builder
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// Refuse document type declarations and entity expansion in the downloaded file
				try {
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException ignored) {
					// not supported by every parser
				}
				factory.setExpandEntityReferences(false);
				// Create a new builder
				DocumentBuilder builder = factory.newDocumentBuilder();
				// Read the input stream and produce a Document, then close the stream
				Document doc;
				try {
					doc = builder.parse(inputStream);
				} finally {
					inputStream.close();
				}
				// Get the elements from the document	
				NodeList nodes = doc.getElementsByTagName("root");
				// Only the first <root> and its first moreGamesUrl are read. A missing value
				// attribute yields an empty string.
				if(nodes.getLength() >0 ){
					Element element = (Element) nodes.item(0);
					String appSpecificTargetUrl = null;
					NodeList appIndependentUrlNode = element.getElementsByTagName("moreGamesUrl");
					if(appIndependentUrlNode != null && appIndependentUrlNode.getLength() > 0){
						Element independentUrlElement = (Element) appIndependentUrlNode.item(0);
						appIndependentUrl = independentUrlElement.getAttribute("value");
					}
					
					
					if(DEBUG) Log.d(TAG, "MyMoreGameUrlGetRunnable#run(), appIndependentUrl:"+appIndependentUrl);
					NodeList appSpecifiUrlNode = element.getElementsByTagName("appSpecificMoreGamesUrl");
					if(appSpecifiUrlNode != null){

						int appSpecificUrlCount = appSpecifiUrlNode.getLength();
						// Preferences change only when at least one appSpecificMoreGamesUrl
						// exists. Otherwise the URL from an earlier fetch stays.
						if(appSpecificUrlCount > 0) {
							String currentAppName = mContext.getResources().getString(R.string.app_name);
							for(int index = 0; index < appSpecificUrlCount; index++){
								Element appSpecificUrlElement = (Element) appSpecifiUrlNode.item(index);
								String forAppName = appSpecificUrlElement.getAttribute("forApp");
								if(DEBUG) Log.d(TAG, "MyMoreGameUrlGetRunnable#run(), forAppName:"+forAppName+", value="+appSpecificUrlElement.getAttribute("value"));
								// The app name is compared with forApp ignoring case. The first
								// match wins.
								if(currentAppName.equalsIgnoreCase(forAppName)){
									appSpecificTargetUrl = appSpecificUrlElement.getAttribute("value");
									break;
								}
							}
							
							
							
							// Also covers the empty string returned for a missing value attribute.
							if(appSpecificTargetUrl == null || appSpecificTargetUrl.length() < 5){
								/*
								 * If no URL for this app is found, the app-independent URL is used.
								 * If that is missing too, the default URL declared in this class
								 * is used when the URL is read.
								 */
								appSpecificTargetUrl = appIndependentUrl;
							}
							
							if(DEBUG) Log.d(TAG, "MyMoreGameUrlGetRunnable#run(), Setting appSpecificTargetUrl:"+appSpecificTargetUrl);
							// stores the URL in the shared preferences
							setMoreGamesTargetUrl(mContext,appSpecificTargetUrl);
						}
					}

				}

			} catch (Exception exception) {
				// Network or parse failures are only logged, and the stored URL stays unchanged.
				exception.printStackTrace();
			}
			// set isAsynkTaskExecuting=false in order to start another task
			if(isAsynkTaskExecuting) isAsynkTaskExecuting=false;
		}

	}
}
