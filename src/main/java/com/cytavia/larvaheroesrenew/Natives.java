/*
 * Serves as the game's only Android activity and as the Java side of a native engine, whose
 * library the static block loads. onCreate builds a frame with a GL surface view and a text-input
 * overlay on top, records the screen's scale against an 800x450 layout, starts an interstitial ad
 * load, and sets up sound and networking. Static helpers read assets and private files, play
 * sounds, report locale, date and memory, and hand byte buffers to the engine through the native
 * declarations at the end. Most status passes through GpTouchGameInit setters and getters, so a
 * value set here is read back later by a matching getter. onPause and a resume thread take turns
 * on the class lock, and the bPaused and bResumed flags make sure the engine gets one resume for
 * each pause.
 */
package com.cytavia.larvaheroesrenew;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchActivity;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchGLSurfaceView;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchGameInit;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchRenderer;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchSound;
import com.cytavia.larvaheroesrenew.network.GpTouchNetwork;
import com.cytavia.larvaheroesrenew.spritetext.EchoEditText;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

public class Natives extends GpTouchActivity {
  /**
   * Request codes that onRequestPermissionsResult uses to tell which of the two prompts answered.
   */
  static final int REQUEST_PHONE_STATE = 101;
  static final int REQUEST_GET_ACCOUNTS = 102;

  public boolean adLoadingCheck1 = false;
  public boolean adLoadingCheck2 = false;
  public boolean adLoadingCheck3 = false;

  String NoticeHtml = "";
  /**
   * noticeVer is the notice version stored on the device and sent with the notice request. maxVer
   * is the version parsed from the server's reply.
   */
  int noticeVer = 0;
  int maxVer = 0;

