/*
 * Checks sign-in and the cloud save round trip against the game server, including a failed
 * download and an archive entry that points out of the files folder.
 */
package com.cytavia.larvaheroesrenew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchGameInit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAccountManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CloudSaveTest extends GameTest {
  private void signIn(String name) {
    ShadowAccountManager accounts = shadowOf(AccountManager.get(activity));
    // Clearing the accounts first makes the new one the first account, which sign-in takes.
    accounts.removeAllAccounts();
    accounts.addAccount(new Account(name, "com.google"));
    Natives.callGoogleSignIn();
  }

  private static int download() throws Exception {
    Natives.callDownloadStorage();
    // Waits for the download state to become 1 or -1.
    await(() -> Natives.callGetDownloadState() != 0);
    return Natives.callGetDownloadState();
  }

  @Test
  public void signInTakesTheGoogleAccount() {
    Natives.callGoogleSignIn();
    assertEquals(0, Natives.callGetGoogleSignIn());
    signIn("hero@example.com");
    assertEquals(1, Natives.callGetGoogleSignIn());
    assertEquals("hero@example.com", new String(Natives.getNetworkUniqueID()));
  }

  @Test
  public void uploadedSavesComeBackOnDownload() throws Exception {
    signIn("roundtrip@example.com");
    engine("saveFile", "slot1.sav", new byte[]{1, 2, 3});
    engine("saveFile", "slot2.sav", new byte[]{4, 5});
    Natives.callUploadStorage();
    // Upload state 1 means in progress, so waiting until it changes catches either outcome.
    await(() -> Natives.callGetUploadState() != 1);
    assertEquals(0, Natives.callGetUploadState());

    engine("saveFile", "slot1.sav", new byte[]{9});
    new File(activity.getFilesDir(), "slot2.sav").delete();
    assertEquals(1, download());
    assertArrayEquals(new byte[]{1, 2, 3}, engine("loadFile", "slot1.sav"));
    assertArrayEquals(new byte[]{4, 5}, engine("loadFile", "slot2.sav"));

    ByteArrayOutputStream archive = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(archive)) {
      zip.putNextEntry(new ZipEntry("stage/"));
      zip.putNextEntry(new ZipEntry("stage/slot3.sav"));
      zip.write(6);
    }
    // Puts an archive straight on the server under the URL-encoded name; a nested entry is
    // restored, though uploads only send top-level files.
    assertEquals(200, put("/storage/roundtrip%40example.com", archive.toByteArray()));
    assertEquals(1, download());
    assertArrayEquals(new byte[]{6}, engine("loadFile", "stage/slot3.sav"));
  }

  @Test
  public void downloadFailsWithoutSignInOrArchiveAndRefusesPathsOutOfTheFilesFolder() throws Exception {
    // Signed out gives -1 with no request; signed in with nothing stored also gives -1.
    Natives.callSetGoogleSignIn(0);
    assertEquals(-1, download());
    signIn("nothing-stored@example.com");
    assertEquals(-1, download());

    ByteArrayOutputStream archive = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(archive)) {
      zip.putNextEntry(new ZipEntry("../escaped.sav"));
      zip.write(7);
    }
    signIn("climber@example.com");
    assertEquals(200, put("/storage/climber%40example.com", archive.toByteArray()));
    assertEquals(-1, download());
    // The entry must not land beside the files folder.
    assertFalse(new File(activity.getFilesDir().getParentFile(), "escaped.sav").exists());
  }

  @Test
  public void pausingUploadsWhenAutoUploadIsOn() throws Exception {
    signIn("auto@example.com");
    Natives.callSetCurUploadState(true);
    // Setting -1 first makes a final state of 0 show that the pause started a new upload.
    GpTouchGameInit.SetUploadState(-1);
    controller.pause();
    await(() -> Natives.callGetUploadState() == 0);
    // Auto upload goes off again so a later pause starts no upload.
    Natives.callSetCurUploadState(false);
  }
}
