/*
 * Runs MainActivity under Robolectric with LinkTXTDialog aimed at a local HTTP server that serves
 * the stubs folder, so the config task gets a real response. It then drives the two paper lists by
 * clicks and checks the views, the saved order and the intent a row starts.
 */
package vcam.dk.SchweizZeitungen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import vcam.stubs.ConfigHost;

// Starts the app in Robolectric against the config host's stand-in in stubs/
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = ConfigHost.start(new File("stubs"));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The config file the task requests sits under this address prefix inside the stubs
        // folder.
        preferences.edit().putString("LinkTXTDialog", "http://127.0.0.1:" + server.getAddress().getPort() + "/appconfig/news/ch/CH").commit();
        // The task's background part runs in place, so its result is posted before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port before the next test starts its own server.
        server.stop(0);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs what the task posted, including showing the dialog checked
        // next.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Schweiz Zeitungen", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Rcontact).getVisibility());
        LinearLayout full = activity.findViewById(R.id.LinearLayout_ListView_FullList);
        LinearLayout mine = activity.findViewById(R.id.LinearLayout_ListView_MyList);
        // Fresh preferences tick nothing, so the full list has one checkbox per record and key
        // pair, and the user's list is empty.
        assertEquals(39, full.getChildCount());
        assertEquals(0, mine.getChildCount());

        // Cash (record 9) before Blick (record 8): the user's list keeps the ticking order.
        full.getChildAt(9).performClick();
        // Each click toggles a checkbox whose listener rebuilds both lists, so getChildAt returns
        // the rebuilt views, ticked from the committed flags.
        full.getChildAt(8).performClick();
        assertEquals("Cash", ((TextView) mine.getChildAt(0)).getText().toString());
        assertEquals("Blick", ((TextView) mine.getChildAt(1)).getText().toString());
        assertTrue(((CheckBox) full.getChildAt(9)).isChecked());

        // Clicking Cash again unticks it; both the list and the saved order drop it, leaving Blick
        // with its trailing separator.
        full.getChildAt(9).performClick();
        assertEquals(1, mine.getChildCount());
        assertEquals("Blick|$|SEPARATOR|$|", PreferenceManager.getDefaultSharedPreferences(activity).getString("mNewPositions", null));

        // The stand-in's catalogue gives Blick another link.
        mine.getChildAt(0).performClick();
        // The click on the row hands this ACTION_VIEW intent to startActivity, and the shadow
        // records it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://m.blick.ch/", intent.getDataString());
    }
}
