package com.selvivo.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages beep responses
 */
public final class BeepManager {
  private static final String LOGTAG = BeepManager.class.getSimpleName();

  /**
   * A quarter of full volume, used when play() is called without a volume.
   */
  private static final float DEFAULT_VOLUME = 1/4f;
  
  private final SoundPool soundPool;
  private final Map<Integer, Integer> soundIds;

  public BeepManager(Activity activity, int... soundsToInitializeResourceIds) {
    // Keys are raw resource IDs and values are SoundPool sound IDs; play() looks sounds up by
    // resource ID.
    soundIds = new HashMap<Integer, Integer>(soundsToInitializeResourceIds.length);
    soundPool = buildSoundPool(activity, soundsToInitializeResourceIds, soundIds);
  }
  
  /**
   * Loads sound from disk into memory.
   * @param activity The activity requesting the sounds.
   * @param resourceIds The resource IDs of the sounds to load.
   */
  private static SoundPool buildSoundPool(Context activity, int[] resourceIds, Map<Integer, Integer> soundIds) {
    try {
      // Allows at most 4 sounds to play at once.
      final SoundPool soundPool = new SoundPool(4, 
          5,  // stream type
          0); // currently unused QUALITY parameter
      for(int resourceId : resourceIds) {
        AssetFileDescriptor file = activity.getResources().openRawResourceFd(resourceId);
        int soundId;
        try {
          soundId = soundPool.load(file,  // the resource to load 
              1); // priority (currently unused)
        } finally {
          file.close();
        }
        soundIds.put(resourceId, soundId); // keep track of the static sound IDs that have been loaded.
      }
      return soundPool;
    }
    catch (Exception exception) {
      // no sound
      Log.w(LOGTAG, "Failed to initialize sound(s). (play request will be ignored)", exception);
      // A null pool is allowed; play() checks for it and does nothing, so failed setup is silent.
      return null;
    }
  }

  /**
   * Plays a loaded sound using the default volume (if sound can be loaded)
   * @param soundIdentifier The (resource id) identifier of the sound to play.
   */
  public void play(int soundIdentifier) {
    play(soundIdentifier, DEFAULT_VOLUME);
  }

  /**
   * Plays a loaded sound (if available).
   * @param soundIdentifier The (resource id) identifier of the sound to play.
   * @param volume The volume to play at. 1.0 = 100%, 0.0 = quiet, etc.
   */
  public void play(int soundIdentifier, float volume) {
    if(soundPool == null) {
      // nada (failed to initialize sound)
      Log.v(LOGTAG, "play(): not playing sound because initialization failed");
      return;
    }
    
    // Only resource IDs passed to the constructor can be played; any other ID is logged and
    // ignored.
    Integer soundId = soundIds.get(soundIdentifier);
    if(soundId == null) {
      Log.w(LOGTAG, "play(): soundId not found for resourceId: " + soundIdentifier);
      return;
    }
    
    soundPool.play(soundId, // sound id to play
        volume,     // left volume
        volume,     // right volume
        1,          // priority (currently unused)
        0,          // loop mode (0 = no loop, -1 = loop forever, anything else = loop n times)
        1.0f);      // rate (1.0f = normal speed, 0.5f being half, 2.0f being 2x, etc.)
  }
}
