/*
 * Holds process-wide settings and status values as static fields, each read and written through a
 * static Get, Is or Set method, so one caller can publish a value that another reads later. The
 * final fields can only be read: the app id, the server address and port, and three boolean
 * switches. Setters store what they are given with no checks, locking or change notice, so a later
 * call overwrites an earlier one and readers see whatever was written last.
 */
package com.cytavia.larvaheroesrenew.gptouchplus;

public class GpTouchGameInit
{
    /**
     * Returned by GetAppId; being final, it cannot change at run time.
     */
    private static final String szAppId = "YOUR_APP_ID";
    private static final String szBpIp = "203.0.113.19";

    /**
     * Paired with szBpIp through GetBpPort and GetBpIp; both are compile-time constants.
     */
    private static final int nBpPort = 14101;// BP服务器端口

    /**
     * These three are final, so their Is getters return these literal values every time.
     */
    private static final boolean bFullNetwork = false;
    private static final boolean bUseArm     = false;
    private static final boolean bUseAdMob   = true;
    /**
     * The second and third display flags start false while the first starts true; each changes
     * only through its own setter.
     */
    private static boolean bShowAdMob   = true;
    private static boolean bShowAdMob2  = false;
    private static boolean bShowAdMob3  = false;
    /**
     * Starts true, so GetNotificationState reports true until SetNotificationState(false) runs.
     */
    private static boolean bNotification    = true;

    /**
     * These state flags all start false and change only through their setters.
     */
    private static boolean bGameUpdateState = false;
    private static boolean bGameGiftState = false;
    private static boolean bRootingState = false;
    private static boolean bNicknametextView = false;
    private static boolean bArmPassed = false;
    private static boolean bShowAlert = false;
    private static boolean bWebview         = false;

    /**
     * Starts at PHONE_SIZE_NORMAL. SetPhoneModel accepts any int and does not check it against the
     * size constants.
     */
    private static int bPhoneModel  = GpTouchGameInit.PHONE_SIZE_NORMAL;
    /**
     * An int despite its prefix; SetPushItem keeps any number, and 0 is the start value.
     */
    private static int bPushItem    = 0;
    private static int bNetworkState= 0;
    /**
     * Read and written through GetActivityCallCheck and SetActivityCallCheck, whose names differ
     * from the field's.
     */
    private static int activityResutCallCheck = 0;

    /**
     * Starts empty, like the other strings here, until SetPushItemCode is called.
     */
    private static String ItemCode = "";
    /**
     * Reached through SetGiftCode and GetGiftCode; nothing here parses or checks the string.
     */
    private static String sGiftJson = "";
    /**
     * Purchase code, signature code and public key are stored as given; a null passed in is
     * returned by the matching getter.
     */
    private static String sPurchaseCode = "";
    private static String sSignatureCode = "";
    private static String sPublickey = "";

    /**
     * These int states start at 0 and hold whatever codes their setters pass; this class gives the
     * numbers no meaning.
     */
    private static int curUnityAdState      = 0;
    private static int curUnityAdCloseState = 0;
    private static boolean curUnityADLoaded = false;
    private static int curVungleState      = 0;
    private static int curVungleCloseState = 0;
    private static int curADMobRewardState      = 0;
    private static int curADMobRewardCloseState = 0;
    private static int curPermissionState1 = 0;
    private static int curPermissionState2 = 0;
    private static boolean curADLoaded = false;
    private static boolean curNASState = false;
    private static int curNASPoint     = 0;
    private static boolean bTapjoyListView = false;
    private static int   TapjoyRubyCount = 0;

    /**
     * Starts at -1 rather than 0, as do curGoogleSignin and curDownloadState, so the start value
     * differs from a stored 0.
     */
    private static int curUploadState = -1;

    /**
     * SetCurUploadState writes this boolean while SetUploadState writes the int curUploadState;
     * the names cross, so pick the setter by type.
     */
    private static boolean bUploadState = false;

    /**
     * Set by SetNetworkUniqueID and read by GetNetworkUniqueiD, spelled as it stands.
     */
    private static String uniqueID = "";

    private static int nationCode = 0;

    private static int curTapjoyState = 0;
    private static int curGoogleSignin = -1;
    private static int curDownloadState = -1;

    private static int curBannerAdState = 0;
    private static int curBannerAdState2 = 0;
    private static int curBannerAdLevelViewState = 0;
    private static int curFullAdState = 0;

    /**
     * Private, so code outside this class can only pass SetPhoneModel the raw numbers 1, 2 or 3.
     */
    private static final int PHONE_SIZE_NORMAL  = 1;// 普通机型
    private static final int PHONE_SIZE_LARGE   = 2;// 大屏手机
    private static final int PHONE_SIZE_middle   = 3;// 中屏手机

