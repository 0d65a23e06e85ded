/*
 * Shows the cropped photo from Glob.cropbitmap in a frame sized to it, and lets the user lay a
 * color lookup filter over it, add hair or other stickers picked on child screens, change the
 * opacity of the tapped sticker and save the whole frame. Child screens are started for a result
 * with distinct request codes (98 gallery, 2 hair, 105 sticker), and onActivityResult routes each
 * one back. A gallery pick goes on to CroperView, while hair and sticker picks become new
 * ClipSticker views in fl_Editor when Glob.counter matches. stickermain holds the sticker last
 * tapped, which the seek bar acts on, and saving renders fl_Editor into Glob.SaveBitmap for
 * save_share_final.
 */
package renletec.photo.alleditorwala;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

public class EffectActivity extends Activity {
	SeekBar seekBar1;
	RelativeLayout rel_lay;
	ImageView backButton;

	public DisplayImageOptions options;
	/**
	 * Holds the last frame captured by the save button, which is also placed in Glob.SaveBitmap.
	 */
	Bitmap savedFrame = null;
	ImageView savebtn;
	
	ImageView cl_editor;

	/**
	 * Source of sticker view ids; it is raised before each setId, so the first sticker gets id 1,
	 * the second id 2, and so on.
	 */
	private int count;

	private static final int HAIR_STYLE_CODE = 2;
	InterstitialAd mInterstitialAd;
	Drawable stickerDrawable;

	int opacity;
	FrameLayout fl_Editor;
	private MyBilling myBilling;

	GPUImage gpuimage;
	ImageView ivimage, galleryButton, filterButton, hairButton,
			opacityButton;
	View btnmain, effect_view;
	Bitmap gpuimagebitmap;
	/**
	 * Makes a tapped sticker the current one: it becomes stickermain for the opacity bar and is
	 * brought to front so it draws over the other stickers in fl_Editor, and only then is
	 * DisableAll run.
	 */
	class ClipClick implements View.OnClickListener { // Clicking
		final ClipSticker clip_val; // on the imageView

		ClipClick(ClipSticker clip) {
			clip_val = clip;
		}

		@Override
		public void onClick(View v) {
			stickermain = clip_val;
			clip_val.bringToFront();
			DisableAll();
		}
	}

	HorizontalListView effectList;
	RelativeLayout relmain;
	/**
	 * Index 0 stands for "no filter". This array and filter_array both hold 11 entries, and a
	 * tapped position indexes filter_array, so they must stay the same length and in matching
	 * order.
	 */
	int[] filter_thumb = { R.drawable.placeholder, R.drawable.thumbeffect_1,
			R.drawable.thumbeffect_2, R.drawable.thumbeffect_3,
			R.drawable.thumbeffect_4,

			R.drawable.thumbeffect_6, R.drawable.thumbeffect_7,
			R.drawable.thumbeffect_8, R.drawable.thumbeffect_9,
			R.drawable.thumbeffect_10, R.drawable.thumbeffect_11 };
	int[] filter_array = { R.drawable.placeholder, R.drawable.effect_0,
			R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3,
			R.drawable.effect_4, R.drawable.effect_5, R.drawable.effect_6,
			R.drawable.effect_7, R.drawable.effect_8, R.drawable.effect_9, };
	int Imgwidth, Imgheight;
	/**
	 * Null until a sticker is tapped; the opacity bar acts only on this sticker.
	 */
	ClipSticker stickermain = null;

	public void Sticker(View v) {
		Intent intentImagesticker = new Intent(this, AddStickerActivity.class);
		startActivityForResult(intentImagesticker, STICKER_ITEM);

	}

	public void HairStyle(View v) {
		Intent intentHairStyle = new Intent(this, MainHairStyleActivity.class);
		startActivityForResult(intentHairStyle, HAIR_STYLE_CODE);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_effect);
		remove_ad_pref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		myBilling = new MyBilling(EffectActivity.this);
		myBilling.onCreate();
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		
		TextView txt_top_crop=(TextView)findViewById(R.id.txt_top_crop);
		btnmain = findViewById(R.id.mainbutton);
		effect_view = findViewById(R.id.effect_view);
		ivimage = (ImageView) findViewById(R.id.ivphotoimage);
		galleryButton = (ImageView) findViewById(R.id.gallery);
		hairButton = (ImageView) findViewById(R.id.hair);
		fl_Editor = (FrameLayout) findViewById(R.id.fl_Editor);
		opacityButton = (ImageView) findViewById(R.id.opacirty);
		filterButton = (ImageView) findViewById(R.id.effect);

