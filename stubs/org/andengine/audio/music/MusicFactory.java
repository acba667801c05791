/* Stand-in for AndEngine GLES2, which no registry here serves: only the members Save Blue calls. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {

	/** Fails when the asset can't be opened. */
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
		context.getAssets().open(assetPath).close();
		return new Music();
	}
}