  /**
   * Created without a Looper argument, so it runs on the thread that builds the activity. Message
   * 0 starts the notice download on a worker thread. Message 1 sends a clear action to the
   * renderer at x -8, y 0.
   */
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message mMsg) {
      switch (mMsg.what) {
        case 0:
          DownNotice();
          break;
        case 1:
          GpTouchRenderer.mRenderer.handleAtcionClear(0, -8.0f, 0f);
          break;
      }
    }
  };

  /**
   * Base notice URL, built once when the instance is created. DownNotice appends the query string
   * to it.
   */
  String addr = getServerAddress() + "/notice.asp?";
  /**
   * Gathers the notice response line by line, adding a newline after each line. CheckNoticeVersion
   * parses it.
   */
  StringBuilder html = new StringBuilder();

  private GLSurfaceView mGLView;
  private FrameLayout mLayout;
  private String Msg;

  public static EditText etext_test, etext_Email, etext_Nickname;

  private static Natives mInstance;

  public static String s_Email = "";
  public static String s_NickName = "";
  ProgressBar pBar;

  /**
   * Filled by readTextFile with one entry per line of the asset. totalLineCnt holds the number of
   * lines.
   */
  public static String[] getString;
  public static String gdata;
  public static int gdata1, gdata2, gdata3, gdata4;
  public static int totalLineCnt;

  static {
    System.loadLibrary("LarvaHeroesGame");
  }

  public static AdView adview;

  /**
   * Keeps the bundle from the last onCreate. It is null on a fresh start.
   */
  public static Bundle mSaveInstanceState;

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mSaveInstanceState = savedInstanceState;

    // Stored in a static field so that getSDCardFileSize can look up the package without an
    // instance.
    mPackageName = getApplication().getPackageName();

    super.setPackgeName(mPackageName);

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // On API 28 and later, this sets the short-edges cutout mode on the window's attributes object
    // so the game can draw into the notch area.
    if (Build.VERSION.SDK_INT >= 28) {
      Window window = getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    setContentView(R.layout.main);

    manager = getPackageManager();

    // Allows disk and network access on the main thread without StrictMode penalties. Several
    // helpers below read files on whichever thread calls them.
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);

    layout = findViewById(R.id.FrameLayout);
    // The GL view is added before the EchoEditText, so the text overlay is drawn above the game
    // surface.
    mGLView = new GpTouchGLSurfaceView(this);
    layout.addView(mGLView);
    layout.addView(mInputText = new EchoEditText(this));

    mInstance = this;

    WindowManager wm = getWindowManager();
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    // getRealSize includes the system bar areas, so the scale below matches the full panel, which
    // the immersive mode in hideSystemBar uses.
    display.getRealSize(size);

    mWidth = size.x;
    mHeight = size.y;
    // Scale factors against an 800x450 reference. For example, a 1920x1080 panel gives 2.4 for
    // both width and height.
    mScaleW = mWidth / 800f;
    mScaleH = mHeight / 450f;

    // Converts the standard ad sizes from dp to device pixels. For example, the 320x50 dp banner
    // is 960x150 pixels at density 3.
    mAdWidth = AdSize.BANNER.getWidthInPixels(this);
    mAdHeight = AdSize.BANNER.getHeightInPixels(this);

    mAdHalfWidth = AdSize.MEDIUM_RECTANGLE.getWidthInPixels(this);
    mAdHalfHeight = AdSize.MEDIUM_RECTANGLE.getHeightInPixels(this);

    // Starts loading an interstitial ad and sets the reward states to 4 and 0 before the engine
    // first reads them.
    OnSetFullAdMob(true);
    GpTouchGameInit.SetADMobRewardState(4);
    GpTouchGameInit.SetADMobRewardCloseState(0);

    GpTouchSound.initSFXSounds(10);

    GpTouchGameInit.SetShowAlert(false);

    network = new GpTouchNetwork(GpTouchGameInit.IsFullNetwork());

    super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

    // Stores this device's index in the OnGetPVPNation table. getNationCode returns that value.
    GpTouchGameInit.SetNationCode(OnGetPVPNation());

    // Also called from onWindowFocusChanged, because the system can show the bars again while the
    // window is out of focus.
    hideSystemBar();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      hideSystemBar();
    }
  }

  /**
   * Hides the status and navigation bars with sticky immersive flags, so a swipe shows them only
   * for a short time. Nothing is done if the window has no decor view yet.
   */
  void hideSystemBar() {
    View decorView = getWindow().getDecorView();

    if (decorView != null) {
      int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_IMMERSIVE
              | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

      decorView.setSystemUiVisibility(uiOptions);
    }
  }

  /**
   * Permission state codes: 2 means granted and 3 means denied. A cancelled prompt arrives with an
   * empty grantResults array, fails the length check, and so gives 3.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == REQUEST_PHONE_STATE) {
      if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        GpTouchGameInit.SetPermission1(2);
      } else {
        GpTouchGameInit.SetPermission1(3);
      }
    } else if (requestCode == REQUEST_GET_ACCOUNTS) {
      if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        GpTouchGameInit.SetPermission2(2);
      } else {
        GpTouchGameInit.SetPermission2(3);
      }
    }
  }

  /**
   * Sets state 1 before asking. If the permission is already held, the state becomes 2 at once.
   * Otherwise both branches show the same prompt, and onRequestPermissionsResult later stores 2 or
   * 3.
   */
  public static void onSetAppPermission1() {
    GpTouchGameInit.SetPermission1(1);

    if (ActivityCompat.checkSelfPermission(myActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(myActivity, Manifest.permission.READ_PHONE_STATE)) {
        ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
      } else {
        ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);

      }
    } else {
      GpTouchGameInit.SetPermission1(2);
    }
  }

  public static int getPermission1State() {
    return GpTouchGameInit.GetPermission1();
  }

  /**
   * Works the same way as onSetAppPermission1, but for GET_ACCOUNTS, using the second permission
   * state and REQUEST_GET_ACCOUNTS.
   */
  public static void onSetAppPermission2() {
    GpTouchGameInit.SetPermission2(1);

    if (ActivityCompat.checkSelfPermission(myActivity, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(myActivity, Manifest.permission.GET_ACCOUNTS)) {
        ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
      } else {
        ActivityCompat.requestPermissions(myActivity, new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
      }
    } else {
      GpTouchGameInit.SetPermission2(2);
    }
  }

  public static int getPermission2State() {
    return GpTouchGameInit.GetPermission2();
  }

  /**
   * True on API 23 and later, where permissions are granted at runtime.
   */
  public static boolean onGetPermissionVersion() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return true;
    }

    return false;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  protected void onPause() {
    // If an upload is marked as current but upload state is still below 1, the data is zipped
    // before the app goes into the background. callUploadStorage sets state 1, so an upload it
    // already started is not zipped again.
    if (GpTouchGameInit.GetCurUploadState()) {
      if (GpTouchGameInit.GetUploadState() < 1) {
        myActivity.nativeZip();
      }
    }

    if (adview != null) {
      adview.pause();
    }

    super.onPause();
    System.out.println("<<//////// onPause ////////>>");

    // Holds the class lock so that nativePause and the resume thread's nativeResume never overlap.
    // Setting bPaused marks that a matching resume is owed.
    synchronized (Natives.class) {
      bResumed = false;
      nativePause();

      GpTouchSound.stopAllSound();
      bPaused = true;
    }
  }

  @Override
  protected void onResume() {
    if (adview != null)
      adview.resume();

    super.onResume();

    // A pause that comes before the thread runs clears bResumed, so the engine stays paused.
    bResumed = true;
    // Resumes the engine off the UI thread, and only when a pause is outstanding. Clearing bPaused
    // inside the lock means a repeated onResume does not call nativeResume twice.
    new Thread(new Runnable() {
      public void run() {
        System.out.println("<<//////// onResume ////////>>");
        synchronized (Natives.class) {
          if (bPaused && bResumed) {
            bPaused = false;
            nativeResume();
          }
        }
      }
    }).start();
  }

  @Override
  protected void onDestroy() {
    // Sound is stopped and released before nativeDestroy, and the static activity and renderer
    // references are cleared. Killing the process last means no static state carries into the next
    // launch.
    myActivity.bpDestory();

    super.onDestroy();
    System.out.println("<<//////// onDestroy ////////>>");

    GpTouchSound.stopAllSound();
    GpTouchSound.releaseAll();

    nativeDestroy();

    myActivity = null;

    GpTouchRenderer.mRenderer = null;

    if (null != network) {
      network = null;
    }

    android.os.Process.killProcess(android.os.Process.myPid());
  }

  public static void OnSetAbMob(boolean bSet) {
  }

  public static void OnSetAbMobPlay(boolean bSet) {
  }

  public static int OnGetFullAdState() {
    return GpTouchGameInit.GetFullAdState();
  }

  public static void OnSetAbMobLevelView(boolean bSet) {
  }

  public static void OnSetAbMob2(boolean bSet) {
  }

  public static int OnGetADMobRewardState() {
    return GpTouchGameInit.GetADMobRewardState();
  }

  public static int OnGetADMobRewardCloseState() {
    return GpTouchGameInit.GetADMobRewardCloseState();
  }

  /**
   * Hands off to SetADMobRewardView, which does nothing when bSet is false.
   */
  public static void OnSetADMobRewardView(boolean bSet) {
    SetADMobRewardView(bSet);
  }

  public static boolean onGetADMobRewardCanShow() {
    return getADMobRewardCanShow();
  }

  public static int OnGetUnityAdState() {
    return GpTouchGameInit.GetUnityAdState();
  }

  public static int OnGetUnityAdCloseState() {
    return GpTouchGameInit.GetUnityAdCloseState();
  }

  public static void OnSetUnityAdView(boolean bSet) {
    myActivity.SetUnityAdView(bSet);
  }

  public static boolean onGetUnityCanShow() {
    return GpTouchGameInit.GetUnityADLoaded();
  }

  /**
   * Sets both reward close states back to 0.
   */
  public static void setRewardADInit() {
    GpTouchGameInit.SetUnityAdCloseState(0);
    GpTouchGameInit.SetADMobRewardCloseState(0);
  }

  public static void callGoogleSignIn() {
    myActivity.signIn();
  }

  public static int callGetGoogleSignIn() {
    return GpTouchGameInit.GetGoogleSignin();
  }

  public static void callSetGoogleSignIn(int nState) {
    GpTouchGameInit.SetGoogleSignin(nState);
  }

  /**
   * Sets the download state to 0 before starting, so callGetDownloadState reports this run and not
   * the result of an earlier one.
   */
  public static void callDownloadStorage() {
    GpTouchGameInit.SetDownloadState(0);
    myActivity.downloadStorage();
  }

  public static int callGetDownloadState() {
    return GpTouchGameInit.GetDownloadState();
  }

  /**
   * Sets the upload state to 1 before zipping. onPause only zips while the state is below 1, so
   * this upload is not zipped a second time on pause.
   */
  public static void callUploadStorage() {
    GpTouchGameInit.SetUploadState(1);
    myActivity.nativeZip();
  }

  public static int callGetUploadState() {
    return GpTouchGameInit.GetUploadState();
  }

  public static void callSetCurUploadState(boolean bState) {
    GpTouchGameInit.SetCurUploadState(bState);
  }

  /**
   * String.getBytes uses the platform default charset, which is UTF-8 on Android.
   */
  public static byte[] getNetworkUniqueID() {
    return GpTouchGameInit.GetNetworkUniqueiD().getBytes();
  }

  public static void callNotification(boolean bSubscribe) {
    myActivity.setSubscribeTopic(bSubscribe);
  }

  public static int OnGetVungleState() {
    return GpTouchGameInit.GetVungleState();
  }

  public static int OnGetVungleCloseState() {
    return GpTouchGameInit.GetVungleCloseState();
  }

  /**
   * Reads the whole asset into memory and passes it to nativeSetTexture, returning 1 on success
   * and 0 if the asset is missing or a read fails. available() only sizes the chunk buffer.
   * Math.max(…, 1) keeps the buffer from having zero length, because read on an empty buffer
   * returns 0 rather than -1 and the loop would never end.
   */
  private static int loadTextureFromImage(String fileName) {
    InputStream is = null;
    ByteArrayOutputStream bs = null;

    try {
      is = myActivity.getAssets().open(fileName);
      byte[] buffer;
      int readBytes = -1;

      buffer = new byte[Math.max(is.available(), 1)];
      bs = new ByteArrayOutputStream();

      while ((readBytes = is.read(buffer)) != -1) {
        bs.write(buffer, 0, readBytes);
      }

      // The finally block closes both streams again. Closing an already closed stream has no
      // effect.
      is.close();
      buffer = bs.toByteArray();

      bs.close();
      nativeSetTexture(buffer);

      return 1;

    } catch (FileNotFoundException e) {
      e.printStackTrace(); /* 파일을 못찾을때 해야할 것들 */

    } catch (IOException e) {
      e.printStackTrace();
    }
    finally {
      if (is != null) {
        try {
          is.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (bs != null) {
        try {
          bs.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    return 0;
  }

  /**
   * Reads the asset the same way as loadTextureFromImage, but passes the bytes to
   * nativeSetDataForSize. It returns 1 or 0, not a size.
   */
  private static int getResFileSize(String fileName) {
    InputStream is = null;
    ByteArrayOutputStream bs = null;

    try {
      is = myActivity.getAssets().open(fileName);
      byte[] buffer;
      int readBytes = -1;

      buffer = new byte[Math.max(is.available(), 1)];
      bs = new ByteArrayOutputStream();

      while ((readBytes = is.read(buffer)) != -1) {
        bs.write(buffer, 0, readBytes);
      }

      is.close();
      buffer = bs.toByteArray();

      bs.close();
      nativeSetDataForSize(buffer);

      return 1;

    } catch (FileNotFoundException e) {
      e.printStackTrace(); /* 파일을 못찾을때 해야할 것들 */

    } catch (IOException e) {
      e.printStackTrace();
    }
    finally {
      if (is != null) {
        try {
          is.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (bs != null) {
        try {
          bs.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    return 0;

  }

  /**
   * Reads from the APK assets, like loadTextureFromImage, and passes the bytes to
   * nativeSetTexture. Any IOException is dropped without logging, and 0 is returned.
   */
  public static int loadTextureFromSDCardImage(String fileName) {
    InputStream is = null;
    ByteArrayOutputStream bs = null;
    try {
      is = myActivity.getAssets().open(fileName);
      byte[] buffer;
      int readBytes = -1;

      buffer = new byte[Math.max(is.available(), 1)];
      bs = new ByteArrayOutputStream();

      while ((readBytes = is.read(buffer)) != -1) {
        bs.write(buffer, 0, readBytes);
      }

      is.close();
      buffer = bs.toByteArray();

      bs.close();
      nativeSetTexture(buffer);

      return 1;
    } catch (IOException e) {
    }
    finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
        }
      }
      if (bs != null) {
        try {
          bs.close();
        } catch (IOException e) {
        }
      }
    }

    return 0;
  }

  /**
   * Every path returns 0. A failed package lookup only causes an earlier return.
   */
  public static int getSDCardFileSize(String fileName) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = manager.getPackageInfo(mPackageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return 0;
    }
    int versionCode = packageInfo.versionCode;

    return 0;
  }

  public static boolean getSDcardResourcePosition() {
    return true;
  }

  /**
   * Returns the value available() reports for the opened asset, or 0 if it cannot be opened. An
   * empty asset and a missing asset both give 0.
   */
  private static int isAssetExist(String fileName) {
    InputStream is = null;
    try {
      is = myActivity.getAssets().open(fileName);

      int size = is.available();
      is.close();
      return size;
    } catch (IOException e) {
    }
    if (is != null) {
      try {
        is.close();
      } catch (IOException e2) {
      }
    }
    return 0;
  }

  /**
   * Returns the full contents of the asset, or null on any IOException. An empty asset gives an
   * empty array, not null, because the first read returns -1.
   */
  private static byte[] readAssete(String fileName) {

    InputStream is = null;
    ByteArrayOutputStream bs = null;
    byte[] buffer = null;
    try {
      is = myActivity.getAssets().open(fileName);

      int readBytes = -1;

      buffer = new byte[Math.max(is.available(), 1)];
      bs = new ByteArrayOutputStream();

      while ((readBytes = is.read(buffer)) != -1) {
        bs.write(buffer, 0, readBytes);
      }

      is.close();
      buffer = bs.toByteArray();

      bs.close();
      return buffer;

    } catch (IOException e) {
    }
    finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
        }
      }
      if (bs != null) {
        try {
          bs.close();
        } catch (IOException e) {
        }
      }
    }

    return null;
  }

  /**
   * Looks in the app's private files directory, not in the assets. It returns what available()
   * reports, and 0 for a missing or empty file.
   */
  private static int isFileExist(String fileName) {
    InputStream is = null;
    try {
      is = myActivity.openFileInput(fileName);

      int size = is.available();
      is.close();
      return size;

    } catch (FileNotFoundException e) {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e1) {
        }
      }
    }
    catch (IOException e) {
    }
    return 0;
  }

  /**
   * Both outputs are reset first, so a missing asset leaves getString null and returns 0. Each
   * line is decoded as EUC-KR without its line ending. For example, an asset "a\nb\n" gives two
   * entries and returns 2. If available() reports 0, nothing is read.
   */
  private static int readTextFile(String fileName) {
    InputStream is = null;
    int getStringCount; // 스트링 개수
    getString = null;
    totalLineCnt = 0; // 텍스트 전체 라인수
    try {
      is = myActivity.getAssets().open(fileName);
      Vector<String> tempData = new Vector<>(); // 원핵 데이터 가져오는 벡터;
      if (is.available() > 0) {
        InputStreamReader inputStreamReader = new InputStreamReader(is, "euc-kr"); // 한국어 텍스트
        // 읽는방법
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String s = "";
        while (true) {
          s = bufferedReader.readLine();
          System.out.println("==== readTextFile: " + s + "  ====");
          if (s == null) {
            break;
          }
          tempData.addElement(s);
        }
        inputStreamReader.close(); // 이후 자원 반납
        bufferedReader.close();
        getStringCount = 0;
        totalLineCnt = tempData.size(); // 전체 라인 수
        getString = new String[totalLineCnt]; // 반환할 스트링 배열
        while (getStringCount < totalLineCnt) {
          getString[getStringCount] = tempData.elementAt(getStringCount);
          getStringCount++;
        }
        tempData.removeAllElements(); // 리스트형태로 저장기때문에 항목을 모두 제거
      }

      is.close();

    } catch (IOException e) {
      System.out.println("==== readTextFile: " + fileName + " read error ====");
    }
    return totalLineCnt;
  }

  /**
   * Encodes the text as KSC5601 before passing it to the engine. If the encoding is unavailable,
   * the exception is swallowed and nothing is sent.
   */
  private static void getJavaString(String str) {
    try {
      nativeSetString(str.getBytes("KSC5601"));
    } catch (Exception ex) {
    }
  }

  /**
   * Creates the file in the private files directory, or overwrites it if it exists.
   * try-with-resources closes the stream, and write errors are only printed.
   */
  private static void saveFile(String fileName, byte[] buffer) {
    String path = myActivity.getFilesDir().getAbsolutePath();
    File file = new File(path + "/" + fileName);
    try (FileOutputStream fos = new FileOutputStream(file)) {
      fos.write(buffer);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads back a file written by saveFile and returns its bytes, or null if it is missing or
   * cannot be read. The buffer has the same minimum size of 1 as the asset readers.
   */
  private static byte[] loadFile(String fileName) {
    byte[] buffer = null;
    String path = myActivity.getFilesDir().getAbsolutePath();
    File file = new File(path + "/" + fileName);
    try {
      FileInputStream fis = new FileInputStream(file);

      ByteArrayOutputStream bs = new ByteArrayOutputStream();
      buffer = new byte[Math.max(fis.available(), 1)];
      int readBytes = -1;

      while ((readBytes = fis.read(buffer)) != -1) {
        bs.write(buffer, 0, readBytes);
      }

      fis.close();
      buffer = bs.toByteArray();

      bs.close();
      return buffer;

    } catch (FileNotFoundException e) {
      System.out.println("FileNotFoundException");
    }
    catch (Exception e) {
    }
    return null;
  }

  private static String getAbsolueFilePath() {
    return myActivity.getFilesDir().getAbsolutePath();
  }

  /**
   * Makes sure the path exists as a directory. When external storage is not mounted, it returns
   * the four-letter string "null", not a null reference.
   */
  private static String getAbsoluteFilePathForSDCard(String fileName) {
    String sFilePath = null;

    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

      sFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileName;
      System.out.println("getAbsoluteFilePathForSDCard : " + sFilePath);
      File keyDir = new File(sFilePath);
      if (!keyDir.isDirectory()) {
        keyDir.mkdirs();
      }
    } else {
      sFilePath = "null";
    }

    return sFilePath;
  }

  public static void OnSoundMakeList(String[] soundPathList, int path_cnt) {
    Log.d("MY_LOG", "OnSoundMakeList@#@#@#@#@#@#@");
    GpTouchSound.makeSoundList(soundPathList, path_cnt);
  }

  private static void OnSoundLoad(int soundIndex, boolean loop) {
    System.out.println("===== OnSoundLoad(0) sndID:" + soundIndex + ",isLoop:" + loop);
    GpTouchSound.loadSoundEx(soundIndex, loop);
  }

  private static void OnSoundRelease() {
    GpTouchSound.stopAllSound();
    GpTouchSound.releaseSFXSound();
  }

  /**
   * A looping sound with the volume at 0 stops the background music instead of starting it.
   * Non-looping sounds are passed on whatever the volume.
   */
  private static void OnSoundPlay(int soundIndex, boolean isLoop) {
    if (GpTouchSound.getVolume() == 0 && isLoop) {
      GpTouchSound.stopBGMSound();
      return;
    }

    GpTouchSound.playIdxSound(soundIndex, isLoop);
  }

  /**
   * Does nothing while the volume is 0.
   */
  private static void OnSoundPlayNoLoop(int soundIndex) {
    if (GpTouchSound.getVolume() == 0) {
      return;
    }

    GpTouchSound.playIdxSoundNoLoop(soundIndex);
  }

  /**
   * Does nothing while the volume is 0.
   */
  private static void OnSoundPlaySfx(int soundIndex) {
    if (GpTouchSound.getVolume() == 0) {
      return;
    }

    GpTouchSound.playIdxSoundSfx(soundIndex);
  }

  /**
   * Integer division scales the volume down. For example, 55 gives 5, and anything from 0 to 9
   * gives 0. A non-looping call with volume 0 still sets the volume to 0 and plays.
   */
  private static void OnSoundPlayBGMforPath(String soundPath, int volume, boolean isLoop) {
    if (volume == 0 && isLoop) {
      return;
    }

    GpTouchSound.setVolume(volume / 10);
    GpTouchSound.playPathSound(soundPath, isLoop);
  }

  private static void OnSetBGMVolume(int volume) {
  }

  private static void OnStopSound() {
    GpTouchSound.stopAllSound();
  }

  private static void OnStopSoundSfx(int soundIndex) {
    GpTouchSound.stopSfxSound(soundIndex);
  }

  private static void OnVibrate(int msTime) {
    System.out.println("===== OnVibrate() time:" + msTime);
    GpTouchSound.Vibrator(msTime); // 진동
  }

  /**
   * Only true starts anything. The show call is posted to the UI thread, so the engine can call
   * this from its own thread.
   */
  public static void SetADMobRewardView(boolean bSet) {
    if (bSet) {
      myActivity.runOnUiThread(new Runnable() {
        public void run() {
          myActivity.showRewardVidowAd();
        }
      });
    }
  }

  public static boolean getADMobRewardCanShow() {
    return GpTouchGameInit.GetADLoaded();
  }

  /**
   * The load is posted to the UI thread, like the show call in SetADMobRewardView.
   */
  public static void getADMobRewardLoading() {
    myActivity.runOnUiThread(new Runnable() {
      public void run() {
        myActivity.loadRewardVidowAd();
      }
    });
  }

  /**
   * Full ad state values: 0 is loading, 1 is loaded, 2 means the load failed, and 3 means the ad
   * was shown and dismissed. Once shown, the ad reference is cleared, so another call here is
   * needed before OnSetFullAdView can show another interstitial.
   */
  public static void OnSetFullAdMob(boolean bState) {

    myActivity.runOnUiThread(new Runnable() {
      public void run() {
        GpTouchGameInit.SetFullAdState(0);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(myActivity, "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new InterstitialAdLoadCallback() {
                  @Override
                  public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    GpTouchGameInit.SetFullAdState(1);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                      @Override
                      public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        GpTouchGameInit.SetFullAdState(3);
                      }

                      @Override
                      public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                      }

                      @Override
                      public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                      }
                    });
                  }

                  @Override
                  public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    GpTouchGameInit.SetFullAdState(2);
                    mInterstitialAd = null;
                  }
                });
      }
    });
  }

  /**
   * Shows the interstitial only while a loaded one is held. Otherwise it does nothing and leaves
   * the full ad state unchanged.
   */
  public static void OnSetFullAdView(boolean bState) {
    myActivity.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        if (mInterstitialAd != null) {
          mInterstitialAd.show(myActivity);
        }
      }
    });
  }

  /**
   * Reports 0 while the banner is still loading, and the stored banner state after that.
   */
  public static int OnGetAdViewState() {
    if (adview.isLoading()) {
      return 0;
    } else {
      return GpTouchGameInit.GetBannerAdState();
    }
  }

  public static int OnGetAdViewState2() {
    return GpTouchGameInit.GetBannerAdState2();
  }

  public static int OnGetAdLevelViewState() {
    return GpTouchGameInit.GetBannerAdLevelViewState();
  }

  /**
   * Opens the URL with whatever app handles ACTION_VIEW. If none is installed, the exception is
   * caught and nothing happens.
   */
  public static void jumpToURL(String URL) {
    System.out.println("===== jumpToURL() ");
    Uri uri = Uri.parse(URL);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    try {
      myActivity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
    }
  }

  /**
   * Sends the URL with a custom intent action. Unlike jumpToURL, there is no catch here if no
   * activity handles it.
   */
  public static void jumpToOzstoreUpdate(String URL) {
    System.out.println("===== jumpToOzstoreUpdate() ");

    Uri uri = Uri.parse(URL);
    Intent intent = new Intent("ozstore.external.linked");
    intent.setData(uri);
    myActivity.startActivity(intent);
  }

  public static int GetPhoneModel() {
    return GpTouchGameInit.GetPhoneModel();
  }

  private static void GpTouchRequestPurchase(int type, String code, byte[] message) {
    myActivity.requestPurchase(type, code, message);
  }

  private static byte[] getPurchaseCode() {
    return GpTouchGameInit.GetPurchaseCode().getBytes();
  }

  private static byte[] getSignatureCode() {
    return GpTouchGameInit.GetSignatureCode().getBytes();
  }

  /**
   * Returns the name stored by getTextEdit encoded as KSC5601, or null if encoding fails.
   */
  private static byte[] getNickName() {
    byte[] nickName = null;
    try {
      nickName = s_NickName.getBytes("KSC5601");
    } catch (Exception ex) {
    }
    return nickName;
  }

  public static void getTextEdit(String nickname) {
    s_NickName = nickname;
  }

  private static byte[] getPushItem() {
    return GpTouchGameInit.GetPushItemCode().getBytes();
  }

  public static int OnGetPushItemState() {
    return GpTouchGameInit.GetPushItem();
  }

  public static void OnsetPushItemState() {
    GpTouchGameInit.SetPushItem(0);
  }

  /**
   * Each setAutomata method below passes its value to the text-input overlay, and does nothing
   * until onCreate has created it.
   */
  public static void setAutomataText(byte[] text) {
    if (mInputText != null) {
      mInputText.setText(text);
    }
  }

  public static void setAutomataEnable(boolean b) {
    if (mInputText != null) {
      mInputText.setEnable(b);
    }
  }

  public static void setAutomataChangable(boolean bFixed) {
    if (mInputText != null) {
      mInputText.setChangable(bFixed);
    }
  }

  public static void setAutomataMode(int mode) {
    if (mInputText != null) {
      mInputText.setMode(mode);
    }
  }

  public static void setAutomataMaxTextSize(int size) {
    if (mInputText != null) {
      mInputText.setMaxTextSize(size);
    }
  }

  /**
   * These three methods report the native heap in bytes: its total size, its free space and its
   * allocated space.
   */
  public static long AppTotalMemory() {
    return Debug.getNativeHeapSize();
  }

  public static long AppFreeMemory() {
    return Debug.getNativeHeapFreeSize();
  }

  public static long AppAllocMemory() {
    return Debug.getNativeHeapAllocatedSize();
  }

  public static void OnDestroyApp() {
    Log.d("OnDestroyApp", "OnDestroyApp_OnDestroyApp_OnDestroyApp");

    myActivity.destroyApp();
  }

  public static boolean OnGetAppFlag() {
    return GpTouchGameInit.IsArmPassed();
  }

  /**
   * All the date methods here use the device's default time zone and locale calendar.
   */
  public static int OnGetSystemYear() {
    GregorianCalendar gc = new GregorianCalendar();
    return gc.get(Calendar.YEAR);
  }

  public static int OnGetSystemMonth() {
    GregorianCalendar gc = new GregorianCalendar();
    // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. For example, January is 0 and
    // becomes 1.
    return (1 + gc.get(Calendar.MONTH));
  }

  public static int OnGetSystemDay() {
    GregorianCalendar gc = new GregorianCalendar();
    return gc.get(Calendar.DAY_OF_MONTH);
  }

  public static int OnGetSystemHour() {
    GregorianCalendar gc = new GregorianCalendar();
    // HOUR_OF_DAY is on a 24-hour clock, from 0 to 23.
    return gc.get(Calendar.HOUR_OF_DAY);
  }

  public static int OnGetSystemDayofWeek() {
    GregorianCalendar gc = new GregorianCalendar();
    // Calendar counts Sunday as 1 through Saturday as 7.
    return gc.get(Calendar.DAY_OF_WEEK);
  }

  public static boolean checkInstallPackage(String packagename) {
    return myActivity.checkInstallApp(packagename);
  }

  public static void callExternalAppStart(String packagename) {
    myActivity.getPackageAppStart(packagename);
  }

  /**
   * Uses the first configured locale on API 24 and later, and the single locale field before that.
   * KR gives 0, ID gives 2, any of the listed codes gives 3, and every other country gives 1.
   */
  public static int OnGetNation() {
    Locale l = null;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      l = myActivity.getResources().getConfiguration().getLocales().get(0);
    } else {
      l = myActivity.getResources().getConfiguration().locale;
    }

    if (l.getCountry().compareTo("KR") == 0) {
      return 0;
    }
    if (l.getCountry().compareTo("ID") == 0) {
      return 2;
    } else if (l.getCountry().compareTo("MX") == 0
            || l.getCountry().compareTo("CO") == 0
            || l.getCountry().compareTo("ES") == 0
            || l.getCountry().compareTo("AR") == 0
            || l.getCountry().compareTo("PE") == 0
            || l.getCountry().compareTo("VE") == 0
            || l.getCountry().compareTo("CL") == 0
            || l.getCountry().compareTo("EC") == 0
            || l.getCountry().compareTo("GT") == 0
            || l.getCountry().compareTo("CU") == 0
            || l.getCountry().compareTo("BO") == 0
            || l.getCountry().compareTo("DO") == 0
            || l.getCountry().compareTo("HN") == 0
            || l.getCountry().compareTo("PY") == 0
            || l.getCountry().compareTo("SV") == 0
            || l.getCountry().compareTo("NI") == 0
            || l.getCountry().compareTo("CR") == 0
            || l.getCountry().compareTo("PR") == 0
            || l.getCountry().compareTo("PA") == 0
            || l.getCountry().compareTo("UY") == 0
            || l.getCountry().compareTo("GQ") == 0) {
      return 3;
    } else {
      return 1;
    }
  }

  /**
   * Returns the position of the first table entry that matches the locale's country. For example,
   * KR gives 28. Because the result is an index, inserting, removing or reordering entries changes
   * the codes stored through SetNationCode. This method always reads the single locale field,
   * unlike OnGetNation.
   */
  public static int OnGetPVPNation()
  {
    String pCountryCode[]
            = {"GH", "GA", "GY", "GM", "GP", "GT", "GU", "GD", "GE", "GR", "GL", "GN", "GW", "NA", "NR",
            "NG", "AQ", "ZA", "NL", "AN", "NP", "NO", "NF", "NC", "NZ", "NU", "NE", "NI", "KR", "DK",
            "DM", "DO", "DE", "TL", "LA", "LR", "LV", "RU", "LB", "LS", "RE", "RO", "LU", "RW", "LY",
            "LT", "LI", "MG", "MQ", "MH", "YT", "MO", "MK", "MW", "MY", "ML", "MX", "MC", "MA", "MU",
            "MR", "MZ", "MS", "MD", "MV", "MT", "MN", "US", "UM", "VI", "MM", "FM", "VU", "BH", "BB",
            "VA", "BS", "BD", "BM", "BJ", "VE", "VN", "BE", "BY", "BZ", "BA", "BW", "BO", "BI", "BF",
            "BV", "BT", "MP", "BG", "BR", "BN", "WS", "SA", "GS", "SM", "ST", "PM", "EH", "SN", "CS",
            "SC", "LC", "VC", "KN", "SH", "SO", "SB", "SD", "SR", "LK", "SJ", "SZ", "SE", "CH", "ES",
            "SK", "SI", "SY", "SL", "SG", "AE", "AW", "AM", "AR", "AS", "IS", "HT", "IE", "AZ", "AF",
            "AD", "AL", "DZ", "AO", "AG", "AI", "ER", "EE", "EC", "ET", "SV", "GB", "VG", "IO", "YE",
            "OM", "AU", "AT", "HN", "AX", "JO", "UG", "UY", "UZ", "UA", "WF", "IQ", "IR", "IL", "EG",
            "IT", "ID", "IN", "JP", "JM", "ZM", "GQ", "KP", "CF", "TW", "CN", "DJ", "GI", "ZW", "TD",
            "CZ", "CL", "CM", "CV", "KZ", "QA", "KH", "CA", "KE", "KY", "KM", "CR", "CC", "CI", "CO",
            "CG", "CD", "CU", "KW", "CK", "HR", "CX", "KG", "KI", "CY", "TH", "TJ", "TZ", "TC", "TR",
            "TG", "TK", "TO", "TM", "TV", "TN", "TT", "PA", "PY", "PK", "PG", "PW", "PS", "FO", "PE",
            "PT", "FK", "PL", "PR", "FR", "GF", "TF", "PF", "FJ", "FI", "PH", "PN", "HM", "HU", "HK"};
    // Unknown countries fall back to index 67 ("US").
    int num = 67;

    Locale l = myActivity.getResources().getConfiguration().locale;

    for (int i = 0; i < pCountryCode.length; i++) {
      if (l.getCountry().compareTo(pCountryCode[i]) == 0) {
        num = i;
        break;
      }

    }
    return num;
  }

  public static int getNationCode() {
    return GpTouchGameInit.GetNationCode();
  }

  /**
   * KR gives 1 and everything else gives 2. This numbering differs from OnGetNation, where KR is
   * 0.
   */
  public static int OnGetCountry() {
    Locale l = myActivity.getResources().getConfiguration().locale;
    if (l.getCountry().compareTo("KR") == 0)
      return 1;

    return 2;
  }

  /**
   * Sizes are scaled from a 480x800 reference. The (int) casts apply before the integer
   * arithmetic. For example, 1080x1920 gives BoxLength 1080*12/480 = 27, edtYPos 1920*88/800 = 211
   * and edtHeight 65280/800 = 81, so the top padding is 130.
   */
  public void SetNotice(FrameLayout flayout) {
    FrameLayout.LayoutParams infoparams
            = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

    WindowManager w = (WindowManager) getSystemService(WINDOW_SERVICE);
    m_nRealScrWidth = w.getDefaultDisplay().getWidth();
    m_nRealScrHeight = w.getDefaultDisplay().getHeight();

    m_scaleDX = m_nRealScrWidth / 480f;
    m_scaleDY = m_nRealScrHeight / 800f;

    int BoxLength = (int) m_nRealScrWidth * 12 / 480;

    int edtYPos = (int) m_nRealScrHeight * 88 / 800;

    int edtHeight = (int) (m_nRealScrHeight * 34.0f) / 800;

    LinearLayout InfoLayout = new LinearLayout(GpTouchActivity.myActivity.getBaseContext());
    InfoLayout.setPadding(BoxLength, edtYPos - edtHeight, BoxLength, edtYPos);

  }

  /**
   * Sends game code 1 when OnGetNation reports KR and 2 otherwise, together with the stored notice
   * version.
   */
  private void DownNotice() {
    if (OnGetNation() == 0)
      addr += "gamecode=" + "1" + "&ver=" + Integer.toString(noticeVer);
    else
      addr += "gamecode=" + "2" + "&ver=" + Integer.toString(noticeVer);
    // The request runs on its own thread with a 10 second connect timeout. Only an HTTP 200 reply
    // is read and parsed, and CheckNoticeVersion runs on this same worker thread. Any failure is
    // only logged.
    new Thread(new Runnable() {
      public void run() {
        URL url;
        HttpURLConnection conn = null;
        try {
          url = new URL(addr);
          conn = (HttpURLConnection) url.openConnection();
          if (conn != null) {
            conn.setConnectTimeout(10000);
            conn.setUseCaches(false);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
              BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
              for (;;) {
                String line = br.readLine();
                if (line == null)
                  break;
                html.append(line + "\n");
              }

              br.close();
              CheckNoticeVersion(html.toString());

            }
          }

        }

        catch (Exception ex) {
          Log.d("DEBUG", "conn : " + ex.toString());
        }
        finally {
          if (conn != null)
            conn.disconnect();
        }

      }
    }).start();
  }

  /**
   * Reads the decimal text in the private file "noticever". A missing file, an empty file or a
   * read error gives 0. parseInt is outside the try, so text that is not a number throws to the
   * caller.
   */
  private int getNoticeVersion() {
    String version;
    try {
      FileInputStream fis = openFileInput("noticever");
      int size = fis.available();
      byte[] buffer = new byte[size];
      if (fis.available() == 0) {
        fis.close();
        return 0;
      } else {
        for (;;) {
          if (fis.read(buffer) == -1)
            break;
        }
        version = new String(buffer);
        fis.close();

      }
    } catch (Exception e) {
      return 0;
    }
    return Integer.parseInt(version);

  }

  // Response layout: first digit = length of the version number, then the version, then the notice HTML.
  private void CheckNoticeVersion(String input) {
    // For example, "3125<html>…" gives len 3 and maxVer 125, and the rest is kept as the notice
    // body. The first character must be one digit, so a version can be at most nine digits long.
    int maxLen = input.length();
    int len = Integer.parseInt(input.substring(0, 1));
    maxVer = Integer.parseInt(input.substring(1, len + 1));

    input = input.substring(len + 1, maxLen);
    noticeVer = getNoticeVersion();
    // The body is written only when the server's version is newer. If that write fails, the method
    // returns before storing maxVer, so the next check tries again.
    if (noticeVer < maxVer) {
      try {
        FileOutputStream fos = openFileOutput("notice.html", MODE_PRIVATE);
        byte[] data = input.getBytes();
        fos.write(data);
        fos.close();
      } catch (Exception e) {
        return;
      }

    }
    // Runs whenever the method has not returned early, even when the server version is not newer,
    // so the stored version always ends up equal to the last maxVer received.
    try {
      FileOutputStream fos = openFileOutput("noticever", MODE_PRIVATE);
      String j = Integer.toString(maxVer);
      byte[] data = j.getBytes();
      fos.write(data);
      fos.close();
    } catch (Exception e) {
    }
  }

  public static boolean getCheckRooting() {
    return myActivity.checkRooting();
  }

  /**
   * Always returns false, and never throws the exception it declares.
   */
  public static boolean CallKakaoTalkLink(String imageURL, String webURL) throws UnsupportedEncodingException {
    return false;
  }

  public static boolean getGameUpdate() {
    return GpTouchGameInit.GetGameUpdateState();
  }

  public static boolean getGameGift() {
    return GpTouchGameInit.GetGameGiftState();
  }

  private static byte[] getGameGiftCode() {
    return GpTouchGameInit.GetGiftCode().getBytes();
  }

  private static byte[] GpTouchReceiveData() {
    return receiveData;
  }

  private static int GpTouchReceiveLength() {
    return receiveLength;
  }

  private static int GpTouchResponseHandler() {
    return GpTouchGameInit.GetNetworkState();
  }

  private static int mWidth;
  private static int mHeight;
  public static float mScaleW = 1.0f;
  public static float mScaleH = 1.0f;

  public static int mAdWidth;
  public static int mAdHeight;

  public static int mAdHalfWidth;
  public static int mAdHalfHeight;

  /**
   * These native methods are implemented in the library loaded by the static block.
   */
  public static native int nativeCheckGameState();

  public static native void nativeInit(int w, int h);

  public static native void nativeResize(int w, int h);

  public static native void nativeDestroy();

  public static native void nativeReloadTexture();

  public static native void nativeRender();

  public static native void nativeTouchesClear(int action, float x, float y);

  public static native void nativeTouchesCancel(float x, float y);

  public static native void nativeTouchesBegin(int id, float x, float y);

  public static native void nativeTouchesEnd(int id, float x, float y);

  public static native void nativeTouchesMove(int[] id, float[] x, float[] y);

  public static native void nativeTextEnter(int keycode, int keyaction);

  public static native void nativeSetString(byte[] data);

  public static native void nativePause();

  public static native void nativeResume();

  public static native void initializeJNIGlobalRef();

  public static native void setTextureEx(byte[] data, int w, int h, int bpp);

  public static native void nativeSetGplusLoginSuccess();

  public static native void nativeSetGplusLoginFirst();

  public native static void nativePlusTapjoyReward(int diamond);

  public static native void nativePurchaseState(int state, int point);

  public static native void nativeSetPaths(String path);

  public native static void nativeSetTexture(byte[] tempArray);

  public native static void nativeSetDataForSize(byte[] vimeData);

  public static native void nativeSetAppInit(int nInitNum);

  private static native String setPublicKey();

  private static EchoEditText mInputText;
  private static FrameLayout mVideoLayout;
  private static FrameLayout layout;
  public static Button mPauseButton;
  public static Button mWiFiSettingsButton;
  public static ProgressBar mPB;
  public static TextView mStatusText;
  public static TextView mAverageSpeed;
  public static TextView mTimeRemaining;
  public static TextView mProgressFraction;
  public static TextView mProgressPercent;
  public static View mDashboard;
  public static View mCellMessage;
  /**
   * bPaused is set by onPause and cleared by the resume thread, inside the class lock. bResumed is
   * cleared by onPause, so a resume thread that starts after a newer pause skips nativeResume.
   */
  public static boolean bPaused = false;
  static boolean bResumed = false;
  public static LinearLayout adLayout;
  static ConnectivityManager connectivityManager;
  private static String mPackageName = "";

  /**
   * Set when an interstitial finishes loading, and cleared when it is shown or fails to load.
   */
  private static InterstitialAd mInterstitialAd;

  public static String phonenumber;
  public static GpTouchNetwork network;
  private static byte[] receiveData;
  private static int receiveLength;

  static long kill_count = 0;
  static long play_time = 0;
  static long total_score = 0;
  static long cur_stage = 0;
  static long player_level = 0;

  public static int screenWidth;
  public static int screenHeight;

  public static String gstelecom = "";

  public static PackageManager manager;

  /**
   * Filled by SetNotice from the display's width and height.
   */
  float m_nRealScrWidth, m_nRealScrHeight;
  float m_scaleDX, m_scaleDY;
}