		cl_editor = (ImageView) findViewById(R.id.close_effect);
		relmain = (RelativeLayout) findViewById(R.id.rl_midl);
		backButton = (ImageView) findViewById(R.id.back1);
		savebtn = (ImageView) findViewById(R.id.next);
		seekBar1 = (SeekBar) findViewById(R.id.seekBar1);

	

		seekBar1.setMax(100);
		effectList = (HorizontalListView) findViewById(R.id.effect_list);
		txt_top_crop.setTypeface(custom_font);
		gpuimage = new GPUImage(this);
		// A freshly created activity still has opacity at 0, so the bar starts at 100 (full
		// opacity).
		if (opacity > 0) {
			seekBar1.setProgress(opacity);

		} else {
			seekBar1.setProgress(100);
		}

		// Glob.cropbitmap must already be set by an earlier screen; the editor frame takes its
		// exact pixel size, so a 600 x 800 crop gives a 600 x 800 frame.
		Imgwidth = Glob.cropbitmap.getWidth();
		Imgheight = Glob.cropbitmap.getHeight();
		fl_Editor.setLayoutParams(new RelativeLayout.LayoutParams(Imgwidth,
				Imgheight));
		ivimage.setImageBitmap(Glob.cropbitmap);

		galleryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent galleryIntent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// Start the Intent

