/*
 * Stand-in for Play services' open-source licences screen (com.google.android.gms.oss.licenses),
 * which no registry serves here. The app only starts it; this stand-in shows a plain titled page.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Open source licences");
        title.setPadding(48, 48, 48, 48);
        setContentView(title);
        setTitle("Open source licences");
    }
}
