/*
 * Fetches a per-version text config from a server, stores its tagged values in the default
 * SharedPreferences, and may then show an info dialog built from them. The caller runs the task
 * with the app version string. doInBackground decides from stored preferences whether to fetch,
 * and GetInfoToDialog downloads the body with readInputStreamToString, pulls out each value with
 * Find, commits them, and posts view updates to the main thread. The parsed values sit in instance
 * fields that the worker thread writes and that onPostExecute and DialogMessage later read on the
 * main thread. All.ExitDialogRunning is set true in onPreExecute and false again in onPostExecute
 * or onCancelled.
 */
package vcam.dk.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import vcam.dk.SchweizZeitungen.R;
import vcam.dk.listview.list.GetList;

// Fetch the remote app config and show the info dialog
////////////////////////////////////////////////////////////////////////////////////////////////
public class GetExtDialogAsyncTask extends AsyncTask<String, Void, String> {

    /**
     * Builds the dialog, opens the default preferences and launches the link intent. DialogMessage
     * casts it to Activity when the value is "slut", so for that case it has to be an Activity.
     */
    private Context mContext;
    /**
     * When true, doInBackground fetches on every run, whatever LastCheck and the stored values
     * say.
     */
    private Boolean Debug=false;
    SharedPreferences preferences;
    /**
     * Editor taken once in the constructor. doInBackground uses it to record OldApp_version.
     */
    SharedPreferences.Editor editor;
    /**
     * Source of the list and contact views looked up in the posted Runnable, and passed on to
     * GetList.UpdatePapers.
     */
    private Activity mActivity;
    /**
     * Raw body of the last fetch, or null when the download failed.
     */
    private String response="";
    private String LinkTXTDialog="";
    /**
     * Starts empty, so when no fetch happens onPostExecute matches none of "on", "slut" or
     * "opdater" and shows no dialog.
     */
    String LinkInfoOnOff="";
    String LinkInfoTitle="";
    String LinkInfoMsg="";
    String LinkInfoButtonOK="OK";
    String LinkInfoButtonEXIT="Exit";
    String LinkInfoMarketLink="";
    /**
     * Holds an integer as text. For an "on" message, onPostExecute compares it with the stored
     * "LinkInfoNr" to decide whether the message is new.
     */
    String LinkInfoNr="0";
    String LinkInfoadUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"; // Ad id
    String LinkInfoadUnitId_Start = "ca-app-pub-XXXXXXXXXXXXXXXX/START_AD_UNIT_ID"; //Aut-Start id
    String LinkInfoadUnitId_Search = "ca-app-pub-XXXXXXXXXXXXXXXX/SEARCH_AD_UNIT_ID"; //Aut-Search id
    String LinkInfoReklameDragNDropListActivity = "true";
    String LinkInfoReklameBrowserActivity = "false";
    String LinkInfoAdBlockBrowserActivity = "false";
    String LinkInfoReklameBrowserActivityProcess = "false";
    String LinkInfoReloadeAd = "false";
    String LinkInfoReklameDismissTime = "60";
    String LinkInfoReklameBig = "false";
    String LinkInfoadUnitIdBig = "ca-app-pub-XXXXXXXXXXXXXXXX/BIG_AD_UNIT_ID";
    String FacebookAds = "false";
    String FacebookAdsPlacementID = "";
    String LinkInfoReklameBigBreakeCount = "4";
    String LinkInfoAnalytics = "true";
    /**
     * Built-in paper list made of repeated <Avis> entries, each with <Nr>, <Name> and <Link>. The
     * same text is the Find fallback when the response has no <Papers> tag, and the result is
     * stored under "Papers".
     */
    String Papers = "<Avis><Nr>001</Nr><Name>20 Minuten</Name><Link>https://www.20min.ch</Link></Avis><Avis><Nr>005</Nr><Name>24 heures</Name><Link>https://www.24heures.ch</Link></Avis><Avis><Nr>010</Nr><Name>Aargauer Zeitung</Name><Link>https://www.aargauerzeitung.ch/</Link></Avis><Avis><Nr>015</Nr><Name>Arc Info</Name><Link>https://www.arcinfo.ch/</Link></Avis><Avis><Nr>020</Nr><Name>Basellandschaftliche</Name><Link>https://www.basellandschaftlichezeitung.ch/</Link></Avis><Avis><Nr>025</Nr><Name>Basler Zeitung</Name><Link>https://bazonline.ch</Link></Avis><Avis><Nr>030</Nr><Name>Berner Zeitung</Name><Link>https://www.bernerzeitung.ch</Link></Avis><Avis><Nr>035</Nr><Name>Bieler Tagblatt</Name><Link>http://www.bielertagblatt.ch/</Link></Avis><Avis><Nr>040</Nr><Name>Blick</Name><Link>https://www.blick.ch/</Link></Avis><Avis><Nr>045</Nr><Name>Cash</Name><Link>https://www.cash.ch/</Link></Avis><Avis><Nr>050</Nr><Name>Corriere del Ticino</Name><Link>https://www.cdt.ch/</Link></Avis><Avis><Nr>055</Nr><Name>Der Bund</Name><Link>https://derbund.ch/</Link></Avis><Avis><Nr>060</Nr><Name>Südostschweiz</Name><Link>https://www.suedostschweiz.ch/</Link></Avis><Avis><Nr>065</Nr><Name>Die Weltwoche</Name><Link>https://www.weltwoche.ch/</Link></Avis><Avis><Nr>070</Nr><Name>Femina.ch</Name><Link>https://www.femina.ch/</Link></Avis><Avis><Nr>075</Nr><Name>Finanz und Wirtschaft</Name><Link>https://www.fuw.ch/</Link></Avis><Avis><Nr>080</Nr><Name>GMX.ch</Name><Link>https://www.gmx.ch/</Link></Avis><Avis><Nr>085</Nr><Name>Google News</Name><Link>https://news.google.ch</Link></Avis><Avis><Nr>090</Nr><Name>Journal du Jura</Name><Link>https://www.journaldujura.ch/</Link></Avis><Avis><Nr>095</Nr><Name>Jungfrau Zeitung</Name><Link>https://www.jungfrauzeitung.ch</Link></Avis><Avis><Nr>100</Nr><Name>Landbote</Name><Link>https://www.landbote.ch</Link></Avis><Avis><Nr>105</Nr><Name>Le Matin Bleu</Name><Link>https://www.lematin.ch</Link></Avis><Avis><Nr>110</Nr><Name>Le Nouvelliste</Name><Link>https://www.lenouvelliste.ch/</Link></Avis><Avis><Nr>115</Nr><Name>Le Temps</Name><Link>https://www.letemps.ch/</Link></Avis><Avis><Nr>120</Nr><Name>Luzerner Zeitung</Name><Link>https://www.luzernerzeitung.ch</Link></Avis><Avis><Nr>125</Nr><Name>Moneycab</Name><Link>https://www.moneycab.com/</Link></Avis><Avis><Nr>130</Nr><Name>Neue Zürcher Zeitung</Name><Link>https://www.nzz.ch/</Link></Avis><Avis><Nr>135</Nr><Name>Schweizer Fernsehen</Name><Link>https://www.srf.ch/</Link></Avis><Avis><Nr>140</Nr><Name>Sport.ch</Name><Link>https://www.sport.ch</Link></Avis><Avis><Nr>145</Nr><Name>SRF.ch</Name><Link>https://www.srf.ch/</Link></Avis><Avis><Nr>150</Nr><Name>Tagblatt.ch</Name><Link>https://www.tagblatt.ch</Link></Avis><Avis><Nr>155</Nr><Name>Swisscom News</Name><Link>https://www.bluewin.ch/</Link></Avis><Avis><Nr>160</Nr><Name>Swiss Info French</Name><Link>https://www.swissinfo.ch/fre/</Link></Avis><Avis><Nr>165</Nr><Name>Swiss Info German</Name><Link>https://www.swissinfo.ch/ger/</Link></Avis><Avis><Nr>170</Nr><Name>Swiss Info Italiano</Name><Link>https://www.swissinfo.ch/ita/</Link></Avis><Avis><Nr>175</Nr><Name>Tages-Anzeiger</Name><Link>https://www.tagesanzeiger.ch</Link></Avis><Avis><Nr>180</Nr><Name>Thurgauer Zeitung</Name><Link>http://www.thurgauerzeitung.ch</Link></Avis><Avis><Nr>185</Nr><Name>Ticinonline</Name><Link>https://www.tio.ch</Link></Avis><Avis><Nr>190</Nr><Name>Tribune de Genève</Name><Link>https://www.tdg.ch</Link></Avis>";
    String Opensignal = "false";
    String Cellrebel = "false";
    String NewListView = "true";
    String ShowPhoneNumber = "false";
    String ShowAvisListe = "false";

