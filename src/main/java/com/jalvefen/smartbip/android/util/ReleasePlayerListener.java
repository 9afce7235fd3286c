/*
 * Releases a MediaPlayer when its playback finishes, freeing the player BeepPlayer creates for
 * each sound.
 */
package com.jalvefen.smartbip.android.util;

import android.media.MediaPlayer;

final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
	@Override
	public void onCompletion(MediaPlayer player) {
		player.release();
	}
}
