/*
 * Builds the app's home screen. It applies the saved language, asks for missing location and
 * notification permissions, and fills a header with the current time, the Gregorian date and the
 * Hijri date. A grid of animated buttons each shows a StartApp ad and opens a feature screen 900
 * ms later. When no usable position is stored, it reads the device location through
 * AppLocationService, saves the coordinates and reverse-geocodes them into city, state, country
 * and street preferences. A side drawer lists app-level actions matched by their text, and much
 * shared state, such as preferences, typefaces and the ad handler, is inherited from Utils.
 */
package com.PelviTo.Haqiba.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.adpater.AdapterMenu;
import com.PelviTo.Haqiba.fivepillars.FivePillarsActivity;
import com.PelviTo.Haqiba.map.GPSTracker;
import com.PelviTo.Haqiba.support.AppLocationService;
import com.PelviTo.Haqiba.support.LocationAddress;
import com.PelviTo.Haqiba.utils.LogUtils;
import com.PelviTo.Haqiba.utils.Utils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.common.collect.ComparisonChain;
import com.hijridate.HijriCalendarDate;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.varunest.sparkbutton.SparkButton;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The class registers itself as a View.OnClickListener through onClick, while the buttons set up
 * in onCreate use their own anonymous listeners. The preference keys, SavePref, LoadPref,
 * saveString, tf2, pref_time, notify, pos, handler_ad and runnable_ad used throughout are
 * inherited from Utils or its supertypes.
 */
public class ActivityMain extends Utils implements View.OnClickListener {

    /**
     * This is always an English day name, because dayFormat is built with Locale.US.
     */
    String weekDay = "";

    /**
     * Created in onCreate and used by onConfigurationChanged, onPostCreate and
     * onOptionsItemSelected. Those callbacks dereference it without a null check, so they depend
     * on onCreate having completed first.
     */
    ActionBarDrawerToggle mDrawerToggle;

    GPSTracker gps;
    /**
     * Holds the dialog from the latest showProgress call; each call replaces it with a new
     * ProgressDialog.
     */
    ProgressDialog showProgressDialog;
    public DrawerLayout Drawer;
    public ListView category_list;
    AdapterMenu adapter;
    /**
     * Filled in onCreate. Its order is the drawer's display order, and a tap is resolved by the
     * text at the tapped position, not by the index.
     */
    ArrayList<String> arr_items = new ArrayList<>();


    /**
     * txt_time is written on every onResume; txt_date and txt_title are written once in onCreate.
     */
    TextView txt_time, txt_date, txt_title;


    LinearLayout main_layout;

    /**
     * Each button is bound in onCreate and gets an anonymous listener that shows an ad, plays its
     * animation and then opens one screen.
     */
    SparkButton img_prayer, img_calendar, img_qibla, img_mosquee, img_tasbee, img_hadith, img_date, img_pillar, img_duas, img_names, img_quran, img_aboutus;
    /**
     * Compared with resultCode in onActivityResult: a match runs getLocation, and any other result
     * runs getLoc.
     */
    private static final int LOCATION_INTENT_CALLED = 1;
    /**
     * Request code for the permission request made in onCreate; onRequestPermissionsResult reruns
     * getLoc only for this code.
     */
    private static final int PERMISSIONS_REQUESTED = 2;

    /**
     * Created in onCreate and replaced by getLoc1. onDestroy stops GPS use on whichever instance
     * is current, then stops the AppLocationService service.
     */
    AppLocationService appLocationService;
    /**
     * Set by interstitialads and read by its load listener and by showInter, which show it only
     * when it is loaded and not invalidated.
     */
    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    /**
     * Built at field initialization with this activity as its context; showAd is called from every
     * feature button and from onBackPressed.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    // Pieces of the expected package name
    String packageCheckPartOne = "co";
    /**
     * The six pieces are joined in declaration order in onCreate and compared with
     * getPackageName(); compareTo gives 0 only for an exact, case-sensitive match.
     */
    String packageCheckPartTwo = "m.Haqi";
    String packageCheckPartThree = "bat_A";
    String packageCheckPartFour = "lmumin.";
    String packageCheckPartFive = "Haq";
    String packageCheckPartSix = "iba";

    /**
     * Overrides the inherited loadlist with an empty body, so calling it on this screen has no
     * effect.
     */
    @Override
    public void loadlist() {

    }

