/*
 * Checks under Robolectric that the manifest's Application is the platform application class and
 * that MainActivity, once set up, shows the hello text and eight buttons with fixed labels.
 */
package com.mellario.snssdknetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.mellario.moposnsplatsdk.application.MoposnsPlatApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTextAndEightLabelledButtons() {
        // Robolectric creates the Application named in the manifest before the activity, so this
        // fails if the manifest names another class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MoposnsPlatApplication);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        TextView hello = activity.findViewById(R.id.text_hello);
        assertEquals(activity.getString(R.string.hello_world), hello.getText().toString());
        // ids and labels are parallel arrays, so the button at ids[i] must show labels[i]; a new
        // button needs an entry in both at the same index.
        int[] ids = { R.id.btn_login, R.id.btn_commit_score, R.id.btn_get_top10, R.id.btn_commit_netgameinfo,
                R.id.btn_check_update, R.id.btn_start_container, R.id.btn_show_floatview, R.id.btn_hide_floatview };
        String[] labels = { "Login", "Commit score", "Top 10", "Commit game info", "Check update", "Start container",
                "Show float view", "Hide float view" };
        for (int i = 0; i < ids.length; i++) {
            Button button = activity.findViewById(ids[i]);
            assertEquals(labels[i], button.getText().toString());
        }
    }
}
