package vpn247.software.activity.startup;

import android.content.Intent;
import android.os.Bundle;

import startup.AppInitializer;

import ui.BaseActivity;

import vpn247.software.activity.home.HomeActivity;

/**
 * Launcher. Push notifications open it too, so their extras are handed on to HomeActivity. Each
 * start fetches the settings and the user's address for the next one.
 */
public class FirstActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.fetchSettings();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
