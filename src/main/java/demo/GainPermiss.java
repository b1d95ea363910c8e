/*
 * Requests runtime permissions, sends the outcome to caller callbacks, and offers dialogs and
 * settings screens when permissions are refused. getPermissions queues a PermissCall and asks the
 * system; the activity's permission result must then be handed to doRequestPermissionsResult. That
 * method records each result in mPermissState, re-checks every queued request, calls its complete
 * callback and then its granted, never-ask or askable callback, and drops requests whose callbacks
 * report completion. forcePermiss and needPermiss build on this with dialogs that retry, open
 * settings or exit through FUtils; gotoPermissionSetting and openSysSetting open system settings
 * screens for the app.
 */
package demo;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import demo.FUtils.RstCall0;
import demo.FUtils.RstCall1;
import demo.FUtils.VoidCall0;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/*权限获取*/
public class GainPermiss {
    /**
     * Keyed by permission name; after doRequestPermissionsResult, each entry holds the system
     * grant code for that permission, 0 for granted and -1 for denied.
     */
    public static ConcurrentHashMap<String, Integer> mPermissState = new ConcurrentHashMap<String, Integer>(); // 0: 同意; -1:拒绝不再询问; 1: 拒绝但再询问
    /**
     * Requests waiting for a result; the list is copy-on-write, so callbacks can add or remove
     * entries while doRequestPermissionsResult walks it by index.
     */
    public static CopyOnWriteArrayList<PermissCall> mPermissCall = new CopyOnWriteArrayList<>();
    /**
     * One pending request: the permissions asked for and the callbacks that
     * doRequestPermissionsResult calls. A callback returning true marks the request as done.
     */
    public static class PermissCall{
        public String[] permiss = null;
        public RstCall0<Boolean> grantedCall = null;
        public RstCall1<Boolean, String[]> rationalCall = null;
        public RstCall1<Boolean, String[]> rejectCall = null;
        public RstCall0<Boolean> completeCall = null;

        public PermissCall(String[] permiss, RstCall0<Boolean> grantedCall, RstCall1<Boolean, String[]> rationalCall, RstCall1<Boolean, String[]> rejectCall, RstCall0<Boolean> completeCall) {
            this.permiss = permiss;
            this.grantedCall = grantedCall;
            this.rationalCall = rationalCall;
            this.rejectCall = rejectCall;
            this.completeCall = completeCall;
        }
    }

    /*grantedCall 全部允许调用*/
    /*rationalCall 允许过程中有拒绝允许 且不再询问的时调用  这无异于弹窗反馈或者是提醒*/
    /*rejectCall 允许过程中有拒绝允许的 但是可以再询问的时调用  这无异于弹窗反馈或者是提醒*/
    /*completeCall 整个允许过程结束调用*/
    public static boolean getPermissions(String[] permiss, final RstCall0<Boolean> grantedCall, final RstCall1<Boolean, String[]> rationalCall, final RstCall1<Boolean, String[]> rejectCall, final RstCall0<Boolean> completeCall){
        // An empty list counts as all granted: grantedCall runs at once and nothing is queued.
        if (permiss.length == 0){
            if (grantedCall != null)
                grantedCall.call();
            return true;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // The request is queued before asking, because the answer arrives later through
            // doRequestPermissionsResult; all requests share request code 1.
            mPermissCall.add(new PermissCall(permiss, grantedCall, rationalCall, rejectCall, completeCall));
            ActivityCompat.requestPermissions(FUtils.getActivity(), permiss, 1);
            // requestPermissions 异步回调: 此后调用checkSelfPermission 得到的结果还是未申请 PERMISSION_DENIED
        }else {
            // Below API 23, permissions are granted at install, so grantedCall runs immediately.
            if (grantedCall != null)
                grantedCall.call();
            return true;
        }
        // Returns true on every path; the real outcome reaches the caller only through the
        // callbacks.
        return true;
    }

