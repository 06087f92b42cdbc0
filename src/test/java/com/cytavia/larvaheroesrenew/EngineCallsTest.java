/*
 * Calls the engine entry points on Natives and checks what comes back and what reaches the
 * engine's recorded calls: assets, Korean text, saved files, the clock and the locale codes.
 */
package com.cytavia.larvaheroesrenew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class EngineCallsTest extends GameTest {
  /**
   * The expected bytes of the image.png asset, compared byte for byte.
   */
  private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 'I', 'M', 'G'};

  @Test
  public void assetCallsHandTheEngineTheAssetsBytes() throws Exception {
    // 1 for a found image and 0 for a missing one; only the found image reaches nativeSetTexture.
    assertEquals(1, (int) engine("loadTextureFromImage", "image.png"));
    assertEquals(0, (int) engine("loadTextureFromImage", "missing.png"));
    assertEquals(List.of("nativeSetTexture(" + Arrays.toString(IMAGE) + ")"), calls("nativeSetTexture"));
    engine("getResFileSize", "image.png");
    assertEquals(List.of("nativeSetDataForSize(" + Arrays.toString(IMAGE) + ")"), calls("nativeSetDataForSize"));

    assertEquals(IMAGE.length, (int) engine("isAssetExist", "image.png"));
    assertEquals(0, (int) engine("isAssetExist", "missing.png"));
    assertArrayEquals(IMAGE, engine("readAssete", "image.png"));
    assertNull(engine("readAssete", "missing.png"));
  }

  @Test
  public void koreanTextComesAndGoesAsEucKr() throws Exception {
    // Two lines are read, and each lands in Natives.getString.
    assertEquals(2, (int) engine("readTextFile", "text.txt"));
    assertArrayEquals(new String[]{"안녕하세요", "애벌레"}, Natives.getString);

    engine("getJavaString", "애벌레");
    assertEquals(List.of("nativeSetString(" + Arrays.toString("애벌레".getBytes(Charset.forName("KSC5601"))) + ")"),
            calls("nativeSetString"));
  }

  @Test
  public void savedFilesLoadBackFromTheFilesFolder() throws Exception {
    byte[] save = {1, 2, 3, 0, 5};
    engine("saveFile", "slot1.sav", save);
    assertArrayEquals(save, engine("loadFile", "slot1.sav"));
    // The file keeps all 5 bytes, the zero among them.
    assertEquals(save.length, new File(activity.getFilesDir(), "slot1.sav").length());
    assertEquals(save.length, (int) engine("isFileExist", "slot1.sav"));
    assertEquals(0, (int) engine("isFileExist", "missing.sav"));

    engine("saveFile", "empty.sav", new byte[0]);
    // The empty file loads on a daemon thread with a 5 second limit, so a load that never returns
    // fails the test rather than hanging it.
    FutureTask<byte[]> load = new FutureTask<>(() -> engine("loadFile", "empty.sav"));
    Thread thread = new Thread(load);
    thread.setDaemon(true);
    thread.start();
    assertArrayEquals(new byte[0], load.get(5, TimeUnit.SECONDS));
  }

  @Test
  public void timeAndLocaleCalls() {
    Calendar now = Calendar.getInstance();
    assertEquals(now.get(Calendar.YEAR), Natives.OnGetSystemYear());
    // Calendar months start at 0, so January gives 0 and the engine expects 1.
    assertEquals(now.get(Calendar.MONTH) + 1, Natives.OnGetSystemMonth());
    assertEquals(now.get(Calendar.DAY_OF_MONTH), Natives.OnGetSystemDay());
    assertEquals(now.get(Calendar.HOUR_OF_DAY), Natives.OnGetSystemHour());
    assertEquals(now.get(Calendar.DAY_OF_WEEK), Natives.OnGetSystemDayofWeek());

    // Each row is language, country, expected nation and expected country code, so ko and KR give
    // 0 and 1.
    String[][] cases = {{"ko", "KR", "0", "1"}, {"in", "ID", "2", "2"}, {"es", "MX", "3", "2"}, {"en", "US", "1", "2"}};
    for (String[] c : cases) {
      locale(c[0], c[1]);
      assertEquals(c[1], Integer.parseInt(c[2]), Natives.OnGetNation());
      assertEquals(c[1], Integer.parseInt(c[3]), Natives.OnGetCountry());
    }
  }
}