				startActivityForResult(galleryIntent, LOAD_IMAGE_RESULTS_1);

			}
		});

		// Tapping this button starts the MyBilling remove-ads purchase.
		hairButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myBilling.purchaseRemoveAds();
			}
		});
		// A tap on the frame itself runs DisableAll on every sticker.
		fl_Editor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DisableAll();

			}
		});
		opacityButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				seekBar1.setVisibility(View.VISIBLE);

			}
		});
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				try {
					// Progress 0 to 100 maps to 0 to 1, so 50 gives 0.5; before any sticker is
					// tapped stickermain is null, the call throws, and the toast is shown instead.
					stickermain.adjustOpacity(progress / 100f);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Pleas Select Hair",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		filterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The ad loads in the background and shows itself once ready, so the filter panel
				// opens without waiting for it.
				showAd();
				btnmain.setVisibility(View.GONE);
				effect_view.setVisibility(View.VISIBLE);
				effectList.setAdapter(new EffectAdapter(
						getApplicationContext(), filter_thumb));
			}
		});
		effectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v,
					int position, long id) {
				// Choice 0 restores the unfiltered crop.
				if (id == 0) {
					ivimage.setImageBitmap(Glob.cropbitmap);
				} else {

					// Any other choice builds a lookup filter from the matching filter_array image
					// and renders it over Glob.cropbitmap, not over the last result, so picking
					// filters one after another swaps them instead of stacking them.
					GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();

					lookupFilter.setBitmap(BitmapFactory.decodeResource(
							getApplicationContext().getResources(),
							filter_array[position]));
					gpuimage.setFilter(lookupFilter);
					gpuimagebitmap = gpuimage
							.getBitmapWithFilterApplied(Glob.cropbitmap);
					ivimage.setImageBitmap(gpuimagebitmap);
				}

			}
		});

		cl_editor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Closing the filter panel keeps whatever image is currently shown.
				effect_view.setVisibility(View.GONE);
				btnmain.setVisibility(View.VISIBLE);

			}
		});
		savebtn.setOnClickListener(new View.OnClickListener() {
			// OnClicklistener on save button
			@Override
			public void onClick(View arg0) {
				showAd();
				// DisableAll runs on every sticker before the frame is drawn into the cache, so
				// the capture shows them in the state that call leaves.
				DisableAll();
				fl_Editor.setDrawingCacheEnabled(true); // saving the
														// whole

				fl_Editor.buildDrawingCache(); // frame into bitmap

				// The bitmap is taken from the cache before destroyDrawingCache frees it, and is
				// handed to the next screen through Glob.SaveBitmap.
				savedFrame = Bitmap.createBitmap(fl_Editor.getDrawingCache());

				fl_Editor.destroyDrawingCache();
				Glob.SaveBitmap = savedFrame;
				startActivity(new Intent(EffectActivity.this,
						save_share_final.class));

			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	
	
	private SharedPreferences remove_ad_pref;
	private static final int STICKER_ITEM = 105;
	private static final int LOAD_IMAGE_RESULTS_1 = 98;

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result reaches MyBilling first, before the request-code checks below.
		myBilling.onActivityResult(requestCode, resultCode, data);
		// For a gallery pick, the content URI is resolved through the MediaStore DATA column to a
		// file path, both are stored in Glob, CroperView is opened to crop the picked photo, and
		// this activity then finishes.
		if (requestCode == LOAD_IMAGE_RESULTS_1 && resultCode == RESULT_OK
				&& null != data) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			// Get the cursor
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			// Move to first row
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String imgDecodableString = cursor.getString(columnIndex);
			Glob.pth = imgDecodableString;
			Glob.selectedImage = selectedImage;
			cursor.close();

			Intent editorIntent = new Intent(EffectActivity.this,
					CroperView.class);

			editorIntent.putExtra("isFromMain", true);
			editorIntent.putExtra("selectcamera", "selctgallery");
			startActivity(editorIntent);

			finish();
		}

		try {
			// A picked result from the hair style screen adds a sticker from "hairstyle/" +
			// Glob.SelectedHairName. The outer try swallows every other exception.
			if (requestCode == HAIR_STYLE_CODE && resultCode == RESULT_OK
					&& Glob.counter == 1) {
				try {

					// stickerDrawable must be loaded before addSticker runs, because it becomes the
					// loading placeholder in the display options.
					stickerDrawable = hairDrawable();

					addSticker(new Intent());
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {

		}

		try {
			// A picked result from the sticker screen carries a sticker's drawable or names a
			// hairstyle.
			if (requestCode == STICKER_ITEM && resultCode == RESULT_OK
					&& Glob.counter == 2) {
				try {

					// The extra holds a drawable resource id; its 0 default would be used only if
					// the extra were missing, which hasExtra rules out here.
					if (data != null && data.hasExtra("sticker")) {
						stickerDrawable = getResources().getDrawable(data.getIntExtra("sticker", 0));
					} else {
						stickerDrawable = hairDrawable();
					}

					addSticker(new Intent());
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {

		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * The picked hairstyle, read from "hairstyle/" + Glob.SelectedHairName in the assets.
	 */
	private Drawable hairDrawable() throws IOException {
		// Glob.SelectedHairName is a bare file name from the hairstyle assets listing, so the
		// folder prefix is added here; the stream is closed once the drawable has been built from
		// it.
		InputStream hair = getAssets().open("hairstyle/" + Glob.SelectedHairName);
		Drawable drawable = Drawable.createFromStream(hair, null);
		hair.close();
		return drawable;
	}

	@SuppressWarnings("deprecation")
	public void addSticker(Intent data) {
		// The loader is set up on every call, with LIFO task order and a disk cache of 50 * 1024 *
		// 1024 = 52,428,800 bytes.
		ImageLoaderConfiguration.Builder config1 = new ImageLoaderConfiguration.Builder(
				EffectActivity.this);
		config1.threadPriority(Thread.NORM_PRIORITY - 2);
		config1.denyCacheImageMultipleSizesInMemory();
		config1.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config1.diskCacheSize(50 * 1024 * 1024); // 50 Mb
		config1.tasksProcessingOrder(QueueProcessingType.LIFO);
		config1.writeDebugLogs();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config1.build());
		// Display options for the new sticker
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(stickerDrawable).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();

		// Existing stickers go through DisableAll before the new one is added.
		DisableAll();

		count++;

		// The new sticker is built from these options and given the next id from count, which
		// DisableAll needs to find it again through findViewById.
		ClipSticker clipSticker = new ClipSticker(EffectActivity.this, options,
				"nam");

		clipSticker.adjustOpacity(255f);
		clipSticker.setId(count);

		// Added last, the sticker sits above everything already in the frame; its ClipClick lets a
		// later tap select it.
		fl_Editor.addView(clipSticker);
		clipSticker.setOnClickListener(new ClipClick(clipSticker));

	}

	/**
	 * Walks fl_Editor's children and, for each ClipSticker, looks it up by the id addSticker gave
	 * it and calls its disableAll; children that are not ClipSticker are skipped.
	 */
	private void DisableAll() {
		for (int i = 0; i < fl_Editor.getChildCount(); i++) {
			if (fl_Editor.getChildAt(i) instanceof ClipSticker) {
				((ClipSticker) findViewById(fl_Editor.getChildAt(i).getId()))
						.disableAll();
			}
		}

	}

	public void showAd() {

		// Each call creates and loads a new interstitial; the listener shows it in onAdLoaded,
		// after checking isLoaded.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interestial_add));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}
		});

	}

	public void onBackPressed() {

		finish();

		super.onBackPressed();
	}
}
