/*
 * Plays short sound resources. Each call creates a new MediaPlayer, starts it and attaches
 * ReleasePlayerListener, so the player is released once playback completes.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.jalvefen.smartbip.android.Raw;

public class BeepPlayer {
	public static void playOk(Context c) {
		play(c, Raw.beep_ok);
	}

	/**
	 * MediaPlayer.create returns null if the resource cannot be prepared, and start would then
	 * throw.
	 */
	protected static void play(Context c, int resId) {
		MediaPlayer mp = MediaPlayer.create(c, resId);
		mp.start();
		mp.setOnCompletionListener(new ReleasePlayerListener());
	}

	public static void playKo(Context c) {
		play(c, Raw.beep_ko);
	}

	public static void playAmount(Context c) {
		play(c, Raw.beep_amount);
	}
}