    public static String GetAppId()
    {
        return szAppId;
    }

    public static void SetPushItem(int number)
    {
        bPushItem = number;
    }

    public static int GetPushItem()
    {
        return bPushItem;
    }

    public static void SetPushItemCode(String code)
    {
        ItemCode = code;
    }

    public static String GetPushItemCode()
    {
        return ItemCode;
    }

    public static void SetNationCode(int code)
    {
        nationCode = code;
    }

    public static int GetNationCode()
    {
        return nationCode;
    }

    public static void SetNetworkUniqueID(String id)
    {
        uniqueID = id;
    }

    public static String GetNetworkUniqueiD()
    {
        return uniqueID;
    }

    /**
     * Like the other setters, any int, negative included, is kept unchanged.
     */
    public static void SetNetworkState(int result){
        bNetworkState = result;
    }

    public static int GetNetworkState(){
        return bNetworkState;
    }

    /**
     * Each boolean setter and its getter touch one field only; setting one flag never changes
     * another.
     */
    public static void SetGameUpdateState(boolean bState)
    {
        bGameUpdateState = bState;
    }

    public static boolean GetGameUpdateState()
    {
        return bGameUpdateState;
    }

    public static void SetGameGiftState(boolean bState)
    {
        bGameGiftState = bState;
    }

    public static boolean GetGameGiftState()
    {
        return bGameGiftState;
    }

    public static void SetRootingState(boolean bState)
    {
        bRootingState = bState;
    }

    public static boolean GetRootingState()
    {
        return bRootingState;
    }

    public static void SetNicknameTextView(boolean bState)
    {
        bNicknametextView = bState;
    }

    public static boolean GetNicknameTextView()
    {
        return bNicknametextView;
    }

    public static void SetShowAdMob(boolean bState)
    {
        bShowAdMob = bState;
    }

    public static boolean isShowAdMob()
    {
        return bShowAdMob;
    }

    public static void SetShowAdMob2(boolean bState)
    {
        bShowAdMob2 = bState;
    }

    public static boolean isShowAdMob2()
    {
        return bShowAdMob2;
    }

    public static void SetShowAdMob3(boolean bState)
    {
        bShowAdMob3 = bState;
    }

    public static boolean isShowAdMob3()
    {
        return bShowAdMob3;
    }

    public static void SetArmPassed(boolean bState)
    {
        bArmPassed = bState;
    }

    public static boolean IsArmPassed()
    {
        return bArmPassed;
    }

    public static void SetShowAlert(boolean bState)
    {
        bShowAlert = bState;
    }

    public static boolean IsShowAlert()
    {
        return bShowAlert;
    }

    public  static boolean IsFullNetwork()
    {
        return bFullNetwork;
    }

    public  static boolean IsUseArm()
    {
        return bUseArm;
    }

    public  static boolean IsUseAdMob()
    {
        return bUseAdMob;
    }

    public static void SetPhoneModel(int model)
    {
        bPhoneModel = model;
    }

    public static int GetPhoneModel()
    {
        return bPhoneModel;
    }

    public static void SetWebview(boolean bState)
    {
        bWebview = bState;
    }

    public static boolean GetWebview()
    {
        return bWebview;
    }

    public static void SetActivityCallCheck(int num)
    {
        activityResutCallCheck = num;
    }

    public static int GetActivityCallCheck()
    {
        return activityResutCallCheck;
    }


    public static void SetPurchaseCode(String str)
    {
        sPurchaseCode = str;
    }

    public static String GetPurchaseCode()
    {
        return sPurchaseCode;
    }

    public static void SetSignatureCode(String str)
    {
        sSignatureCode = str;
    }

    public static String GetSignatureCode()
    {
        return sSignatureCode;
    }

    /**
     * The underscore in Set_PublicKey and Get_PublicKey sets them apart from the other accessors'
     * naming.
     */
    public static void Set_PublicKey(String str)
    {
        sPublickey = str;
    }

    public static String Get_PublicKey()
    {
        return sPublickey;
    }

    /**
     * The banner, second banner, full-screen and level-view states are separate ints; setting one
     * leaves the others as they were.
     */
    public static void SetBannerAdState(int bState)
    {
        curBannerAdState = bState;
    }

    public static int GetBannerAdState()
    {
        return curBannerAdState;
    }

    public static void SetBannerAdState2(int bState)
    {
        curBannerAdState2 = bState;
    }

    public static int GetBannerAdState2()
    {
        return curBannerAdState2;
    }

    public static void SetFullAdState(int bState)
    {
        curFullAdState = bState;
    }

    public static int GetFullAdState()
    {
        return curFullAdState;
    }

    public static void SetBannerAdLevelViewState(int bState)
    {
        curBannerAdLevelViewState = bState;
    }

