package vcam.dk.helper;

// Flags shared across the app
public class All {

    // True while GetExtDialogAsyncTask runs, from onPreExecute until onPostExecute or onCancelled.
    public static boolean ExitDialogRunning = false;
}