    /**
     * Log tag used by the interstitial ad listener callbacks.
     */
    private final String TAG = ActivityMain.class.getSimpleName();

    /**
     * The language is applied before any getString call below, so the title, the month name and
     * the drawer texts come out in the chosen language. The permissions are requested before the
     * location lookup, and the header and drawer are built last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        fullscreen();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Reads the saved language code, with "en" as the fallback when none has been stored yet.
        final String locale = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(USER_LANGUAGES, "en");
        LogUtils.i("in onCreate", "preferences = " + locale);
        // Initializes the StartApp SDK before any startAppAd.showAd call can run from the
        // listeners set up below.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Crashes on purpose when the package name is not the expected one
        if (getPackageName().compareTo(packageCheckPartOne+packageCheckPartTwo+packageCheckPartThree+packageCheckPartFour+packageCheckPartFive+packageCheckPartSix)!=0){
            ((String) null).getBytes();}
        // Sets both the JVM default locale and the resources configuration. The default locale is
        // used by SimpleDateFormat when no locale is given and by the Geocoder in getLoc; the
        // resources configuration is used by getString.
        if (locale != null) {
            Locale myLocale = new Locale(locale);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        // Created before the permission request, so onRequestPermissionsResult, which can arrive
        // once the user answers, finds it ready for getLoc.
        appLocationService = new AppLocationService(ActivityMain.this);
        // The location and, from Android 13, the notification permissions are asked for when missing
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS}) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && (Build.VERSION.SDK_INT >= 33 || !permission.equals(Manifest.permission.POST_NOTIFICATIONS))) {
                missing.add(permission);
            }
        }
        // An empty list skips the system dialog, so a user who has granted everything sees no
        // prompt and gets no permission callback from here.
        if (!missing.isEmpty()) {
            requestPermissions(missing.toArray(new String[0]), PERMISSIONS_REQUESTED);
        }

        // Wraps the app name in a font tag so the action bar title renders in white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "#ffffff" + "\">" + getString(R.string.app_name) + "</font>"));
        typeface();
        rate();

        Analytics(getString(R.string.app_name));
        txt_time = findViewById(R.id.txt_time);
        txt_date = findViewById(R.id.txt_date);
        txt_title = findViewById(R.id.txt_title);

        main_layout = findViewById(R.id.main_layout);
        img_prayer = findViewById(R.id.img_prayer);
        img_calendar = findViewById(R.id.img_calendar);
        img_qibla = findViewById(R.id.img_qibla);
        img_mosquee = findViewById(R.id.img_mosquee);
        img_tasbee = findViewById(R.id.img_tasbee);
        img_hadith = findViewById(R.id.img_hadith);
        img_date = findViewById(R.id.img_date);
        img_pillar = findViewById(R.id.img_pillar);
        img_duas = findViewById(R.id.img_duas);
        img_names = findViewById(R.id.img_names);
        img_quran = findViewById(R.id.img_quran);
        img_aboutus = findViewById(R.id.img_aboutus);

        // All twelve button listeners share one pattern: show a StartApp ad, play the SparkButton
        // animation, then post the launch 900 ms later to a new Handler on the main thread. This
        // gives the animation time to play before the new screen covers it, and each tap posts its
        // own delayed launch.
        img_prayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_prayer.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, PrayerTimesActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing PrayerTimesActivity in the
                        // task to the front and closes the activities above it, instead of
                        // stacking a second copy. The other buttons launch without flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);

            }
        });

        img_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_calendar.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, ActivityCalender.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);
            }
        });
        img_qibla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the animation starts before the ad call, the reverse of the other buttons;
                // the delayed launch is the same.
                img_qibla.playAnimation();
                startAppAd.showAd();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, ActivityQibla.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);
            }
        });
        img_mosquee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_mosquee.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, MapActivity.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);

            }
        });
        img_tasbee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_tasbee.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, TasbeeActivity.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);
            }
        });
        img_hadith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_hadith.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, ActivityHadith.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);
            }
        });

        img_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_date.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, DateConverter.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);

            }
        });
        img_pillar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_pillar.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, FivePillarsActivity.class);

                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);
            }
        });
        img_duas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_duas.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, ActivityDuas.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);

            }
        });
        img_names.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_names.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, ActivityNamesList.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);

            }
        });
        img_quran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_quran.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, QuranChose.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);
            }
        });
        // Opens ActivityAbout without the "val" extra that the drawer's About entry adds.
        img_aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppAd.showAd();
                img_aboutus.playAnimation();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ActivityMain.this, ActivityAbout.class);
                        startActivity(intent);
                        ComparisonChain.start();
                    }
                }, 900);

            }
        });
        // The month comes from monthFormat, which uses the default locale set above, so it follows
        // the chosen language. The weekday stays English. The text has the shape "<month> <day>,
        // <year> <weekday>".
        final Calendar today = Calendar.getInstance();
        // The pattern EEEE gives the full day name, for example "Tuesday".
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        // No locale is passed, so the month name uses the default locale set from the language
        // preference above; with "en" it is the full English month name.
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
        String month = monthFormat.format(today.getTime());
        gps = new GPSTracker(this);
        weekDay = dayFormat.format(today.getTime());
        // Day of month and year are appended as raw ints, so a single-digit day has no leading
        // zero.
        txt_date.setText(month + " " + today.get(Calendar.DAY_OF_MONTH) + ", " + today.get(Calendar.YEAR) + " " + weekDay);
        txt_date.setTypeface(tf2);
        txt_title.setTypeface(tf2);
        txt_time.setTypeface(tf2);
        LogUtils.i("txt_time " + txt_time.getTypeface());
        Calendar hijriDay = Calendar.getInstance();
        hijriDay.add(Calendar.DATE, 0);
        // Day, month and year from HijriCalendarDate are joined with single spaces, each call
        // receiving today's calendar and 0.
        String hijriDate = HijriCalendarDate.getSimpleDateDay(hijriDay, 0) + " " + HijriCalendarDate.getSimpleDateMonth(hijriDay, 0) + " " + HijriCalendarDate.getSimpleDateYear(hijriDay, 0);
        txt_title.setText(hijriDate);
        LogUtils.i(LoadPref(USER_MLAT) + " lat " + LoadPref(USER_MLNG));
        // When no latitude has been saved, both coordinates are set to "0.0" so they are not left
        // empty; "0.0" then counts as having no position yet in the check below.
        if (LoadPref(USER_LAT).equals("")) {
            SavePref(USER_LAT, "0.0");
            SavePref(USER_LNG, "0.0");
        }
        // Because && binds tighter than ||, this is true in three cases: a manual latitude is
        // stored; a manual longitude is stored and the saved latitude is empty; or the saved
        // latitude is "0.0". For example, once the "0.0" defaults above are saved with no manual
        // values, the last case holds.
        if (!LoadPref(USER_MLAT).equals("") || !LoadPref(USER_MLNG).equals("") && LoadPref(USER_LAT).equals("")
                || LoadPref(USER_LAT).equals("0.0")) {
            // When online, getLoc reads and geocodes the position now. When offline, only
            // showalert runs and the stored position is left as it is.
            if (isOnline()) {
                getLoc();

            } else {
                showalert();
            }
        }

        category_list = findViewById(R.id.category_list);

        Drawer = findViewById(R.id.drawerLayout);
        (mDrawerToggle = new ActionBarDrawerToggle(this, Drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            // Opening or closing the drawer invalidates the options menu, so onCreateOptionsMenu
            // runs again and the toolbar menu is rebuilt.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                supportInvalidateOptionsMenu();
            }

        }).setDrawerIndicatorEnabled(true);
        // The toggle listens to drawer slides so the toolbar indicator follows the drawer;
        // syncState then sets the indicator to the drawer's current state.
        Drawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // Cleared first so the list holds exactly the nine entries added here.
        arr_items.clear();
        arr_items.add(getString(R.string.menu_moreapps));
        arr_items.add(getString(R.string.menu_rate_app));
        arr_items.add(getString(R.string.menu_share));
        arr_items.add(getString(R.string.menu_compass_themes));
        arr_items.add(getString(R.string.menu_facebook));
        arr_items.add(getString(R.string.menu_instruction));
        arr_items.add(getString(R.string.menu_feedback));
        arr_items.add(getString(R.string.menu_about));
        arr_items.add(getString(R.string.menu_exit));


        adapter = new AdapterMenu(ActivityMain.this, arr_items);
        category_list.setAdapter(adapter);
        // pos is inherited; the same index is used both to highlight the adapter row and to scroll
        // the list.
        adapter.setSelection(pos);
        category_list.setSelection(pos);

        category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The drawer closes before the chosen action starts, and the tapped row becomes
                // the highlighted one.
                Drawer.closeDrawer(category_list);
                adapter.setSelection(position);

                category_list.setFocusable(false);

                // position indexes arr_items, which the adapter was built from, so the list and
                // the adapter rows stay in the same order.
                String item = arr_items.get(position);
                LogUtils.i(" item is" + item);
                // Items are told apart by comparing the row text with the same string resources,
                // so reordering the adds above keeps each action right. An entry whose text
                // matches none of the branches does nothing.
                if (item.equals(getString(R.string.menu_moreapps))) {
                    Uri uri = Uri.parse(getString(R.string.play_url));
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(shareIntent);
                } else if (item.equals(getString(R.string.menu_rate_app))) {
                    Uri uri = Uri.parse(getString(R.string.play_rate_url));
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(shareIntent);
                } else if (item.equals(getString(R.string.menu_share))) {
                    // Shares plain text through a chooser titled by share_via; the subject is the
                    // app name and the body is the store rating link.
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT,
                            getString(R.string.play_rate_url));
                    startActivity(Intent
                            .createChooser(intent, getString(R.string.share_via)));
                } else if (item.equals(getString(R.string.menu_compass_themes))) {
                    startActivity(new Intent(ActivityMain.this, ActivityThemes.class));
                } else if (item.equals(getString(R.string.menu_facebook))) {
                    Uri uri = Uri.parse(getString(R.string.facebook_url));
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(shareIntent);
                } else if (item.equals(getString(R.string.menu_instruction))) {
                    // Both the instruction and about screens receive a "val" extra naming the
                    // content to show.
                    startActivity(new Intent(ActivityMain.this, ActivityInstruction.class).putExtra("val", "instruction"));
                } else if (item.equals(getString(R.string.menu_feedback))) {
                    // Feedback opens the same play_rate_url link as the rate entry.
                    Uri uri = Uri.parse(getString(R.string.play_rate_url));
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(shareIntent);
                } else if (item.equals(getString(R.string.menu_about))) {
                    startActivity(new Intent(ActivityMain.this, ActivityAbout.class).putExtra("val", "about"));
                } else if (item.equals(getString(R.string.menu_exit))) {
                    // Removes the pending inherited ad callback before finishing, as onBackPressed
                    // and onDestroy also do.
                    handler_ad.removeCallbacks(runnable_ad);
                    ActivityMain.this.finish();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the drawer toggle can update its indicator after a configuration change
        // such as rotation.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated main_page menu show in the toolbar.
        getMenuInflater().inflate(R.menu.main_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        LogUtils.i("menu " + id);
        // The if chain, the switch and the last if are separate checks, so an id that matches none
        // still reaches the drawer toggle. Home finishes this screen, and settings opens
        // ActivitySettings.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_setting) {
            startActivity(new Intent(this, ActivitySettings.class));
        }
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Refresh restarts this screen: a new ActivityMain starts, this one finishes, and
                // overridePendingTransition(0, 0) removes the switch animation, so onCreate reruns
                // with the current language and location.
                startActivity(new Intent(this, ActivityMain.class));
                finish();
                overridePendingTransition(0, 0);
                break;
        }
        if (item.getItemId() == R.id.langugage_settings) {
            startActivity(new Intent(this, Activitylangradio.class));
        }
        // When the drawer toggle handles the item it returns true and the event is consumed;
        // otherwise the superclass decides.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after the activity's state is restored, so the indicator matches a drawer that
        // was restored open or closed.
        mDrawerToggle.syncState();
    }

    @Override
    protected void onDestroy() {
        // Removing the inherited ad runnable keeps handler_ad from running it after this activity
        // is gone.
        handler_ad.removeCallbacks(runnable_ad);
        // Sets RESULT_CANCELED with an empty Intent for any caller that started this screen for a
        // result.
        setResult(RESULT_CANCELED, new Intent());
        LogUtils.i("", "destroy");
        // Runs only when a location service object exists: GPS use on it is stopped first, then
        // AppLocationService is stopped as a started service.
        if (appLocationService != null) {
            appLocationService.stopUsingGPS();
            stopService(new Intent(ActivityMain.this, AppLocationService.class));
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An ad is shown on every back press, before the drawer closes and the exit dialog
        // appears, even if the user then cancels.
        startAppAd.showAd();
        if (Drawer.isDrawerOpen(category_list)) {
            Drawer.closeDrawer(category_list);
        }
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; only Ok or
        // cancel closes it. Cancel has no callback, so it just closes the dialog.
        new MaterialDialog.Builder(this).title(R.string.app_name)
                .content("Are you want to exit app.")
                .cancelable(false)
                .positiveText("Ok")
                .positiveColor(Color.parseColor("#379e24"))
                .negativeText(android.R.string.cancel)
                .negativeColor(Color.parseColor("#379e24"))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Sets the inherited startadInterval to 10 * 1000 = 10000, then removes
                        // the pending ad callback before finishing.
                        startadInterval = 10 * 1000;
                        handler_ad.removeCallbacks(runnable_ad);
                        ActivityMain.this.finish();
                    }
                }).build().show();


    }


    /**
     * Creates and shows a new progress dialog with a title and please-wait text; it stays open
     * until dismissed through showProgressDialog.
     */
    public void showProgress() {
        showProgressDialog = new ProgressDialog(this);
        showProgressDialog.setTitle(R.string.progress_dialog);
        showProgressDialog.setMessage(getString(R.string.please_wait));
        showProgressDialog.show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(" on activity result" + resultCode + " " + data);
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so neither matches 1. Any such result leads to
        // getLoc, which means returning from any activity started for a result repeats the
        // location lookup.
        if (resultCode == LOCATION_INTENT_CALLED) {
            LogUtils.i(" on log", "if  condition");
            getLocation();
        }

        else {
            getLoc();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A location grant, precise or approximate, reruns the lookup as the location settings' return does
        int coarse = Arrays.asList(permissions).indexOf(Manifest.permission.ACCESS_COARSE_LOCATION);
        // indexOf gives -1 when coarse location was not in the request, or when the array is empty
        // because the request was interrupted. The check on coarse therefore comes before
        // grantResults is indexed, and a denied or unrelated result does nothing.
        if (requestCode == PERMISSIONS_REQUESTED && coarse >= 0 && grantResults[coarse] == PackageManager.PERMISSION_GRANTED) {
            getLoc();
        }
    }

    /**
     * Reads the current position from appLocationService. When there is one, it saves latitude and
     * longitude and then the first reverse-geocoded address; with no position, it shows the
     * settings alert and empties the four address preferences.
     */
    public void getLoc() {
        try {
            Location location = appLocationService.getLocation();
            LogUtils.i("location " + location);

            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Coordinates are saved as decimal strings, a latitude of 12.5 becoming "12.5",
                // before geocoding, so they are kept even when getFromLocation throws.
                saveString(USER_LAT, String.valueOf(latitude));
                saveString(USER_LNG, String.valueOf(longitude));
                Geocoder geocoder;
                List<Address> addresses = null;
                geocoder = new Geocoder(this, Locale.getDefault());
                // At most one address is requested, so the loop runs once at most. A null or empty
                // result leaves the previously stored address fields unchanged.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses == null) addresses = new ArrayList<>();
                for (Address address : addresses) {
                    LogUtils.i(address.getLocality() + " city " + address.getAdminArea() + " state " + address.getCountryName());
                    // Any of these Address getters can return null, and each value is passed to
                    // SavePref as returned.
                    String city = address.getLocality();
                    String country = address.getCountryName();
                    String state = address.getAdminArea();
                    String knownName = address.getSubLocality();
                    if (address != null) {
                        SavePref(USER_CITY, city);
                        SavePref(USER_STATE, state);
                        SavePref(USER_COUNTRY, country);
                        SavePref(USER_STREET, knownName);
                    }

                }
            } else {
                // On a null location the alert is shown first, then city, state, street and
                // country are set to empty strings so no earlier address is left.
                showSettingsAlert();

                SavePref(USER_CITY, "");
                SavePref(USER_STATE, "");
                SavePref(USER_STREET, "");
                SavePref(USER_COUNTRY, "");

            }
        } catch (IOException e) {
            // An IOException from the geocoder, for example when the service cannot be reached,
            // clears the four address fields the same way, while the coordinates saved above
            // remain.
            e.printStackTrace();
            SavePref(USER_CITY, "");
            SavePref(USER_STATE, "");
            SavePref(USER_STREET, "");
            SavePref(USER_COUNTRY, "");
        }
    }


