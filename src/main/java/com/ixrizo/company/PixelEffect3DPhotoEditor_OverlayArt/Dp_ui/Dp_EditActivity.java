/*
 * Runs the photo editing screen: the cropped bitmap from the crop screen is shown in mainImage,
 * and the user adds a pixel overlay, a frame, a tint, text and stickers through toolbar buttons
 * that open bottom panels, dialogs or other activities. Saving draws canvasLayout into one bitmap,
 * writes it as a PNG on a background task, and then goes to the share screen, either after an
 * interstitial ad or directly. Data passes between screens through static fields:
 * Dp_CropActivity.croppedBitmap and Dp_AddTextActivity.textBitmap come in, and
 * EditorState.savedBitmap and savedImagePath go out. onCreate requests a banner (with a Unity
 * banner as fallback) and an interstitial, then wires the views in initViews, which must run once
 * before any click or resume.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_other.HorizontalListView;
import com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AdError;
import unnamed.AdListenerAdapter;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.EditorState;
import unnamed.EffectFilters;
import unnamed.EffectIconAdapter;
import unnamed.EffectThumb;
import unnamed.FrameAdapter;
import unnamed.FrameThumb;
import unnamed.StickerAdapter;
import unnamed.TemplateAdapter;

/**
 * The activity is its own click listener, so one onClick dispatches every toolbar button by view
 * id.
 */
