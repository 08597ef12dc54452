/*
 * Stand-in for Play services' open-source licences screen (com.google.android.gms.oss.licenses),
 * which no registry serves here. As the real one, it lists the libraries named in the app's raw
 * resources third_party_license_metadata (lines "offset:length name") and, for the one tapped, opens
 * a page with its licence: those bytes of third_party_licenses.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String licence = getIntent().getStringExtra("licence");
        if (licence != null) { // one library's page
            TextView text = new TextView(this);
            text.setText(licence);
            text.setPadding(pad(), 0, pad(), pad());
            show(getIntent().getStringExtra("name"), text);
            return;
        }
        byte[] texts = read("third_party_licenses");
        List<String> names = new ArrayList<>(), licences = new ArrayList<>();
        for (String line : new String(read("third_party_license_metadata"), StandardCharsets.UTF_8).split("\n")) {
            int space = line.indexOf(' ');
            String[] at = line.substring(0, space).split(":");
            names.add(line.substring(space + 1));
            licences.add(new String(texts, Integer.parseInt(at[0]), Integer.parseInt(at[1]), StandardCharsets.UTF_8));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A tap starts this same activity again, with the library's name and licence text as
        // extras, and onCreate shows that page; Play services opens a separate licence activity
        // for this instead.
        list.setOnItemClickListener((parent, row, i, id) -> startActivity(new Intent(this, OssLicensesMenuActivity.class)
                .putExtra("name", names.get(i)).putExtra("licence", licences.get(i))));
        show("Open source licences", list);
    }

    private void show(String title, View body) {
        TextView heading = new TextView(this);
        heading.setText(title);
        heading.setTextSize(20);
        heading.setPadding(pad(), pad(), pad(), pad() / 2);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(heading);
        page.addView(body);
        setContentView(page);
        setTitle(title);
    }

    private int pad() {
        return Math.round(16 * getResources().getDisplayMetrics().density);
    }

    private byte[] read(String raw) {
        try (InputStream in = getResources().openRawResource(getResources().getIdentifier(raw, "raw", getPackageName()))) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