    /*requestPermissions 异步回调处理 这里回来那可是真的要进游戏了.. 毕竟条件更苛刻了都不行 那游戏也进不去 但更是进了游戏里是各种不到位 没法服务了 所以回调请让游戏正常玩*/
    /*最害怕的是checkSelfPermission,shouldShowRequestPermissionRationale 回返回有问题 错乱了,怎么办? 所以要利用实时判断 又要询问的逻辑正确 这就引入了上一个 mPermissState 的 ConcurrentHashMap */
    /*梳理下逻辑 几种状态. 一 提示性允许 二 弹窗强制允许(无拒绝执行权利) 三 弹窗强制允许(有拒绝执行机会,但会走回调,需游戏自行处理 两个回调 再提醒,不再提醒) 四 发现异常灵活处理(启动后,再触发相应权限) */
    public static void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 被拒绝权限:
        for (int i = 0; i < permissions.length; i++){
            // Assumes grantResults has at least as many entries as permissions.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                mPermissState.put(permissions[i], 0);
            else {
                Log.i(FUtils.TAG, "当前未获取到的权限:" + permissions[i]);
                /*用来区别是被拒绝后, 弹窗提醒并引述原因 还是引导至设置页进行开启.*/
                // 预判 shouldShowRequestPermissionRationale
                mPermissState.put(permissions[i], !ActivityCompat.shouldShowRequestPermissionRationale(FUtils.getActivity(), permissions[i]) ? -1 : 1);
            }
            // This put replaces the value stored just above, so the map ends up holding the
            // system's grant code.
            mPermissState.put(permissions[i], grantResults[i]); // 最终记录系统返回的授权结果
        }

