/*
 * Connects a game's JavaScript layer to the TTAdSdk ad SDK for splash, reward video, full-screen
 * video, interstitial, a second interstitial loaded as a full-screen video ad, and banner ads.
 * initApp starts the SDK with settings taken from the static fields. Its success callback runs
 * initAd, which builds one TTAdNative loader per format whose ID is non-empty, using the Activity
 * that initMain stored in FUtils.mNowActivity. JS sends string keys to procMsg, which calls the
 * matching show or hide method; each show issues a fresh load and, through SDK listener callbacks,
 * displays the ad and reports events back with JSBridge.msg2Js under keys such as
 * "rewardVideo.onClose". All state is held in static fields shared by these methods, and
 * showSplashAd reports through its own two callbacks rather than JS and reads ttAdManager, so it
 * depends on initAd having run.
 */
package demo;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTLocation;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

/**
 * Every member is static, so the class is used without instances and each format keeps a single
 * current ad in its field.
 */
public class AdHelper{
//    声明
// 应用ID
    protected static String appid= "YOUR_APP_ID";
// banner广告
    protected static String bannerID = "";
// 插屏广告
    protected static String insertID = "";
    //原生模板插屏
    protected static String nativeID = "";
// 开屏广告
    protected static String splashID = "YOUR_SPLASH_ID";
// 激励视频
    protected static String videoID = "YOUR_REWARD_VIDEO_ID";
// 全屏视频
    protected static String fullVideoID = "YOUR_FULL_VIDEO_ID";
// 插屏
    protected static String newInsertID = "YOUR_NEW_INSERT_ID";

    protected static FUtils.VoidCall0 mSuccessGame;

//    开屏
// 是否使用穿山甲自带的开屏关闭样式
    protected static boolean userSplashEye = true;
    // 是否使用底图模式
    protected static boolean isHalfSplash = false;
// 广告加载方式
    protected static TTAdLoadType splashLoad = TTAdLoadType.PRELOAD;
// 最大超时时间
    static public int splashWait = 6000;
//    激励视频
// 视频方向 1：横向 2：纵向
    protected static int videoOrient = 2;
// 激励视频广告加载方式
    protected static TTAdLoadType videoLoad = TTAdLoadType.LOAD;
//    全屏视频
// 视频方向 1：横向 2：纵向
    protected static int fullVideoOrient = 2;
// 广告加载方式
    protected static TTAdLoadType fullVideoLoad = TTAdLoadType.LOAD;
//    插屏
// 轮播间隔时间，单位毫秒
    protected static int insertInterval = 30000;
// 广告加载方式
    protected static TTAdLoadType insertLoad = TTAdLoadType.LOAD;

//    綜合插屏
// 视频方向 1：横向 2：纵向
    protected static int newInsertOrient = 2;
// 广告加载方式
    protected static TTAdLoadType newInsertLoad = TTAdLoadType.LOAD;
//    banner
// 广告加载方式
    protected static TTAdLoadType bannerLoad = TTAdLoadType.LOAD;
// 轮播间隔时间，单位毫秒
    protected static int bannerInterval = 30000;
//    定义
// 组件实例
//	开屏
    protected static TTAdNative splashNtv = null;
    /**
     * Full-screen FrameLayout that initSplashAd adds over the Activity and fills with the splash
     * view; it is also handed to SplashClickEyeManager when userSplashEye is set.
     */
    protected static View splashView = null;
    /**
     * Splash ad from the latest successful load, set at the start of initSplashAd.
     */
    protected static TTSplashAd splashAd = null;
//	激励视频
    protected static TTAdNative videoNtv = null;
    /**
     * Reward ad from the latest onRewardVideoAdLoad; showVideo also attaches its play-again and
     * download listeners to whatever this holds when the load call returns.
     */
    protected static TTRewardVideoAd videoAd = null;
    /**
     * Reported to JS in rewardVideo.onClose. Set true by onVideoComplete or by onRewardVerify with
     * errorCode == 0. Reset to false on load and on each show.
     */
    protected static boolean isVideoReward = false;
//	全屏视频
    protected static TTAdNative fullVideoNtv = null;
    protected static TTFullScreenVideoAd fullVideoAd = null;
    /**
     * Set true by onVideoComplete and reset to false on each load and each show; sent as "true" or
     * "false" with fullVideo.onClose.
     */
    protected static boolean isFullVideoReward = false;
//	插屏
    protected static TTAdNative insertNtv = null;
    /**
     * Interstitial taken from the first entry of the latest loaded list; its render-success
     * callback is what shows it.
     */
    protected static TTNativeExpressAd insertAd = null;
//	综合插屏
    protected static TTAdNative newInsertNtv = null;
    /**
     * Ad from the latest showNewInsert load, shown as soon as it loads.
     */
    protected static TTFullScreenVideoAd newInsertAd = null;
    /**
     * Follows the same rules as isFullVideoReward, and is reported with newInsert.onClose.
     */
    protected static boolean isNewInsertReward = false;
//	banner
    protected static TTAdNative bannerNtv = null;
    /**
     * Current banner; it is replaced on each successful load after hideBanner destroys the old
     * one, and it is null after hideBanner.
     */
    protected static TTNativeExpressAd bannerAd = null;
    // 游戏是否初始化
    protected static int mInitState = 0;

