/*
 * Base of every test class here. Before each test it starts the loopback game server once per JVM
 * and points the game at it through a system property, clears the recorded engine calls, and
 * routes Robolectric's media data sources through assetAt. It then launches Natives through its
 * full start-up lifecycle. Subclasses drive the lifecycle through controller and reach views
 * through activity. Helpers call Natives' static entry points by reflection as the engine would,
 * read recorded calls as text, run the main looper, poll for work done on other threads, change
 * the locale and PUT data to the server.
 */
package com.cytavia.larvaheroesrenew;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;

import com.cytavia.larvaheroesrenew.engine.ShadowNatives;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchActivity;
import com.cytavia.larvaheroesrenew.server.GameServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Launches the game as Android would, with the engine and game server stand-ins in place. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
  /**
   * Static so that one server serves every test in the JVM; the property set alongside it also
   * lasts for the whole run.
   */
  static GameServer server;
  ActivityController<Natives> controller;
  Natives activity;

  @Before
  public void launch() throws Exception {
    if (server == null) {
      server = GameServer.start();
      System.setProperty(GpTouchActivity.SERVER_PROPERTY, server.address());
    }
    // The call record is static and shared by all tests, so it is cleared before launch to hold
    // only this test's calls.
    ShadowNatives.calls.clear();
    // Names every file-descriptor media source by its first bytes, so a test asset reading "music"
    // becomes the data source "music".
    DataSource.setFileDescriptorTransform(GameTest::assetAt);
    // Gives every data source an empty MediaInfo, so any asset can be prepared and played.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    // setup() runs create, start, post-create, resume and makes the activity visible.
    controller = Robolectric.buildActivity(Natives.class).setup();
    activity = controller.get();
  }

  /** Calls one of Natives' static methods as the engine does. */
  @SuppressWarnings("unchecked")
  static <T> T engine(String name, Object... args) throws Exception {
    // Takes the first declared method whose name and argument count match, so overloads of equal
    // arity are not told apart. Boxed arguments must fit the parameter types or invoke throws. For
    // example, engine("OnSoundLoad", 0, false) finds the two-parameter OnSoundLoad and calls it
    // statically.
    for (Method method : Natives.class.getDeclaredMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        method.setAccessible(true);
        return (T) method.invoke(null, args);
      }
    }
    // Thrown when no method has both that name and that argument count.
    throw new NoSuchMethodException(name);
  }

  /** The calls of that name that reached the engine, as text. */
  static List<String> calls(String name) {
    // Compares as "name(args)" text, in the order the calls arrived.
    return ShadowNatives.calls.stream().filter(c -> c.name().equals(name))
            .map(Object::toString).collect(Collectors.toList());
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls every 10 ms, up to 500 times (about five seconds), then asserts once more so that a
   * timeout fails the test.
   */
  static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
    }
    assertTrue(condition.getAsBoolean());
  }

  void locale(String language, String country) {
    Resources resources = activity.getResources();
    // Copies the configuration, so the resources keep their old one until updateConfiguration
    // applies the new locale.
    Configuration configuration = new Configuration(resources.getConfiguration());
    configuration.setLocale(new Locale(language, country));
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }

  /**
   * Stores body under path on the game server and returns the HTTP status. getResponseCode is what
   * completes the request.
   */
  static int put(String path, byte[] body) throws Exception {
    HttpURLConnection conn = (HttpURLConnection) new URL(server.address() + path).openConnection();
    conn.setRequestMethod("PUT");
    conn.setDoOutput(true);
    try (OutputStream out = conn.getOutputStream()) {
      out.write(body);
    }
    return conn.getResponseCode();
  }

  /** The first bytes of an asset opened as a file descriptor: its name in the test assets. */
  static String assetAt(FileDescriptor fd, long offset) {
    try {
      ByteBuffer buffer = ByteBuffer.allocate(5);
      new FileInputStream(fd).getChannel().read(buffer, offset);
      return new String(buffer.array(), 0, buffer.position());
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
