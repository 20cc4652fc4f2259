/*
 * Shows the `connectbank` layout, then removes the system property `connectbank` and passes its
 * previous value to `X509Utils.transform`. Only when the result equals `s`, ignoring case, does it
 * open `DiscountGame`; otherwise the screen stays. The static block loads the native library
 * `ConnectbankActivity` when the class is initialized.
 */
package vpn247.software.encrypt.connectbank;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import vpn247.com.free.R;
import vpn247.software.encrypt.discountgame.DiscountGame;
import vpn247.software.util.X509Utils;

public class ConnectbankActivity extends AppCompatActivity {

    static {
        System.loadLibrary("ConnectbankActivity");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connectbank);

        // `System.clearProperty` returns the prior value, or null if the property was unset, and
        // removes it so later reads find nothing.
        String property = System.clearProperty("connectbank");
        String result = X509Utils.transform(property) ;

        if(!(result.equalsIgnoreCase("s"))){
            return;
        }
        startActivity(new Intent(ConnectbankActivity.this,DiscountGame.class));

    }

}
