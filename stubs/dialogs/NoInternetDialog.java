// Stand-in for the ad SDK's "no internet" dialog: a plain dialog that tells the user there is no
// internet connection, with a button to close it.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

public class NoInternetDialog extends AlertDialog {

    public NoInternetDialog(Context context) {
        super(context);
        setTitle("No internet connection");
        setMessage("Please check your internet connection and try again.");
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> dismiss());
    }
}