    /**
     * Works like getLoc but creates a fresh AppLocationService, which replaces the field that
     * onDestroy stops, and hands address lookup to LocationAddress instead of a Geocoder. With no
     * position it calls showalert rather than showSettingsAlert and leaves the stored address
     * fields untouched.
     */
    public  void  getLoc1() {
        appLocationService = new AppLocationService(this);
        Location location = appLocationService.getLocation();
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LogUtils.i(latitude + " location " + longitude);

            saveString(USER_LAT, String.valueOf(latitude));
            saveString(USER_LNG, String.valueOf(longitude));
            LocationAddress locationAddress = new LocationAddress();
            locationAddress.getAddressFromLocation(ActivityMain.this);
        } else {
            showalert();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        font();
        // pref_time is inherited: "0" selects the 12-hour clock, and any other value the 24-hour
        // one. For 14:05, "hh:mm aa" with Locale.US gives "02:05 PM", and "HH:mm" gives "14:05".
        if (pref_time.equals("0")) {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
            String currentTime12 = sdf.format(new Date());
            txt_time.setText(currentTime12);
        } else {
            // No locale is given, so this format follows the default locale set from the language
            // preference. The time shown is the time of the latest resume, since txt_time is set
            // only here.
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            String currentTime24 = dateFormat.format(new Date());
            System.out.println(currentTime24);
            txt_time.setText(currentTime24);
        }
        try {
            // notify is inherited: "0" calls initPrayerTimes(0), and any other value calls
            // cancel(). A ParseException or NullPointerException, such as from a null notify, is
            // caught and printed, so onResume still completes.
            if (notify.equals("0")) {
                initPrayerTimes(0);
            } else {
                cancel();

            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Maps eleven button ids straight to their screens, with no ad or delay; img_aboutus has
        // no case, so its id does nothing here.
        switch (view.getId()) {
            case R.id.img_prayer:
                startActivity(new Intent(ActivityMain.this, PrayerTimesActivity.class));
                break;
            case R.id.img_calendar:
                startActivity(new Intent(ActivityMain.this, ActivityCalender.class));
                break;
            case R.id.img_qibla:
                startActivity(new Intent(ActivityMain.this, ActivityQibla.class));
                break;
            case R.id.img_mosquee:
                startActivity(new Intent(ActivityMain.this, MapActivity.class));
                break;
            case R.id.img_tasbee:
                startActivity(new Intent(ActivityMain.this, TasbeeActivity.class));
                break;
            case R.id.img_hadith:
                startActivity(new Intent(ActivityMain.this, ActivityHadith.class));
                break;
            case R.id.img_date:
                startActivity(new Intent(ActivityMain.this, DateConverter.class));
                break;
            case R.id.img_pillar:
                startActivity(new Intent(ActivityMain.this, FivePillarsActivity.class));
                break;
            case R.id.img_duas:
                startActivity(new Intent(ActivityMain.this, ActivityDuas.class));
                break;
            case R.id.img_names:
                startActivity(new Intent(ActivityMain.this, ActivityNamesList.class));
                break;
            case R.id.img_quran:
                startActivity(new Intent(ActivityMain.this, QuranChose.class));
                break;
        }
    }

    @Override
    public void onStart() {
        // Reapplies the saved language before super.onStart each time the screen starts, including
        // on return from other screens, so a changed preference takes effect for later string and
        // date lookups.
        final String locale = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(USER_LANGUAGES, "en");
        LogUtils.i("in onCreate", "preferences = " + locale);
        if (locale != null) {
            Locale myLocale = new Locale(locale);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        super.onStart();
    }

    /**
     * Creates a new Audience Network interstitial for the placement id resource and loads it. The
     * listener shows the ad as soon as it loads, so one call both loads and displays, and each
     * call replaces mInterstitialAd.
     */
    public void interstitialads() {
        mInterstitialAd = new InterstitialAd(/*Context*/ this, /*Audience Network placement ID*/ getString(R.string.fb_ad_unit_id_interstitial));

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (mInterstitialAd == null || !mInterstitialAd.isAdLoaded() || mInterstitialAd.isAdInvalidated()) {

                } else {
                    mInterstitialAd.show();
                }

                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build());

    }

    /**
     * Shows the interstitial only if one exists, has loaded and has not been invalidated;
     * otherwise it does nothing and does not start a load.
     */
    private void showInter() {
        if (mInterstitialAd == null || !mInterstitialAd.isAdLoaded() || mInterstitialAd.isAdInvalidated()) {

        } else {
            mInterstitialAd.show();
        }
    }
}
