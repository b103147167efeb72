/*
 * Connects to a device over TCP on a background thread, saves each non-empty trimmed line it reads
 * into shared preferences under "rec_Str", and on the OK button checks whether the latest saved
 * line starts with "OK" before opening MainActivity. The static preferences and editor are shared
 * by the UI thread and the reader thread, and onCreate must set them up before starting the
 * thread, which writes through the editor.
 */
package com.lannedor.tokenviewer.ui.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lannedor.tokenviewer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;

public class IPSettingActivity extends Activity implements View.OnClickListener {
    public static String server_IP = "192.168.4.1";
    public static int PORT_NO = 1234;
    public  static  String retFromDevice;
    public static BufferedReader input;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences sharedPreferences;
    public static Socket printer;
    private Button btnOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        btnOK=findViewById(R.id.btnOK);
        btnOK.setOnClickListener(this);
        sharedPreferences=getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        // Clearing the key before the reader thread starts means the button only sees replies from
        // this connection.
        editor.putString("rec_Str", null);
        editor.commit();
      new Thread(new ClientThread()).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOK:
                // Test to see if connected to Printer or not
                String str = sharedPreferences.getString("rec_Str", "");
                Log.d("Received",str);
                // The length check keeps substring from failing; "OK,READY" or "ok" passes, while
                // "O" or an empty string fails.
                if (str.length() >= 2 && str.substring(0, 2).equalsIgnoreCase("OK")) {
                    Toast.makeText(IPSettingActivity.this, "Dispenser Connected",
                            Toast.LENGTH_SHORT).show();
                    startActivityForResult(new Intent(IPSettingActivity.this,
                            MainActivity.class), 1001);
                    // This screen closes once MainActivity has been launched.
                    finish();
                }
                else
                    Toast.makeText(IPSettingActivity.this, "Dispenser not connected ",
                            Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    class ClientThread extends Activity implements Runnable {
        @Override
        public void run() {
            try {
                InetAddress serverAddr = InetAddress.getByName(server_IP);
                printer = new Socket(serverAddr, PORT_NO); // Socket connection to the device
                input = new BufferedReader(new InputStreamReader(printer.getInputStream()));
                // Reading stops only when readLine returns null, meaning the device closed the
                // stream. Blank lines are skipped, so they never overwrite the last real reply.
                while (true) {
                    String line = input.readLine();
                    if (line == null) {
                        break;
                    }
                    retFromDevice = line.trim();
                    if (retFromDevice.length() != 0) {
                        editor.putString("rec_Str", retFromDevice);
                        editor.commit();
                    }
                }
            } catch (IOException e) {
                // A failed connect or read is only printed, so no reply is stored and the button
                // keeps reporting the dispenser as not connected.
                System.out.println(e);
            }
        }
    }
}