    /**
     * Keeps both references for later steps: the activity for view lookups and GetList, the
     * context for preferences, the dialog and the link intent.
     */
    public GetExtDialogAsyncTask(Context context, Activity activity)
    {
        mContext = context;
        mActivity = activity;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        // doInBackground appends the version string and ".php" to this base, which the
        // preference "LinkTXTDialog" can point elsewhere.
        LinkTXTDialog = preferences.getString("LinkTXTDialog", "https://www.config-host.example/appconfig/news/ch/CH");
    }

    @Override
    protected void onPreExecute() {
        // Set before the worker starts and cleared in onPostExecute or onCancelled, so it is true
        // only while a fetch may be running.
        All.ExitDialogRunning=true;
    }

    @Override
    protected String doInBackground(String... args0) {
        // args0[0] is the version string. It must hold at least one digit, because parseInt of the
        // empty string left after stripping throws.
        String PackageVersionCode = args0[0];

        // Strips every non-digit and reads what is left as one number, e.g. "2.5.1" gives 251,
        // which is then compared with the stored OldApp_version.
        int newCode = Integer.parseInt(PackageVersionCode.replaceAll("[\\D]", ""));
        // The full version string, not newCode, goes into the URL: the base plus "2.5.1" gives the
        // base followed by "2.5.1.php".
        String urlInfo = LinkTXTDialog + PackageVersionCode + ".php";

        // Fetches when LastCheck, the next allowed time (0 before any fetch), has passed, when the
        // version number rose, or when the stored state is "on", "slut" or "opdater". Those three
        // states therefore refetch on every start.
        if (Debug
                || System.currentTimeMillis() > preferences.getLong("LastCheck",0)
                || preferences.getInt("OldApp_version",0) < newCode
                || preferences.getString("LinkInfo", "").equals("on")
                || preferences.getString("LinkInfo", "").equals("slut")
                || preferences.getString("LinkInfo", "").equals("opdater")
                )
        {
            // Recorded before the fetch, so a failed download still clears the version trigger for
            // later runs.
            editor.putInt("OldApp_version", newCode);
            editor.commit();
            GetInfoToDialog(mContext, urlInfo);
        }
        // Always null. onPostExecute works from the fields GetInfoToDialog filled, not from this
        // value.
        return null;
 }

