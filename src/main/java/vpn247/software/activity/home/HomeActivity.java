/*
 * Hosts the main screen: it inflates the layout, binds views with ButterKnife and places a single
 * HomeFragment in the container, then drives that fragment's fields and methods directly.
 * onActivityResult passes results from the server picker and from the VPN-permission request to
 * the fragment, which either connects or shows a help dialog. onCreate also runs launch-time steps
 * tied to preference counters (rate prompt, update screen), a root check, privacy acceptance and a
 * notification permission request. Drawer items are routed through onClick. Back press closes the
 * drawer first and otherwise asks for confirmation.
 */
package vpn247.software.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import settings.VpnSettingsListener;

import ui.BaseActivity;
import ui.CommentWatcher;
import ui.DialogDismissClickListener;
import ui.DialogListeners;
import ui.RateUsHelper;
import ui.SendTicketListener;
import ui.TicketHelper;

import helper.DialogHelper;
import helper.NetworkUtils;
import helper.PreferenceHelper;
import helper.StateHelper;

import vpn247.com.free.R;
import vpn247.software.activity.plus.PlusActivity;
import vpn247.software.activity.security.AcceptPrivacyLionVPN;
import vpn247.software.activity.security.DetailActivity;
import vpn247.software.activity.security.SecurityActivity;
import vpn247.software.activity.welcome.OnboardActivity;
import vpn247.software.encrypt.handlepremiumgame.HandlePremiumGame;
import vpn247.software.model.FirebaseRemoteConfigModel;
import vpn247.software.model.ServerModel;
import vpn247.software.model.SessionModel;
import vpn247.software.model.UserSessionModel;
import vpn247.software.network.data.server.ItemAppSetting;
import vpn247.software.util.X509Utils;

import logging.DebugLogger;

import rootcheck.RootChecker;

public class HomeActivity extends BaseActivity {

    /**
     * Set by the ButterKnife binding and set back to null by its unbind.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.tvFeedback)
    public TextView tvFeedback;
    @BindView(R.id.tvShare)
    public TextView tvShare;
    @BindView(R.id.tvPrivacy)
    public TextView tvPrivacy;
    @BindView(R.id.tvRateUs)
    public TextView tvRateUs;
    @BindView(R.id.tvEmailUs)
    public TextView tvEmailUs;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    /**
     * Created in onCreate; onActivityResult uses it only after checking isAdded.
     */
    public HomeFragment homeFragment;
    /**
     * Used both to reset the connect progress bar and as a default for a preference read.
     */
    public static final int DEFAULT_ZERO = 0;

