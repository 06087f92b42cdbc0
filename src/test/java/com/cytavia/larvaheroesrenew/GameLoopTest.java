/*
 * Drives the launched game under Robolectric and checks what reaches the recorded engine calls. It
 * covers the screen built at launch, scale factors and nation codes by locale, the renderer's init
 * and frame calls, touches forwarded on the GL thread, and lifecycle calls with sound release.
 * Each test starts from GameTest's launch, which clears the call record first, so the assertions
 * see only calls made since this test's own launch.
 */
package com.cytavia.larvaheroesrenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cytavia.larvaheroesrenew.engine.ShadowNatives;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchGLSurfaceView;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchRenderer;
import com.cytavia.larvaheroesrenew.spritetext.EchoEditText;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameLoopTest extends GameTest {
  @Test
  @Config(qualifiers = "ko-rKR")
  public void launchBuildsTheGameScreen() {
    // Expects the GL surface as the layout's first child and the engine's text box as the second,
    // hidden until the engine asks for it.
    FrameLayout layout = activity.findViewById(R.id.FrameLayout);
    assertTrue(layout.getChildAt(0) instanceof GpTouchGLSurfaceView);
    assertEquals(View.GONE, ((EchoEditText) layout.getChildAt(1)).getVisibility());
    Point size = new Point();
    activity.getWindowManager().getDefaultDisplay().getRealSize(size);
    // The scale factors are relative to an 800 by 450 layout, so a 1600 by 900 display gives 2.0
    // for both. A delta of 0 demands exactly the same float division.
    assertEquals(size.x / 800f, Natives.mScaleW, 0f);
    assertEquals(size.y / 450f, Natives.mScaleH, 0f);
    assertEquals(1, Natives.OnGetFullAdState());
    // The ko-rKR qualifier must give nation code 28; the next test shows the fallback for other
    // countries.
    assertEquals(28, Natives.getNationCode());
  }

  @Test
  @Config(qualifiers = "sr-rRS")
  public void aCountryOutsideTheTableGetsTheDefaultNation() {
    // A country with no entry of its own gets 67.
    assertEquals(67, Natives.getNationCode());
  }

  @Test
  public void theRendererInitsTheEngineOnceAndRendersEachFrame() {
    // The null arguments stand for the GL10 object, so these paths must not use it. Only the first
    // surface size may start the engine; the second change must neither init again nor alter
    // screenWidth and screenHeight.
    GpTouchRenderer.mRenderer.onSurfaceChanged(null, 800, 480);
    GpTouchRenderer.mRenderer.onSurfaceChanged(null, 640, 360);
    GpTouchRenderer.mRenderer.onDrawFrame(null);
    GpTouchRenderer.mRenderer.onDrawFrame(null);
    assertEquals(List.of("nativeInit(800, 480)"), calls("nativeInit"));
    assertEquals(800, Natives.screenWidth);
    assertEquals(480, Natives.screenHeight);
    // One nativeRender is expected per drawn frame.
    assertEquals(2, calls("nativeRender").size());
  }

  /**
   * Builds an event with one pointer per x, y pair, ids counting from 0. For example,
   * touch(ACTION_MOVE, 11, 21, 31, 41) gives pointer 0 at (11, 21) and pointer 1 at (31, 41); an
   * odd last value is dropped by the integer division.
   */
  private static MotionEvent touch(int action, float... xy) {
    int count = xy.length / 2;
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
    }
    return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  @Test
  public void touchesReachTheEngineOnTheGlThread() throws Exception {
    View view = ((FrameLayout) activity.findViewById(R.id.FrameLayout)).getChildAt(0);
    // Puts pointer index 1 into the action's index bits (1 << 8), so POINTER_DOWN and POINTER_UP
    // name the second pointer.
    int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
    view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 10, 20, 30, 40));
    view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
    view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 11, 21, 31, 41));
    view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 11, 21));
    // The view hands touches to the GL thread, so the test polls until all five calls are
    // recorded.
    await(() -> ShadowNatives.calls.size() == 5);
    // A down begins only the pointer it names, a move sends every pointer as parallel id, x and y
    // arrays, and an up ends only its own pointer.
    assertEquals("[nativeTouchesBegin(0, 10.0, 20.0), nativeTouchesBegin(1, 30.0, 40.0), "
            + "nativeTouchesMove([0, 1], [11.0, 31.0], [21.0, 41.0]), nativeTouchesEnd(1, 31.0, 41.0), "
            + "nativeTouchesEnd(0, 11.0, 21.0)]", ShadowNatives.calls.toString());
    // GLSurfaceView names its render thread "GLThread" plus a number, so this proves that no call
    // came from the main thread.
    assertTrue(ShadowNatives.calls.stream().allMatch(c -> c.thread().startsWith("GLThread")));

    // Message 1 on the activity's handler must give exactly one nativeTouchesClear with these
    // arguments. idle() runs the queued message on the main looper.
    activity.handler.sendEmptyMessage(1);
    idle();
    assertEquals(List.of("nativeTouchesClear(0, -8.0, 0.0)"), calls("nativeTouchesClear"));

    ShadowNatives.calls.clear();
    view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
    view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 10, 20, 30, 40));
    // With multi-touch on, one cancel must end every pointer at its own position.
    view.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 12, 22, 32, 42));
    // The flag is static, so it is set back to true straight after; with it off, a cancel ends
    // only pointer 0.
    GpTouchGLSurfaceView.mIsMultiTouchSupported = false;
    view.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 13, 23));
    GpTouchGLSurfaceView.mIsMultiTouchSupported = true;
    // Only the three end calls are compared; the begins from the fresh downs are left unchecked.
    await(() -> calls("nativeTouchesEnd").size() == 3);
    assertEquals(List.of("nativeTouchesEnd(0, 12.0, 22.0)", "nativeTouchesEnd(1, 32.0, 42.0)",
            "nativeTouchesEnd(0, 13.0, 23.0)"), calls("nativeTouchesEnd"));
  }

  @Test
  public void lifecycleReachesTheEngineAndStopsTheSounds() throws Exception {
    List<MediaPlayer> players = new ArrayList<>();
    // Collects every MediaPlayer the game creates in order, so index 0 is the music player started
    // next.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    engine("OnSoundPlayBGMforPath", "bgm.ogg", 100, true);
    assertTrue(players.get(0).isPlaying());

    controller.pause();
    assertEquals(List.of("nativePause()"), calls("nativePause"));
    // Pausing must release the music player; Robolectric reports a released player in state END.
    assertEquals(ShadowMediaPlayer.State.END, org.robolectric.Shadows.shadowOf(players.get(0)).getState());

    controller.resume();
    // The resume reaches the engine off the main thread, so the test polls for it.
    await(() -> calls("nativeResume").size() == 1);
    // Destroying must send nativeDestroy exactly once.
    controller.pause().stop().destroy();
    assertEquals(List.of("nativeDestroy()"), calls("nativeDestroy"));
  }
}
