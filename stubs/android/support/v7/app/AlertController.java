package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's AlertController, which no registry serves: only its
 * parameter holder b_2, which the dialog's builder fills and builds from.
 */
public class AlertController {

    public static class b_2 {
        public final Context a;
        /** The title. */
        public CharSequence h;
        /** The positive button's text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** The negative button's text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;

        public b_2(Context context) {
            a = context;
        }
    }
}