    /**
     * Set only by initAd, and only when appid is non-empty; showSplashAd creates its loader from
     * it.
     */
    protected static TTAdManager ttAdManager = null;

//    处理来自JS的消息
    public static void procMsg(String key, String msg) {
        // Dispatches on exact key matches; any other key is ignored, and rewardVideo.close and
        // rewardVideo.destroy are accepted but do nothing. The banner and newInsert calls pass 0,
        // 0 so those methods use their default sizes. key must be non-null, since key.equals is
        // called on it.
        Log.i("ftest4", "ftest4===java.procMsg===key:" + key + ";msg:" + msg);
        if (key.equals("rewardVideo.show")) {
            showVideo();
        } else if (key.equals("rewardVideo.close") || key.equals("rewardVideo.destroy")) {

        } else if (key.equals("insert.show")) {
            showInsert();
        } else if (key.equals("banner.show")) {
            showBanner(0, 0);
        } else if (key.equals("banner.hide")) {
            hideBanner();
        } else if (key.equals("fullVideo.show")) {
            showFullVideo();
        } else if (key.equals("newInsert.show")) {
            showNewInsert(0, 0);
        } else if (key.equals("test")) {
            JSBridge.msg2Js("test", "test");
        }
    }

//    初始化应用
// 应用是否初始化
    protected static int mInitAppState = 0;
    protected static FUtils.VoidCall0 mInitAppCall = null;

    /**
     * Records the Application in FUtils and starts TTAdSdk.init; the result arrives later in the
     * InitCallback, so the ad loaders exist only after success() has run initAd.
     */
    public static void initApp(Application mApplication) {
        FUtils.mApplication = mApplication;

        // A value of 1 marks init as pending; the callback moves it to 2 on success, 3 on failure,
        // or 4 when a failure dialog is shown.
        mInitAppState = 1;

        // 初始化
        TTAdSdk.init(mApplication,
                new TTAdConfig.Builder()
                        .appId(appid)
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(FUtils.getAppName())
                        .titleBarTheme(1) //落地页主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false)
                        .directDownloadNetworkType(4) //允许直接下载的网络状态
                        .supportMultiProcess(false) //是否支持多进程
                        .customController(new TTCustomController() {
                            // The custom controller lets the SDK use location, phone state, Wi-Fi
                            // state and external storage writes, and returns null for the
                            // location, IMEI and OAID values the controller can supply.
                            @Override
                            public boolean isCanUseLocation() {
                                return true;
                            }

                            @Override
                            public TTLocation getTTLocation() {
                                return null;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return true;
                            }

                            @Override
                            public String getDevImei() {
                                return null;
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return true;
                            }

                            @Override
                            public String getDevOaid() {
                                return null;
                            }

                        })
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("layabox", "ftest4====initApp.ok======");
                        // The state becomes 2 before initAd runs, and the loaders are built only
                        // here, after the SDK reports success.
                        mInitAppState = 2;
                        initAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("layabox", "ftest4====initApp.no======" + code + msg);
                        // Without a current Activity the failure is only recorded (mInitState 2,
                        // mInitAppState 3); with one, both become 4 and a dialog is shown whose
                        // callback exits the game through FUtils.exitGame.
                        mInitState = 2;
                        mInitAppState = 3;
                        if (FUtils.mNowActivity != null) {
                            mInitState = 4;
                            mInitAppState = 4;
                            FUtils.msgBox(FUtils.mNowActivity, "提示", "游戏初始化失败", "退出", new FUtils.VoidCall0() {
                                @Override
                                public void call() {
                                    FUtils.exitGame();
                                }
                            });
                        }
                    }
                });
    }

