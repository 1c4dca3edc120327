/*
 * Builds the two paper lists on the activity's screen from preferences: a checkbox for each
 * catalogue record in the full list, and a tappable row for each ticked paper in the user's list.
 * UpdatePapers clears and refills both lists on every call. Each checkbox change commits its flag
 * and calls UpdatePapers again, so the views, the stored links and the saved order follow the
 * preferences. Tapping a row opens whatever link GetLinks.Link returns for that paper's name.
 */
package vcam.dk.listview.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import vcam.dk.SchweizZeitungen.R;
import vcam.dk.helper.GetExtDialogAsyncTask;
import vcam.news.paper.GetLinks;
import vcam.news.paper.GetListName;
import vcam.news.paper.NewsConstans;

// Fill the full paper list and the user's own papers
////////////////////////////////////////////////////////////////////////////////////////////////
public class GetList {

    /**
     * Reads the catalogue ("Papers", else NewsConstans.Papers), where record n belongs with key n
     * of NewsConstans.GetCheckBoxName(). Each record's Link is stored for GetLinks.Link, each
     * record gets a checkbox in the full list, and the ticked papers fill the user's list in the
     * order of GetListName.NewsNames, which is saved back as "mNewPositions".
     */
    public static void UpdatePapers(final Context context, final Activity activity, final SharedPreferences preferences) {

        String[] Records = preferences.getString("Papers", NewsConstans.Papers).split("</Avis>");
        String[] Keys = NewsConstans.GetCheckBoxName().split(";");
        SharedPreferences.Editor editor = preferences.edit();

        LinearLayout FullList = activity.findViewById(R.id.LinearLayout_ListView_FullList);
        FullList.removeAllViews();
        // Records and keys are paired by index, and the loop stops at the shorter array, so extra
        // records or extra keys get no checkbox.
        for (int i = 0; i < Records.length && i < Keys.length; i++) {
            final String Key = Keys[i];
            String Link = GetExtDialogAsyncTask.Find(Records[i], "<Link>", "</Link>", "");
            // Both the phone key and the tablet key get the catalogue link, so GetLinks.Link
            // returns it in either mode; a record without a Link tag stores an empty string.
            editor.putString("NewsPaper_HTTP_" + Key, Link);
            editor.putString("NewsPaper_Tablet_HTTP_" + Key, Link);

            CheckBox Paper = new CheckBox(context);
            Paper.setText(GetExtDialogAsyncTask.Find(Records[i], "<Name>", "</Name>", ""));
            // A key that was never stored reads as unticked.
            Paper.setChecked(preferences.getBoolean(Key, false));
            Paper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // commit writes synchronously, so the rebuild on the next line already reads
                    // the new flag; that rebuild also replaces this checkbox with a new one.
                    preferences.edit().putBoolean(Key, isChecked).commit();
                    UpdatePapers(context, activity, preferences);
                }
            });
            FullList.addView(Paper);
        }

        String NewsNames = GetListName.NewsNames(preferences);
        // Saving the computed order lets the next call keep papers in the order they were ticked.
        editor.putString("mNewPositions", NewsNames);
        editor.commit();

        LinearLayout MyList = activity.findViewById(R.id.LinearLayout_ListView_MyList);
        MyList.removeAllViews();
        // The pipes and dollars in the separator are regex metacharacters, hence the escapes; an
        // empty NewsNames splits into one empty piece, which the check below skips, leaving the
        // user's list empty.
        for (final String Name : NewsNames.split("\\|\\$\\|SEPARATOR\\|\\$\\|")) {
            if (Name.equals("")) continue;
            TextView Paper = new TextView(context);
            Paper.setText(Name);
            Paper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(GetLinks.Link(Name, preferences, context));
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            });
            MyList.addView(Paper);
        }
    }
}
