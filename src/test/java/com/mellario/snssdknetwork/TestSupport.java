package com.mellario.snssdknetwork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellario.snssdknetwork.outfunction.SKYFunction;
import com.mellario.snssdknetwork.outfunction.activity.AccountActivity;
import com.mellario.snssdknetwork.outfunction.keeplibs.IObjectResultListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: finding what the player sees, signing in through the sign-in page, the app's log. */
final class TestSupport {

    /** The last result a listener got, or null. */
    static class Result implements IObjectResultListener {
        /**
         * Integer rather than int, so null means no result has arrived yet.
         */
        Integer code;
        Object value;

        @Override
        public void onResult(int res, Object result) {
            code = res;
            value = result;
        }
    }

    /**
     * Runs what is queued on the main looper. Answers posted there reach a listener only after
     * this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root whose text or hint is the given one, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            // String.valueOf turns a missing text or hint into "null". So text must not be null,
            // and the text "null" matches any view without a hint.
            if (text.equals(String.valueOf(view.getText())) || text.equals(String.valueOf(view.getHint()))) {
                return view;
            }
        }
        // Depth first, in child order: the first match wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> ActivityController<T> startedBy(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so a second call
        // sees the next started activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Opens the sign-in page from the activity and types the pair into it. */
    static ActivityController<AccountActivity> typeSignIn(Activity from, String account, String password) {
        ActivityController<AccountActivity> page = startedBy(from, AccountActivity.class);
        // find gives null when no view has this hint, so such a page fails here with a
        // NullPointerException.
        find(page.get(), "Account").setText(account);
        find(page.get(), "Password").setText(password);
        find(page.get(), "Sign in").performClick();
        return page;
    }

    /**
     * Signs the account in with a fixed password. The returned result holds the answer once idle()
     * has run.
     */
    static Result signIn(Activity from, String account) {
        Result result = new Result();
        // login must come first: it starts the sign-in page that typeSignIn then builds.
        SKYFunction.getInstance().login(from, result);
        // The page goes through to destroy so its closing steps run before idle() delivers the
        // answer.
        typeSignIn(from, account, "secret").pause().stop().destroy();
        idle();
        return result;
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private TestSupport() {
    }
}
