/*
 * Loads the native library `EncrypDataServer` on class initialization, shows its layout and logs
 * the event `asd` through `DebugLogger`. It opens no further screen.
 */
package vpn247.software.encrypt.playinggame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import vpn247.com.free.R;

import logging.DebugLogger;

public class EncrypDataServer extends AppCompatActivity {

    static { System.loadLibrary("EncrypDataServer"); }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encryp_data_server);

        DebugLogger.logEvent(this, "asd");

    }
}