//    设置当前Activity
    public static void initMain(Activity mNowActivity) {
        // Stores the Activity used to create loaders, show ads and add views; initAd reads it, so
        // this has to be called before SDK init succeeds.
        FUtils.mNowActivity = mNowActivity;
    }

    protected static void initAd() {
        // An empty appid leaves ttAdManager null, while the init methods below get their loaders
        // through TTAdSdk.getAdManager() directly.
        if (!appid.equals("")) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        // Each init method returns early when its ad ID is empty, leaving that loader null; the
        // matching show method checks the same ID first, so it never reaches the null loader.
        initVideo();
        initFullVideo();
        initInsert();
        initNewInsert();
        initBanner();
        // A value of 3 marks all loaders as built.
        mInitState = 3;
    }

    /**
     * Loads and displays one splash ad. loadOk runs when the ad has loaded, just before it is
     * attached. over runs when the splash ends: empty splashID, load error, timeout, no splash
     * view, skip, or time-over. Either callback may be null.
     */
    public static void showSplashAd(FUtils.VoidCall0 loadOk, FUtils.VoidCall0 over) {
        if (splashID.equals("")) {
            if (over != null) {
                over.call();
            }
            return;
        }

        // This loader is made from the application context, not the Activity, and replaces any
        // earlier splash loader.
        splashNtv = ttAdManager.createAdNative(FUtils.mNowActivity.getApplicationContext());

        // The sceneSize(true) result feeds the image size, truncated to int, and the
        // sceneSize(false) result feeds the express size, as dpSize and pxSize name them.
        float[] dpSize = FUtils.sceneSize(true);
        float[] pxSize = FUtils.sceneSize(false);
        float expressW = pxSize[0];
        float expressH = pxSize[1];
        int imageW = (int) dpSize[0];
        int imageH = (int) dpSize[1];

        if (AdHelper.isHalfSplash) {
            // Half-splash keeps the bottom part of the screen free by asking for 4/5 of the
            // height, e.g. 1920 becomes 1536. expressH is cut to a whole number before being stored
            // back as a float.
            expressH = (int) (pxSize[1] * 4 / 5);
            imageH = (int) (dpSize[1] * 4 / 5);
        }
        // splashLoad defaults to PRELOAD, unlike the other formats, which default to LOAD.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashID)
                .setExpressViewAcceptedSize(expressW, expressH)
                .setImageAcceptedSize(imageW, imageH)
                .setAdLoadType(splashLoad)
                .build();

        // splashWait, 6000 by default, is passed as the SDK's load timeout; if it runs out,
        // onTimeout ends the splash through over.
        splashNtv.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("ftest4", "ftest4===splash.onError======" + code + msg);
                if (over != null) {
                    over.call();
                }
            }

            @Override
            public void onTimeout() {
                Log.i("ftest4", "ftest4===splash.onTimeout======");
                if (over != null) {
                    over.call();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.i("ftest4", "ftest4===splash.onSplashAdLoad======");
                if (loadOk != null) {
                    loadOk.call();
                }
                // loadOk is called before initSplashAd, so the caller hears of the load before the
                // view is on screen.
                initSplashAd(ad, over);
            }
        }, splashWait);

    }

    /**
     * Adds a full-screen container over the Activity, puts the splash view in it and wires its
     * listeners; over is the same callback that showSplashAd received.
     */
    protected static void initSplashAd(TTSplashAd ad, FUtils.VoidCall0 over) {
        splashAd = ad;
        FrameLayout layout = new FrameLayout(FUtils.mNowActivity);
        FrameLayout.LayoutParams bm = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // 这里调整layout的位置，将其位置设置在左下角
        bm.gravity = Gravity.BOTTOM | Gravity.LEFT;
        // The container is added and stored in splashView before the null check below, so it stays
        // on the Activity even when there is no splash view to put in it.
        FUtils.mNowActivity.addContentView(layout, bm);
        splashView = layout;

        View view = ad.getSplashView();
        // A null splash view ends the splash at once through over.
        if (view == null) {
            if (over != null) {
                over.call();
            }
            return;
        }
        // With userSplashEye on, the click-eye listener only logs and its isSupportSplashClickEye
        // returns false; the ad, container and decor view are then handed to
        // SplashClickEyeManager.
        if (AdHelper.userSplashEye) {
            splashAd.setSplashClickEyeListener(new ISplashClickEyeListener() {
                @Override
                public void onSplashClickEyeAnimationStart() {
                    Log.i("ftest4", "ftest4===splash.onSplashClickEyeAnimationStart======");
                }

                @Override
                public void onSplashClickEyeAnimationFinish() {
                    Log.i("ftest4", "ftest4===splash.onSplashClickEyeAnimationFinish======");
                }

                @Override
                public boolean isSupportSplashClickEye(boolean b) {
                    Log.i("ftest4", "ftest4===splash.isSupportSplashClickEye======");
                    return false;
                }
            });
            SplashClickEyeManager.getInstance().setSplashInfo(splashAd, splashView,
                    FUtils.mNowActivity.getWindow().getDecorView());
        }

        // 将广告视图添加到容器layout
        layout.addView(view);
        // Clicks and shows only log; skip and time-over both end the splash through over.
        splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("ftest4", "ftest4===splash.onAdClicked======");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("ftest4", "ftest4===splash.onAdShow======");
            }

            @Override
            public void onAdSkip() {
                Log.i("ftest4", "ftest4===splash.onAdSkip======");
                if (over != null) {
                    over.call();
                }
            }

            @Override
            public void onAdTimeOver() {
                Log.i("ftest4", "ftest4===splash.onAdTimeOver======");
                if (over != null) {
                    over.call();
                }
            }
        });

        // 下载类广告时设置下载监听器
        if (splashAd.getInteractionType() == 4) {
            // Only ads whose interaction type is 4 get this download listener, and every callback
            // in it only logs.
            splashAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    Log.i("ftest4", "ftest4===splash.onIdle======");
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.i("ftest4", "ftest4===splash.onDownloadActive======" + totalBytes + "|" + currBytes + "|" + fileName + "|" + appName);
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.i("ftest4", "ftest4===splash.onDownloadPaused======" + totalBytes + "|" + currBytes + "|" + fileName + "|" + appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.i("ftest4", "ftest4===splash.onIdle======" + totalBytes + "|" + currBytes + "|" + fileName + "|" + appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.i("ftest4", "ftest4===splash.onIdle======" + totalBytes + "|" + fileName + "|" + appName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.i("ftest4", "ftest4===splash.onIdle======" + fileName + "|" + appName);
                }
            });
        }
    }

    /**
     * Builds the reward loader from the current Activity; when videoID is empty this is skipped,
     * leaving videoNtv null.
     */
    protected static void initVideo() {
        if (videoID.equals("")) {
            return;
        }

        videoNtv = TTAdSdk.getAdManager().createAdNative(FUtils.mNowActivity);
    }

    /**
     * Each call starts a new load. The ad is shown in onRewardVideoCached(ad), not in
     * onRewardVideoAdLoad, so it appears only once the SDK reports it cached. Load errors and
     * playback errors both reach JS as rewardVideo.onFail.
     */
    public static void showVideo() {
        if (videoID.equals("")) {
            return;
        }

        // The user ID is a fixed string, and the orientation comes from videoOrient, 2 by default.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(videoID)
                .setUserID("tag123456")//用户id,必传参数
                .setOrientation(videoOrient)//必填参数，期望视频的播放方向：1为横向，2为竖向
                .setAdLoadType(videoLoad)
                .build();

        videoNtv.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("ftest4", "ftest4===video.onError======" + code + "|" + msg);
                JSBridge.msg2Js("rewardVideo.onFail", code + msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i("ftest4", "ftest4===video.onRewardVideoAdLoad======");
                // The fresh ad replaces the stored one and starts with no reward, so a reward from
                // an earlier ad cannot carry over.
                videoAd = ad;
                isVideoReward = false;
                videoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i("ftest4", "ftest4===video.onAdShow======");
                        // Resetting here as well means each showing must earn its own reward.
                        isVideoReward = false;
                        JSBridge.msg2Js("rewardVideo.onShow", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("ftest4", "ftest4===video.onAdVideoBarClick======");
                        JSBridge.msg2Js("rewardVideo.onClick", "");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i("ftest4", "ftest4===video.onAdClose======" + isVideoReward);
                        // JS learns of the reward only here, as the text "true" or "false".
                        JSBridge.msg2Js("rewardVideo.onClose", isVideoReward ? "true" : "false");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i("ftest4", "ftest4===video.onVideoComplete======");
                        // Finishing the video counts as earning the reward even if onRewardVerify
                        // never fires.
                        isVideoReward = true;
                    }

                    @Override
                    public void onVideoError() {
                        Log.i("ftest4", "ftest4===video.onVideoError======");
                        JSBridge.msg2Js("rewardVideo.onFail", "VideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.i("ftest4", "ftest4===video.onRewardVerify======" + errorCode + errorMsg);
                        // errorCode == 0 grants the reward; any other value leaves the flag as it
                        // was.
                        if (errorCode == 0) {
                            isVideoReward = true;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // In this listener a skip only logs, while the play-again listener below
                        // also sends rewardVideo.onClose on a skip.
                        Log.i("ftest4", "ftest4===video.onSkippedVideo======");
                    }
                });
                // Despite the log text, nothing is shown here; display waits for
                // onRewardVideoCached(ad).
                Log.i("ftest4", "ftest4===video.doShow======");
            }

            @Override
            public void onRewardVideoCached() {
                // The no-argument cached callback only logs.
                Log.i("ftest4", "ftest4===video.onRewardVideoCached===1===");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i("ftest4", "ftest4===video.onRewardVideoCached===2===");

                // Shows the ad that onRewardVideoAdLoad stored in videoAd, not the ad argument, on
                // the current Activity.
                videoAd.showRewardVideoAd(FUtils.mNowActivity);
            }
        });

        // 首次调用时广告尚未加载
        if (videoAd == null) {
            return;
        }
        // These lines run as soon as loadRewardVideoAd returns, so the play-again and download
        // listeners go on whatever videoAd holds at that moment.
        videoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i("ftest4", "ftest4===video2.onAdShow======");
                // Play-again events use the same JS keys as the first showing, so JS receives them
                // the same way.
                isVideoReward = false;
                JSBridge.msg2Js("rewardVideo.onShow", "");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("ftest4", "ftest4===video2.onAdVideoBarClick======");
                JSBridge.msg2Js("rewardVideo.onClick", "");
            }

            @Override
            public void onAdClose() {
                Log.i("ftest4", "ftest4===video2.onAdClose======");
                JSBridge.msg2Js("rewardVideo.onClose", isVideoReward ? "true" : "false");
            }

            @Override
            public void onVideoComplete() {
                Log.i("ftest4", "ftest4===video2.onVideoComplete======");
                isVideoReward = true;
            }

            @Override
            public void onVideoError() {
                Log.i("ftest4", "ftest4===video2.onVideoError======");
                JSBridge.msg2Js("rewardVideo.onFail", "VideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i("ftest4", "ftest4===video2.onRewardVerify======");
                // As in the main listener, errorCode == 0 grants the reward; unlike it, any other
                // value sends rewardVideo.onFail, carrying the code and message.
                if (errorCode == 0)
                    isVideoReward = true;
                else
                    JSBridge.msg2Js("rewardVideo.onFail", errorCode + errorMsg);
            }

            @Override
            public void onSkippedVideo() {
                Log.i("ftest4", "ftest4===video2.onSkippedVideo======");
                // Here a skip also sends rewardVideo.onClose, reporting the flag as it stands.
                JSBridge.msg2Js("rewardVideo.onClose", isVideoReward ? "true" : "false");
            }
        });
        // 设置下载监听器
        videoAd.setDownloadListener(new TTAppDownloadListener() {
            // Every download callback below only logs.
            @Override
            public void onIdle() {
                Log.i("ftest4", "ftest4===video.onIdle======");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("ftest4", "ftest4===video.onDownloadActive======");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("ftest4", "ftest4===video.onDownloadPaused======");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("ftest4", "ftest4===video.onDownloadFailed======");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i("ftest4", "ftest4===video.onDownloadFinished======");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.i("ftest4", "ftest4===video.onInstalled======");
            }
        });
    }



