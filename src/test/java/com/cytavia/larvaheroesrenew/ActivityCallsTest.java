/*
 * Checks the Natives entry points that act on the activity: the notice fetch, the push topic,
 * permission requests, other apps, links and finishing. Robolectric shadows play the system's
 * part, recording started activities and handing back results, so each test can drive a request
 * and inspect what the activity did.
 */
package com.cytavia.larvaheroesrenew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchGameInit;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;

public class ActivityCallsTest extends GameTest {
  @Test
  public void noticeFromTheServerLandsInTheFilesFolder() throws Exception {
    // From the body 13<p>Event</p> the test expects noticever to hold 3 and notice.html the markup
    // plus a newline, so the leading 1 ends up in neither file.
    put("/notice.asp", "13<p>Event</p>".getBytes());
    activity.handler.sendEmptyMessage(0);
    idle();
    File version = new File(activity.getFilesDir(), "noticever");
    // Polls until the version file exists before its content is read.
    await(version::exists);
    assertEquals("3", Files.readString(version.toPath()));
    assertEquals("<p>Event</p>\n", Files.readString(new File(activity.getFilesDir(), "notice.html").toPath()));
  }

  @Test
  public void notificationsFollowThePushTopic() {
    // Off then on, each time checking both the GpTouchGameInit flag and the Firebase subscription
    // to the package name.
    Natives.callNotification(false);
    assertFalse(GpTouchGameInit.GetNotificationState());
    assertFalse(FirebaseMessaging.getInstance().isSubscribed(activity.getPackageName()));
    Natives.callNotification(true);
    assertTrue(GpTouchGameInit.GetNotificationState());
    assertTrue(FirebaseMessaging.getInstance().isSubscribed(activity.getPackageName()));
  }

  /** The person's answer to the permission request, as the system hands it to the activity. */
  private void answer(int result) {
    // Replies to the permission intent the activity started for result with RESULT_OK, the
    // requested names and one result, as each request here asks for a single permission.
    ShadowActivity shadow = shadowOf(activity);
    Intent request = shadow.getNextStartedActivityForResult().intent;
    shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
  }

  @Test
  public void permissionsAreAskedAndAnswered() {
    ShadowActivity shadow = shadowOf(activity);
    Natives.onSetAppPermission1();
    // State 1 means asked and awaiting the answer; a grant then gives 2 and a denial 3.
    assertEquals(1, Natives.getPermission1State());
    assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, shadow.getLastRequestedPermission().requestedPermissions);
    answer(PackageManager.PERMISSION_GRANTED);
    assertEquals(2, Natives.getPermission1State());
    // answer only reports the result to the activity and grants nothing, so this second call asks
    // again.
    Natives.onSetAppPermission1();
    answer(PackageManager.PERMISSION_DENIED);
    assertEquals(3, Natives.getPermission1State());

    Natives.onSetAppPermission2();
    assertEquals(1, Natives.getPermission2State());
    assertArrayEquals(new String[]{Manifest.permission.GET_ACCOUNTS}, shadow.getLastRequestedPermission().requestedPermissions);
    answer(PackageManager.PERMISSION_DENIED);
    assertEquals(3, Natives.getPermission2State());
    // With the permission truly granted, the state goes straight to 2 and no answer is needed.
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    Natives.onSetAppPermission2();
    assertEquals(2, Natives.getPermission2State());
  }

  @Test
  public void otherAppsAndLinks() {
    // The package gets an activity with a MAIN and LAUNCHER filter, so a launch intent can be
    // found for it.
    ShadowPackageManager packages = shadowOf(activity.getPackageManager());
    PackageInfo info = new PackageInfo();
    info.packageName = "com.example.friend";
    packages.installPackage(info);
    ComponentName main = new ComponentName("com.example.friend", "com.example.friend.Main");
    packages.addActivityIfNotPresent(main);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    packages.addIntentFilterForActivity(main, launcher);

    assertTrue(Natives.checkInstallPackage("com.example.friend"));
    assertFalse(Natives.checkInstallPackage("com.example.absent"));
    Natives.callExternalAppStart("com.example.friend");
    assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());

    Natives.jumpToURL("https://example.com/event");
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(Uri.parse("https://example.com/event"), view.getData());

    Natives.OnDestroyApp();
    assertTrue(activity.isFinishing());
  }
}
