/*
 * Checks the game's sound handling: effects through SoundPool, music through a looping
 * MediaPlayer, silence at volume 0, and vibration. AssetSoundPool takes Robolectric's SoundPool
 * shadow's place for this class and records which asset each load, play and stop refers to, using
 * the name read from the asset's first bytes. Before each test the volume is set to 10 and a
 * three-entry sound list is made. Entries 0 and 1 are loaded with false and entry 2 with true, and
 * later tests show that entry 2 plays on a MediaPlayer.
 */
package com.cytavia.larvaheroesrenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchSound;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Config(shadows = SoundTest.AssetSoundPool.class)
public class SoundTest extends GameTest {
  /** SoundPool as Robolectric plays it, keeping which asset each sound and stream is. */
  @Implements(SoundPool.class)
  public static class AssetSoundPool extends ShadowSoundPool {
    static final Map<Integer, String> sounds = new HashMap<>();
    static final List<String> played = new ArrayList<>();
    static final List<String> stopped = new ArrayList<>();

    @Implementation
    protected int load(AssetFileDescriptor afd, int priority) {
      // The id is size + 1 before the put and size after it; the second load, for example, gets id
      // 2.
      sounds.put(sounds.size() + 1, assetAt(afd.getFileDescriptor(), afd.getStartOffset()));
      return sounds.size();
    }

    @Implementation
    protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
      // Records "name@leftVolume" and returns the sound id as the stream id, so stop can look up
      // the same name.
      played.add(sounds.get(soundId) + "@" + left);
      return soundId;
    }

    @Implementation
    protected void stop(int streamId) {
      stopped.add(sounds.get(streamId));
    }
  }

  private final List<MediaPlayer> players = new ArrayList<>();

  @Before
  public void loadSounds() throws Exception {
    AssetSoundPool.sounds.clear();
    AssetSoundPool.played.clear();
    AssetSoundPool.stopped.clear();
    // Keeps players in creation order, so index 0 is the first one the game makes in a test.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    GpTouchSound.setVolume(10);
    Natives.OnSoundMakeList(new String[]{"a.ogg", "b.ogg", "bgm.ogg"}, 3);
    engine("OnSoundLoad", 0, false);
    engine("OnSoundLoad", 1, false);
    engine("OnSoundLoad", 2, true);
  }

  @Test
  public void effectsPlayFromTheSoundPool() throws Exception {
    engine("OnSoundPlaySfx", 1);
    // At volume 10 the effect must play at left volume 1.0.
    assertEquals(List.of("sfx-b@1.0"), AssetSoundPool.played);
    engine("OnStopSoundSfx", 1);
    assertEquals(List.of("sfx-b"), AssetSoundPool.stopped);
  }

  @Test
  public void musicPlaysLoopedOnAMediaPlayer() throws Exception {
    engine("OnSoundPlay", 2, true);
    MediaPlayer music = players.get(0);
    // Entry 2 must play the asset whose first bytes read "music", starting at once and looping.
    assertEquals(DataSource.toDataSource("music"), shadowOf(music).getDataSource());
    assertTrue(music.isPlaying());
    assertTrue(music.isLooping());
    engine("OnStopSound");
    // Stopping the music must release its player.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

    engine("OnSoundPlayBGMforPath", "bgm.ogg", 50, true);
    assertTrue(players.get(1).isPlaying());
    // A path-based BGM at 50 creates a new player at left volume 0.5.
    assertEquals(0.5f, shadowOf(players.get(1)).getLeftVolume(), 0f);
  }

  @Test
  public void mutedSoundPlaysNothing() throws Exception {
    // At volume 0 a player is still created, but no effect may play, no further player may be
    // made, and that first player must end released.
    engine("OnSoundPlayBGMforPath", "bgm.ogg", 0, false);
    MediaPlayer music = players.get(0);
    engine("OnSoundPlaySfx", 0);
    assertEquals(List.of(), AssetSoundPool.played);
    engine("OnSoundPlay", 2, true);
    assertEquals(1, players.size());
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
  }

  @Test
  public void vibratesForTheTimeAsked() throws Exception {
    // The shadowed Vibrator records whether it vibrates and for how long, so this checks the
    // requested 300 ms.
    engine("OnVibrate", 300);
    Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    assertTrue(shadowOf(vibrator).isVibrating());
    assertEquals(300, shadowOf(vibrator).getMilliseconds());
  }
}
