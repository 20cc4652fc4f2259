/*
 * Shows an update prompt and decides from remote settings whether the user must update, may skip,
 * or needs no prompt. It compares the `ItemAppSetting` singleton's values with the build version
 * code 41. `onCreate` binds the views, shows the remote message if there is one and wires the two
 * buttons. It then either hides the dismiss button (forced update) or closes at once (the
 * installed build is current). `onBackPressed` repeats the forced-update test, so the back key
 * can't leave a forced prompt. The positive button opens the store listing for the package named
 * by `getAndroidMarket`.
 */
package vpn247.software.activity.welcome;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vpn247.com.free.R;
import vpn247.software.network.data.server.ItemAppSetting;
import vpn247.software.network.data.server.ServerListResponse;

public class OnboardActivity extends AppCompatActivity {

    @BindView(R.id.tvPositive)
    public TextView tvPositive;
    @BindView(R.id.tvNegative)
    public TextView tvNegative;
    @BindView(R.id.tvMsgGuide)
    public TextView tvMsgGuide;


    /**
     * Holds a reference to this same instance, set in the constructor, so the anonymous click
     * listeners can call `startActivity` through it.
     */
    public Activity activity;


    public OnboardActivity() {
        this.activity = this;
    }


    @Override
    public void onBackPressed() {

        // 41 is the version code of this build
        if (41 < ItemAppSetting.getInstance().getAndroidForceUpdate()) {
            // The back press is swallowed when the forced level is above 41. For example,
            // `androidForceUpdate` 42 keeps the user here, while 41 or less lets
            // `super.onBackPressed` close the screen.
            return;
        }

        super.onBackPressed();

    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        // Binding must come after `setContentView`, because the views are looked up inside the
        // decor view. Otherwise the fields stay null and the `setText` and listener calls below
        // would fail.
        ButterKnife.bind(this,getWindow().getDecorView());


        // The layout's own text is kept unless the remote message is both non-null and non-empty.
        if (ItemAppSetting.getInstance().getAndroidMsgUpdate() != null && !ItemAppSetting.getInstance().getAndroidMsgUpdate().isEmpty()){

            tvMsgGuide.setText(ItemAppSetting.getInstance().getAndroidMsgUpdate());

        }

        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i ;

                try {
                    // The `market:` link is tried first. If no app handles it, `startActivity`
                    // throws `ActivityNotFoundException` and the catch retries with the https Play
                    // Store web address for the same package.
                    i = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ItemAppSetting.getInstance().getAndroidMarket()));
                    activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    i = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ItemAppSetting.getInstance().getAndroidMarket()));
                    activity.startActivity(i);

                }



            }
        });


        // if force update
        if (41 < ItemAppSetting.getInstance().getAndroidForceUpdate()) {

            // Hiding the dismiss button, together with the back-press block, leaves opening the
            // store as the only action.
            tvNegative.setVisibility(View.GONE);

        }
        // installed version is at or above the remote version
        else if (41 >= ItemAppSetting.getInstance().getAndroidVersion()){
            new ServerListResponse(null,new ArrayList<>(),new ArrayList<>()) ;
            // Reached only when the update is not forced and the remote version is 41 or lower, so
            // the prompt closes right after opening. A remote version of 42 would keep it open
            // with both buttons.
            finish();

        }
    }





}