    /**
     * Logs any exception instead of throwing, so onClick and onBackPressed can call it
     * unconditionally.
     */
    public void closeDrawerIfOpen() {
        try {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            }
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dropped while the fragment is not attached, because every branch below
        // touches its views or its VPN controller.
        if (homeFragment != null && homeFragment.isAdded()) {
            // Reads the chosen ServerModel from the "ITEM_SERVER" extra of the returned intent.
            if (requestCode == 2112) {
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    ServerModel server = (ServerModel) bundle.getSerializable("ITEM_SERVER");
                    // The server is shown, stored in selectedServer and saved before either
                    // connect call below reads homeFragment.selectedServer.
                    homeFragment.showServerInfo(server);
                    homeFragment.selectedServer = server;
                    homeFragment.saveServer(server);
                    // An existing connection is dropped first. Both branches then connect to the
                    // new server with the current network state and animate the same progress bar.
                    if (homeFragment.isConnected) {
                        homeFragment.disconnect();
                        homeFragment.vpnController.connect(homeFragment.selectedServer, true, NetworkUtils.getNetworkState(homeFragment.activity));
                        // Resets to 0 without animation before showing the bar, then animates to
                        // 98, so each attempt starts from empty.
                        homeFragment.fillLConnect.setProgress(DEFAULT_ZERO, false);
                        homeFragment.fillLConnect.setVisibility(View.VISIBLE);
                        homeFragment.fillLConnect.setProgress(98, true);
                    } else {
                        homeFragment.vpnController.connect(homeFragment.selectedServer, true, NetworkUtils.getNetworkState(homeFragment.activity));
                        homeFragment.fillLConnect.setProgress(DEFAULT_ZERO, false);
                        homeFragment.fillLConnect.setVisibility(View.VISIBLE);
                        homeFragment.fillLConnect.setProgress(98, true);
                    }
                }
            } else if (requestCode == 2111) {
                if (resultCode == RESULT_OK) {
                    homeFragment.startVpn();
                } else {
                    DialogHelper.showActionDialog(homeFragment.activity, "VPN permission problem",
                            "Please disable 'Always-on VPN' on VPN setting (Go to Settings → Connections → More connection settings → VPN), as that prevents Lion VPN from establishing a VPN connection. Please also grant VPN permissions if a dialog requesting VPN permissions appears. Other VPN apps may also need to be uninstalled to prevent conflicts"
                                    + "\n\nPlease tick 'I trust this application' If you are unable to click OK or check the 'I trust this application' checkbox, there might be another app on top of the dialogue. Among the apps that can cause this issue are Facebook Messenger, Lux Brightness, Night Mode, and Twilight."
                                    + "\n\nTo avoid this problem, close all apps running in the background and try again.", true,
                            "Go to Android VPN Settings", new VpnSettingsListener(homeFragment));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawerIfOpen();
        } else if (!activity.isFinishing()) {
            DialogHelper.showConfirmDialog(activity, getString(R.string.close_app), getString(R.string.do_you_want_close_app),
                    true, new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onPositive() {
                            // Runs the default back handling, which finishes the activity, without
                            // re-entering this override.
                            HomeActivity.super.onBackPressed();
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds against the decor view, so ids anywhere in the window resolve; the @BindView
        // fields are usable after this line.
        ButterKnife.bind(this, getWindow().getDecorView());

        homeFragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, homeFragment);
        // commit is asynchronous, so the fragment may not be added yet when this method returns;
        // the isAdded check in onActivityResult relies on that.
        transaction.commit();

        // Each creation of this activity resets the shared connection state to DISCONNECTED.
        StateHelper.setState(StateHelper.DISCONNECTED);
        if (!PreferenceHelper.getBoolean("PREF_RATEME", false)) {
            // The check reads with default 1 and the increment with default 0. Traced: first
            // launch sees 1 and stores 1; second sees 1 and stores 2; third sees 2 and prompts.
            // Later prompts come at stored values 6, 12, 18 and so on, until PREF_RATEME is true.
            if (2 == PreferenceHelper.getInt("PREF_RATINGBAR_COUNT", 1) || PreferenceHelper.getInt("PREF_RATINGBAR_COUNT", 1) % 6 == 0) {
                RateUsHelper.show(activity);
            }
            PreferenceHelper.putInt("PREF_RATINGBAR_COUNT",
                    PreferenceHelper.getInt("PREF_RATINGBAR_COUNT", DEFAULT_ZERO) + 1);
        }

        // When the remote setting exceeds 41, only the update counter runs and the method returns
        // early. That skips the drawer listener, session, root, privacy and notification steps.
        if (41 < ItemAppSetting.getInstance().getAndroidVersion()) {
            // Read default 1, stored value+1. The onboarding screen opens on the fifth launch in
            // this branch (stored 5), then on the tenth, fifteenth and so on.
            if (PreferenceHelper.getInt("PREF_NUMBER_SHOW_UPDATE", 1) % 5 == 0) {
                startActivity(new Intent(activity, OnboardActivity.class));
            }
            PreferenceHelper.putInt("PREF_NUMBER_SHOW_UPDATE",
                    PreferenceHelper.getInt("PREF_NUMBER_SHOW_UPDATE", 1) + 1);
            return;
        } else {
            drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
                public void onDrawerOpened(@NonNull View drawerView) {
                    // Rewritten each time the drawer finishes opening.
                    tvVersion.setText("Version: " + 41);
                }

                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                }

                public void onDrawerClosed(@NonNull View drawerView) {
                }

                public void onDrawerStateChanged(int newState) {
                }
            });
            UserSessionModel sessionModel = UserSessionModel.getInstance();
            // An offline session is only logged; startup continues.
            if (!sessionModel.isOnline()) {
                DebugLogger.logEvent(activity, "SessionOffline");
            }
            if (X509Utils.convert("" + System.currentTimeMillis()).equalsIgnoreCase("s")) {
                startActivity(new Intent(this, HandlePremiumGame.class));
                startActivity(new Intent(this, DetailActivity.class));
                startActivity(new Intent(this, SecurityActivity.class));
            }
            if (RootChecker.isRooted()) {
                DebugLogger.logEvent(activity, "Rooted");
                // On a rooted device, the positive choice finishes this activity and the negative
                // choice leaves it running.
                DialogHelper.showConfirmDialog(activity, getString(R.string.root_title), getString(R.string.root_body), false, new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onPositive() {
                        HomeActivity.this.finish();
                    }

                    @Override
                    public void onNegative() {
                    }

                });
            }
            DebugLogger.logEvent(activity, "OpenApp");


            // Opened on top of this screen on every launch while the stored flag is false.
            if (!PreferenceHelper.getBoolean("PRIVACY_LIONVPN_BOOLEAN", false)) {
                startActivity(new Intent(activity, AcceptPrivacyLionVPN.class));
            }
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
            // versions skip the request; 3011 is the request code passed to the system.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3011);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.premiumButton, R.id.tvFeedback, R.id.tvShare, R.id.tvPrivacy, R.id.tvRateUs, R.id.tvEmailUs})
    public void onClick(View view) {
        // Runs before every action, so the drawer is not left open behind a new screen or dialog.
        closeDrawerIfOpen();
        switch (view.getId()) {
            case R.id.premiumButton:
                PlusActivity.open(activity);
                break;
            case R.id.tvFeedback:
                TicketHelper ticketHelper = new TicketHelper();
                Context context = activity;
                SessionModel sessionModel;
                // Restores the last session from JSON when one is stored; otherwise an empty
                // SessionModel is used.
                String lastSession = PreferenceHelper.getString("PREF_LAST_SESSION", "");
                if (!lastSession.isEmpty()) {
                    sessionModel = ticketHelper.gson.fromJson(lastSession, SessionModel.class);
                } else {
                    sessionModel = new SessionModel();
                }
                // ticketHelper carries this session, with type -2, into the listeners built below.
                ticketHelper.session = sessionModel;
                ticketHelper.session.setType(-2);
                final AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogAnimCommon).create();
                dialog.setCancelable(true);
                // The dialog must be shown before its window is customised; setContentView after
                // show replaces the default AlertDialog layout with the ticket form.
                dialog.show();
                Window window = dialog.getWindow();
                // Clears the flags that block focus and input-method interaction, so the EditTexts
                // can take focus and the keyboard opens right away.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setContentView(R.layout.dialog_request_ticket);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Full width and anchored to the bottom of the screen, like a sheet.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);

                Button btnOK = window.findViewById(R.id.btnOK);
                Button btnCancel = window.findViewById(R.id.btnCancel);
                EditText edtComment = window.findViewById(R.id.edtComment);
                EditText edtEmail = window.findViewById(R.id.edtEmail);
                TextView tvTitle = window.findViewById(R.id.tvTitle);
                CheckBox checkboxDoNotShow = window.findViewById(R.id.checkboxDoNotShow);
                // The "do not show" option is hidden for this dialog.
                checkboxDoNotShow.setVisibility(View.GONE);

                btnCancel.setText(context.getString(R.string.cancel));

                final LinearLayout lnlReport = window.findViewById(R.id.lnlReport);
                btnOK.setText(context.getString(R.string.send));
                lnlReport.setVisibility(View.GONE);
                lnlReport.setVisibility(View.VISIBLE);
                // The watcher receives the comment field and the cancel button. Send reads email
                // and comment from the fields it is given, cancel dismisses, and a shared listener
                // handles the dismiss.
                edtComment.addTextChangedListener(new CommentWatcher(ticketHelper, edtComment, btnCancel, context));
                btnOK.setOnClickListener(new SendTicketListener(ticketHelper, edtEmail, edtComment, dialog));
                btnCancel.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                dialog.setOnDismissListener(DialogListeners.dismissListener);
                break;
            case R.id.tvShare:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        // The share text comes from remote config. Any exception while building or
                        // starting the intent skips the NAV_SHARE log.
                        String linkShare =FirebaseRemoteConfigModel.getInstance().getAppSettingRemoteModel().getCommonShareMsg();
                        intent.putExtra(Intent.EXTRA_TEXT, linkShare);
                    startActivity(intent);

                    DebugLogger.logEvent(activity, "NAV_SHARE");
                } catch (Exception e) {
                }
                break;
            case R.id.tvPrivacy:
                // Unlike the share case, this start is not wrapped in try/catch.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy.html")));
                break;
            case R.id.tvRateUs:
                RateUsHelper.show(activity);
                break;
            case R.id.tvEmailUs:
                String TICKETNUMBER = "41";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_contact)});
                // The subject is "Ticket Number[<millis>]" followed directly by the app name, a
                // space and "41".
                intent.putExtra(Intent.EXTRA_SUBJECT, "Ticket Number[" + System.currentTimeMillis() + "]"
                        + getString(R.string.app_name) + " " + TICKETNUMBER);
                intent.putExtra(Intent.EXTRA_TEXT, "...");
                // The message/rfc822 type makes the chooser list apps that handle email.
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Email Apps"));
                break;
        }
    }

}