public class Dp_EditActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public ImageView saveButton;
    public ImageView pixelEffectButton;
    public ImageView textButton;
    public ImageView stickerButton;
    public ImageView effectButton;
    public ImageView colorButton;
    public ImageView framesButton;
    /**
     * Holds the cropped photo; the filter list's effects are applied to this view.
     */
    public ImageView mainImage;
    /**
     * Shows the chosen pixel overlay bitmap and carries the tint set by the color dialog or the
     * template list.
     */
    public ImageView effectImage;
    /**
     * Shows the chosen frame bitmap; the no-frame button clears it to null.
     */
    public ImageView frameImage;
    /**
     * The layout whose drawing becomes the saved image.
     */
    public RelativeLayout canvasLayout;
    /**
     * Panel holding the pixel overlay list; it, frameLayout and effectLayout are switched so that
     * at most one is visible after a toolbar click.
     */
    public LinearLayout templateLayout;
    public LinearLayout frameLayout;
    public LinearLayout effectLayout;
    public LinearLayout bannerLayout;
    public ImageView noEffectButton;
    public ImageView noFrameButton;
    public HorizontalListView templateListView;
    public HorizontalListView frameListView;
    public HorizontalListView effectListView;
    public StickerView stickerView;
    public TemplateAdapter templateAdapter;
    public EffectIconAdapter effectAdapter;
    /**
     * Thumbnails for the overlay list; position n must match EditorState.effectResIds[n].
     */
    public ArrayList<EffectThumb> effectThumbs;
    /**
     * Thumbnails for the frame list; position n must match EditorState.frameResIds[n].
     */
    public ArrayList<FrameThumb> frameThumbs;
    public FrameAdapter frameAdapter;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    /**
     * Filled with 18 copies of one icon by setupEffectList, so the filter list has 18 rows.
     */
    public ArrayList<Integer> effectIcons = new ArrayList<Integer>();
    /**
     * Sticker drawable ids in grid order; a tapped grid position indexes this list directly.
     */
    public ArrayList<Integer> stickers = new ArrayList<Integer>();
    public AdView adView;
    /**
     * Visible only when a network is available at create time.
     */
    public RelativeLayout dataLayout;

    /**
     * Null until a load succeeds; reset to null on a failed load and after the ad is dismissed.
     * onPostExecute chooses the ad path by checking this field.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created only when the AdMob banner fails to load.
     */
    public BannerView mBannerAd;


    /**
     * Carries the Appnext banner request as custom event extras; it is also handed to
     * loadInterstitialAd and reloadInterstitial.
     */
    public Bundle adBundle;


    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dp_activity_edit);
        // Created before any branch, so the bundle exists for loadInterstitialAd and for the
        // reload after the ad is dismissed, even when offline.
        adBundle = new Bundle();

        dataLayout = findViewById(R.id.linerdata);
        bannerLayout = findViewById(R.id.bottomBanner);
        adView = findViewById(R.id.adView);


        // Banners are requested only when online; offline, both the data area and the AdMob view
        // are hidden and no banner is loaded.
        if (isNetworkAvailable()) {
            dataLayout.setVisibility(View.VISIBLE);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            // The request is stored under a fixed key and attached below as extras for the Appnext
            // banner adapter class.
            adBundle.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
            AdRequest adRequest = new AdRequest.Builder()
                    .addCustomEventExtrasBundle(AppnextAdMobBannerAdapter.class, adBundle).build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListenerAdapter() {
                @Override
                public void onAdFailedToLoad(AdError error) {
                    super.onAdFailedToLoad(error);
                    Log.e("#faill", error.getMessage());

                    // Fall back to a Unity banner when the AdMob banner fails
                    bannerLayout.setVisibility(View.VISIBLE);
                    // The fallback banner is 320 by 50 and is added to bottomBanner, which is made
                    // visible just before.
                    mBannerAd = new BannerView(Dp_EditActivity.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bannerLayout.addView(mBannerAd);
                    mBannerAd.load();
                }
            });
        } else {
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
        // The interstitial is requested whether or not a network is present; a failed load leaves
        // the field null, and saving then uses the Unity path.
        loadInterstitialAd(adBundle);


        // Preloads the Unity placement so UnityAds.isReady can be true by the time a save
        // finishes.
        UnityAds.load(getString(R.string.interstitial));

        // Runs last; it reads Dp_CropActivity.croppedBitmap, so that must be set before this
        // screen starts.
        initViews();
    }


    /**
     * Releases the AdMob banner along with the activity.
     */
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Builds an Appnext interstitial configuration (button color, categories, skip text, sound on,
     * autoplay), attaches it as extras for the Appnext interstitial adapter and loads the ad unit
     * from resources. The result arrives asynchronously: on success it is stored in
     * interstitialAd, and on failure the field is set to null.
     */
    public final void loadInterstitialAd(Bundle bundle) {

        InterstitialConfig config = new InterstitialConfig();
        config.setButtonColor("#6AB344");
        config.setPostback("Your_Postback_Params");
        config.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure,Music,Productivity");
        config.setSkipText("Skip");
        config.setMute(false);
        config.setAutoPlay(true);
        config.setCreativeType("managed");
        config.setOrientation("not_set");

        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("AppnextConfiguration", config);
        AdRequest adRequest = new AdRequest.Builder()
                .addCustomEventExtrasBundle(AppnextAdMobCustomEventInterstitial.class, bundle1).build();
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The outer field is named explicitly because the callback parameter hides it.
                Dp_EditActivity.this.interstitialAd = interstitialAd;
                Log.e("#losas", "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e("#faiii", adError.getMessage());

                interstitialAd = null;
            }
        });
    }

    /**
     * Pauses the banner while the screen is hidden; onResume resumes it.
     */
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Also runs when returning from the share or text screen, which re-enables sticker editing
     * after a save.
     */
    public void onResume() {
        super.onResume();
        // Pairs with the setLocked(true) call that saveImage makes before capturing the layout.
        stickerView.setLocked(false);
        if (adView != null) {
            adView.resume();
        }

    }

    // Pointer capture is not used by this screen.
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    /**
     * Returns true for a connected or connecting network, and false when no active network exists,
     * in which case getActiveNetworkInfo returns null.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Locks the sticker layer, flattens canvasLayout on the UI thread, keeps the bitmap in
     * EditorState.savedBitmap and hands it to SaveImageTask for the file write.
     */
    public final void saveImage() {
        stickerView.setLocked(true);

        Bitmap bitmap = captureLayout(canvasLayout);
        EditorState.savedBitmap = bitmap;
        // The share screen opens from onPostExecute, once the file is written.
        new SaveImageTask(bitmap).execute();


    }

    /**
     * Allocates a bitmap the size of the layout and lets the layout draw itself into it. The
     * layout must already be measured, because a zero width or height makes createBitmap throw. At
     * ARGB_8888, four bytes per pixel, a 1080 by 1080 layout takes 1080 × 1080 × 4 = 4,665,600
     * bytes.
     */
    public final Bitmap captureLayout(RelativeLayout relativeLayout) {
        Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        relativeLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Called after the text screen returns OK for request 100; wraps the static bitmap that screen
     * left in Dp_AddTextActivity.textBitmap as a new movable sticker.
     */
    public final void addTextSticker() {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Dp_AddTextActivity.textBitmap);
        stickerView.addSticker(new DrawableSticker(bitmapDrawable));
    }

    /**
     * Finds and wires every view, then fills the three lists and the sticker ids. It must run only
     * once per activity, because setupEffectList and loadStickers append to lists that already
     * exist and a second call would duplicate their entries.
     */
    public final void initViews() {
        stickerView = findViewById(R.id.sticker_view1);


        canvasLayout = findViewById(R.id.first_frm);

        mainImage = findViewById(R.id.img);


        // Shows the bitmap left by the crop screen.
        mainImage.setImageBitmap(Dp_CropActivity.croppedBitmap);
        effectImage = findViewById(R.id.pixels1);
        frameImage = findViewById(R.id.frame1);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);
        pixelEffectButton = findViewById(R.id.pieffect);
        pixelEffectButton.setOnClickListener(this);
        textButton = findViewById(R.id.text23);
        textButton.setOnClickListener(this);
        stickerButton = findViewById(R.id.sticker345);
        stickerButton.setOnClickListener(this);
        effectButton = findViewById(R.id.effect2);
        effectButton.setOnClickListener(this);
        colorButton = findViewById(R.id.color);
        colorButton.setOnClickListener(this);
        framesButton = findViewById(R.id.frames2);
        framesButton.setOnClickListener(this);


        this.templateLayout = findViewById(R.id.templete);
        this.frameLayout = findViewById(R.id.templete1);
        this.effectLayout = findViewById(R.id.effect);


        noEffectButton = findViewById(R.id.nopixeleffect);
        // Removes only the overlay bitmap; any color filter stays on effectImage and applies to
        // the next overlay unless that overlay resets it.
        noEffectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                effectImage.setImageBitmap(null);
            }
        });

        noFrameButton = findViewById(R.id.nofrm);
        noFrameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                frameImage.setImageBitmap(null);
            }
        });
        // setupTemplateList and setupFrameList each fill their thumbnail lists before building
        // their adapters; loadStickers fills the list that showStickerDialog reads later.
        setupTemplateList();
        setupEffectList();
        setupFrameList();
        loadStickers();
    }


    /**
     * Live changes in the wheel are ignored; only the OK button applies a color.
     */
    public class ColorPickListener implements OnColorSelectedListener {
        @Override
        public void onColorSelected(int selectedColor) {
        }
    }

    public class OkColorListener implements ColorPickerClickListener {
        @Override
        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
            Log.e("hello",String.valueOf(selectedColor));
            // MULTIPLY scales each overlay channel by the chosen color over 255, so white leaves
            // the overlay unchanged and pure red (255, 0, 0) keeps only its red channel.
            effectImage.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
            dialog.dismiss();
        }
    }

    /**
     * Cancel applies nothing, so the previous tint stays.
     */
    public class CancelClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialogInterface, int i) {
        }
    }

    /**
     * Opens a flower-style color wheel of density 12 that starts at the white resource color; only
     * OK changes effectImage.
     */
    public final void showColorPicker() {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this);
        builder.setTitle("Choose color");
        builder.initialColor(getResources().getColor(R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorSelectedListener(new ColorPickListener());
        builder.setPositiveButton("ok", new OkColorListener());
        builder.setNegativeButton("cancel", new CancelClickListener());
        builder.build().show();
    }

    /**
     * Request 1 is the share screen: an OK result there is passed to this activity's caller and
     * the editor closes. Request 100 is the text screen, whose OK result adds its bitmap as a
     * sticker. Other results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                setResult(Activity.RESULT_OK);
                finish();
                return;
            }
            if (requestCode == 100) {
                addTextSticker();
            }
        }
    }

    /**
     * Buttons that open a dialog, screen or save hide all three panels, and each panel button
     * shows only its own panel, so no more than one panel is visible after any click.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back is handled as if the system back key were pressed.
                onBackPressed();
                return;

            case R.id.color:
                // The dialog opens before the panels are hidden; hiding them does not affect the
                // dialog.
                showColorPicker();
                this.frameLayout.setVisibility(View.GONE);
                this.templateLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                return;
            case R.id.effect2:
                this.frameLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.VISIBLE);
                this.templateLayout.setVisibility(View.GONE);
                return;
            case R.id.frames2:
                this.frameLayout.setVisibility(View.VISIBLE);
                this.templateLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                return;

            case R.id.text23:
                startActivityForResult(new Intent(this, Dp_AddTextActivity.class), 100);
                this.frameLayout.setVisibility(View.GONE);
                this.templateLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                return;
            case R.id.iv_save:
                // The capture inside saveImage finishes before the panels are hidden below, so the
                // saved bitmap reflects the screen as it was at the tap.
                saveImage();
                this.frameLayout.setVisibility(View.GONE);
                this.templateLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                return;
            case R.id.pieffect:
                this.frameLayout.setVisibility(View.GONE);
                this.templateLayout.setVisibility(View.VISIBLE);
                this.effectLayout.setVisibility(View.GONE);
                return;
            case R.id.sticker345:
                showStickerDialog();
                this.frameLayout.setVisibility(View.GONE);
                this.templateLayout.setVisibility(View.GONE);
                this.effectLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * Fills frameThumbs, binds it to the horizontal frame list, and on a tap decodes the full
     * frame resource for that position into frameImage.
     */
    public void setupFrameList() {
        this.loadFrameThumbs();
        frameListView = findViewById(R.id.templetelist1);
        this.frameAdapter = new FrameAdapter(Dp_EditActivity.this, this.frameThumbs);
        frameListView.setAdapter(this.frameAdapter);
        frameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                // The position indexes EditorState.frameResIds, so that array needs at least as
                // many entries as the ten thumbnails, in the same order. The full resource is
                // decoded again on every tap.
                frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), EditorState.frameResIds[position]));
            }
        });
    }

    /**
     * Builds a new list of ten frame thumbnails, replacing any earlier list.
     */
    public final void loadFrameThumbs() {
        frameThumbs = new ArrayList<>();
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_1));
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_2));
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_3));
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_4));
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_5));
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_6));
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_7));
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_8));
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_9));
        frameThumbs.add(new FrameThumb(R.drawable.dp_c_thumb_10));
    }

    /**
     * Builds a new list of 38 overlay thumbnails, replacing any earlier list.
     */
    public final void loadEffectThumbs() {
        effectThumbs = new ArrayList<>();
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb1));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb2));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb3));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb4));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb5));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb6));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb7));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb8));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb9));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb10));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb11));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb12));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb13));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb14));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb15));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb16));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb17));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb18));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb19));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb20));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb21));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb22));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb23));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb24));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb25));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb26));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb27));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb28));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb29));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb30));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb31));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb32));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb33));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb34));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb35));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb36));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb37));
        effectThumbs.add(new EffectThumb(R.drawable.dp_thumb38));

    }

    /**
     * Fills effectThumbs, binds it to the overlay list, and on a tap loads the matching full
     * overlay from EditorState.effectResIds into effectImage.
     */
    public void setupTemplateList() {
        this.loadEffectThumbs();
        templateListView = findViewById(R.id.templetelist);
        templateAdapter = new TemplateAdapter(Dp_EditActivity.this, effectThumbs);
        templateListView.setAdapter(this.templateAdapter);
        templateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), EditorState.effectResIds[position]);
                effectImage.setImageBitmap(bitmap);
                // Resets the tint to white under MULTIPLY, which keeps every channel (c × 255 /
                // 255 = c), so choosing a new overlay clears a tint set earlier from the color
                // dialog.
                effectImage.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            }
        });
    }

    /**
     * Appends 18 identical icons, binds them to the filter list, and on a tap marks the row as
     * selected and applies a filter to mainImage.
     */
    public final void setupEffectList() {
        for (int i = 0; i < 18; i++) {
            effectIcons.add(R.drawable.dp_icon);
        }
        effectAdapter = new EffectIconAdapter(this, effectIcons);
        effectListView = findViewById(R.id.hlv_effect);
        effectListView.setAdapter(effectAdapter);
        effectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told the selection and then refreshed, so only the new row draws
                // as selected.
                effectAdapter.setSelectedPosition(position);
                effectAdapter.notifyDataSetChanged();

                // Position n calls applyFilter n on mainImage; a position outside the chain does
                // nothing.
                if (position == 0) {
                    EffectFilters.applyFilter0(mainImage);
                } else if (position == 1) {
                    EffectFilters.applyFilter1(mainImage);
                } else if (position == 2) {
                    EffectFilters.applyFilter2(mainImage);
                } else if (position == 3) {
                    EffectFilters.applyFilter3(mainImage);
                } else if (position == 4) {
                    EffectFilters.applyFilter4(mainImage);
                } else if (position == 5) {
                    EffectFilters.applyFilter5(mainImage);
                } else if (position == 6) {
                    EffectFilters.applyFilter6(mainImage);
                } else if (position == 7) {
                    EffectFilters.applyFilter7(mainImage);
                } else if (position == 8) {
                    EffectFilters.applyFilter8(mainImage);
                } else if (position == 9) {
                    EffectFilters.applyFilter9(mainImage);
                } else if (position == 10) {
                    EffectFilters.applyFilter10(mainImage);
                } else if (position == 11) {
                    EffectFilters.applyFilter11(mainImage);
                } else if (position == 12) {
                    EffectFilters.applyFilter12(mainImage);
                } else if (position == 13) {
                    EffectFilters.applyFilter13(mainImage);
                } else if (position == 14) {
                    EffectFilters.applyFilter14(mainImage);
                } else if (position == 15) {
                    EffectFilters.applyFilter15(mainImage);
                } else if (position == 16) {
                    EffectFilters.applyFilter16(mainImage);
                } else if (position == 17) {
                    EffectFilters.applyFilter17(mainImage);
                } else if (position == 18) {
                    EffectFilters.applyFilter18(mainImage);
                }

            }
        });

    }

    /**
     * Builds a new full-screen translucent dialog with its own adapter over the shared stickers
     * list on each call. Tapping a sticker adds it to stickerView and closes the dialog; the back
     * view or a touch outside closes it without adding.
     */
    public void showStickerDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        // Android requires the feature to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dp_sticker_dialog);
        // A transparent background, so only the dialog layout shows over the translucent theme.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside the dialog content closes it without adding a sticker.
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.back_dialog).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        stickerAdapter = new StickerAdapter(getApplicationContext(), stickers);
        stickerGrid = dialog.findViewById(R.id.gridStickerList);
        stickerGrid.setAdapter(stickerAdapter);

        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The grid position maps straight to a drawable id in stickers, so the grid order
                // equals the list order built by loadStickers.
                Drawable drawable = getResources().getDrawable(
                        stickers.get(position));
                stickerView.addSticker(new DrawableSticker(drawable));

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Appends 32 sticker ids in the order the grid shows them; because it appends, it must run
     * only once per activity.
     */
    public final void loadStickers() {
        stickers.add(R.drawable.dp_sticker1);
        stickers.add(R.drawable.dp_sticker2);
        stickers.add(R.drawable.dp_sticker3);
        stickers.add(R.drawable.dp_sticker4);
        stickers.add(R.drawable.dp_sticker5);
        stickers.add(R.drawable.dp_sticker6);
        stickers.add(R.drawable.dp_sticker7);
        stickers.add(R.drawable.dp_sticker8);
        stickers.add(R.drawable.dp_sticker9);
        stickers.add(R.drawable.dp_sticker10);
        stickers.add(R.drawable.dp_sticker11);
        stickers.add(R.drawable.dp_sticker29);
        stickers.add(R.drawable.dp_sticker30);
        stickers.add(R.drawable.dp_sticker12);
        stickers.add(R.drawable.dp_sticker13);
        stickers.add(R.drawable.dp_sticker14);
        stickers.add(R.drawable.dp_sticker15);
        stickers.add(R.drawable.dp_sticker16);
        stickers.add(R.drawable.dp_sticker17);
        stickers.add(R.drawable.dp_sticker18);
        stickers.add(R.drawable.dp_sticker19);
        stickers.add(R.drawable.dp_sticker20);
        stickers.add(R.drawable.dp_sticker21);
        stickers.add(R.drawable.dp_sticker22);
        stickers.add(R.drawable.dp_sticker23);
        stickers.add(R.drawable.dp_sticker24);
        stickers.add(R.drawable.dp_sticker25);
        stickers.add(R.drawable.dp_sticker26);
        stickers.add(R.drawable.dp_sticker27);
        stickers.add(R.drawable.dp_sticker28);
        stickers.add(R.drawable.dp_sticker29);
        stickers.add(R.drawable.dp_sticker30);
    }


    /**
     * Writes the captured bitmap as a PNG under the public Pictures folder on a background thread,
     * then on the UI thread registers the file with the media scanner and goes to the share
     * screen, with an ad first when one is available. It returns the written file, or null if any
     * exception occurs.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {

        public Bitmap bmp;
        public ProgressDialog pd;

        /**
         * The bitmap comes through the constructor, so execute is called without File arguments
         * and the varargs parameter stays empty.
         */
        public SaveImageTask(Bitmap bitmap) {
            this.bmp = bitmap;
        }

        @Override
        public void onPreExecute() {
            // The progress dialog cannot be cancelled, so the user waits until onPostExecute
            // dismisses it.
            pd = new ProgressDialog(Dp_EditActivity.this);
            pd.setTitle("Please wait...");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        public File doInBackground(File... files) {
            // The target folder is Pictures plus the app name string from resources.
            File saveFileN = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES)
                            .getAbsolutePath()
                            + "/"
                            + Dp_EditActivity.this.getResources().getString(
                            R.string.app_name));

            // The boolean result is not checked; if the folder cannot be made, the
            // FileOutputStream below throws and the task returns null.
            saveFileN.mkdirs();
            // The name follows the pattern four-digit year, month, day, an underscore, then hours,
            // minutes and seconds, plus ".png". Two saves within the same second produce the same
            // name, and the later write replaces the earlier file.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss")
                    .format(new Date()) + ".png";
            File file = new File(saveFileN, fileName);
            file.renameTo(file);

            // Stored before the write is attempted, as the same absolute path that file points to.
            EditorState.savedImagePath = saveFileN.getAbsolutePath() + "/"
                    + fileName;

            try {
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }


            return file;
        }

        // Shows the AdMob interstitial if loaded, else a Unity ad, then opens the share screen.
        // A failed write (null file) only shows a message.
        @Override
        public void onPostExecute(File file) {
            // Dismissed before either branch, so the dialog also closes when the write has failed.
            pd.dismiss();
            if (file == null) {
                Toast.makeText(Dp_EditActivity.this, "Cannot save the image", Toast.LENGTH_SHORT).show();
                return;
            }
            // Registers the new file with the media scanner so it is indexed; the completion
            // callback does nothing.
            MediaScannerConnection.scanFile(Dp_EditActivity.this,
                    new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            if (interstitialAd != null) {
                interstitialAd.show(Dp_EditActivity.this);


                // On dismissal the field is cleared, a new interstitial is requested, and the
                // share screen opens with request 1, so onActivityResult can close the editor
                // after sharing.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();

                        Log.e("#onAdDismisse", interstitialAd.toString());
                        // A shown ad cannot be shown again: the next save takes the Unity path
                        // until the reload below sets a new one.
                        interstitialAd = null;
                        reloadInterstitial(Dp_EditActivity.this, adBundle);
                        Intent intent1 = new Intent(Dp_EditActivity.this, Dp_ShareActivity.class);

                        startActivityForResult(intent1, 1);
                    }
                });


            }else {

                // The tag and the literal text only mark that no AdMob interstitial was present.
                Log.e("#infail", "adError.getMessage()");
                // When the Unity placement is ready, its ad is shown and the listener below opens
                // the share screen once it finishes; otherwise the share screen opens at once.
                if (UnityAds.isReady(getString(R.string.interstitial))) {
                    UnityAds.show(Dp_EditActivity.this, getString(R.string.interstitial));
                } else {
                    startActivityForResult(new Intent(Dp_EditActivity.this, Dp_ShareActivity.class), 1);
                }

                // Only onUnityAdsFinish acts, and it opens the share screen for every finish
                // state, including skipped and error.
                UnityAds.setListener(new IUnityAdsExtendedListener() {
                    @Override
                    public void onUnityAdsReady(String s) {

                    }

                    @Override
                    public void onUnityAdsStart(String s) {

                    }

                    @Override
                    public void onUnityAdsClick(String s) {

                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                    }

                    @Override
                    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {

                    }

                    @Override
                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                        Log.e("#rrr", finishState.name());
                        startActivityForResult(new Intent(Dp_EditActivity.this, Dp_ShareActivity.class), 1);

                    }
                });


            }


        }

    }

    /**
     * Static accessor for the given activity's filter adapter.
     */
    public static EffectIconAdapter getEffectAdapter(Dp_EditActivity editActivity) {
        return editActivity.effectAdapter;
    }

    /**
     * Static accessor returning the given activity's sticker id list as a raw ArrayList.
     */
    public static ArrayList getStickers(Dp_EditActivity editActivity) {
        return editActivity.stickers;
    }

    /**
     * Starts a new interstitial load on the given activity; called from the dismissal callback
     * after the previous ad has been used.
     */
    public static void reloadInterstitial(Dp_EditActivity dp_editActivity, Bundle bundle) {
        dp_editActivity.loadInterstitialAd(bundle);
    }

}