    public static int GetBannerAdLevelViewState()
    {
        return curBannerAdLevelViewState;
    }

    /**
     * The two permission states are independent and each starts at 0.
     */
    public static void SetPermission1(int bState)
    {
        curPermissionState1 = bState;
    }

    public static int GetPermission1()
    {
        return curPermissionState1;
    }

    public static void SetPermission2(int bState)
    {
        curPermissionState2 = bState;
    }

    public static int GetPermission2()
    {
        return curPermissionState2;
    }

    /**
     * Point count and on/off state are stored apart, so SetNASPoint does not change what
     * GetNASState returns.
     */
    public static void SetNASPoint(int point)
    {
        curNASPoint = point;
    }

    public static int GetNASPoint()
    {
        return curNASPoint;
    }

    public static void SetNASState(boolean bState)
    {
        curNASState = bState;
    }

    public static boolean GetNASState()
    {
        return curNASState;
    }

    public static void SetTapjoyListView(boolean bState)
    {
        bTapjoyListView = bState;
    }

    public static boolean GetTapjoyListView()
    {
        return bTapjoyListView;
    }

    /**
     * Stored as given; nothing here adds to, clamps or resets the count.
     */
    public static void SetTapjoyRubyCount(int nCount)
    {
        TapjoyRubyCount = nCount;
    }

    public static int GetTapjoyRubyCount()
    {
        return TapjoyRubyCount;
    }

    public static int GetBpPort()
    {
        return nBpPort;
    }

    public static String GetBpIp()
    {
        return szBpIp;
    }

    /**
     * A boolean flag; the int upload code lives in curUploadState and is set by SetUploadState
     * below.
     */
    public static void SetCurUploadState(boolean bState)
    {
        bUploadState = bState;
    }

    public static boolean GetCurUploadState()
    {
        return bUploadState;
    }

    public static void SetUploadState(int nState)
    {
        curUploadState = nState;
    }

    public static int GetUploadState()
    {
        return curUploadState;
    }

    public static void SetDownloadState(int nState)
    {
        curDownloadState = nState;
    }

    public static int GetDownloadState()
    {
        return curDownloadState;
    }

    public static void SetNotificationState(boolean bState1)
    {
        bNotification  = bState1;
    }

    public static boolean GetNotificationState()
    {
        return bNotification;
    }

    public static void SetGiftCode(String code)
    {
        sGiftJson = code;
    }

    public static String GetGiftCode()
    {
        return sGiftJson;
    }

    /**
     * Reads -1 until SetGoogleSignin is first called.
     */
    public static void SetGoogleSignin(int nState)
    {
        curGoogleSignin = nState;
    }

    public static int GetGoogleSignin()
    {
        return curGoogleSignin;
    }

    public static void SetTapjoyState(int nState)
    {
        curTapjoyState = nState;
    }

    public static int GetTapjoyState()
    {
        return curTapjoyState;
    }

    /**
     * Separate from curUnityADLoaded; each loaded flag changes only through its own setter.
     */
    public static void SetADLoaded(boolean bState)
    {
        curADLoaded = bState;
    }

    public static boolean GetADLoaded()
    {
        return curADLoaded;
    }

    /**
     * Reward state and reward close state are separate ints, so resetting both takes two setter
     * calls.
     */
    public static void SetADMobRewardState(int nState)
    {
        curADMobRewardState = nState;
    }

    public static int GetADMobRewardState()
    {
        return curADMobRewardState;
    }

    public static void SetADMobRewardCloseState(int nState)
    {
        curADMobRewardCloseState = nState;
    }

    public static int GetADMobRewardCloseState()
    {
        return curADMobRewardCloseState;
    }

    /**
     * The state and close-state pair work like the reward pair: two fields, two setters.
     */
    public static void SetVungleState(int nState)
    {
        curVungleState = nState;
    }

    public static int GetVungleState()
    {
        return curVungleState;
    }

    public static void SetVungleCloseState(int nState)
    {
        curVungleCloseState = nState;
    }

    public static int GetVungleCloseState()
    {
        return curVungleCloseState;
    }

    /**
     * This pair likewise keeps state and close state apart, both starting at 0.
     */
    public static void SetUnityAdState(int nState)
    {
        curUnityAdState = nState;
    }

    public static int GetUnityAdState()
    {
        return curUnityAdState;
    }

    public static void SetUnityAdCloseState(int nState)
    {
        curUnityAdCloseState = nState;
    }

    public static int GetUnityAdCloseState()
    {
        return curUnityAdCloseState;
    }

    public static void SetUnityADLoaded(boolean bState)
    {
        curUnityADLoaded = bState;
    }

    public static boolean GetUnityADLoaded()
    {
        return curUnityADLoaded;
    }
}
