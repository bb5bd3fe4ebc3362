/*
 * Drives the demo's buttons and the rest of the SKYFunction calls under Robolectric, starting each
 * test from a freshly set-up MainActivity. click performs a view's click and then idles, so posted
 * work has run before the asserts; getRank asks for the ranking with the app's package name and
 * returns the listener holding the rows. Outcomes are read from log lines under the MainActivity
 * tag, from result holders, from started intents and from dialogs. The shared SKYFunction instance
 * is reached through the sdk field.
 */
package com.mellario.snssdknetwork;

import static com.mellario.snssdknetwork.TestSupport.find;
import static com.mellario.snssdknetwork.TestSupport.idle;
import static com.mellario.snssdknetwork.TestSupport.logs;
import static com.mellario.snssdknetwork.TestSupport.signIn;
import static com.mellario.snssdknetwork.TestSupport.startedBy;
import static com.mellario.snssdknetwork.TestSupport.typeSignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mellario.moposns.api.bean.GlobalParamInfo;
import com.mellario.snssdknetwork.outfunction.SKYFunction;
import com.mellario.snssdknetwork.outfunction.activity.AccountActivity;
import com.mellario.snssdknetwork.outfunction.activity.ShareActivity;
import com.mellario.snssdknetwork.outfunction.keeplibs.GameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.GetRankingListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IErrorCode;
import com.mellario.snssdknetwork.outfunction.keeplibs.IGetCurrentGameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.RankingInfoResponse;
import com.mellario.snssdknetwork.outfunction.keeplibs.RankingItems;
import com.mellario.snssdknetwork.outfunction.keeplibs.UserParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The demo's buttons and the rest of SKYFunction, through the main plugin loaded from the assets. */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {

    private final SKYFunction sdk = SKYFunction.getInstance();
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Keeps the rows of the last successful answer; after a failure rows stays null, so a caller
     * that indexes it throws.
     */
    private static class Ranking implements GetRankingListener {
        List<RankingItems> rows;

        @Override
        public void onSuccessByServerCallBack(RankingInfoResponse response) {
            rows = response.getRankingItems();
        }

        @Override
        public void onFailedByServerCallBack(int code) {
        }
    }

    private Ranking getRank() {
        Ranking ranking = new Ranking();
        sdk.getRank(activity.getPackageName(), ranking);
        idle();
        return ranking;
    }

    @Test
    public void loginOpensTheSignInPageAndSignsIn() {
        click(R.id.btn_login);
        // A filled account and password make the sign-in page finish; it is then taken down and
        // idled before the login log line is checked.
        ActivityController<AccountActivity> page = typeSignIn(activity, "alice", "secret");
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        idle();

        assertTrue(logs("MainActivity").contains("LoginResult:" + IErrorCode.RESULT_SUCCESS));
        UserParam user = sdk.getparam();
        assertEquals("alice", user.getAccountName());
        // No nickname is typed, so the nickname is expected to equal the account name.
        assertEquals("alice", user.getNickName());
        assertNotNull(user.getToken());

        // Signed in, login answers at once with the player.
        TestSupport.Result again = new TestSupport.Result();
        sdk.login(activity, again);
        idle();
        assertEquals(IErrorCode.RESULT_SUCCESS, (int) again.code);
        assertEquals(user, again.value);
        // The second login starts no sign-in page, so the started-activity queue stays empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInPageRefusesEmptyFieldsAndFailsWhenLeft() {
        TestSupport.Result result = new TestSupport.Result();
        sdk.login(activity, result);
        // An empty password keeps the page open with a hint and signs nobody in; backing out
        // afterwards gives RESULT_FAILED.
        ActivityController<AccountActivity> page = typeSignIn(activity, "alice", "");
        assertFalse(page.get().isFinishing());
        assertNotNull(find(page.get(), "Enter an account and a password."));
        assertNull(sdk.getparam());

        page.get().onBackPressed();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        idle();
        assertEquals(IErrorCode.RESULT_FAILED, (int) result.code);
        assertNull(sdk.getparam());
    }

    @Test
    public void commitScoreShowsTheRankUpView() {
        signIn(activity, "alice");
        click(R.id.btn_commit_score);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String message = String.valueOf(shadowOf(dialog).getMessage());
        // The rank-up dialog must show the move from rank 10 to 8 and the score 1123, which then
        // heads the ranking.
        assertTrue(message, message.contains("10 -> 8") && message.contains("1123"));
        dialog.dismiss();
        idle();
        assertTrue(logs("MainActivity").contains("showDefaultRankState," + IErrorCode.RESULT_SUCCESS));
        assertEquals(1123L, getRank().rows.get(0).getScore());
    }

    @Test
    public void commitScoreSignedOutFails() {
        click(R.id.btn_commit_score);
        // Signed out, the commit is logged as failed and no dialog is built.
        assertTrue(logs("MainActivity").contains("updataRank Failed"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void top10ListsScoresBestFirstWithTheOwnRowMarked() {
        signIn(activity, "alice");
        // Two players upload once each, with exit between them so the second sign-in is another
        // account; bob's 900 beats alice's 300, so bob is first and, as the signed-in player, is
        // the row marked as self.
        sdk.updateRank(null, null, 300L, activity, null);
        sdk.exit();
        signIn(activity, "bob");
        sdk.updateRank(null, null, 900L, activity, null);
        click(R.id.btn_get_top10);
        assertTrue(logs("MainActivity").contains("getRank success:"));

        List<RankingItems> rows = getRank().rows;
        assertEquals(2, rows.size());
        assertEquals("bob", rows.get(0).getName());
        assertEquals(900L, rows.get(0).getScore());
        assertTrue(rows.get(0).getIsSelf());
        assertEquals("alice", rows.get(1).getName());
        assertFalse(rows.get(1).getIsSelf());
    }

    @Test
    public void commitGameInfoAndItsErrors() {
        click(R.id.btn_commit_netgameinfo);
        // The same button logs the unlogin code first and success once a player is signed in.
        assertTrue(logs("MainActivity").contains("addGameInfo:" + IErrorCode.RESULT_ACCOUNT_UNLOGIN));
        signIn(activity, "alice");
        click(R.id.btn_commit_netgameinfo);
        assertTrue(logs("MainActivity").contains("addGameInfo:" + IErrorCode.RESULT_SUCCESS));
    }

    @Test
    public void uploadRecordNeedsASignedInPlayer() {
        TestSupport.Result result = new TestSupport.Result();
        // Score 300 with null extra data; the code moves from unlogin to success once a player is
        // signed in.
        sdk.uploadRecord(activity, 300, null, result);
        idle();
        assertEquals(IErrorCode.RESULT_ACCOUNT_UNLOGIN, (int) result.code);
        signIn(activity, "alice");
        sdk.uploadRecord(activity, 300, null, result);
        idle();
        assertEquals(IErrorCode.RESULT_SUCCESS, (int) result.code);
    }

    @Test
    public void exitSignsOut() {
        signIn(activity, "alice");
        sdk.exit();
        assertNull(sdk.getparam());
        click(R.id.btn_login);
        // After exit, login has no player to answer with and starts the sign-in page again.
        assertEquals(AccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startContainerShowsTheHall() {
        click(R.id.btn_start_container);
        // Signed out, the hall shows placeholder texts for the player and the scores.
        ShareActivity hall = startedBy(activity, ShareActivity.class).get();
        assertNotNull(find(hall, "Nobody is signed in"));
        assertNotNull(find(hall, "No scores yet"));

        signIn(activity, "alice");
        sdk.updateRank(null, null, 700L, activity, null);
        // The registered listener supplies the role line in the hall, built from role name, level
        // and server info.
        sdk.registerGetGameInfoListener(new IGetCurrentGameInfo() {
            @Override
            public GameInfo getCurrentGameInfo() {
                return new GameInfo().setRoleName("demo_role").setRoleLevel("23").setServerInfo("S8");
            }
        });
        click(R.id.btn_start_container);
        hall = startedBy(activity, ShareActivity.class).get();
        assertNotNull(find(hall, "Player: alice"));
        assertNotNull(find(hall, "Role: demo_role, level 23, S8"));
        // A ranking row reads place, name, score and "(you)" for the signed-in player.
        assertNotNull(find(hall, "1. alice 700 (you)"));
    }

    @Test
    public void floatViewShowsClicksAndHides() {
        click(R.id.btn_show_floatview);
        TextView entry = find(activity, "SNS");
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        assertTrue(logs("MainActivity").contains("clickShowFloatView onIconEvent:true"));
        // The entry's click starts ShareActivity through the application, so the intent is found
        // on the application's shadow, not the activity's.
        assertEquals(ShareActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());

        click(R.id.btn_hide_floatview);
        assertEquals(View.GONE, entry.getVisibility());
    }

    @Test
    public void dataPointAndGameAppIdReachThePlugin() {
        JSONObject point = new JSONObject();
        point.put("eventId", "level_up");
        sdk.addPointData(point);
        // The JSON reaches the plugin, which logs it under SNSPlugin as "point " followed by the
        // JSON text.
        assertTrue(logs("SNSPlugin").contains("point {\"eventId\":\"level_up\"}"));
        sdk.setGameAppId(42);
        assertEquals(42, GlobalParamInfo.getGameAppId());
    }
}
