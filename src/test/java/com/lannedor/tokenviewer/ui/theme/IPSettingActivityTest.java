/*
 * Robolectric tests that put a loopback ServerSocket in the dispenser's place. IPSettingActivity's
 * static address and port point at it before each test. Tests write reply lines to the socket the
 * activity opens, then check the toast and navigation after OK is pressed. Each test follows the
 * same order: listen, connect, send, then pressOK.
 */
package com.lannedor.tokenviewer.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lannedor.tokenviewer.R;

import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IPSettingActivityTest {
    private ServerSocket device;
    private PrintWriter out;

    @Before
    public void listen() throws Exception {
        // Port 0 lets the OS pick a free port, and the backlog of 1 queues a single pending
        // connection, bound to loopback only.
        device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        IPSettingActivity.server_IP = "127.0.0.1";
        IPSettingActivity.PORT_NO = device.getLocalPort();
    }

    @After
    public void close() throws Exception {
        device.close();
    }

    private IPSettingActivity connect() throws Exception {
        IPSettingActivity activity = Robolectric.setupActivity(IPSettingActivity.class);
        // accept() blocks until the activity connects, so setupActivity must have opened the
        // connection by now. Autoflush makes each println reach the activity at once.
        out = new PrintWriter(device.accept().getOutputStream(), true);
        return activity;
    }

    private void send(String line) throws Exception {
        out.println(line);
        // Polls up to 100 times at 50 ms (about 5 s) until the line is seen. An empty line is
        // compared with retFromDevice, any other line with the stored "rec_Str". On timeout it
        // returns silently and leaves the failure to the assertion that follows.
        for (int i = 0; i < 100 && !line.equals(line.isEmpty() ? IPSettingActivity.retFromDevice
                : IPSettingActivity.sharedPreferences.getString("rec_Str", "")); i++) {
            Thread.sleep(50);
        }
    }

    private String pressOK(IPSettingActivity activity) {
        activity.findViewById(R.id.btnOK).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void okReplyOpensMainScreen() throws Exception {
        IPSettingActivity activity = connect();
        send("OK");
        // The messages are matched exactly, including the trailing space in the not-connected
        // message used below.
        assertEquals("Dispenser Connected", pressOK(activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity)
                .getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksOnlyTheLatestReply() throws Exception {
        IPSettingActivity activity = connect();
        // Expects lowercase "ok" followed by an empty line still to count as connected.
        send("ok");
        send("");
        assertEquals("Dispenser Connected", pressOK(activity));
        // A second activity makes a second connection, which the backlog of 1 can queue.
        activity = connect();
        send("NO");
        assertEquals("Dispenser not connected ", pressOK(activity));
        // "O" is only a prefix of "OK" and must not be accepted.
        send("O");
        assertEquals("Dispenser not connected ", pressOK(activity));
        // With the server closed no connection can be made, so a fresh activity must report not
        // connected.
        device.close();
        assertEquals("Dispenser not connected ",
                pressOK(Robolectric.setupActivity(IPSettingActivity.class)));
    }

    @Test
    public void mainScreenShowsLatestToken() throws Exception {
        IPSettingActivity setting = connect();
        send("OK");
        pressOK(setting);
        // Starts MainActivity from the intent the setting screen recorded, as the real navigation
        // would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        EditText token = main.findViewById(R.id.edtxtToken);
        assertEquals("OK", token.getText().toString());
        // A later reply shows only after Refresh, since MainActivity reads the preference only on
        // create and on click.
        send("A-17");
        main.findViewById(R.id.btnRefresh).performClick();
        assertEquals("A-17", token.getText().toString());
        main.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
        assertTrue(IPSettingActivity.printer.isClosed());
    }
}
