/*
 * Activation screen. It shows a device code from DeviceInfo, lets the user send or copy that code
 * with a fixed tag, opens the dialer with prepared tel: codes, and checks an entered name and
 * activation code before saving them. Most public methods take a View so they can serve as click
 * handlers, while the activation check is an anonymous listener attached to the tact view in
 * onCreate. The check hands the name to CodeValidator, takes characters 8 to 11 of the code as a
 * token, and compares the whole lowercased code with deriveKey; on a match both inputs go to the
 * private preferences file rp and the screen finishes. Feedback appears as toasts whose view is a
 * styled Button.
 */
package com.zendanex.photorecover;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.recover.core.CodeValidator;
import app.recover.core.DeviceInfo;

public class Web extends AppCompatActivity
{
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;
    public TextView label6;
    public TextView label7;
    public TextView label8;
    public TextView label9;
    public TextView label10;
    public TextView label11;
    public TextView label12;
    public TextView label13;
    public TextView label14;
    public TextView label15;
    public TextView activeLabel;
    public TextView copyLabel;
    public TextView sendLabel;
    /**
     * Private preferences file rp, opened in onCreate; a successful activation stores the name
     * under none and the code under e.
     */
    public SharedPreferences prefs;
    /**
     * One validator per screen instance, created in the constructor. The activation listener sets
     * its key suffix and token before each comparison, so values from an earlier attempt are
     * overwritten.
     */
    public CodeValidator codeChecker;
    public Button active;
    public Button korek;
    public Button asia;
    public EditText userInput;
    public EditText codeInput;
    public TextView codeView;
    /**
     * Percent-encoded '#', appended to the tel: codes so the trailing hash reaches the dialer
     * instead of being read as a URI fragment.
     */
    public static String hashSuffix;
    /**
     * Tag appended to the device code both in the SMS body and on the clipboard; for example, code
     * ABC12 becomes ABC12PR.
     */
    public static String smsTag;

    public Web() {
        this.codeChecker = new CodeValidator();
    }

    static {
        Web.hashSuffix = Uri.encode("#");
        Web.smsTag = "PR";
    }

