/*
 * Drives EffectActivity under Robolectric with Glob.cropbitmap set to a 40 x 30 bitmap of one
 * colour, pressing its buttons and feeding activity results by hand. The helpers build the editor,
 * read the bitmap an ImageView shows, add a hair sticker by answering the hair style request
 * directly and send synthetic touches. The tests cover the effect strip, sticker opacity,
 * flattening and saving, the remove-ads purchase and reopening the gallery.
 */
package renletec.photo.alleditorwala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	static EffectActivity openEditor() {
		// One flat colour means any filter gives the same result at every pixel, so one sample
		// stands for the whole image.
		Glob.cropbitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		Glob.cropbitmap.eraseColor(Color.rgb(200, 120, 40));
		// Glob.counter is static, so it is reset between tests.
		Glob.counter = 0;
		return Robolectric.buildActivity(EffectActivity.class).setup().get();
	}

	static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	static int hairColour(Activity activity, String name) throws Exception {
		return BitmapFactory.decodeStream(activity.getAssets().open("hairstyle/" + name))
				.getPixel(0, 0);
	}

	static ClipSticker lastSticker(Activity editor) {
		FrameLayout frame = (FrameLayout) editor.findViewById(R.id.fl_Editor);
		// Assumes the newest sticker is the frame's last child.
		return (ClipSticker) frame.getChildAt(frame.getChildCount() - 1);
	}

	static int frameChildren(Activity editor) {
		return ((FrameLayout) editor.findViewById(R.id.fl_Editor)).getChildCount();
	}

	static void touch(View view, int action) {
		// Every event uses down time 0 and point (5, 5), so a down followed by an up never moves
		// and counts as a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
	}

	/** Opens the hair style picker and answers it as if name had been picked. */
	static ClipSticker addSticker(EffectActivity editor, String name) {
		editor.findViewById(R.id.hair_style).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		// These are the globals the picker would leave behind, set before the result arrives
		// because the editor reads them on the result; the result intent itself is null.
		Glob.counter = 1;
		Glob.SelectedHairName = name;
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, null);
		return lastSticker(editor);
	}

	@Test
	public void effectsFilterThePhotoAndTheFirstItemRestoresIt() {
		EffectActivity editor = openEditor();
		editor.findViewById(R.id.effect).performClick();
		View list = editor.findViewById(R.id.effect_view);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, editor.findViewById(R.id.mainbutton).getVisibility());

		HorizontalListView effects = (HorizontalListView) editor.findViewById(R.id.effect_list);
		ImageView photo = (ImageView) editor.findViewById(R.id.ivphotoimage);
		// Position 3 is expected to apply the effect_2 lookup; the crop bitmap keeps its colour,
		// so the filter draws into a new bitmap.
		effects.performItemClick(null, 3, effects.getAdapter().getItemId(3));
		int lookup = BitmapFactory.decodeResource(editor.getResources(), R.drawable.effect_2)
				.getPixel(0, 0);
		assertEquals(lookup, shown(photo).getPixel(20, 15));
		assertEquals(Color.rgb(200, 120, 40), Glob.cropbitmap.getPixel(20, 15));

		effects.performItemClick(null, 0, effects.getAdapter().getItemId(0));
		// Item 0 must show the crop bitmap object itself, not a filtered copy.
		assertSame(Glob.cropbitmap, shown(photo));

		editor.findViewById(R.id.close_effect).performClick();
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.mainbutton).getVisibility());
	}

	@Test
	public void opacityActsOnTheTappedSticker() throws Exception {
		EffectActivity editor = openEditor();
		editor.findViewById(R.id.opacirty).performClick();
		SeekBar bar = (SeekBar) editor.findViewById(R.id.seekBar1);
		assertEquals(View.VISIBLE, bar.getVisibility());
		bar.setProgress(40);
		// Moving the bar with no sticker chosen only shows this toast.
		assertEquals("Pleas Select Hair", ShadowToast.getTextOfLatestToast());

		ClipSticker sticker = addSticker(editor, "hair3.png");
		assertEquals(hairColour(editor, "hair3.png"), shown(sticker.image).getPixel(0, 0));
		touch(sticker, MotionEvent.ACTION_DOWN);
		// A tap within the touch slop selects the sticker for the opacity bar, and progress 50 is
		// expected to give alpha 0.5.
		touch(sticker, MotionEvent.ACTION_UP);
		bar.setProgress(50);
		assertEquals(0.5f, sticker.image.getAlpha(), 0.001f);
	}

	@Test
	public void saveFlattensTheFrameWithoutBorderThenSavesAndShares() {
		EffectActivity editor = openEditor();
		ClipSticker sticker = addSticker(editor, "hair1.png");
		touch(sticker, MotionEvent.ACTION_DOWN);
		// Touching shows the border, and next must remove it before drawing the frame; the saved
		// bitmap keeps the crop's 40 x 30 size.
		assertNotNull(sticker.getBackground());
		editor.findViewById(R.id.next).performClick();
		assertNull(sticker.getBackground());
		assertEquals(40, Glob.SaveBitmap.getWidth());
		assertEquals(30, Glob.SaveBitmap.getHeight());

		// The save screen is built from the intent the editor started, as the system would do.
		save_share_final screen = Robolectric.buildActivity(save_share_final.class,
				shadowOf(editor).getNextStartedActivity()).setup().get();
		// Share comes before any save here, so it must save first and then send that file.
		screen.findViewById(R.id.btn_share).performClick();
		File shared = Glob.file;
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));

		screen.findViewById(R.id.btn_save).performClick();
		// A later save makes a different file, and its toast names the new path.
		assertNotEquals(shared, Glob.file);
		assertTrue(ShadowToast.getTextOfLatestToast().contains(Glob.file.getPath()));
		Bitmap saved = BitmapFactory.decodeFile(Glob.file.getPath());
		assertEquals(40, saved.getWidth());
		assertEquals(30, saved.getHeight());
	}

	@Test
	public void removeAdsTellsTheUserWhenNoStoreAnswers() {
		EffectActivity editor = openEditor();
		// No billing service answers under Robolectric, so the purchase fails, the toast appears
		// and no flag is stored.
		editor.findViewById(R.id.hair).performClick();
		assertEquals("Purchase is not available", ShadowToast.getTextOfLatestToast());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(editor)
				.getBoolean(MyBilling.REMOVE_ADS, false));
	}

	@Test
	public void galleryOpensTheCropScreenForThePickedImage() {
		EffectActivity editor = openEditor();
		addSticker(editor, "hair1.png");
		int children = frameChildren(editor);
		editor.findViewById(R.id.gallery).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

		Uri picked = Uri.parse("content://picker.test/images/7");
		// The cursor maps the picked Uri to a file path in its DATA column, which the editor is
		// expected to copy into Glob.pth.
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][] { { "/sdcard/DCIM/new.jpg" } });
		shadowOf(editor.getContentResolver()).setCursor(picked, cursor);
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(picked));

		assertEquals("/sdcard/DCIM/new.jpg", Glob.pth);
		assertEquals(picked, Glob.selectedImage);
		Intent crop = shadowOf(editor).getNextStartedActivity();
		assertEquals(CroperView.class.getName(), crop.getComponent().getClassName());
		// The crop screen is opened with isFromMain set and the editor finishes, while the
		// existing sticker count stays the same.
		assertTrue(crop.getBooleanExtra("isFromMain", false));
		assertTrue(editor.isFinishing());
		assertEquals(children, frameChildren(editor));
	}
}