    @Override
    protected void onCancelled() {
        // Cancelling skips onPostExecute, so the flag has to be cleared here too.
        All.ExitDialogRunning=false;
    }

    @Override
    protected void onPostExecute(String result) {

        // && binds tighter than ||, so there are three cases: "on" with a LinkInfoNr above the
        // stored one (e.g. 3 against a stored 2), "slut" with a link, or "opdater" with a link.
        // Only the "on" case is gated by the stored number, so the other two show again whenever a
        // fetch brings them.
        if (LinkInfoOnOff.equals("on") && Integer.parseInt(LinkInfoNr) > Integer.parseInt(preferences.getString("LinkInfoNr", "0")) ||
                (LinkInfoOnOff.contains("slut") && !LinkInfoMarketLink.equals("")) ||
                (LinkInfoOnOff.contains("opdater") && !LinkInfoMarketLink.equals("")))
        {
            // Runs on the main thread after the worker has written the fields, so the dialog sees
            // the fetched values.
            DialogMessage(mContext, LinkInfoTitle, LinkInfoMsg, LinkInfoButtonOK, LinkInfoButtonEXIT, LinkInfoMarketLink);
        }

        All.ExitDialogRunning=false;

    }

    /**
     * Runs on the worker thread, and its mContext parameter shadows the field with the same value.
     * It returns the fetched LinkInfoOnOff, or the field's previous value when the download
     * failed.
     */
    public String GetInfoToDialog(final Context mContext, final String urlInfo) {

        response = readInputStreamToString(urlInfo);
        // readInputStreamToString returns null on any failure. Then nothing is read or saved,
        // LastCheck stays, and the next start fetches again.
        if (response != null){
        // Find falls back to the given default for any absent tag, so a partial response still
        // sets every field. Each value ends at the first "<end>" after its own tag.
        LinkInfoOnOff = Find(response,"<LinkInfoOnOff>", "<end>", "off");
        LinkInfoTitle = Find(response,"<LinkInfoTitle>", "<end>", "");
        LinkInfoMsg = Find(response, "<LinkInfoMsg>", "<end>", "");
        LinkInfoButtonOK = Find(response, "<LinkInfoButtonOK>", "<end>", "OK");
        // The fallback here is "OK", unlike the field's initial "Exit", and it decides the button
        // text when the tag is missing.
        LinkInfoButtonEXIT = Find(response, "<LinkInfoButtonEXIT>", "<end>", "OK");
        LinkInfoMarketLink = Find(response, "<LinkInfoMarketLink>", "<end>", "");
        LinkInfoNr = Find(response, "<LinkInfoNr>", "<end>", "");
        LinkInfoadUnitId = Find(response, "<LinkInfoadUnitId>", "<end>", "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID");
        LinkInfoReklameDragNDropListActivity = Find(response, "<LinkInfoReklameDragNDropListActivity>", "<end>", "");
        LinkInfoReklameBrowserActivity = Find(response, "<LinkInfoReklameBrowserActivity>", "<end>", "");
        LinkInfoReklameBrowserActivityProcess = Find(response, "<LinkInfoReklameBrowserActivityProcess>", "<end>", "");
        LinkInfoAdBlockBrowserActivity = Find(response, "<LinkInfoAdBlockBrowserActivity>", "<end>", "");
        LinkInfoReloadeAd = Find(response, "<LinkInfoReloadeAd>", "<end>", "");
        LinkInfoReklameDismissTime = Find(response, "<LinkInfoReklameDismissTime>", "<end>", "60");
        // The fallback "true" differs from the field's initial "false", and it is what gets stored
        // when the tag is missing.
        LinkInfoReklameBig = Find(response, "<LinkInfoReklameBig>", "<end>", "true");
        LinkInfoadUnitIdBig = Find(response, "<LinkInfoadUnitIdBig>", "<end>", "ca-app-pub-XXXXXXXXXXXXXXXX/BIG_AD_UNIT_ID");
        LinkInfoReklameBigBreakeCount = Find(response, "<LinkInfoReklameBigBreakeCount>", "<end>", "4");
        LinkInfoAnalytics = Find(response, "<LinkInfoAnalytics>", "<end>", "true");
        FacebookAds = Find(response, "<FacebookAds>", "<end>", "false");
        FacebookAdsPlacementID = Find(response, "<FacebookAdsPlacementID>", "<end>", "false");
        Opensignal = Find(response, "<Opensignal>", "<end>", "false");
        Cellrebel = Find(response, "<Cellrebel>", "<end>", "false");
        Papers = Find(response, "<Papers>", "<end>",
                "<Avis><Nr>001</Nr><Name>20 Minuten</Name><Link>https://www.20min.ch</Link></Avis><Avis><Nr>005</Nr><Name>24 heures</Name><Link>https://www.24heures.ch</Link></Avis><Avis><Nr>010</Nr><Name>Aargauer Zeitung</Name><Link>https://www.aargauerzeitung.ch/</Link></Avis><Avis><Nr>015</Nr><Name>Arc Info</Name><Link>https://www.arcinfo.ch/</Link></Avis><Avis><Nr>020</Nr><Name>Basellandschaftliche</Name><Link>https://www.basellandschaftlichezeitung.ch/</Link></Avis><Avis><Nr>025</Nr><Name>Basler Zeitung</Name><Link>https://bazonline.ch</Link></Avis><Avis><Nr>030</Nr><Name>Berner Zeitung</Name><Link>https://www.bernerzeitung.ch</Link></Avis><Avis><Nr>035</Nr><Name>Bieler Tagblatt</Name><Link>http://www.bielertagblatt.ch/</Link></Avis><Avis><Nr>040</Nr><Name>Blick</Name><Link>https://www.blick.ch/</Link></Avis><Avis><Nr>045</Nr><Name>Cash</Name><Link>https://www.cash.ch/</Link></Avis><Avis><Nr>050</Nr><Name>Corriere del Ticino</Name><Link>https://www.cdt.ch/</Link></Avis><Avis><Nr>055</Nr><Name>Der Bund</Name><Link>https://derbund.ch/</Link></Avis><Avis><Nr>060</Nr><Name>Südostschweiz</Name><Link>https://www.suedostschweiz.ch/</Link></Avis><Avis><Nr>065</Nr><Name>Die Weltwoche</Name><Link>https://www.weltwoche.ch/</Link></Avis><Avis><Nr>070</Nr><Name>Femina.ch</Name><Link>https://www.femina.ch/</Link></Avis><Avis><Nr>075</Nr><Name>Finanz und Wirtschaft</Name><Link>https://www.fuw.ch/</Link></Avis><Avis><Nr>080</Nr><Name>GMX.ch</Name><Link>https://www.gmx.ch/</Link></Avis><Avis><Nr>085</Nr><Name>Google News</Name><Link>https://news.google.ch</Link></Avis><Avis><Nr>090</Nr><Name>Journal du Jura</Name><Link>https://www.journaldujura.ch/</Link></Avis><Avis><Nr>095</Nr><Name>Jungfrau Zeitung</Name><Link>https://www.jungfrauzeitung.ch</Link></Avis><Avis><Nr>100</Nr><Name>Landbote</Name><Link>https://www.landbote.ch</Link></Avis><Avis><Nr>105</Nr><Name>Le Matin Bleu</Name><Link>https://www.lematin.ch</Link></Avis><Avis><Nr>110</Nr><Name>Le Nouvelliste</Name><Link>https://www.lenouvelliste.ch/</Link></Avis><Avis><Nr>115</Nr><Name>Le Temps</Name><Link>https://www.letemps.ch/</Link></Avis><Avis><Nr>120</Nr><Name>Luzerner Zeitung</Name><Link>https://www.luzernerzeitung.ch</Link></Avis><Avis><Nr>125</Nr><Name>Moneycab</Name><Link>https://www.moneycab.com/</Link></Avis><Avis><Nr>130</Nr><Name>Neue Zürcher Zeitung</Name><Link>https://www.nzz.ch/</Link></Avis><Avis><Nr>135</Nr><Name>Schweizer Fernsehen</Name><Link>https://www.srf.ch/</Link></Avis><Avis><Nr>140</Nr><Name>Sport.ch</Name><Link>https://www.sport.ch</Link></Avis><Avis><Nr>145</Nr><Name>SRF.ch</Name><Link>https://www.srf.ch/</Link></Avis><Avis><Nr>150</Nr><Name>Tagblatt.ch</Name><Link>https://www.tagblatt.ch</Link></Avis><Avis><Nr>155</Nr><Name>Swisscom News</Name><Link>https://www.bluewin.ch/</Link></Avis><Avis><Nr>160</Nr><Name>Swiss Info French</Name><Link>https://www.swissinfo.ch/fre/</Link></Avis><Avis><Nr>165</Nr><Name>Swiss Info German</Name><Link>https://www.swissinfo.ch/ger/</Link></Avis><Avis><Nr>170</Nr><Name>Swiss Info Italiano</Name><Link>https://www.swissinfo.ch/ita/</Link></Avis><Avis><Nr>175</Nr><Name>Tages-Anzeiger</Name><Link>https://www.tagesanzeiger.ch</Link></Avis><Avis><Nr>180</Nr><Name>Thurgauer Zeitung</Name><Link>http://www.thurgauerzeitung.ch</Link></Avis><Avis><Nr>185</Nr><Name>Ticinonline</Name><Link>https://www.tio.ch</Link></Avis><Avis><Nr>190</Nr><Name>Tribune de Genève</Name><Link>https://www.tdg.ch</Link></Avis>");
        NewListView = Find(response, "<NewListView>", "<end>", "true");
        LinkInfoadUnitId_Start = Find(response, "<LinkInfoadUnitId_Start>", "<end>", "ca-app-pub-XXXXXXXXXXXXXXXX/START_AD_UNIT_ID");
        LinkInfoadUnitId_Search = Find(response, "<LinkInfoadUnitId_Search>", "<end>", "ca-app-pub-XXXXXXXXXXXXXXXX/SEARCH_AD_UNIT_ID");
        ShowPhoneNumber = Find(response, "<ShowPhoneNumber>", "<end>", "false");
        // The missing-tag fallback "true" shows the paper list, while the field's initial value is
        // "false".
        ShowAvisListe = Find(response, "<ShowAvisListe>", "<end>", "true");
        // A fresh editor, so every value below, together with the next allowed fetch time, lands
        // in one commit.
        final SharedPreferences.Editor editor = preferences.edit();
        // Stored under "LinkInfo", the key doInBackground checks to force a refetch for "on",
        // "slut" and "opdater".
        editor.putString("LinkInfo", LinkInfoOnOff);
        editor.putString("LinkInfoTitle", LinkInfoTitle);
        editor.putString("LinkInfoMsg", LinkInfoMsg);
        editor.putString("LinkInfoMarketLink", LinkInfoMarketLink);
        editor.putString("LinkInfoadUnitId", LinkInfoadUnitId);
        editor.putString("LinkInfoReklameDragNDropListActivity", LinkInfoReklameDragNDropListActivity);
        editor.putString("LinkInfoReklameBrowserActivity", LinkInfoReklameBrowserActivity);
        editor.putString("LinkInfoReklameBrowserActivityProcess", LinkInfoReklameBrowserActivityProcess);
        editor.putString("LinkInfoAdBlockBrowserActivity", LinkInfoAdBlockBrowserActivity);
        editor.putString("LinkInfoReloadeAd", LinkInfoReloadeAd);
        editor.putString("LinkInfoReklameDismissTime", LinkInfoReklameDismissTime);
        editor.putString("LinkInfoReklameBig", LinkInfoReklameBig);
        editor.putString("LinkInfoadUnitIdBig", LinkInfoadUnitIdBig);
        editor.putString("LinkInfoReklameBigBreakeCount", LinkInfoReklameBigBreakeCount);
        editor.putString("LinkInfoAnalytics", LinkInfoAnalytics);
        editor.putString("Papers", Papers);
        editor.putString("FacebookAds", FacebookAds);
        editor.putString("FacebookAdsPlacementID", FacebookAdsPlacementID);
        editor.putString("Opensignal", Opensignal);
        editor.putString("Cellrebel", Cellrebel);
        editor.putString("NewListView", NewListView);
        editor.putString("LinkInfoadUnitId_Start", LinkInfoadUnitId_Start);
        editor.putString("LinkInfoadUnitId_Search", LinkInfoadUnitId_Search);
        editor.putString("ShowPhoneNumber", ShowPhoneNumber);
        editor.putString("ShowAvisListe", ShowAvisListe);
        // This is the next allowed fetch time: 1000*60*60*12 = 43,200,000 ms, twelve hours ahead.
        // The product stays within int range before it is added to the long time.
        editor.putLong("LastCheck", System.currentTimeMillis() + 1000 * 60 * 60 * 12);
        // commit writes synchronously on this worker thread, so the values are in preferences
        // before the posted Runnable runs.
        editor.commit();

        // Update the views on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // Views may only be touched on the main thread, hence the post from the worker. Both
            // findViewById calls expect the activity's layout to hold these ids.
            @Override
            public void run() {

                LinearLayout linearLayout = mActivity.findViewById(R.id.LinearLayout_ListView_FullList);
                RelativeLayout RcontactLayout = mActivity.findViewById(R.id.Rcontact);

                //Show phone number
                if (ShowPhoneNumber.equals("true"))
                {  RcontactLayout.setVisibility(View.VISIBLE);  }
                else
                {  RcontactLayout.setVisibility(View.GONE);     }


                //Show Paper List
                if (ShowAvisListe.equals("true")) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else if (preferences.getBoolean("AskToSelectBrowser", true) || preferences.getBoolean("KeepListGone", false)) {
                    // Hiding the list also sets KeepListGone, so later runs take this branch again
                    // while ShowAvisListe is not "true". AskToSelectBrowser defaults to true, so
                    // with neither key stored the list is hidden.
                    linearLayout.setVisibility(View.GONE);
                    editor.putBoolean("KeepListGone", true);
                    editor.commit();
                }
                // "false_Force" hides the list even when both preferences are false. Any other
                // value that is not "true", with both preferences false, leaves the visibility as
                // it was.
                if (ShowAvisListe.equals("false_Force")) {
                    linearLayout.setVisibility(View.GONE);
                }

                // Called last, after the commit above, with the same preferences instance.
                GetList.UpdatePapers(mContext, mActivity, preferences);

            }
        });
        }

        return LinkInfoOnOff;
    }

    /**
     * Returns the trimmed text between the first occurrence of first and the next occurrence of
     * last after it, else none. Example: "x<A> 7 <end>" with "<A>" and "<end>" gives "7". When
     * first is missing, none comes back. When first is present but last never follows, indexOf
     * gives -1, substring throws, and the catch also leaves none.
     */
    public static String Find(String response, String first, String last, String none){

        String ReturnVal = none;
        if (response.contains(first)) {
            try {
                String rest = response.substring(response.indexOf(first) + first.length());
                ReturnVal = rest.substring(0, rest.indexOf(last)).trim();
            } catch (Exception e) {
            }
        }
        return ReturnVal;

    }

    // Show the link msg dialog.
    ////////////////////////////////////////////////////////////////////////////
    private void DialogMessage(final Context mContext, String title, String message, String OKbutton, String Exitbutton, final String markLink) {

        // Not cancelable, so the dialog closes only through one of its two buttons.
        AlertDialog.Builder ExitDialog = new AlertDialog.Builder(mContext);
        ExitDialog.setIcon(android.R.drawable.ic_menu_info_details);
        ExitDialog.setCancelable(false);

        // Only the literal "NoTitle" suppresses the title. Any other value, even an empty one, is
        // set.
        if (!title.equals("NoTitle")) ExitDialog.setTitle(title);

        // A message containing "<html>" is rendered as full HTML in a WebView inside a scrolling
        // light-grey container. Anything else goes through Html.fromHtml as simple styled text.
        if(message.contains("<html>")){
            final WebView wv = new WebView(mContext);
            wv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // The asset base URL lets relative references in the message resolve against the app's
            // assets folder.
            wv.loadDataWithBaseURL("file:///android_asset/",message,"text/html", "utf-8", null);
            ScrollView sv = new ScrollView(mContext);
            sv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            sv.setFillViewport(true);
            sv.setVerticalScrollBarEnabled(true);
            LinearLayout x = new LinearLayout(mContext);
            x.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            x.setOrientation(LinearLayout.VERTICAL);
            x.setBackgroundColor(Color.parseColor("#fff3f3f3"));
            x.addView(wv);
            sv.addView(x);
            ExitDialog.setView(sv);
        }else{
        ExitDialog.setMessage(Html.fromHtml(message));
        }
        ExitDialog.setPositiveButton(OKbutton,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {

                        SharedPreferences.Editor editor = preferences.edit();
                        // Storing LinkInfoNr marks this "on" message as seen, so onPostExecute
                        // skips it until the server sends a higher number. The same write also
                        // happens for "slut" and "opdater".
                        editor.putString("LinkInfoNr", LinkInfoNr);
                        editor.commit();

                        if (!markLink.equals("")) {
                            Uri uri1 = Uri.parse(markLink);
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri1);
                            // NEW_TASK lets startActivity work from a context that is not an
                            // activity. NO_HISTORY keeps the opened screen out of the back stack.
                            launchBrowser.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            try {
                                mContext.startActivity(launchBrowser);
                            } catch (ActivityNotFoundException anfe) {
                                // When no app can handle the link, the user sees a toast and the
                                // dialog still closes below.
                                Toast.makeText(mContext, "Error Launch Google Play", Toast.LENGTH_LONG).show();
                            }

                            // For "slut" the activity is finished after the link is opened. The
                            // cast needs mContext to be an Activity.
                            if(LinkInfoOnOff.equals("slut")){
                            Activity a = (Activity) mContext;
                            a.finish();
                            }
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton(Exitbutton,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Stop the activity
                                dialog.cancel();
                                // onPostExecute shows "slut" only with a link, so for "slut" both
                                // buttons end in finishing the activity.
                                if(LinkInfoOnOff.equals("slut")){
                                Activity a = (Activity) mContext;
                                a.finish();
                                }
                            }
                        });
        AlertDialog alert = ExitDialog.create();
        alert.show();
    }

    // Check whether the string parses as a float.
    //////////////////////////////////////////////////////////////////////////////////////////////
    public boolean isIntNumber(String num) {
        // Accepts any string Float.parseFloat parses: "42", "3.5" and "1e3" give true, "abc" gives
        // false.
        boolean FloatNumber;
        try {
            Float.parseFloat(num);
            FloatNumber = true;
        } catch (NumberFormatException exception) {
            FloatNumber = false;
        }
        return FloatNumber;
    }


    // Load string from web page
    //////////////////////////////////////////////////////////////////////////////////////////////
    private String readInputStreamToString(String url){

        // Returns the whole body as one string, or null when any exception occurs during connect
        // or read.
        HttpURLConnection urlConnection = null;

        String result = null;
        InputStream is = null;
        StringBuffer sb = null;


        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            // Only the read wait is capped, at 15 s. Any failure yields null, including an HTTP
            // error status, where getInputStream throws.
            urlConnection.setReadTimeout(15000);
            urlConnection.connect();
            is = new BufferedInputStream(urlConnection.getInputStream());
            // Read the BufferedInputStream
            BufferedReader r = new BufferedReader(new InputStreamReader(is));
            sb = new StringBuffer();//Gets the response
            String line;
            while ((line = r.readLine()) != null) {
                // readLine drops line breaks and nothing is put back, so "a\nb" arrives as "ab". A
                // tag and its <end> on different lines still match in Find.
                sb.append(line);
            }

            result = sb.toString();
        }
        catch (Exception e) {

        } finally {
            // Runs after both success and failure. A close error is ignored, so it cannot replace
            // the result.
            if (is != null) {
                try {
                    is.close();

                } catch (IOException e) {
                }
            }
        }
        // result is set only after the whole body was read, so a failure partway through returns
        // null, not partial text.
        return result;
    }

}
////////////////////////////////////////////////////////////////////////////////////////////////