    /**
     * Opens the video link restricted to a single package through setPackage, then shows a centred
     * toast whose view is a white button with red kani.ttf text.
     */
    public void active(final View view) {
        final Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://www.youtube.com/watch?v=EXAMPLEVID0"));
        intent.setPackage("com.google.android.youtube");
        this.startActivity(intent);
        final Toast toast = new Toast(this.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        final Button button = new Button(this);
        button.setBackgroundColor(Color.WHITE);
        button.setTextColor(Color.RED);
        button.setTextSize(20.0f);
        button.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/kani.ttf"));
        button.setPadding(10, 10, 10, 10);
        button.setText("\u062a\u06a9\u0627\u06cc\u06d5 \u0633\u06d5\u0628\u0633\u06a9\u0631\u0627\u06cc\u0628\u06cc \u06a9\u06d5\u0646\u0627\u06b5\u06d5\u06a9\u06d5\u0645\u0627\u0646 \u0628\u06a9\u06d5\u0646 \u0644\u06d5 \u06cc\u0648\u0648\u062a\u0648\u0648\u0628");
        toast.setView(button);
        toast.show();
    }

    public void asia(final View view) {
        // The id check makes this handler do nothing when it is attached to any view other than
        // the asia button.
        if (view.getId() == R.id.asia) {
            final Intent intent = new Intent("android.intent.action.VIEW");
            // ACTION_VIEW on a tel: URI opens the dialer with the code filled in; it does not
            // place the call.
            intent.setData(Uri.parse("tel:*123*3000*07700000001" + Web.hashSuffix));
            this.startActivity(intent);
        }
    }

    /**
     * The clip label is the bare device code and the clip text adds smsTag, matching the SMS body
     * built by send; the toast sits 50 pixels right of centre.
     */
    public void copy(final View view) {
        ((ClipboardManager)this.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(this.codeView.getText().toString(), this.codeView.getText().toString() + Web.smsTag));
        final Toast toast = new Toast(this.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 50, 0);
        final Button button = new Button(this);
        button.setTextColor(Color.BLUE);
        button.setTextSize(20.0f);
        button.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/kani.ttf"));
        button.setPadding(10, 10, 10, 10);
        button.setText("\u06a9\u06c6\u062f\u06d5\u06a9\u06d5 \u06a9\u06c6\u067e\u06cc \u06a9\u0631\u0627");
        toast.setView(button);
        toast.show();
    }

    public void korek(final View view) {
        // Same pattern as asia: only the korek button triggers it, and the dialer opens with the
        // code filled in.
        if (view.getId() == R.id.korek) {
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("tel:*215*07500000002*3000" + Web.hashSuffix));
            this.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Instead of returning to the previous screen, back closes this one and starts Home.
        this.finish();
        this.startActivity(new Intent(this.getBaseContext(), Home.class));
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.web);

        this.label1 = (TextView)this.findViewById(R.id.t1);
        this.label2 = (TextView)this.findViewById(R.id.t2);
        this.label3 = (TextView)this.findViewById(R.id.t3);
        this.label4 = (TextView)this.findViewById(R.id.t4);
        this.label5 = (TextView)this.findViewById(R.id.t5);
        this.label6 = (TextView)this.findViewById(R.id.t6);
        this.label7 = (TextView)this.findViewById(R.id.t7);
        this.label8 = (TextView)this.findViewById(R.id.t8);
        this.label9 = (TextView)this.findViewById(R.id.t9);
        this.label10 = (TextView)this.findViewById(R.id.t10);
        this.label11 = (TextView)this.findViewById(R.id.t11);
        this.label12 = (TextView)this.findViewById(R.id.t12);
        this.label13 = (TextView)this.findViewById(R.id.t13);
        this.label14 = (TextView)this.findViewById(R.id.t14);
        this.label15 = (TextView)this.findViewById(R.id.t15);
        this.sendLabel = (TextView)this.findViewById(R.id.bsend);
        this.copyLabel = (TextView)this.findViewById(R.id.tcopy);
        this.activeLabel = (TextView)this.findViewById(R.id.tact);
        this.asia = (Button)this.findViewById(R.id.asia);
        this.active = (Button)this.findViewById(R.id.active);
        this.korek = (Button)this.findViewById(R.id.korek);
        // tvP, tcopy, tact and bsend are looked up again into locals; these are the same views as
        // codeInput, copyLabel, activeLabel and sendLabel.
        final EditText editText = (EditText)this.findViewById(R.id.tvP);
        final TextView textView = (TextView)this.findViewById(R.id.tcopy);
        final TextView textView2 = (TextView)this.findViewById(R.id.tact);
        final TextView textView3 = (TextView)this.findViewById(R.id.bsend);
        // Two typefaces are loaded once and shared: label2 and the code field use kani.ttf, and
        // the other views use k24.ttf.
        final Typeface k24Typeface = Typeface.createFromAsset(this.getAssets(), "fonts/k24.ttf");
        final Typeface kaniTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/kani.ttf");
        this.label1.setTypeface(k24Typeface);
        this.label2.setTypeface(kaniTypeface);
        this.label3.setTypeface(k24Typeface);
        this.label4.setTypeface(k24Typeface);
        this.label5.setTypeface(k24Typeface);
        this.label6.setTypeface(k24Typeface);
        this.label7.setTypeface(k24Typeface);
        this.label8.setTypeface(k24Typeface);
        this.label9.setTypeface(k24Typeface);
        this.label10.setTypeface(k24Typeface);
        this.label11.setTypeface(k24Typeface);
        this.label12.setTypeface(k24Typeface);
        this.label13.setTypeface(k24Typeface);
        this.label14.setTypeface(k24Typeface);
        this.label15.setTypeface(k24Typeface);
        this.label13.setTypeface(k24Typeface);
        this.label14.setTypeface(k24Typeface);
        this.label15.setTypeface(k24Typeface);
        this.asia.setTypeface(k24Typeface);
        this.korek.setTypeface(k24Typeface);
        this.sendLabel.setTypeface(k24Typeface);
        this.copyLabel.setTypeface(k24Typeface);
        this.activeLabel.setTypeface(k24Typeface);
        this.active.setTypeface(k24Typeface);
        editText.setTypeface(kaniTypeface);
        textView.setTypeface(k24Typeface);
        textView2.setTypeface(k24Typeface);
        textView3.setTypeface(k24Typeface);
        this.prefs = this.getSharedPreferences("rp", Context.MODE_PRIVATE);
        this.userInput = (EditText)this.findViewById(R.id.tvU);
        this.codeView = (TextView)this.findViewById(R.id.yC);
        this.codeInput = (EditText)this.findViewById(R.id.tvP);
        // The code shown here is what send and copy pass on, each time with smsTag appended.
        this.codeView.setText(DeviceInfo.getDeviceCode(this));
        ((TextView)this.findViewById(R.id.tact)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Toast toast;
                // Both fields must be non-empty; if either is blank, a short toast whose text is a
                // single space is shown. The single | evaluates both length checks.
                if (Web.this.codeInput.getText().length() < 1 | Web.this.userInput.getText().length() < 1) {
                    toast = Toast.makeText(Web.this, " ", Toast.LENGTH_SHORT);
                }
                else {
                    Button button;
                    // Rejecting codes of 1 to 11 characters also guarantees that subSequence(8,
                    // 12) below finds the 12 characters it needs.
                    if (Web.this.codeInput.getText().length() > 0 & Web.this.codeInput.getText().length() < 12) {
                        // Code is too short to be checked
                        toast = new Toast(Web.this.getApplicationContext());
                        toast.setGravity(Gravity.CENTER, 50, 0);
                        button = new Button(Web.this);
                        button.setBackgroundColor(Color.RED);
                        button.setTextColor(Color.WHITE);
                    }
                    else {
                        // The name goes into the validator first, and the comparison a few lines
                        // below reads keySuffix back from it.
                        Web.this.codeChecker.setKeySuffix(Web.this.userInput.getText().toString());
                        final CodeValidator codeChecker = Web.this.codeChecker;
                        final String code = Web.this.codeInput.getText().toString();
                        // The token is characters 8 to 11 of the entered code, lowercased; for
                        // example, ABCDEFGHIJKL gives ijkl, and anything past index 11 plays no
                        // part in the token.
                        codeChecker.token = String.valueOf(code.subSequence(8, 12)).toLowerCase();
                        final String lowerCode = Web.this.codeInput.getText().toString().toLowerCase();
                        // The input is lowercased, then compared with deriveKey's result, which is
                        // called with this activity and a null second argument.
                        final boolean equals = lowerCode.equals(Web.this.codeChecker.deriveKey(Web.this, null));
                        final CodeValidator codeChecker2 = Web.this.codeChecker;
                        // Both the full-code match and the token match must hold; the single &
                        // evaluates both sides, and the token was set just above, so it is not
                        // null.
                        if (equals & codeChecker2.token.equals(codeChecker2.keySuffix)) {
                            final Toast toast2 = new Toast(Web.this.getApplicationContext());
                            toast2.setGravity(Gravity.CENTER, 50, 0);
                            final Button button3 = new Button(Web.this);
                            button3.setBackgroundColor(Color.WHITE);
                            button3.setTextColor(Color.GREEN);
                            button3.setTextSize(20.0f);
                            button3.setTypeface(Typeface.createFromAsset(Web.this.getAssets(), "fonts/kani.ttf"));
                            button3.setPadding(10, 10, 10, 10);
                            button3.setText("\u0628\u06d5\u0633\u06d5\u0631\u06a9\u06d5\u0648\u062a\u0648\u0648\u06cc\u06cc \u0686\u0627\u0644\u0627\u06a9\u06a9\u0631\u0627");

                            toast2.setView(button3);
                            toast2.show();

                            // commit writes synchronously, so both values are stored before finish
                            // closes the screen; the return skips the failure toast below.
                            final SharedPreferences.Editor edit = Web.this.prefs.edit();
                            edit.putString("none", Web.this.userInput.getText().toString());
                            edit.putString("e", Web.this.codeInput.getText().toString());
                            edit.commit();
                            Web.this.finish();
                            return;
                        }

                        // A mismatch gets a white background with red text, the reverse of the
                        // short-code case; both failure paths share the text set below.
                        toast = new Toast(Web.this.getApplicationContext());
                        toast.setGravity(Gravity.CENTER, 50, 0);
                        button = new Button(Web.this);
                        button.setBackgroundColor(Color.WHITE);
                        button.setTextColor(Color.RED);
                    }
                    button.setTextSize(20.0f);
                    button.setTypeface(Typeface.createFromAsset(Web.this.getAssets(), "fonts/kani.ttf"));
                    button.setPadding(10, 10, 10, 10);
                    button.setText("\u06a9\u06c6\u062f\u06d5\u06a9\u06d5 \u0647\u06d5\u06b5\u06d5\u06cc\u06d5");
                    toast.setView(button);
                }
                // Reached only for the empty-field and failure cases, because the success path
                // returned earlier.
                toast.show();
            }
        });
    }

    /**
     * A name must be entered before the SMS composer opens; otherwise the long toast in the else
     * branch is shown.
     */
    public void send(final View view) {
        if (this.userInput.getText().length() > 0) {
            try {
                // smsto:, with the recipient in the address extra and the tagged device code in
                // sms_body, pre-fills a message for the user to send.
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("smsto:"));
                intent.putExtra("address", "07500000002");
                intent.putExtra("sms_body", this.codeView.getText().toString() + Web.smsTag);
                view.getContext().startActivity(intent);
                // The confirmation toast comes after startActivity, so it appears only if an app
                // accepted the intent.
                final Toast toast = new Toast(this.getApplicationContext());
                toast.setGravity(Gravity.CENTER, 50, 0);
                final Button button = new Button(this);
                button.setBackgroundColor(Color.GREEN);
                button.setTextColor(Color.BLACK);
                button.setTextSize(20.0f);
                button.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/kani.ttf"));
                button.setPadding(10, 10, 10, 10);
                button.setText("\u0644\u06ce\u0631\u06d5 \u062f\u06d5\u062a\u0648\u0627\u0646\u06cc\u062a \u06a9\u06c6\u062f\u06cc \u0686\u0627\u06b5\u0627\u06a9\u06a9\u0631\u062f\u0646 \u0628\u0646\u06ce\u0631\u06cc\u062a");

                toast.setView(button);
                toast.show();
            }
            catch (Exception ex) {
                // If startActivity throws, for instance when no app handles smsto:, the same
                // message as the empty-name branch is shown and the stack trace is printed.
                Toast.makeText(this.getApplicationContext(), "\u062a\u06a9\u0627\u06cc\u06d5 \u0646\u0627\u0648\u06ce\u06a9 \u062f\u0627\u062e\u0644 \u0628\u06a9\u06d5.", Toast.LENGTH_LONG).show();
                ex.printStackTrace();
            }

        }
        else {
            Toast.makeText(this.getApplicationContext(), "\u062a\u06a9\u0627\u06cc\u06d5 \u0646\u0627\u0648\u06ce\u06a9 \u062f\u0627\u062e\u0644 \u0628\u06a9\u06d5.", Toast.LENGTH_LONG).show();
        }
    }
}
