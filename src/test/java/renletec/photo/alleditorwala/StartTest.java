/*
 * Runs the start-up path end to end. The launcher's picker request is answered with a real PNG
 * file, the crop screen is built from the intent the launcher started, and its done button leads
 * to the editor. A second test cancels the pick.
 */
package renletec.photo.alleditorwala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherPicksCropsAndOpensTheEditor() throws Exception {
		// A real encoded file is needed because the crop screen decodes whatever stream the picked
		// Uri opens.
		Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		File file = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(main);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadow.receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file)));
		// The launcher finishes right after handing the file to the crop screen.
		assertTrue(main.isFinishing());

		CroperView crop = Robolectric.buildActivity(CroperView.class,
				shadow.getNextStartedActivity()).setup().get();
		crop.findViewById(R.id.btn_done).performClick();
		EffectActivity editor = Robolectric.buildActivity(EffectActivity.class,
				shadowOf(crop).getNextStartedActivity()).setup().get();
		ImageView photoView = (ImageView) editor.findViewById(R.id.ivphotoimage);
		// The editor must show the very bitmap the crop screen stored, not a copy.
		assertSame(Glob.cropbitmap, EditorTest.shown(photoView));
	}

	@Test
	public void launcherFinishesWhenNothingIsPicked() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(main);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		assertTrue(main.isFinishing());
		// With nothing picked no crop screen starts, so the only started intent is still the pick
		// request.
		assertEquals(Intent.ACTION_PICK, shadow.peekNextStartedActivity().getAction());
	}
}
