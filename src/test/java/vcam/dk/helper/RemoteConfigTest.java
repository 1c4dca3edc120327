/*
 * Drives the remote config fetch end to end. Each test writes config text made of <Tag>value<end>
 * entries as the file the task requests, starts MainActivity, idles the main looper, and checks
 * the preferences, dialogs and views the result left behind. The tests cover the twelve-hour wait
 * and the version check, a failed fetch, the on, slut and opdater dialog modes, the contact and
 * full-list switches, and the Find and isIntNumber helpers. All starts within a test share one
 * preferences file, so each step sees what earlier starts stored.
 */
package vcam.dk.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import vcam.dk.SchweizZeitungen.MainActivity;
import vcam.dk.SchweizZeitungen.R;
import vcam.news.paper.GetLinks;
import vcam.stubs.ConfigHost;

// The remote config as MainActivity's start fetches it from the config host's stand-in
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * A fresh folder for each test keeps one test's config file from being served in another.
     */
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = ConfigHost.start(root.getRoot());
        // The task adds the versionName and .php to this address, which is why start writes
        // CH1.0.php into the server root.
        preferences.edit().putString("LinkTXTDialog", "http://127.0.0.1:" + server.getAddress().getPort() + "/CH").commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    // Serves config for versionName 1.0, or nothing when config is null, and starts the app.
    private Activity start(String config) throws Exception {
        File file = new File(root.getRoot(), "CH1.0.php");
        // Deleting the file makes the server answer 404, which the task takes as a failed fetch.
        if (config != null) Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        else file.delete();
        // Each start builds a new activity, so onCreate runs the fetch logic again against the
        // current preferences.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void fetchSavesConfigAndWaitsTwelveHoursUnlessVersionRises() throws Exception {
        long now = System.currentTimeMillis();
        start("<LinkInfoOnOff>off<end>\n<LinkInfoTitle>First<end>\n"
                + "<Papers><Avis><Nr>001</Nr><Name>20 Minuten</Name><Link>https://m.20min.ch</Link></Avis><end>");
        assertEquals("off", preferences.getString("LinkInfo", null));
        assertEquals("First", preferences.getString("LinkInfoTitle", null));
        // 12 × 3,600,000 ms is 43,200,000 ms, or twelve hours; the one-minute tolerance covers the
        // time the start takes after now was read.
        assertEquals(now + 12 * 3600000L, preferences.getLong("LastCheck", 0), 60000);
        // The config's catalogue is stored as Papers, GetList writes its link, and Link returns
        // that link by name.
        assertEquals("https://m.20min.ch", GetLinks.Link("20 Minuten", preferences, context));

        // Within the twelve hours the start fetches nothing, so the new title is never read.
        start("<LinkInfoOnOff>off<end><LinkInfoTitle>Second<end>");
        assertEquals("First", preferences.getString("LinkInfoTitle", null));

        // A stored version of 9, below the app's, forces a fetch despite LastCheck, and that fetch
        // stores 10.
        preferences.edit().putInt("OldApp_version", 9).commit();
        start("<LinkInfoOnOff>off<end><LinkInfoTitle>Second<end>");
        assertEquals("Second", preferences.getString("LinkInfoTitle", null));
        assertEquals(10, preferences.getInt("OldApp_version", 0));
    }

    @Test
    public void failedFetchKeepsStoredConfigAndRetriesNextStart() throws Exception {
        start("<LinkInfoOnOff>off<end><LinkInfoTitle>First<end><ShowAvisListe>false<end>");
        // A LastCheck of 0 lets the next start fetch at once.
        preferences.edit().putLong("LastCheck", 0).commit();
        Activity activity = start(null);
        assertEquals("First", preferences.getString("LinkInfoTitle", null));
        assertEquals("false", preferences.getString("ShowAvisListe", null));
        // LastCheck stays at 0, so the next start tries again, and the values stored by the first
        // fetch remain.
        assertEquals(0, preferences.getLong("LastCheck", -1));
        // Neither the off mode nor the failed fetch shows a dialog, so none exists in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(All.ExitDialogRunning);
        // The full list is still filled with the same count as at a normal start.
        assertEquals(39, ((ViewGroup) activity.findViewById(R.id.LinearLayout_ListView_FullList)).getChildCount());
    }

    @Test
    public void onDialogShowsOnceAndOkOpensMarketLink() throws Exception {
        String config = "<LinkInfoOnOff>on<end><LinkInfoNr>3<end><LinkInfoTitle>News<end>"
                + "<LinkInfoMsg>Update <b>now</b><end><LinkInfoMarketLink>market://details?id=x<end>";
        Activity activity = start(config);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("News", shadowOf(dialog).getTitle().toString());
        // The HTML tags in the message are rendered, so the text reads without the b tags.
        assertEquals("Update now", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK stores the number of the shown message, which later starts compare against.
        assertEquals("3", preferences.getString("LinkInfoNr", null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=x", intent.getDataString());

        // "on" fetches again at the next start, but the same number shows nothing.
        start(config);
        // getLatestAlertDialog still returns the dismissed dialog from the first start, so the
        // check is that it is not showing, rather than that it is null.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void slutExitFinishesActivity() throws Exception {
        Activity activity = start("<LinkInfoOnOff>slut<end><LinkInfoTitle>End<end><LinkInfoMsg>Gone<end>"
                + "<LinkInfoMarketLink>market://details?id=x<end><LinkInfoButtonEXIT>Exit<end>");
        // In slut mode, the negative button carries the LinkInfoButtonEXIT text and finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void htmlMessageInWebViewAndNoTitle() throws Exception {
        start("<LinkInfoOnOff>opdater<end><LinkInfoTitle>NoTitle<end><LinkInfoMsg><html>New</html><end>"
                + "<LinkInfoMarketLink>market://details?id=x<end>");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title NoTitle yields an empty dialog title.
        assertEquals("", shadowOf(dialog).getTitle().toString());
        // A message that begins with <html> goes into a WebView inside a frame in the dialog's
        // view, instead of being shown as plain text.
        ViewGroup frame = (ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        WebView webView = (WebView) frame.getChildAt(0);
        assertEquals("<html>New</html>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void configTogglesContactAndFullList() throws Exception {
        Activity activity = start("<LinkInfoOnOff>off<end><ShowPhoneNumber>true<end><ShowAvisListe>true<end>");
        View contact = activity.findViewById(R.id.Rcontact);
        View full = activity.findViewById(R.id.LinearLayout_ListView_FullList);
        // ShowPhoneNumber true shows the contact view, and ShowAvisListe true shows the full list.
        assertEquals(View.VISIBLE, contact.getVisibility());
        assertEquals(View.VISIBLE, full.getVisibility());

        // "false" hides the list while AskToSelectBrowser is unset, and KeepListGone keeps it so.
        preferences.edit().putLong("LastCheck", 0).commit();
        // LastCheck went back to 0 just above, so this start fetches the new config; each later
        // step resets it the same way.
        activity = start("<LinkInfoOnOff>off<end><ShowAvisListe>false<end>");
        // A config without ShowPhoneNumber hides the contact view.
        assertEquals(View.GONE, activity.findViewById(R.id.Rcontact).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.LinearLayout_ListView_FullList).getVisibility());
        preferences.edit().putLong("LastCheck", 0).putBoolean("AskToSelectBrowser", false).commit();
        activity = start("<LinkInfoOnOff>off<end><ShowAvisListe>false<end>");
        assertEquals(View.GONE, activity.findViewById(R.id.LinearLayout_ListView_FullList).getVisibility());

        // With KeepListGone false, a plain false leaves the list visible.
        preferences.edit().putLong("LastCheck", 0).putBoolean("KeepListGone", false).commit();
        activity = start("<LinkInfoOnOff>off<end><ShowAvisListe>false<end>");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LinearLayout_ListView_FullList).getVisibility());
        preferences.edit().putLong("LastCheck", 0).commit();
        // false_Force hides the list even with KeepListGone false.
        activity = start("<LinkInfoOnOff>off<end><ShowAvisListe>false_Force<end>");
        assertEquals(View.GONE, activity.findViewById(R.id.LinearLayout_ListView_FullList).getVisibility());
    }

    @Test
    public void findAndIsIntNumber() {
        // Find trims the text between the tags, here " x " to "x", and returns the default when
        // either the start tag or the end tag is missing.
        assertEquals("x", GetExtDialogAsyncTask.Find("<A> x <end><B>y<end>", "<A>", "<end>", "d"));
        assertEquals("d", GetExtDialogAsyncTask.Find("<B>y<end>", "<A>", "<end>", "d"));
        assertEquals("d", GetExtDialogAsyncTask.Find("<A>x", "<A>", "<end>", "d"));

        // A null activity is enough for calling isIntNumber, which needs no screen.
        GetExtDialogAsyncTask task = new GetExtDialogAsyncTask(context, null);
        assertTrue(task.isIntNumber("12"));
        // A single non-digit makes isIntNumber false.
        assertFalse(task.isIntNumber("12a"));
    }
}
