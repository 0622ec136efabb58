/*
 * Main menu screen with buttons to start the app, rate it, open the privacy page and open a
 * configured link. It also has a promoted-app card and a Facebook native ad. The card shows one
 * random entry from the static lists that StartActivity fills from its cached JSON, or the offline
 * layout when those lists are empty. The native ad is requested only when online; populateNativeAd
 * fills its layout from a loaded ad, and onDestroy releases it. Back opens BackActivity unless
 * there is neither cached exit data nor a network.
 */
package com.syterel.spintoearn.Splash;

import app.splash.handlers.PermissionRequestClickListener;
import app.splash.handlers.SplashFlagResetTask;
import app.splash.handlers.SplashLinkClickListener;
import app.splash.handlers.SplashNativeAdListener;

import api.ApiConfig;

import com.squareup.picasso.Picasso;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.syterel.spintoearn.R;
import com.syterel.spintoearn.Screen.FirstScreenAct;

import base.BaseActivity;

import data.PrefsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainsplshActivity extends BaseActivity implements View.OnClickListener {

    public  PrefsManager prefs;
    public   ImageView rateButton;
    public  ImageView privacyButton;
    public  ImageView startButton;
    public  ImageView linkButton;
    public  ImageView moreButton;
    public  ImageView appIcon;
    public   ImageView appBanner;
    public  TextView installButton;
    public  TextView appName;
    public  RatingBar ratingBar;
    public   LinearLayout listLayout;
    public   LinearLayout fallbackLayout;
    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;
    public   LinearLayout adContainer;
    /**
     * nextInt(100000) % 10 in onCreate keeps the last digit, 0 to 9. It is then reduced modulo the
     * list size before use.
     */
    public int randomIndex;
    /**
     * Set by the first back press in the offline, no-cache case; SplashFlagResetTask is scheduled
     * with this activity 2000 ms later.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {

        // BackActivity can show something if there is cached exit JSON (read offline) or a network
        // (fetched). Only when both are missing does back stay on this screen.
        if (TextUtils.isEmpty(prefs.getString("exit_json")) && !isNetworkAvailable()) {
            if (backPressedOnce) {
                // Second back press
                adManager.onBackPressed();

            } else {
                // First back press → show toast and reset flag after delay
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new SplashFlagResetTask(this), 2000);
            }
        } else {
            // Otherwise open BackActivity
            startActivity(new Intent(MainsplshActivity.this, BackActivity.class));
            // finish takes this activity off the back stack, so leaving BackActivity does not
            // return here.
            finish();
        }

    }

    /**
     * Handles clicks on rate, privacy, start, and link buttons
     */
    @Override
    public void onClick(View v) {
        // Only the four buttons registered in onCreate reach this switch; moreButton has its own
        // listener.
        int id = v.getId();
        String message;
        Intent intent;
        Uri targetUri;

        switch (id) {
            case R.id.start: // Start menu
                intent = new Intent(getApplicationContext(), FirstScreenAct.class);
                startActivity(intent);
                break;

            case R.id.rate: // Open Google Play rating page
                // Rating needs a network; offline, a toast is shown and no intent is started.
                if (isNetworkAvailable()) {
                    openRatingPage();
                } else {
                    Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.privacy: // Open privacy page
                // WebActivitysplash loads ApiConfig.privacyLink, which
                // StartActivity.loadSplashJson replaces when the cached JSON holds a non-empty
                // privacy_link.
                intent = new Intent(getApplicationContext(), WebActivitysplash.class);

                startActivity(intent);
                break;

            case R.id.links: // Open configured link

                if (isNetworkAvailable()) {
                    // ApiConfig.acLink is replaced by StartActivity.loadSplashJson when the cached
                    // JSON holds a non-empty ac_link. If no installed app handles the URI, the
                    // catch below shows a toast.
                    targetUri = Uri.parse(ApiConfig.acLink);
                    intent = new Intent(Intent.ACTION_VIEW, targetUri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    message = "No Internet Connection..";
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
                break;


        }
    }

    /**
     * Initialize UI and set click listeners
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hide status bar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // prefs must be ready before any back press, since onBackPressed reads exit_json from it.
        prefs = PrefsManager.getInstance(this);  // Init shared prefs

        // Init buttons
        rateButton = findViewById(R.id.rate);
        privacyButton = findViewById(R.id.privacy);
        startButton = findViewById(R.id.start);
        linkButton = findViewById(R.id.links);
        moreButton = findViewById(R.id.morelinks);

        // Init dynamic content views
        listLayout = findViewById(R.id.onlines);
        fallbackLayout = findViewById(R.id.offline);

        // Set click listeners
        rateButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);

        // Choose a random index from the data list
        randomIndex = new Random().nextInt(100000) % 10;

        // Init ad UI elements
        appIcon = findViewById(R.id.ad_app_icon);
        ratingBar = findViewById(R.id.rating);
        appBanner = findViewById(R.id.image_ads);
        installButton = findViewById(R.id.install);
        appName = findViewById(R.id.ad_app_name);

        // Populate UI from fetched lists or fallback
        if (!StartActivity.bannerUrls.isEmpty() || !StartActivity.appLinks.isEmpty() ||
                !StartActivity.imageUrls.isEmpty() || !StartActivity.appNames.isEmpty()) {
            // The lists are filled together and may hold fewer than ten entries.
            randomIndex = randomIndex % StartActivity.imageUrls.size();

            // Example: randomIndex 7 with three entries becomes 7 % 3 = 1, so the icon, banner and
            // name all come from entry 1.
            Picasso.with(getApplicationContext()).load(StartActivity.imageUrls.get(randomIndex)).into(appIcon);
            Picasso.with(getApplicationContext()).load(StartActivity.bannerUrls.get(randomIndex)).into(appBanner);
            appName.setText(StartActivity.appNames.get(randomIndex));
            // The rating is fixed at 4 for every entry.
            ratingBar.setRating(4);

            // The listener receives only the activity; randomIndex is a public field it can read.
            installButton.setOnClickListener(new SplashLinkClickListener(this));

        } else {
            // Shown only when all four StartActivity lists are empty.
            listLayout.setVisibility(View.GONE);
            fallbackLayout.setVisibility(View.VISIBLE);
        }

        // Click listener for the more button
        moreButton.setOnClickListener(new PermissionRequestClickListener(this));

        // Set up native ad layout
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // Offline, the ad container is hidden and the fallback layout is shown, even when the
        // promoted card was filled above.
        if (isNetworkAvailable()) {
            nativeAdLayout.setVisibility(View.VISIBLE);

            // Load Facebook native ad
            nativeAd = new NativeAd(this, getString(R.string.facebook_native_placement_id));
            // The listener receives the activity; triggerPopulateAd is the static entry point that
            // takes a loaded ad.
            NativeAdListener nativeAdListener = new SplashNativeAdListener(this);

            // Request ad
            nativeAd.setAdListener(nativeAdListener);
            // loadAd returns at once; results arrive through the listener set above.
            nativeAd.loadAd();

        } else {
            nativeAdLayout.setVisibility(View.GONE);
            fallbackLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeAd is created only when onCreate saw a network, so it can be null here.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
    }

    public static void triggerShare(MainsplshActivity activity) {
        activity.shareImage();
    }

    /**
     * Static forwarders that let handler classes call this activity's methods with just a
     * reference to it.
     */
    public static void triggerPopulateAd(MainsplshActivity activity, NativeAd ad) {
        activity.populateNativeAd(ad);
    }

    public final void shareImage() {
        // Create share intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The image type is declared, and the share text goes in EXTRA_TEXT beside the stream.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, ApiConfig.shareText);

        // Convert bitmap to Uri; when the image can't be stored (null), the text is shared alone
        String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(),
                BitmapFactory.decodeResource(getResources(), R.drawable.logo), null, null);
        // insertImage stores the decoded logo in the device image store and returns its content
        // URI as a string, which receiving apps read through EXTRA_STREAM.
        Uri uri = imagePath == null ? null : Uri.parse(imagePath);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // Launch chooser
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }
    public final void populateNativeAd(NativeAd nativeAd) {
        // Detaches any views tied to this ad by an earlier registration before new ones are
        // registered.
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // With attachToRoot false, nativeAdLayout only supplies layout parameters; addView then
        // attaches the view. Each call adds another copy.
        adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adContainer);

        // Looked up through the activity after addView, so the choices container from the inflated
        // layout is already in the view tree.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Index 0 places the options view first in the container.
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable; media and icon
        // views are passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * Open Google Play page to rate the app
     */
    public void openRatingPage() {
        // The market scheme opens a store app; without one, startActivity throws
        // ActivityNotFoundException and a toast is shown.
        Uri uri = Uri.parse("market://details?id=" + getPackageName()); // Package name for rating
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Check if device has internet connection
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
