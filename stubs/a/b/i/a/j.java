package a.b.i.a;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.app.AlertController;

/**
 * Stand-in for the support library's AlertDialog (shipped obfuscated as a.b.i.a.j) and its
 * Builder (a_2), which no registry serves: a platform AlertDialog built from the builder's
 * parameters.
 */
public class j extends AlertDialog {

    protected j(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        /** Creates the dialog with the title and buttons set so far. */
        public j a() {
            j dialog = new j(a_5.a);
            dialog.setTitle(a_5.h);
            if (a_5.i != null) dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.j);
            if (a_5.k != null) dialog.setButton(BUTTON_NEGATIVE, a_5.k, a_5.l);
            return dialog;
        }
    }
}
