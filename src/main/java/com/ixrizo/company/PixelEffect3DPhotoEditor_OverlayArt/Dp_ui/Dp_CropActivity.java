/*
 * Lets the user crop a photo whose file path arrives in the "image-path" intent extra, pick one of
 * nine frame shapes, rotate it, and pass the result on by storing it in the static croppedBitmap
 * before starting Dp_EditActivity. onCreate first shows a banner ad when a network is up, falling
 * back to a Unity banner if the AdMob load fails. It then runs initViews, decodes the file, scales
 * it with fitBitmapToScreen and hands it to the crop view. onClick dispatches on view id. Every
 * frame button calls resetSelection before tinting its own icon and label, so only one shape ever
 * appears selected.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.isseiaoki.simplecropview.CropImageView;
import com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.R;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import unnamed.AdError;
import unnamed.AdListenerAdapter;
import unnamed.AdRequest;
import unnamed.BaseActivity;

public class Dp_CropActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null unless the AdMob banner reports a load failure, since it is only created in that
     * callback.
     */
    public BannerView unityBanner;
    /**
     * Holds the screen-scaled copy of the decoded file, not the original-size image.
     */
    public Bitmap sourceBitmap;
    public LinearLayout cancelButton, okButton;
    public CropImageView cropView;
    public ImageView rotateLeftButton, rotateRightButton, iconFree, iconOriginal, icon1_1, icon3_4, icon4_3,
            icon4_6, icon6_4, icon9_16, icon16_9;
    public LinearLayout frameFree, frameOriginal, frame1_1, frame3_4, frame4_3, frame4_6, frame6_4, frame9_16, frame16_9;
    public LinearLayout bottomBannerLayout;
    public RelativeLayout adLayout;
    public AdView adView;
    /**
     * Carries the Appnext request into the AdMob request as custom-event extras.
     */
    public Bundle adExtras;
    public TextView labelFree, labelOriginal, label1_1, label3_4, label4_3, label4_6, label6_4, label9_16, label16_9;

    /**
     * Static, so the cropped image outlives this activity after finish() and stays reachable from
     * other classes in the process.
     */
    public static Bitmap croppedBitmap;


    /**
     * Must run after setContentView, since every lookup depends on that layout. It registers this
     * activity as the click listener for each frame, rotate and ok/cancel control, then marks Free
     * as the starting choice.
     */
    public final void initViews() {
        cropView = findViewById(R.id.cropImgView);

        frameFree = findViewById(R.id.lfree);
        frameFree.setOnClickListener(this);
        frameOriginal = findViewById(R.id.lOriginal);
        frameOriginal.setOnClickListener(this);
        frame1_1 = findViewById(R.id.l1_1);
        frame1_1.setOnClickListener(this);
        frame3_4 = findViewById(R.id.l3_4);
        frame3_4.setOnClickListener(this);
        frame4_3 = findViewById(R.id.l4_3);
        frame4_3.setOnClickListener(this);
        frame4_6 = findViewById(R.id.l4_6);
        frame4_6.setOnClickListener(this);
        frame6_4 = findViewById(R.id.l6_4);
        frame6_4.setOnClickListener(this);
        frame9_16 = findViewById(R.id.l9_16);
        frame9_16.setOnClickListener(this);
        frame16_9 = findViewById(R.id.l16_9);
        frame16_9.setOnClickListener(this);

        iconFree = findViewById(R.id.ll_free);
        iconOriginal = findViewById(R.id.ll_Original);
        icon1_1 = findViewById(R.id.ll_1_1);
        icon3_4 = findViewById(R.id.ll_3_4);
        icon4_3 = findViewById(R.id.ll_4_3);
        icon4_6 = findViewById(R.id.ll_4_6);
        icon6_4 = findViewById(R.id.ll_6_4);
        icon9_16 = findViewById(R.id.ll_9_16);
        icon16_9 = findViewById(R.id.ll_16_9);
        labelFree = findViewById(R.id.tv_free);
        labelOriginal = findViewById(R.id.tv_Original);
        label1_1 = findViewById(R.id.tv_1_1);
        label3_4 = findViewById(R.id.tv_3_4);
        label4_3 = findViewById(R.id.tv_4_3);
        label4_6 = findViewById(R.id.tv_4_6);
        label6_4 = findViewById(R.id.tv_6_4);
        label9_16 = findViewById(R.id.tv_9_16);
        label16_9 = findViewById(R.id.tv_16_9);

        // resetSelection dereferences all nine icons and labels, so it can only run once every
        // lookup above has been assigned.
        resetSelection();

        iconFree.setColorFilter(getResources().getColor(R.color.colorPrimary));
        labelFree.setTextColor(this.getResources().getColor(R.color.colorPrimary));

        // The crop mode is set to FREE to match the highlighted Free button, so the UI and the
        // crop frame agree before any click.
        cropView.setCropMode(CropImageView.CropMode.FREE);

        okButton = findViewById(R.id.ok);
        okButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(this);
        rotateLeftButton = findViewById(R.id.buttonRotate);
        rotateLeftButton.setOnClickListener(this);
        rotateRightButton = findViewById(R.id.RotateRight);
        rotateRightButton.setOnClickListener(this);
    }

    /**
     * Returns false when there is no active network (null info), and true while connected or still
     * connecting. It only decides whether an ad request is made at all.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Clears the tint from every icon and turns every label white. Callers then highlight exactly
     * one pair, which keeps a single visible selection.
     */
    public final void resetSelection() {
        iconFree.setColorFilter(null);
        iconOriginal.setColorFilter(null);
        icon1_1.setColorFilter(null);
        icon3_4.setColorFilter(null);
        icon4_3.setColorFilter(null);
        icon4_6.setColorFilter(null);
        icon6_4.setColorFilter(null);
        icon9_16.setColorFilter(null);
        icon16_9.setColorFilter(null);
        labelFree.setTextColor(this.getResources().getColor(R.color.white));
        labelOriginal.setTextColor(this.getResources().getColor(R.color.white));
        label1_1.setTextColor(this.getResources().getColor(R.color.white));
        label3_4.setTextColor(this.getResources().getColor(R.color.white));
        label4_3.setTextColor(this.getResources().getColor(R.color.white));
        label4_6.setTextColor(this.getResources().getColor(R.color.white));
        label6_4.setTextColor(this.getResources().getColor(R.color.white));
        label9_16.setTextColor(this.getResources().getColor(R.color.white));
        label16_9.setTextColor(this.getResources().getColor(R.color.white));
    }

    /**
     * Scales the image so one side matches the screen and the other keeps the image's aspect
     * ratio. This can upscale small images as well as shrink large ones. A null bitmap throws at
     * getWidth, and onCreate catches that.
     */
    public Bitmap fitBitmapToScreen(Bitmap bitmap) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;

        float origWidth = bitmap.getWidth();
        float origHeight = bitmap.getHeight();
        // The second ratio test passes unless the height is more than 1.5 times the width. On a
        // 1080x1920 screen, a 2000x3000 image is wider than the screen and becomes 1080x1620. A
        // 500x500 image becomes 1080x1080. A 600x1000 image fails both tests and becomes
        // 1152x1920.
        float origRatio = origWidth / origHeight;
        float origRatio2 = origHeight / origWidth;

        // Scale to the screen width unless the image is tall enough to be fitted by height
        if (origWidth > width || !(origHeight > height) && (origRatio > 0.75F || !(origRatio2 > 1.5F))) {
            height = width * origRatio2;
        } else {
            width = height * origRatio;
        }

        // The int casts truncate the float sizes. Passing false skips bilinear filtering when
        // resizing.
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
    }

    /**
     * Only defers to the default back behaviour, so no result code is set on this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Catching Error as well as Exception means failures during rotation or cropping, such as
     * running out of memory, show a toast instead of ending the app. The toast text is the same
     * for every case.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.RotateRight:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
                case R.id.buttonCancel:
                    finish();
                    break;

                case R.id.buttonRotate:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;

                case R.id.lOriginal:
                    resetSelection();
                    iconOriginal.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    labelOriginal.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                    // FIT_IMAGE locks the crop frame to the image's own aspect ratio.
                    cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;

                case R.id.lfree:
                    resetSelection();
                    iconFree.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    labelFree.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                    cropView.setCropMode(CropImageView.CropMode.FREE);
                    break;

                case R.id.l1_1:
                    resetSelection();
                    icon1_1.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label1_1.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                    cropView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.l3_4:
                    resetSelection();
                    icon3_4.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label3_4.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.l4_3:
                    resetSelection();
                    icon4_3.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label4_3.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.l4_6:
                    resetSelection();
                    icon4_6.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label4_6.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                    // 4:6 and 6:4 have no built-in mode here, so a custom ratio is set directly.
                    cropView.setCustomRatio(4, 6);
                    break;
                case R.id.l6_4:
                    resetSelection();
                    icon6_4.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label6_4.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                    cropView.setCustomRatio(6, 4);
                    break;
                case R.id.l9_16:
                    resetSelection();
                    icon9_16.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label9_16.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.l16_9:
                    resetSelection();
                    icon16_9.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label16_9.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.ok:

                    // The crop is taken before starting the editor, so the static field already
                    // holds the new image when the next activity opens.
                    croppedBitmap = cropView.getCroppedBitmap();

                    Intent intent1 = new Intent(Dp_CropActivity.this, Dp_EditActivity.class);
                    startActivity(intent1);
                    // Sets RESULT_OK before finish, so a caller that started this screen for a
                    // result sees success. Cancel finishes without setting a result.
                    setResult(RESULT_OK);
                    Log.e("#innnn", String.valueOf(croppedBitmap));
                    // Finishing removes the crop screen from the back stack, so going back from
                    // the editor skips it.
                    finish();
                    break;
            }
        } catch (Exception | Error e) {
            Toast.makeText(this, "Cannot crop this photo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the ad before loading the image, so an image failure still leaves the banner in
     * place.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dp_activity_crop);

        adExtras = new Bundle();

        adLayout = findViewById(R.id.linerdata);
        bottomBannerLayout = findViewById(R.id.bottomBanner);
        adView = findViewById(R.id.adView);

        // When offline, the ad containers are hidden entirely and no request is built.
        if (isNetworkAvailable()) {

            adLayout.setVisibility(View.VISIBLE);


            BannerAdRequest bannerAdRequest = new BannerAdRequest();

            bannerAdRequest.setCategories("Photography, Puzzle," +
                    "Tools," +
                    "Lifestyle," +
                    "Weather," +
                    "Action," +
                    "Adventure");

            bannerAdRequest.setPostback("Postback string");

            adExtras.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);

            // The Appnext request rides inside the AdMob request as extras for the
            // AppnextAdMobBannerAdapter custom event.
            AdRequest adRequest = new AdRequest.Builder()
                    .addCustomEventExtrasBundle(AppnextAdMobBannerAdapter.class,
                            adExtras).build();

            adView.loadAd(adRequest);
            // The listener is attached only after loadAd has been called on this view.
            adView.setAdListener(new AdListenerAdapter() {

                // Falls back to a Unity banner when the AdMob banner fails to load
                @Override
                public void onAdFailedToLoad(AdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill", adError.getMessage());
                    bottomBannerLayout.setVisibility(View.VISIBLE);
                    // The banner uses a fixed 320x50 size and the placement id from the banner_id
                    // string resource. It is added to the bottom layout, which is made visible
                    // first.
                    unityBanner = new BannerView(Dp_CropActivity.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerLayout.addView(unityBanner);
                    unityBanner.load();
                }
            });

        } else {
            // Both the container and the AdView are hidden, so no empty ad space is left.
            adLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }


        // A failure in initViews also lands in this catch, leaving later view fields null. A
        // missing or unreadable path makes decodeFile return null, fitBitmapToScreen then throws,
        // and the crop view is left without an image and a message is shown.
        try {
            initViews();
            String path = getIntent().getStringExtra("image-path");
            sourceBitmap = BitmapFactory.decodeFile(path);
            sourceBitmap = fitBitmapToScreen(sourceBitmap);
            // Only sets the bitmap if the crop view has none yet, so an image already present is
            // never replaced.
            if (cropView.getImageBitmap() == null) {
                cropView.setImageBitmap(sourceBitmap);
            }
        } catch (Exception | Error ignored) {
            // Whatever goes wrong in this block, the crop screen stays open with no image, and
            // only this message is shown.
            Toast.makeText(this, "Cannot open this photo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pass-through override with no extra behaviour.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pass-through override; nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
