package com.lannedor.tokenviewer.ui.theme;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lannedor.tokenviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The start, with Robolectric as the host; see README.md
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        IPSettingActivity.server_IP = "127.0.0.1";
        IPSettingActivity setting = Robolectric.setupActivity(IPSettingActivity.class);
        // Leaves ten seconds for the device to send a reply before OK is pressed.
        Thread.sleep(10000);
        setting.findViewById(R.id.btnOK).performClick();
        System.out.println(ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(setting).getNextStartedActivity();
        // The intent is null when OK did not start MainActivity, and then only the toast is
        // printed.
        if (intent != null) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            EditText token = main.findViewById(R.id.edtxtToken);
            System.out.println(token.getText());
            // A second ten-second window for a new token to arrive before Refresh rereads it.
            Thread.sleep(10000);
            main.findViewById(R.id.btnRefresh).performClick();
            System.out.println(token.getText());
            main.findViewById(R.id.btnExit).performClick();
        }
    }
}
