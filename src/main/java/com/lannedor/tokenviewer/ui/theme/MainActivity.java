/*
 * Shows the token stored under "rec_Str" in IPSettingActivity's shared preferences, rereads it on
 * Refresh, and on Exit closes IPSettingActivity's static printer and finishes. All state is read
 * from IPSettingActivity's static fields, so that activity must have set them before this screen
 * starts.
 */
package com.lannedor.tokenviewer.ui.theme;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lannedor.tokenviewer.R;

import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener {
    private EditText edtxtToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The field is filled once here and again on every refresh; nothing else writes it.
        edtxtToken=findViewById(R.id.edtxtToken);
        findViewById(R.id.btnRefresh).setOnClickListener(this);
        findViewById(R.id.btnExit).setOnClickListener(this);
        showToken();
    }

    private void showToken() {
        // Shows an empty field when nothing has been stored under "rec_Str" yet.
        edtxtToken.setText(IPSettingActivity.sharedPreferences.getString("rec_Str", ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRefresh:
                showToken();
                break;
            case R.id.btnExit:
                try {
                    IPSettingActivity.printer.close(); // Close the connection to the dispenser
                } catch (IOException e) {
                    // A failed close is only printed, so finish() below still runs.
                    System.out.println(e);
                }
                finish();
                break;
            default:
                break;
        }
    }
}
