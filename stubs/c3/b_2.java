package c3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for the YouTube player's initialisation result, under the name its caller uses; the
 * player service is not rebuilt here.
 */
public final class b_2 {
    private final boolean userRecoverable;

    public b_2(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    /** Whether the user can mend the failure through the dialog. */
    public boolean j() {
        return userRecoverable;
    }

    /** The dialog that helps the user mend the failure; its result comes back with this code. */
    public Dialog g(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(toString()).create();
    }
}