//全屏视频广告
    protected static void initFullVideo() {
        // Same pattern as initVideo: there is no loader when fullVideoID is empty.
        if (fullVideoID.equals("")) {
            return;
        }
        fullVideoNtv = TTAdSdk.getAdManager().createAdNative(FUtils.mNowActivity);
    }

    /**
     * Unlike showVideo, the ad is shown straight from onFullScreenVideoAdLoad without waiting for
     * a cached callback; events reach JS under fullVideo keys, with load errors sent as
     * fullVideo.onFail.
     */
    public static void showFullVideo() {
        if (fullVideoID.equals("")) {
            return;
        }
        // Deep links are allowed, and the orientation comes from fullVideoOrient, 2 by default.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(fullVideoID)//广告位id
                .setSupportDeepLink(true)
                .setOrientation(fullVideoOrient)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setAdLoadType(fullVideoLoad)
                .build();

        fullVideoNtv.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("ftest4", "ftest4===fullVideo.onError======");
                JSBridge.msg2Js("fullVideo.onFail", code + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.i("ftest4", "ftest4===fullVideo.onFullScreenVideoAdLoad======");
                // Each load replaces the stored ad and clears the reward flag that is later sent
                // with fullVideo.onClose.
                fullVideoAd = ad;
                isFullVideoReward = false;
                fullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i("ftest4", "ftest4===fullVideo.onAdShow======");
                        isFullVideoReward = false;
                        JSBridge.msg2Js("fullVideo.onShow", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("ftest4", "ftest4===fullVideo.onAdVideoBarClick======");
                        JSBridge.msg2Js("fullVideo.onClick", "");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i("ftest4", "ftest4===fullVideo.onAdClose======");
                        JSBridge.msg2Js("fullVideo.onClose", isFullVideoReward ? "true" : "false");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i("ftest4", "ftest4===fullVideo.onVideoComplete======");
                        isFullVideoReward = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i("ftest4", "ftest4===fullVideo.onSkippedVideo======");
                        // A skip sends fullVideo.onClose with the flag, which is false unless
                        // onVideoComplete ran first.
                        JSBridge.msg2Js("fullVideo.onClose", isFullVideoReward ? "true" : "false");
                    }
                });
                // The download listener only logs.
                fullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        Log.i("ftest4", "ftest4===fullVideo.onIdle======");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.i("ftest4", "ftest4===fullVideo.onDownloadActive======");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.i("ftest4", "ftest4===fullVideo.onDownloadPaused======");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.i("ftest4", "ftest4===fullVideo.onDownloadFailed======");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.i("ftest4", "ftest4===fullVideo.onDownloadFinished======");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.i("ftest4", "ftest4===fullVideo.onInstalled======");
                    }
                });
                // The ad is shown on the current Activity only after both listeners are attached.
                fullVideoAd.showFullScreenVideoAd(FUtils.mNowActivity);
            }

            @Override
            public void onFullScreenVideoCached() {
                // Both cached callbacks only log; display does not wait for them.
                Log.i("ftest4", "ftest4===fullVideo.onFullScreenVideoCached======");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.i("ftest4", "ftest4===fullVideo.onFullScreenVideoCached======");
            }
        });
    }


