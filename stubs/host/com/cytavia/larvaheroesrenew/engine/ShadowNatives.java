/*
 * Stand-in for the game's native engine library, which is not rebuilt: under Robolectric it
 * receives Natives' native calls and records each one, by name and with its arguments, in order,
 * with the thread it came on. It computes nothing of the game's own.
 */
package com.cytavia.larvaheroesrenew.engine;

import com.cytavia.larvaheroesrenew.Natives;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(Natives.class)
public class ShadowNatives extends ShadowActivity {
  /** One call that reached the engine. */
  public record Call(String name, String args, String thread) {
    @Override
    public String toString() {
      return name + "(" + args + ")";
    }
  }

  public static final List<Call> calls = new CopyOnWriteArrayList<>();

  private static void record(String name, Object... args) {
    List<String> texts = new ArrayList<>();
    for (Object arg : args) {
      if (arg instanceof byte[] bytes) {
        texts.add(Arrays.toString(bytes));
      } else if (arg instanceof int[] ints) {
        texts.add(Arrays.toString(ints));
      } else if (arg instanceof float[] floats) {
        texts.add(Arrays.toString(floats));
      } else {
        texts.add(String.valueOf(arg));
      }
    }
    calls.add(new Call(name, String.join(", ", texts), Thread.currentThread().getName()));
  }

  @Implementation
  protected static void nativeInit(int w, int h) {
    record("nativeInit", w, h);
  }

  @Implementation
  protected static void nativeRender() {
    record("nativeRender");
  }

  @Implementation
  protected static void nativeDestroy() {
    record("nativeDestroy");
  }

  @Implementation
  protected static void nativePause() {
    record("nativePause");
  }

  @Implementation
  protected static void nativeResume() {
    record("nativeResume");
  }

  @Implementation
  protected static void nativeTouchesClear(int action, float x, float y) {
    record("nativeTouchesClear", action, x, y);
  }

  @Implementation
  protected static void nativeTouchesBegin(int id, float x, float y) {
    record("nativeTouchesBegin", id, x, y);
  }

  @Implementation
  protected static void nativeTouchesEnd(int id, float x, float y) {
    record("nativeTouchesEnd", id, x, y);
  }

  @Implementation
  protected static void nativeTouchesMove(int[] id, float[] x, float[] y) {
    record("nativeTouchesMove", id, x, y);
  }

  @Implementation
  protected static void nativeSetString(byte[] data) {
    record("nativeSetString", (Object) data);
  }

  @Implementation
  protected static void nativePurchaseState(int state, int point) {
    record("nativePurchaseState", state, point);
  }

  @Implementation
  protected static void nativeSetTexture(byte[] tempArray) {
    record("nativeSetTexture", (Object) tempArray);
  }

  @Implementation
  protected static void nativeSetDataForSize(byte[] vimeData) {
    record("nativeSetDataForSize", (Object) vimeData);
  }
}
