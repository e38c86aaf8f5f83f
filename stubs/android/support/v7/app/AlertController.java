package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's AlertController, kept with AlertDialog's stand-in: only its
 * parameter holder AlertParams, which the dialog's builder fills and builds from.
 */
public class AlertController {

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
