package vcam.dk.SchweizZeitungen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import vcam.dk.helper.GetExtDialogAsyncTask;
import vcam.dk.listview.list.GetList;

// Shows the paper lists and starts the remote config task
////////////////////////////////////////////////////////////////////////////////////////////////
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        GetList.UpdatePapers(this, this, preferences);

        // The versionName becomes the config's version, in its address and as the version code.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            new GetExtDialogAsyncTask(this, this).execute(versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
