package com.cytavia.larvaheroesrenew.gptouchplus;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

/**
 * The game's sound: effects in a SoundPool, music on a MediaPlayer, both from the running
 * activity's assets, and vibration. The volume level runs from 0 (muted) to 10 (full).
 */
public class GpTouchSound {
  private static final String TAG = "GpTouchSound";

  private static SoundPool mSoundPool;
  private static MediaPlayer mBGMPlayer;
  private static String[] mSoundList = new String[0];
  private static int[] mSoundIds = new int[0];   // SoundPool sound ids, by sound index; 0 when not loaded
  private static int[] mStreamIds = new int[0];  // the stream each effect last played on
  private static int mVolume = 10;

  public static void initSFXSounds(int maxStreams) {
    mSoundPool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
  }

  public static void makeSoundList(String[] soundPathList, int pathCount) {
    mSoundList = Arrays.copyOf(soundPathList, pathCount);
    mSoundIds = new int[pathCount];
    mStreamIds = new int[pathCount];
  }

  /** Loads an effect into the SoundPool; a looping sound stays for the music player, which opens it when played. */
  public static void loadSoundEx(int index, boolean loop) {
    if (loop) {
      return;
    }
    try (AssetFileDescriptor afd = GpTouchActivity.myActivity.getAssets().openFd(mSoundList[index])) {
      mSoundIds[index] = mSoundPool.load(afd, 1);
    } catch (IOException e) {
      Log.e(TAG, "Cannot load " + mSoundList[index], e);
    }
  }

  public static void playIdxSound(int index, boolean loop) {
    if (loop) {
      playPathSound(mSoundList[index], true);
    } else {
      playIdxSoundSfx(index);
    }
  }

  public static void playIdxSoundNoLoop(int index) {
    playIdxSoundSfx(index);
  }

  public static void playIdxSoundSfx(int index) {
    if (mSoundIds[index] != 0) {
      float volume = mVolume / 10f;
      mStreamIds[index] = mSoundPool.play(mSoundIds[index], volume, volume, 1, 0, 1f);
    }
  }

  /** Plays music from an asset path, in place of any music playing. */
  public static void playPathSound(String path, boolean loop) {
    stopBGMSound();
    try (AssetFileDescriptor afd = GpTouchActivity.myActivity.getAssets().openFd(path)) {
      MediaPlayer player = new MediaPlayer();
      mBGMPlayer = player;
      player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
      player.setLooping(loop);
      float volume = mVolume / 10f;
      player.setVolume(volume, volume);
      player.prepare();
      player.start();
    } catch (IOException e) {
      Log.e(TAG, "Cannot play " + path, e);
    }
  }

  public static void stopBGMSound() {
    if (mBGMPlayer != null) {
      mBGMPlayer.stop();
      mBGMPlayer.release();
      mBGMPlayer = null;
    }
  }

  public static void stopSfxSound(int index) {
    if (mStreamIds[index] != 0) {
      mSoundPool.stop(mStreamIds[index]);
      mStreamIds[index] = 0;
    }
  }

  public static void stopAllSound() {
    stopBGMSound();
    for (int i = 0; i < mStreamIds.length; i++) {
      stopSfxSound(i);
    }
  }

  public static void releaseSFXSound() {
    for (int i = 0; i < mSoundIds.length; i++) {
      if (mSoundIds[i] != 0) {
        mSoundPool.unload(mSoundIds[i]);
        mSoundIds[i] = 0;
      }
    }
  }

  public static void releaseAll() {
    stopBGMSound();
    if (mSoundPool != null) {
      mSoundPool.release();
      mSoundPool = null;
    }
    mSoundIds = new int[mSoundList.length];
    mStreamIds = new int[mSoundList.length];
  }

  public static int getVolume() {
    return mVolume;
  }

  public static void setVolume(int volume) {
    mVolume = volume;
  }

  public static void Vibrator(int msTime) {
    android.os.Vibrator vibrator = (android.os.Vibrator) GpTouchActivity.myActivity.getSystemService(Context.VIBRATOR_SERVICE);
    vibrator.vibrate(msTime);
  }
}
