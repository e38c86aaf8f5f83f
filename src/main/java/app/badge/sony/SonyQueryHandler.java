/*
 * An AsyncQueryHandler that runs asynchronous ContentResolver operations for the resolver passed
 * to its constructor.
 */
package app.badge.sony;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class SonyQueryHandler extends AsyncQueryHandler {

    public SonyQueryHandler(SonyHomeBadger badger, ContentResolver cr) {
        super(cr);
    }
}
