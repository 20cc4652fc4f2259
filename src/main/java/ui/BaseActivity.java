package ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * The activity itself, for the code that passes it on as an Activity or Context.
     */
    public Activity activity = this;
}