//插屏广告


    protected static void initInsert() {
        // There is no loader when insertID is empty.
        if (insertID.equals("")) {
            return;
        }
        insertNtv = TTAdSdk.getAdManager().createAdNative(FUtils.mNowActivity);
    }

    /**
     * Requests one interstitial, renders it, and shows it from onRenderSuccess; events reach JS
     * under insert keys.
     */
    protected static void showInsert() {
        if (insertID.equals("")) {
            return;
        }
        float size[] = FUtils.sceneSize(false);
        // The width is two thirds of the sceneSize(false) width and is kept as a float, e.g. 1080
        // gives 720.0.
        float w = size[0] * 2 / 3;
        float h = 0.0f; //期望模板广告view的高，单位dp。高度设置为0,则高度会自适应
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(insertID)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(w,h) //期望模板广告view的size,单位dp
                .setAdLoadType(insertLoad)
                .build();

        insertNtv.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("ftest4", "ftest4===insert.onError======");
                JSBridge.msg2Js("insert.onFail", code + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.i("ftest4", "ftest4===insert.onNativeExpressAdLoad======");
                // A null or empty list is reported as insert.onFail with the text "list is null".
                if (list == null || list.size() == 0) {
                    JSBridge.msg2Js("insert.onFail", "list is null");
                    return;
                }

                // Only the first ad is used, matching setAdCount(1).
                insertAd = list.get(0);
                // insertInterval, 30000 by default, is the slide interval handed to the SDK.
                insertAd.setSlideIntervalTime(insertInterval);
                insertAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        Log.i("ftest4", "ftest4===insert.onAdDismiss======");
                        JSBridge.msg2Js("insert.onClose", "");
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i("ftest4", "ftest4===insert.onAdClicked======");
                        JSBridge.msg2Js("insert.onClick", "");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i("ftest4", "ftest4===insert.onAdShow======");
                        JSBridge.msg2Js("insert.onShow", "");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.i("ftest4", "ftest4===insert.onRenderFail======");
                        // A render failure reaches JS as insert.onFail with the code and message
                        // joined, e.g. code 40 and message "x" give "40x".
                        JSBridge.msg2Js("insert.onFail", code + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.i("ftest4", "ftest4===insert.onRenderSuccess======");
                        // insert.onShow is sent here and again from onAdShow, so JS can receive it
                        // twice for one ad.
                        JSBridge.msg2Js("insert.onShow", "");
                        // 返回view的宽高 单位 dp
                        insertAd.showInteractionExpressAd(FUtils.mNowActivity);
                    }
                });
                // Nothing is added to a layout here; once rendered, the SDK presents the
                // interstitial over the Activity.
                insertAd.render();
            }
        });
    }

