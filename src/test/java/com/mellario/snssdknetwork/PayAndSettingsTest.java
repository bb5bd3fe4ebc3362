/*
 * Exercises under Robolectric the pay server, the account facade, the rank call, both
 * configuration readers, the global device parameters, LocalCfg storage and the choice of plugin
 * file. Each test starts from a freshly set-up MainActivity and registers gameHandler with the pay
 * server, so replies meant for the game land in gameGot as what and obj. Data points sent to the
 * plugin are read back from its log tag through lastPoint, which looks only at the newest entry.
 * tearDown turns StatService's paid answer off so one test's setting cannot reach the next.
 */
package com.mellario.snssdknetwork;

import static com.mellario.snssdknetwork.TestSupport.idle;
import static com.mellario.snssdknetwork.TestSupport.logs;
import static com.mellario.snssdknetwork.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mellario.android.toolkit.LocalCfg;
import com.mellario.moposns.api.bean.GlobalParamInfo;
import com.mellario.moposnsplatsdk.application.MoposnsPlatApplication;
import com.mellario.moposnsplatsdk.pay.ConfigurationTools;
import com.mellario.moposnsplatsdk.pay.MoposnsPlatPayServer;
import com.mellario.moposnsplatsdk.plugins.account.SnsAccountServerSupport;
import com.mellario.moposnsplatsdk.plugins.rank.biz.RankBiz;
import com.mellario.snssdknetwork.outfunction.LaunchPluginSupport;
import com.mellario.snssdknetwork.outfunction.SKYFunction;
import com.mellario.snssdknetwork.outfunction.keeplibs.GameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.IErrorCode;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateRankResponse;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateScoreListener;
import com.wpb.rbn.dsb.abcdefghij.dcrfm.StatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Pay, the facades, the settings and the device parameters, as a game calls them. */
@RunWith(RobolectricTestRunner.class)
public class PayAndSettingsTest {

    /**
     * Ampersand-separated key=value pairs; the fields reappear in the recorded point, for example
     * orderId A42 as ORDER_ID and price 10 as PRICE.
     */
    private static final String ORDER = "appId=1001&appName=Demo&merchantId=10001&orderId=A42&price=10"
            + "&payMethod=sms&productName=Gold&channelId=18_mopo_demo";

