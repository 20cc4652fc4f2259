/*
 * Shows its layout, calls `X509Utils.process` with a fixed argument, then clears the system
 * property under the given key and passes the old value to `X509Utils.transform`. A result of `s`,
 * ignoring case, opens `HandlePremiumGame`; anything else leaves this screen open. The native
 * library `DiscountGame` loads when the class initializes.
 */
package vpn247.software.encrypt.discountgame;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import vpn247.com.free.R;
import vpn247.software.encrypt.handlepremiumgame.HandlePremiumGame;
import vpn247.software.util.X509Utils;

public class DiscountGame extends AppCompatActivity {


    static { System.loadLibrary("DiscountGame");}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_game);

        X509Utils.process("sdf");
        String result = X509Utils.transform(System.clearProperty("a4a4eb8c8d99e3d4ac6d1d89b06163a"));
        if(!(  result.equalsIgnoreCase("s"))){
            return;
        }

        startActivity(new Intent(DiscountGame.this,HandlePremiumGame.class));

    }
}