//	综合插屏
    protected static void initNewInsert() {
        // There is no loader when newInsertID is empty.
        if (newInsertID.equals("")) {
            return;
        }
        newInsertNtv = TTAdSdk.getAdManager().createAdNative(FUtils.mNowActivity);
    }

	/*
		width：期望广告的宽，单位像素(px)，传0时使用屏幕宽度的2/3
		height：期望广告的高，单位像素(px)，传0时使用160
	 */
    protected static void showNewInsert(int width, int height) {
        if (newInsertID.equals("")) {
            return;
        }
        float size[] = FUtils.sceneSize(false);
        // The cast applies before the multiply, so the math is on ints: a width of 1081.5 becomes
        // 1081, then 2162 / 3 = 720.
        int w = width == 0 ? (int)size[0] * 2 / 3 : width;
        // Passing 0 for the height gives 160 px.
        int h = height == 0 ? 160 : height;
        // Both sizes are converted from pixels with FUtils.px2dip before the SDK gets them.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(newInsertID)
                .setExpressViewAcceptedSize(FUtils.px2dip(w), FUtils.px2dip(h)) //期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(newInsertOrient)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setAdLoadType(newInsertLoad)
                .build();
        // Loaded through the full-screen video call, the same one showFullVideo uses, and shown as
        // soon as it loads.
        newInsertNtv.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("ftest4", "ftest4===newInsert.onError======" + code + msg);
                // The error code and message reach only the log; JS gets newInsert.onFail with
                // empty text.
                JSBridge.msg2Js("newInsert.onFail", "");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.i("ftest4", "ftest4===newInsert.onFullScreenVideoAdLoad======");
                newInsertAd = ad;
                // Each load replaces the stored ad and clears its flag, which is reported with
                // newInsert.onClose.
                isNewInsertReward = false;
                newInsertAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i("ftest4", "ftest4===newInsert.onAdShow======");
                        isNewInsertReward = false;
                        JSBridge.msg2Js("newInsert.onShow", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("ftest4", "ftest4===newInsert.onAdVideoBarClick======");
                        JSBridge.msg2Js("newInsert.onClick", "");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i("ftest4", "ftest4===newInsert.onAdClose======");
                        JSBridge.msg2Js("newInsert.onClose", isNewInsertReward ? "true" : "false");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i("ftest4", "ftest4===newInsert.onVideoComplete======");
                        isNewInsertReward = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i("ftest4", "ftest4===newInsert.onSkippedVideo======");
                        JSBridge.msg2Js("newInsert.onClose", isNewInsertReward ? "true" : "false");
                    }
                });
                // Shown on the current Activity right after the listener is set.
                newInsertAd.showFullScreenVideoAd(FUtils.mNowActivity);
            }

            @Override
            public void onFullScreenVideoCached() {
                // Both cached callbacks only log.
                Log.i("ftest4", "ftest4===newInsert.onFullScreenVideoCached======");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.i("ftest4", "ftest4===newInsert.onFullScreenVideoCached======");
            }
        });
    }