        // Callbacks that start new requests, such as the completeCall in needPermiss calling
        // forcePermiss, append entries above index i. Those new entries are not visited in this
        // pass and wait for the next result.
        for (int i = mPermissCall.size() - 1; i >= 0; i--){ // 从后往前回调, 便于回调中移除当前项

            ArrayList<String> askableDenied = new ArrayList<>();
            ArrayList<String> neverAskDenied = new ArrayList<>();
            // Each queued request is re-checked against the live permission state, not the results
            // passed in, so it also sees permissions granted by other requests or in settings.
            PermissCall pcall = mPermissCall.get(i);
            for (int j = 0; j < pcall.permiss.length; j++){
                String permis = pcall.permiss[j];
                if (ContextCompat.checkSelfPermission(FUtils.getActivity(), permis) != PackageManager.PERMISSION_GRANTED){
                    // Permissions that can still be asked go to askableDenied, the rest to
                    // neverAskDenied; the checks are made only after the dialog returns, when
                    // shouldShowRequestPermissionRationale reflects the user's latest choice.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(FUtils.getActivity(), permis))
                        askableDenied.add(permis);
                    else
                        neverAskDenied.add(permis);
                }
            }
            // completeCall runs before the branch callbacks, for every outcome.
            boolean bComplete = pcall.completeCall != null ? pcall.completeCall.call() : false; // 权限完全结束执行 就算拒绝也可处理游戏逻辑 比如说静默下载/预加载.
            // Exactly one of the granted, never-ask or askable callbacks runs, and never-ask wins
            // when both lists are non-empty. Example: for a request {A, B} where A is denied and
            // blocked and B is denied but askable, rationalCall gets ["A"] and rejectCall is not
            // called.
            if (askableDenied.size() == 0 && neverAskDenied.size() == 0) { // 全部允许的情况, 否则拒绝了, 走另外两分支
                boolean bGranted = pcall.grantedCall != null ? pcall.grantedCall.call() : false; // 本轮我有游戏逻辑需要执行 这部分启动流程中游戏执行
                bComplete = bComplete || bGranted; // 调用完全结束
            } else if (neverAskDenied.size() > 0) { // 拒绝&不再询问___回调
                boolean bRational = pcall.rationalCall != null ? pcall.rationalCall.call(neverAskDenied.toArray(new String[0])) : false; // 本轮我有游戏逻辑需要执行 这部分启动流程中游戏执行
                bComplete = bComplete || bRational; // 调用完全结束
            } else { // 拒绝&再询问___回调
                boolean bReject = pcall.rejectCall != null ? pcall.rejectCall.call(askableDenied.toArray(new String[0])) : false; // 本轮我有游戏逻辑需要执行 这部分启动流程中游戏执行
                bComplete = bComplete || bReject; // 调用完全结束
            }
            // A request leaves the queue only when some callback returned true; otherwise it stays
            // and is re-evaluated on the next permission result.
            if (bComplete){
                // The size check guards against callbacks having shrunk the list.
                if (mPermissCall.size() > i)
                    mPermissCall.remove(i);
            }
        }
    }

    /*权限强制逻辑开启*/
    public static void forcePermiss(final String[] permiss, final VoidCall0 call, final String[] permissName){
        // completeCall is passed as null, so the request leaves the queue only through the granted
        // or denial callbacks, each of which returns true.
        getPermissions(permiss, new RstCall0<Boolean>() {
            public Boolean call() {
                if (call != null)
                    call.call();
                return true;
            }
        }, new RstCall1<Boolean, String[]>() {
            // Called with the permissions denied with don't-ask-again. The dialog's positive
            // button opens the app's settings page and then exits; the negative button only exits.
            public Boolean call(String[] denypermis) {
                /*引导玩家至系统权限设置*/
                FUtils.showModal("提示", "抱歉，游戏启动权限不足，请在权限设置中打开:" + toPermissStr(permiss, permissName, denypermis), "设置", true, "退出", new VoidCall0() {
                    public void call() {
                        openSysSetting();
                        exitGame();
                    }
                }, new VoidCall0() {
                    public void call() {
                        exitGame();
                    }
                });
                return true;
            }
        }, new RstCall1<Boolean, String[]>() {
            // Called when every denied permission may still be asked. The dialog cannot be
            // dismissed, and its only button runs forcePermiss again, which queues a fresh
            // request.
            public Boolean call(String[] denypermis) {
                VoidCall0 retry = new VoidCall0() {
                    public void call() {
                        forcePermiss(permiss, call, permissName);
                    }
                };
                FUtils.showModal("提示", "抱歉，游戏启动权限不足，请打开:" + toPermissStr(permiss, permissName, denypermis), "退出", false, "", retry, null);
                return true;
            }
        }, null);
    }

    /*权限判断立即启动(不强制)*/
    public static void needPermiss(String[] permiss, final String[] mustPermiss, final FUtils.VoidCall0 call, final String[] permissName) {
        // Asks for the whole optional list and, once that round ends with any outcome, forces
        // mustPermiss; completeCall returns true, so the first request is removed from the queue.
        getPermissions(permiss, null, null, null, new FUtils.RstCall0<Boolean>() {
            public Boolean call() {
                forcePermiss(mustPermiss, call, permissName); // 多一次patch权限检测机会 可优化
                return true;
            }
        });
    }

    /**
     * Tries a vendor-specific permission screen chosen from /system/build.prop keys, Build.DISPLAY
     * or Build.BRAND, and otherwise the general settings screen. Returns false if build.prop
     * cannot be read or no activity matches the intent; otherwise returns true.
     */
    public static boolean gotoPermissionSetting() {
        Intent localIntent = new Intent();
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = FUtils.getActivity().getPackageName();
        try {
            Properties prop = new Properties();
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                prop.load(in);
            }

            if (isProp(prop, "ro.miui.ui.version.code") || isProp(prop, "ro.miui.ui.version.name") || isProp(prop, "ro.miui.internal.storage")) { // 小米
                // Only versions V6 to V9 get a direct editor screen; any other version, including
                // a null result, falls back to openSysSetting.
                String str = getMiuiVersion();
                if ("V6".equals(str) || "V7".equals(str)) {
                    localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
                    localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    localIntent.putExtra("extra_pkgname", packageName);
                } else if ("V8".equals(str) || "V9".equals(str)) {
                    localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
                    localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    localIntent.putExtra("extra_pkgname", packageName);
                } else {
                    openSysSetting();
                    return true;
                }
            } else if (isProp(prop, "ro.build.hw_emui_api_level") || isProp(prop, "ro.build.version.emui") || isProp(prop, "ro.confg.hw_systemversion")) { // 华为
                localIntent.putExtra("packageName", packageName);
                localIntent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            } else if (Build.DISPLAY.contains("FLYME")) { // 魅族
                localIntent.setAction("com.meizu.safe.security.SHOW_APPSEC");
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.putExtra("packageName", packageName);
            } else if (isProp(prop, "ro.build.version.opporom")) { // oppo
                localIntent.putExtra("packageName", packageName);
                localIntent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.PermissionManagerActivity"));
            } else if (Build.BRAND.equals("sony")) { // Sony
                localIntent.putExtra("packageName", packageName);
                localIntent.setComponent(new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"));
            } else if (Build.BRAND.equals("LeMobile")) { // 乐视
                localIntent.putExtra("packageName", packageName);
                localIntent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.PermissionAndApps"));
            } else if (Build.BRAND.equals("lg")) { // LG
                localIntent.setAction(Intent.ACTION_MAIN);
                localIntent.putExtra("packageName", packageName);
                localIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity"));
            } else
                localIntent.setAction(Settings.ACTION_SETTINGS);
            // The FLAG_ACTIVITY_NEW_TASK flag set above lets the screen open as its own task.
            FUtils.getActivity().startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * True whenever the key exists, whatever its value, including an empty one.
     */
    protected static boolean isProp(Properties prop, String propName){
        return prop.getProperty(propName, null) != null;
    }

    /**
     * Maps each denied permission to the display name at the same index in permiss and joins the
     * names with commas. Example: with permiss {A, B, C}, permissName {"a", "b"} and denypermis
     * {C, A}, C sits at index 2 with no name and is skipped, A adds ",a", and the leading comma is
     * cut, returning "a".
     */
    protected static String toPermissStr(String[] permiss, String[] permissName, String[] denypermis) {
        String str = "";
        for (int i = 0; i < denypermis.length; i++) {
            for (int j = 0; j < permiss.length; j++) {
                if (denypermis[i].equals(permiss[j])) {
                    if (permissName.length > j)
                        str += "," + permissName[j];
                    break;
                }
            }
        }
        // Every appended name starts with a comma, so only the first one needs trimming; an empty
        // result stays empty.
        if (!str.isEmpty() && str.charAt(0) == ',')
            str = str.substring(1);
        return str; // PS: 当传入的permissName长度异常小时,提示不全
    }

    protected static String getMiuiVersion() {
        String propertiesName = "ro.miui.ui.version.name";
        Process process = null;
        String miui = null;
        BufferedReader input = null;
        try {
            // Reads the property through the getprop shell command and keeps only the first output
            // line; any failure leaves the result null.
            process = Runtime.getRuntime().exec("getprop " + propertiesName);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            miui = input.readLine();
            input.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The reader may already be closed on the success path; closing a BufferedReader a
            // second time has no effect.
            if (input != null)
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            // Destroying the process releases it whether or not the read succeeded.
            if (process != null)
                process.destroy();
        }
        return miui;
    }

    public static void openSysSetting() {
        Intent localIntent = new Intent();
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = FUtils.getActivity().getPackageName();
        // From API 9, the app details page is opened by a package URI; at API 8 and below, an
        // older settings class takes the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", packageName, null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", packageName);
        }
        // Every API level reaches one of the two branches, since they split between API 8 and 9.
        FUtils.getActivity().startActivity(localIntent);
    }

    protected static void exitGame(){
        FUtils.exitGame();
    }
}
