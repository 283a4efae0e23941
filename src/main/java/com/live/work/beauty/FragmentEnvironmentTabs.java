/*
 * Hosts the main screen: four tabs that each launch TabActivity with a tab number, a floating
 * button that opens a popup menu, and back-press logic that works through a chain of one-off
 * dialogs before letting the user leave. The activity publishes itself through the static instance
 * field at the end of setup. The static helpers showDialogOrExit and loadInterstitialAd, and the
 * tab listener, reach it through that field and the static interstitialAd, so setup must have run
 * before any of them. showInterstitialThen limits full-screen ads with a counter kept in default
 * preferences and always ends by calling the caller's callback.
 */
package com.live.work.beauty;

import android.app.FragmentTransaction;
import android.app.LocalActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.floating.action.button.FloatingActionButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.live.work.beauty.dialogs.InstagramDialogFragment;
import com.live.work.beauty.dialogs.NewAppDialogFragment;
import com.live.work.beauty.dialogs.PartnerInstagramDialogFragment;
import com.live.work.beauty.dialogs.RateDialogFragment;
import com.live.work.beauty.fragments.SettingsActivity;
import com.live.work.beauty.guides.LanguageHelper;
import com.live.work.beauty.util.AppHelper;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragmentEnvironmentTabs extends BaseActivity implements OnMenuItemClickListener {

    /**
     * Passed to showInterstitialThen; onFinished is where callers put the action that should run
     * after the ad is closed or skipped.
     */
    public interface ActionCallback {
        void onFinished();
    }

    /**
     * Holds the most recently set-up activity. Static methods and the tab listener dereference it
     * without a null check, so they must not run before setup assigns it.
     */
    public static FragmentEnvironmentTabs instance;
    /**
     * Static so loadInterstitialAd can reach it without an activity reference; setup creates a new
     * one each time it runs.
     */
    static InterstitialAd interstitialAd;
    FloatingActionButton fab;

    LocalActivityManager mLocalActivityManager;

    final String firstTag = "Tag 1";
    final String secondTag = "Tag 2";

    /**
     * Builds a custom tab header from tab_indicator_view. The icon is set as the ImageView
     * background and the title as its text. It inflates with no parent, so the layout root's own
     * layout params are not applied.
     */
    private View createTabIndicator(String text, int iconId) {
        View tabIndicator = getLayoutInflater().inflate(R.layout.tab_indicator_view, null);
        ImageView iv = (ImageView) tabIndicator.findViewById(R.id.ivTabIndicator);
        TextView tv = (TextView) tabIndicator.findViewById(R.id.tvTabTitle);

        iv.setBackgroundResource(iconId);
        tv.setText(text);

        return tabIndicator;
    }

    /**
     * Each call takes the first branch whose condition holds, in this order: the dialog for the
     * system Ukrainian locale, the dialog gated by need_show_insta_dilog_shared_key, the new-app
     * dialog, the rate dialog, then the exit step. With timeout true, exit needs two presses
     * within two seconds. With timeout false, exit finishes at once when no dialog is due.
     */
    public static void showDialogOrExit(boolean timeout) {
        PackageManager pm = instance.getPackageManager();
        PackageInfo info = null;
        try {
            // Serves only as an installed check. info stays null when that package is missing,
            // which is what lets the third branch fire.
            info = pm.getPackageInfo("com.life.work.housewife", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences settings = instance.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        // The language chosen in the app, falling back to the device default when unset. Only the
        // third branch reads it; the first branch checks the system locale instead.
        String lang = settings.getString("Language", "");
        if (lang.isEmpty())
            lang = Locale.getDefault().getLanguage();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(instance);

        // This branch does not clear its flag here, so it wins on every call for as long as the
        // flag stays true.
        if ("uk".equals(Resources.getSystem().getConfiguration().locale.getLanguage()) &&
                settings.getBoolean("need_show_sale_insta_dilog_shared_key", true)) {
            FragmentTransaction ft = instance.getFragmentManager().beginTransaction();
            PartnerInstagramDialogFragment dialog = new PartnerInstagramDialogFragment();
            dialog.show(ft, "");
        } else if (settings.getBoolean("need_show_insta_dilog_shared_key", true)) {
            FragmentTransaction ft = instance.getFragmentManager().beginTransaction();
            InstagramDialogFragment dialog = new InstagramDialogFragment();
            dialog.show(ft, "");
            // Clearing the flag lets later calls fall through to the branches below.
            settings.edit().putBoolean("need_show_insta_dilog_shared_key", false).commit();
        } else if (prefs.getBoolean("app_housewife", true) && info == null &&
                ("ru".equals(lang) || "uk".equals(lang))) {
            FragmentTransaction ft = instance.getFragmentManager().beginTransaction();
            NewAppDialogFragment dialog = new NewAppDialogFragment();
            dialog.show(ft, "");
        } else if (prefs.getBoolean("is_rate", true)) {
            FragmentTransaction ft = instance.getFragmentManager().beginTransaction();
            RateDialogFragment dialog = new RateDialogFragment();
            dialog.show(ft, "");
        } else if (timeout && lastBackPressTime < System.currentTimeMillis() - 2000) {
            Toast.makeText(instance, instance.getResources().getString(R.string.exit_back), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            instance.finish();
        }
    }

    /**
     * Starts at 0, so the first timed back press always shows the toast rather than exiting.
     */
    private static long lastBackPressTime = 0;

    /**
     * Builds a request with the registered test devices and loads it into the shared
     * interstitialAd. setup must have created that object first. The method runs again after each
     * shown ad is closed.
     */
    public static void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("DEA1840433CB6185973B78097E9A3206")
                .addTestDevice("711AA5577F06EFEE974C465484851D59")
                .addTestDevice("67504164A0457296DD5F81E5009CE195")
                .addTestDevice("404E063CA788C9E6E96DD4D770DFB006")
                .addTestDevice("26E6F96D4CCA484BBE700F63D8D4FDB7")
                .addTestDevice("847BF8D22F70690F99566A50E5177B39")
                .addTestDevice("0C86A8BC32517A1AA0D932A77202F594")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void setup(Bundle state) {

        // The locale is read only for the log line below; on N and later the first entry of the
        // locale list is used.
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        System.err.println("jdoe locale=" + locale);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);

        // Tabs whose content is an Intent need a LocalActivityManager. dispatchCreate with the
        // saved state has to happen before tabHost.setup is handed the manager. The lifecycle
        // methods below pass this screen's resume, pause, stop and destroy on to the tabs.
        mLocalActivityManager = new LocalActivityManager(this, false);
        mLocalActivityManager.dispatchCreate(state);
        tabHost.setup(mLocalActivityManager);

        // All four tabs start the same TabActivity; the tab extra, 1 to 4, is the only difference
        // between their intents.
        TabHost.TabSpec firstSpec = tabHost.newTabSpec("tag1");
        firstSpec.setIndicator(createTabIndicator(getString(R.string.hairstyle), R.drawable.tab1_selector));
        Intent firstIntent = new Intent(this, TabActivity.class);
        firstIntent.putExtra("tab", 1);
        firstSpec.setContent(firstIntent);
        tabHost.addTab(firstSpec);
        TabHost.TabSpec secondSpec = tabHost.newTabSpec("tag2");
        secondSpec.setIndicator(createTabIndicator(getString(R.string.manicure), R.drawable.tab2_selector));
        Intent secondIntent = new Intent(this, TabActivity.class);
        secondIntent.putExtra("tab", 2);
        secondSpec.setContent(secondIntent);
        tabHost.addTab(secondSpec);


        TabHost.TabSpec thirdSpec = tabHost.newTabSpec("tag3");

        thirdSpec.setIndicator(createTabIndicator(getString(R.string.makeup), R.drawable.tab3_selector));
        Intent thirdIntent = new Intent(this, TabActivity.class);
        thirdIntent.putExtra("tab", 3);
        thirdSpec.setContent(thirdIntent);
        tabHost.addTab(thirdSpec);

        TabHost.TabSpec fourthSpec = tabHost.newTabSpec("tag4");
        fourthSpec.setIndicator(createTabIndicator(getString(R.string.your_style), R.drawable.tab4_selector));
        Intent fourthIntent = new Intent(this, TabActivity.class);
        fourthIntent.putExtra("tab", 4);
        fourthSpec.setContent(fourthIntent);
        tabHost.addTab(fourthSpec);

        // Keeps the button in step with the newly shown tab: pager page index 2 hides it and any
        // other page shows it. If the tab view has no pager, or anything else throws, the
        // exception is printed and visibility stays as it was.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                try {
                    ViewPager pager = (ViewPager) tabHost.getCurrentView().findViewById(R.id.pager);
                    if (pager.getCurrentItem() == 2) {
                        FragmentEnvironmentTabs.instance.hideFab();
                    } else {
                        FragmentEnvironmentTabs.instance.showFab();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Must run before the button listener below can fire, because the click shows the
        // menuDialog that initMenu assigns.
        initMenu();

        fab = (FloatingActionButton)findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The show call is guarded by a null check on a lookup under the same tag that the
                // show call uses.
                FragmentManager fm = getSupportFragmentManager();
                if (fm.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                    menuDialog.show(fm, ContextMenuDialogFragment.TAG);
                }
            }
        });

        // Published only after the tabs and button exist; the static helpers and the tab listener
        // depend on it.
        instance = this;
        AppHelper.activity = this;

        // Bound to this activity on every setup, so a recreated activity gets its own ad object
        // before the first load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        loadInterstitialAd();
    }

    private void initMenu() {

        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(createMenuItems());
        menuParams.setClosableOutside(false);
        menuDialog = ContextMenuDialogFragment.newInstance(menuParams);
    }

    /**
     * The list order fixes the positions handled in onMenuItemClick: index 0 is the title-less
     * close item with no case, 1 rate, 2 other apps, 3 settings, 4 exit.
     */
    private List<MenuObject> createMenuItems() {
        List<MenuObject> menuItems = new ArrayList<>();
        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icn_close);

        MenuObject assess = new MenuObject(getString(R.string.assess_the_application));
        assess.setResource(R.drawable.icn_2);

        MenuObject more = new MenuObject(getString(R.string.other_applications));
        more.setResource(R.drawable.inc_other);

        MenuObject settings = new MenuObject(getString(R.string.settings));
        settings.setResource(R.drawable.icn_set);

        MenuObject exit = new MenuObject(getString(R.string.exit));
        exit.setResource(R.drawable.icn_exit);

        menuItems.add(close);
        menuItems.add(assess);
        menuItems.add(more);
        menuItems.add(settings);
        menuItems.add(exit);

        return menuItems;
    }

    public DialogFragment menuDialog;

    /**
     * Dispatches menu picks by position, matching the list order from createMenuItems; position 0
     * and any other unlisted position do nothing.
     */
    @Override
    public void onMenuItemClick(View view, int position) {
        switch (position) {
            case 1:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                    // Cleared only after the store activity has started, so a device with no
                    // handler for the market scheme keeps getting the rate dialog.
                    prefs.edit().putBoolean("is_rate", false).commit();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                // When no activity handles the market scheme, the same search is opened as a web
                // URL instead.
                Uri uri2 = Uri.parse("market://search?q=pub:Jane Doe");
                Intent otherAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                otherAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(otherAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Intent browserAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=Jane Doe"));
                    startActivity(browserAppIntent);
                }
                break;
            case 3:
                Intent s = new Intent(this, SettingsActivity.class);
                startActivity(s);
                break;
            case 4:
                // false skips the double-press toast, so exit finishes directly once no dialog is
                // due.
                showDialogOrExit(false);

                break;
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.main_tabs;
    }

    public void showFab() {
        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
        }
    }

    public void hideFab() {
        if (fab != null) {
            fab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // true turns on the two-second double-press rule in showDialogOrExit.
        showDialogOrExit(true);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case 3:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                Intent s = new Intent(this, SettingsActivity.class);
                startActivity(s);
                break;
            case 6:
                Uri uri2 = Uri.parse("market://search?q=pub:Jane Doe");
                Intent otherAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                otherAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(otherAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Intent browserAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=Jane Doe"));
                    startActivity(browserAppIntent);
                }
                break;
            case 2:
                showDialogOrExit(false);

                break;
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocalActivityManager.dispatchResume();
        isActive = true;

        // Re-applies the stored language on each resume. AppHelper.enabled is cleared before
        // recreate so that the onResume of the recreated activity does not recreate again.
        LanguageHelper.applyStoredLanguage(this);
        if (AppHelper.enabled) {
            AppHelper.enabled = false;
            recreate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mLocalActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocalActivityManager.dispatchStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocalActivityManager.dispatchDestroy(isFinishing());
    }

    /**
     * Counts calls in the showLevel preference and shows the interstitial only on calls that push
     * the count past 5 while an ad is loaded. In that case the callback waits for the ad to close.
     * Otherwise the new count is saved and the callback runs at once.
     */
    public void showInterstitialThen(final ActionCallback callback) {
        try {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(instance);
            int showLevel = prefs.getInt("showLevel", 0);
            showLevel++;
            // Example: stored 5 becomes 6, and the ad shows if it is loaded. If it is not, 6 is
            // saved, and each later call repeats the check with a higher count until an ad is
            // ready.
            if (showLevel > 5 && interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Removing the key resets the count to the default 0, so five calls pass
                        // and the sixth call after this is the first that can show the next ad.
                        prefs.edit().remove("showLevel").commit();

                        // Prepare the next interstitial.
                        loadInterstitialAd();

                        callback.onFinished();
                    }
                });

                interstitialAd.show();
            } else {
                prefs.edit().putInt("showLevel", showLevel).commit();

                callback.onFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFinished();
        }
    }
}
