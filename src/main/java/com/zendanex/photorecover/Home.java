/*
 * Shows a list built from CryptoUtil.homeStrings and routes taps on its rows. Row 0 opens MoreApp.
 * Row 1 and later first check an activation code held in the private "rp" preferences against a
 * key that the shared CodeValidator derives. When the code matches, row 1 opens MainActivity. When
 * no code is stored, or it does not match, Web opens instead.
 */
package com.zendanex.photorecover;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.recover.core.CodeValidator;
import app.recover.core.CryptoUtil;
import app.recover.core.FileListAdapter;

import com.zendanex.photorecover.Activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class Home extends AppCompatActivity {
    public ListView listView;
    public CodeValidator codec = new CodeValidator();
    public Intent nextIntent;
    public static String[] encodedStrings = {"پێشەکی", "چونەژوورەوە"};
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        prefs = this.getSharedPreferences(
                "rp", Context.MODE_PRIVATE);
        listView = (ListView) findViewById(R.id.l);

        // The static list is replaced on every onCreate, so recreating the activity does not add
        // the same rows twice. Only the first comma-separated field of each entry is kept; for
        // example "abc,def" gives the signature "abc".
        CryptoUtil.items = new ArrayList<>();
        for (String entry : CryptoUtil.homeStrings) {
            String[] parts = entry.split(",");
            CodeValidator item = new CodeValidator();
            item.signature = parts[0];
            CryptoUtil.items.add(item);
        }


        List<CodeValidator> items = CryptoUtil.items;

        listView.setAdapter(new FileListAdapter(Home.this, items));
        prefs = this.getSharedPreferences(
                "rp", Context.MODE_PRIVATE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                // Each branch below either sets nextIntent and falls through to the single
                // startActivity at the end, or starts its own activity and returns early. A
                // negative position starts nothing.
                if (position >= 1) {
                    if (prefs.contains("e")) {
                        // The suffix is loaded into codec before the comparison because the check
                        // reads codec.keySuffix. The stored "e" value must be at least 12
                        // characters long, or subSequence throws: characters 0–7 must equal the
                        // first 8 characters of deriveKey, and characters 8–11 must equal the
                        // suffix.
                        codec.setKeySuffix(prefs.getString("none", ""));
                        // The stored code must match the generated code (first 8 chars) and the suffix (chars 8-12)
                        if ((prefs.getString("e", "").subSequence(0, 8).equals(codec.deriveKey(Home.this, null).subSequence(0, 8))) & (prefs.getString("e", "").subSequence(8, 12).equals(codec.keySuffix))) {
                            if (position == 1) {
                                nextIntent = new Intent(Home.this, MainActivity.class);
                            }
                        } else {
                            Toast.makeText(Home.this, "پرۆگرامەکە چاڵاک نەکراوە", Toast.LENGTH_SHORT).show();
                            // A stored code that fails the check starts Web right here and
                            // returns, so the shared startActivity below is skipped.
                            Intent intent = new Intent(Home.this, Web.class);
                            startActivity(intent);
                            return;
                        }
                    } else {
                        Toast.makeText(Home.this, "پرۆگرامەکە چاڵاک نەکراوە", Toast.LENGTH_SHORT).show();
                        // With no "e" entry stored, Web is only chosen here and is launched by the
                        // shared call below.
                        nextIntent = new Intent(Home.this, Web.class);
                    }
                } else if (position == 0) {
                    nextIntent = new Intent(Home.this, MoreApp.class);

                } else {
                    return;
                }
                // This launches whatever intent the branch above left in the field.
                startActivity(nextIntent);
            }
        });


    }
}
