/*
 * Checks the rules behind GetLinks.Link and GetListName.NewsNames by setting preferences directly
 * and reading the results; only the first test starts MainActivity. The link rules cover the
 * catalogue link GetList stores, the phone or tablet choice made from Phone_Tablet and
 * Force_Tablet, stored tablet links, names with no link, and the CustomLink text.
 */
package vcam.news.paper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vcam.dk.SchweizZeitungen.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PaperRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void catalogueLinkIsWhatLinkGives() {
        // A config fetched an hour ago: the start fetches nothing.
        preferences.edit()
                .putLong("LastCheck", System.currentTimeMillis() + 3600000)
                .putInt("OldApp_version", 10)
                .putString("Papers", NewsConstans.Papers.replace("https://www.20min.ch", "https://m.20min.ch"))
                .commit();
        // The version matches and LastCheck lies ahead, so starting the activity only runs
        // GetList, which stores the edited catalogue link under both the phone and the tablet key.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals("https://m.20min.ch", GetLinks.Link("20 Minuten", preferences, context));
        preferences.edit().putString("Force_Tablet", "Tablet").commit();
        // Tablet mode gives the same link, since GetList wrote both keys.
        assertEquals("https://m.20min.ch", GetLinks.Link("20 Minuten", preferences, context));
    }

    @Test
    public void newsNamesKeepOrderAppendCutAndDropWebbrowser() {
        preferences.edit()
                .putString("mNewPositions", "Cash|$|SEPARATOR|$|Webbrowser|$|SEPARATOR|$|Le Temps|$|SEPARATOR|$|Blick|$|SEPARATOR|$|")
                .putBoolean("cash", true)
                .putBoolean("blick", true)
                .putBoolean("20min", true)
                .commit();

        // The saved order Cash, Webbrowser, Le Temps, Blick becomes Cash, Blick: Le Temps is not
        // ticked and Webbrowser is dropped. The ticked 20min, missing from the order, is appended
        // as 20 Minuten.
        assertEquals("Cash|$|SEPARATOR|$|Blick|$|SEPARATOR|$|20 Minuten|$|SEPARATOR|$|", GetListName.NewsNames(preferences));
    }

    @Test
    public void linkPicksTabletOrPhoneAndStoredLinks() {
        // Corriere del Ticino's built-in tablet link has no trailing slash.
        assertEquals("https://www.cdt.ch/", GetLinks.Link("Corriere del Ticino", preferences, context));
        preferences.edit().putString("Phone_Tablet", "Tablet").commit();
        // Phone_Tablet set to Tablet picks the tablet link, which has no trailing slash.
        assertEquals("https://www.cdt.ch", GetLinks.Link("Corriere del Ticino", preferences, context));
        preferences.edit().putString("Force_Tablet", "Phone").commit();
        // Force_Tablet overrides Phone_Tablet in both directions, as this check and the next one
        // show.
        assertEquals("https://www.cdt.ch/", GetLinks.Link("Corriere del Ticino", preferences, context));
        preferences.edit().putString("Phone_Tablet", "Phone").putString("Force_Tablet", "Tablet").commit();
        assertEquals("https://www.cdt.ch", GetLinks.Link("Corriere del Ticino", preferences, context));

        preferences.edit().putString("NewsPaper_Tablet_HTTP_blick", "https://tablet.blick.ch").commit();
        // A stored tablet link for the key blick wins over the built-in one while tablet mode is
        // forced.
        assertEquals("https://tablet.blick.ch", GetLinks.Link("Blick", preferences, context));
    }

    @Test
    public void linkReadsCustomLinks() {
        // A name with no link comes back as the name itself, trimmed, as "My Site " shows.
        assertEquals("Webbrowser", GetLinks.Link("Webbrowser", preferences, context));
        assertEquals("My Site", GetLinks.Link("My Site ", preferences, context));

        preferences.edit().putString("CustomLink",
                "My Site|$|LINK_START|$| https://my.site |$|LINK_END|$|"
                + "|$|SEPARATOR|$|Plain Entry"
                + "|$|SEPARATOR|$|Broken|$|LINK_START|$|https://broken.site").commit();
        // A CustomLink entry gives the text between LINK_START and LINK_END, trimmed.
        assertEquals("https://my.site", GetLinks.Link("My Site ", preferences, context));
        // For the name Plain, the test expects the whole entry "Plain Entry", an entry with no
        // link markers.
        assertEquals("Plain Entry", GetLinks.Link("Plain", preferences, context));
        // An entry with LINK_START but no LINK_END gives back the name.
        assertEquals("Broken", GetLinks.Link("Broken", preferences, context));
    }
}