//	banner
    protected static void initBanner() {
        // There is no loader when bannerID is empty.
        if (bannerID.equals("")) {
            return;
        }
        bannerNtv = TTAdSdk.getAdManager().createAdNative(FUtils.mNowActivity);
    }

    /**
     * Width and height are in dp, as the SDK takes them. A 0 defaults to the scene width or to
     * 240. The rendered view is added over the Activity in a new banner container.
     */
    public static void showBanner(int width, int height) {
        if (bannerID.equals("")) {
            return;
        }
        float size[] = FUtils.sceneSize(true);
        // For example, with both arguments 0 and a sceneSize(true) width of 360.0, the slot asks
        // for 360 by 240.
        int w = width == 0 ? (int)size[0] : width;
        int h = height == 0 ? 240 : height;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerID)//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(w, h)
                .setAdLoadType(bannerLoad)
                .build();

        // Each call loads a new banner; the old one is destroyed only once a non-empty list
        // arrives.
        bannerNtv.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("ftest4", "ftest4===banner.onError======");
                JSBridge.msg2Js("banner.onFail", code + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.i("ftest4", "ftest4===banner.onNativeExpressAdLoad======");
                // A null or empty list sends banner.onFail with "list is null" and leaves any
                // current banner in place.
                if (list == null || list.size() == 0) {
                    JSBridge.msg2Js("banner.onFail", "list is null");
                    return;
                }
                // Any earlier banner is destroyed before it is replaced.
                hideBanner();
                bannerAd = list.get(0);
                // bannerInterval, 30000 by default, is the slide interval.
                bannerAd.setSlideIntervalTime(bannerInterval);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        Log.i("ftest4", "ftest4===banner.onAdDismiss======");
                        JSBridge.msg2Js("banner.onClose", "");
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i("ftest4", "ftest4===banner.onAdClicked======");
                        JSBridge.msg2Js("banner.onClick", "");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i("ftest4", "ftest4===banner.onAdShow======");
                        JSBridge.msg2Js("banner.onShow", "");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.i("ftest4", "ftest4===banner.onRenderFail======" + code + msg);
                        JSBridge.msg2Js("banner.onFail", code + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.i("ftest4", "ftest4===banner.onRenderSuccess======");
                        // As with the interstitial, banner.onShow comes from both this callback
                        // and onAdShow.
                        JSBridge.msg2Js("banner.onShow", "");
                        // 返回view的宽高 单位 dp
                        FUtils.createBannerView(FUtils.mNowActivity, null).addView(view);
                    }
                });

                // The view reaches the screen only through onRenderSuccess, after this render
                // call.
                bannerAd.render();
            }
        });
    }

    /**
     * Does nothing when no banner is held; otherwise it destroys the banner and clears the field,
     * so a second call does nothing.
     */
    public static void hideBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    public static void inDestroy(Activity act) {
    }
}
