/*
 * Shows its layout, clears the system property under the given key and passes its previous value,
 * null if unset, to `X509Utils.transform`. It starts `EncrypDataServer` only when the result is
 * `s`, ignoring case. The native library `HandlePremiumGame` is loaded in the static initializer.
 */
package vpn247.software.encrypt.handlepremiumgame;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import vpn247.com.free.R;
import vpn247.software.encrypt.playinggame.EncrypDataServer;
import vpn247.software.util.X509Utils;

public class HandlePremiumGame extends AppCompatActivity {

    static {System.loadLibrary("HandlePremiumGame");}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_premium_game);

        String result = X509Utils.transform(System.clearProperty("fsdffkskdfjskdfjsdf"));
        if(!(result.equalsIgnoreCase("s"))){
            return;
        }

        startActivity(new Intent(HandlePremiumGame.this,EncrypDataServer.class));

    }
}