    private MainActivity activity;
    private final Map<String, Object> gameGot = new HashMap<String, Object>();
    /**
     * Runs on the main looper; each message replaces the previous what and obj, so gameGot holds
     * only the last reply.
     */
    private final Handler gameHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            gameGot.put("what", msg.what);
            gameGot.put("obj", msg.obj);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        MoposnsPlatPayServer.getInstance().init(gameHandler);
    }

    @After
    public void tearDown() {
        StatService.setAnswerPaid(false);
    }

    /** The last data point the plugin got. */
    private JSONObject lastPoint() {
        // The newest log line under the plugin's tag must start with "point " and the rest is
        // parsed as JSON, so any later log line makes the check fail.
        List<String> messages = logs("SNSPlugin");
        String last = messages.get(messages.size() - 1);
        assertTrue(last, last.startsWith("point "));
        return JSON.parseObject(last.substring("point ".length()));
    }

    @Test
    public void payAnswersTheGameAndRecordsAPoint() {
        signIn(activity, "alice");
        // With an activity and a signed-in player the call returns 0 at once; the reply to the
        // game is checked only after idle.
        assertEquals(0, MoposnsPlatPayServer.getInstance().startActivityAndPay(activity, ORDER));
        idle();

        assertEquals(MoposnsPlatPayServer.MSG_WHAT_TO_APP, gameGot.get("what"));
        // With the paid answer off, the game gets this fixed status string, and the point records
        // STATUS 0 with the failure text in EXCEPTION_DESC.
        assertEquals("msg_code=100&pay_status=101&error_code=600", gameGot.get("obj"));
        JSONObject point = lastPoint();
        assertEquals("A42", point.getString("ORDER_ID"));
        assertEquals(10, point.getIntValue("PRICE"));
        assertEquals("10001", point.getString("MERCHANT_ID"));
        assertEquals("Gold", point.getString("ORDER_TITLE"));
        assertEquals(1001, point.getIntValue("APP_ID"));
        // USER_ID is the signed-in player's index; in paidAnswerRecordsASuccessPoint nobody is
        // signed in and it is expected to be 0.
        assertEquals(SKYFunction.getInstance().getparam().getIndex(), point.getLongValue("USER_ID"));
        assertEquals(0, point.getIntValue("STATUS"));
        assertTrue(point.getString("EXCEPTION_DESC").contains("短信付费失败"));
        assertEquals(Build.BRAND, point.getString("BRAND"));
        // SCREEN_SIZE joins width and height with an asterisk, so a 480 by 800 screen gives
        // "480*800".
        assertEquals(GlobalParamInfo.getScreenWidth() + "*" + GlobalParamInfo.getScreenHeight(),
                point.getString("SCREEN_SIZE"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), point.getString("ANDROID_VERSION_CODE"));
    }

    @Test
    public void paidAnswerRecordsASuccessPoint() {
        // Switched on before the call, so the reply becomes a success string carrying pay_price
        // and the point's STATUS becomes 1.
        StatService.setAnswerPaid(true);
        MoposnsPlatPayServer.getInstance().startActivityAndPay(activity, ORDER);
        idle();
        assertEquals("msg_code=100&pay_status=104&pay_price=10", gameGot.get("obj"));
        JSONObject point = lastPoint();
        assertEquals(1, point.getIntValue("STATUS"));
        assertEquals(0, point.getIntValue("USER_ID"));
    }

    @Test
    public void failedPayStartIsReturnedAndRecorded() {
        // A null activity makes the call return -100 at once; no message reaches the game, yet a
        // point still records that value as PAY_RESULT with the order id.
        assertEquals(-100, MoposnsPlatPayServer.getInstance().startActivityAndPay(null, ORDER));
        idle();
        assertTrue(gameGot.isEmpty());
        JSONObject point = lastPoint();
        assertEquals(-100, point.getIntValue("PAY_RESULT"));
        assertEquals("A42", point.getString("ORDER_ID"));
    }

    @Test
    public void orderParserDropsMalformedPairs() {
        // Traced: orderId=B7 is kept, "price" with no equals sign and merchantId=1=2 with two are
        // dropped, so MERCHANT_ID is empty and the later price=5 gives PRICE 5.
        MoposnsPlatPayServer.getInstance().startActivityAndPay(null, "orderId=B7&price&merchantId=1=2&price=5");
        JSONObject point = lastPoint();
        assertEquals("B7", point.getString("ORDER_ID"));
        assertEquals("", point.getString("MERCHANT_ID"));
        assertEquals(5, point.getIntValue("PRICE"));
    }

    @Test
    public void facadesReachTheSdk() {
        TestSupport.Result result = new TestSupport.Result();
        SnsAccountServerSupport.getInstance().login(activity, result);
        // login opens the sign-in page; typeSignIn fills it in and the page is taken through
        // pause, stop and destroy and then idled before the result code is checked.
        TestSupport.typeSignIn(activity, "alice", "secret").pause().stop().destroy();
        idle();
        assertEquals(IErrorCode.RESULT_SUCCESS, (int) result.code);
        assertEquals("alice", SnsAccountServerSupport.getInstance().getparam().getAccountName());

        SnsAccountServerSupport.getInstance().addGameInfo(new GameInfo().setRoleLevel("3"), result);
        idle();
        assertEquals(IErrorCode.RESULT_SUCCESS, (int) result.code);
        SnsAccountServerSupport.getInstance().initSDK(77, false, activity.getPackageName(), activity);
        assertEquals(77, GlobalParamInfo.getGameAppId());

        final int[] nowRank = new int[1];
        // The first two arguments are null and the score is 300; with only this score on the board
        // the new rank is expected to be 1.
        RankBiz.updateRank(null, null, 300L, activity, new UpdateScoreListener() {
            @Override
            public void onSuccessByServerCallBack(UpdateRankResponse response) {
                nowRank[0] = response.getNowRank();
            }

            @Override
            public void onFailedByServerCallBack() {
            }
        });
        idle();
        assertEquals(1, nowRank[0]);

        // Exiting through the application signs the player out, so getparam becomes null.
        MoposnsPlatApplication.exit();
        assertNull(SKYFunction.getInstance().getparam());
    }

    @Test
    public void initApplicationStartsTheSdkAgain() {
        signIn(activity, "alice");
        ((MoposnsPlatApplication) activity.getApplication()).initApplication(activity.getApplicationContext());
        // A freshly loaded plugin has nobody signed in.
        assertNull(SKYFunction.getInstance().getparam());
        // The channel is read again at this start and matches the assets config.
        assertEquals("18_mopo_demo", GlobalParamInfo.getmChannelId());
    }

    @Test
    public void configurationToolsReadInfosCfg() {
        // The pay ConfigurationTools and the api one must read the same app id, merchant id and
        // channel id from the assets config.
        assertEquals("1001", ConfigurationTools.getAppId(activity));
        assertEquals("10001", ConfigurationTools.getMerchantId(activity));
        assertEquals("18_mopo_demo", ConfigurationTools.getChannelId(activity));
        assertEquals("1001", com.mellario.moposns.api.ConfigurationTools.getAppId(activity));
        assertEquals("10001", com.mellario.moposns.api.ConfigurationTools.getMerchantId(activity));
        assertEquals("18_mopo_demo", com.mellario.moposns.api.ConfigurationTools.getChannelId(activity));
        // Robolectric's default qualifiers give a portrait screen; landscapeIsNotPortrait switches
        // to landscape with the land qualifier.
        assertTrue(ConfigurationTools.isPortrait(activity));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeIsNotPortrait() {
        assertFalse(ConfigurationTools.isPortrait(activity));
        assertFalse(com.mellario.moposns.api.ConfigurationTools.isPortrait(activity));
    }

    @Test
    public void globalParamInfoIsFilledByThePluginStart() {
        assertEquals(activity.getPackageName(), GlobalParamInfo.getmPackageName());
        // Expected out and inner version numbers given to the global parameters at the plugin
        // start.
        assertEquals(3009, GlobalParamInfo.getmOutVersion());
        assertEquals(1, GlobalParamInfo.getInnerversion());
        assertEquals(Build.BRAND, GlobalParamInfo.getmBrand());
        assertEquals(Build.MODEL, GlobalParamInfo.getmModel());
        assertEquals(1, GlobalParamInfo.getmAppVersionCode());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, GlobalParamInfo.getScreenWidth());
        assertEquals("18_mopo_demo", GlobalParamInfo.getmChannelId());
    }

    @Test
    public void channelComesFromTheCallThenInfosCfgThenTheLastOne() {
        Context app = activity.getApplicationContext();
        // Traced precedence: a non-empty channel passed in wins; null with a context whose assets
        // lack the config keeps the previous passed_channel; an empty string makes the config's
        // 18_mopo_demo be read.
        GlobalParamInfo.init(app, 1, 3009, "passed_channel");
        assertEquals("passed_channel", GlobalParamInfo.getmChannelId());
        // Wraps the app context but serves the system assets, which have no config file, so init
        // cannot read a channel from them.
        Context noInfosCfg = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        GlobalParamInfo.init(noInfosCfg, 1, 3009, null);
        assertEquals("passed_channel", GlobalParamInfo.getmChannelId());
        GlobalParamInfo.init(app, 1, 3009, "");
        assertEquals("18_mopo_demo", GlobalParamInfo.getmChannelId());
    }

    @Test
    public void localCfgSavesPairsMapsAndValues() {
        // Writes to the preferences file named demo; the one-argument constructor used later
        // writes to the default shared preferences instead.
        LocalCfg cfg = new LocalCfg(activity, "demo");
        // Alternating key and value: int, long, boolean and float keep their types, while the
        // double 0.25 is stored as the string "0.25".
        cfg.save(new Object[] { "name", "alice", "level", 3, "coins", 5L, "vip", true, "rate", 1.5f, "ratio", 0.25 });
        Map<String, Object> map = new HashMap<String, Object>();
        // A blank key and an empty key are dropped, and a null value is stored as an empty string.
        map.put(" ", "dropped");
        map.put("note", null);
        cfg.save(map);
        cfg.save("", "dropped");
        cfg.save("last", "x");

        SharedPreferences sp = activity.getSharedPreferences("demo", Context.MODE_PRIVATE);
        assertEquals("alice", sp.getString("name", null));
        assertEquals(3, sp.getInt("level", 0));
        assertEquals(5L, sp.getLong("coins", 0));
        assertTrue(sp.getBoolean("vip", false));
        assertEquals(1.5f, sp.getFloat("rate", 0), 0f);
        assertEquals("0.25", sp.getString("ratio", null));
        assertEquals("", sp.getString("note", null));
        assertEquals("x", sp.getString("last", null));
        assertFalse(sp.contains(" "));
        assertFalse(sp.contains(""));

        new LocalCfg(activity).save("default", 1);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("default", 0));
        try {
            // An odd-length array leaves a key with no value and must throw a RuntimeException;
            // fail is reached only if it does not.
            cfg.save(new Object[] { "odd" });
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void downloadedPluginWithoutTheMakersSignatureIsDeleted() throws Exception {
        File repo = new File(activity.getFilesDir(), "SDKMainRepo");
        File downloaded = new File(repo, "com.mellario.sdkmainplugin5.apk");
        // The download for version 5 holds plain bytes, not a signed APK, while the preference
        // names version 5 as the newest.
        try (FileOutputStream out = new FileOutputStream(downloaded)) {
            out.write("not signed".getBytes());
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("KEY_MOPOSDK_NEWVERSION", 5).commit();

        // The unsigned download is rejected and deleted, so the bundled plugin name is returned
        // and its file is expected in the repository folder.
        assertEquals("com.mellario.sdkmainplugin.apk", new LaunchPluginSupport(activity).getLoadPluginName());
        assertFalse(downloaded.exists());
        assertTrue(new File(repo, "com.mellario.sdkmainplugin.apk").isFile());
    }
}
