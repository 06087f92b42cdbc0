package com.cytavia.larvaheroesrenew;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.cytavia.larvaheroesrenew.engine.ShadowNatives;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchActivity;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchGLSurfaceView;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchRenderer;
import com.cytavia.larvaheroesrenew.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: runs the game's activity as Android would, with Robolectric as its host, the engine
 * stand-in in place of the native library and the game server stand-in on loopback, then prints
 * each call that reached the engine. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void run() throws Exception {
    GameServer server = GameServer.start();
    System.setProperty(GpTouchActivity.SERVER_PROPERTY, server.address());
    ShadowNatives.calls.clear();

    ActivityController<Natives> controller = Robolectric.buildActivity(Natives.class).setup();
    Natives activity = controller.get();

    // GLSurfaceView's part: the surface gets its size, then one frame is drawn.
    GpTouchRenderer.mRenderer.onSurfaceChanged(null, 1280, 720);
    GpTouchRenderer.mRenderer.onDrawFrame(null);

    FrameLayout layout = activity.findViewById(R.id.FrameLayout);
    GpTouchGLSurfaceView view = (GpTouchGLSurfaceView) layout.getChildAt(0);
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 200f, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100f, 200f, 0));
    waitFor("nativeTouchesEnd");

    controller.pause().resume();
    waitFor("nativeResume");
    controller.pause().stop().destroy();
    server.stop();

    System.out.println("Calls that reached the engine:");
    for (ShadowNatives.Call call : ShadowNatives.calls) {
      System.out.println(call);
    }
  }

  private static void waitFor(String name) throws InterruptedException {
    for (int i = 0; i < 200 && ShadowNatives.calls.stream().noneMatch(c -> c.name().equals(name)); i++) {
      Thread.sleep(10);
    }
  }
}
