/*
 * Tests the sticker and hair style pickers as the editor uses them. The editor's button starts a
 * picker for a result, the test builds that picker from the request intent, taps its grid or
 * buttons and hands the picker's recorded result back to the editor. The checks cover the grid
 * counts, the drawer state, the picker's result and the newest sticker the editor adds or leaves
 * out.
 */
package renletec.photo.alleditorwala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.GridView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	/** Hands the picker's result back to the editor. */
	static void answer(EffectActivity editor, ShadowActivity.IntentForResult request,
			Activity picker) {
		// This uses the code and intent the picker set with setResult, so the editor sees exactly
		// what the picker returned.
		shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	/** Answers the editor with the picker's result, whose newest sticker must show colour. */
	static void assertStickerShows(EffectActivity editor, ShadowActivity.IntentForResult request,
			Activity picker, int colour) {
		answer(editor, request, picker);
		assertEquals(colour, EditorTest.shown(EditorTest.lastSticker(editor).image).getPixel(0, 0));
	}

	/** Runs the drawer's slide to its end: the host draws no frames, which would drive it. */
	static void settle(DrawerLayout drawer) {
		// Each step advances the main looper 20 ms and lets the drawer move once; 50 steps give
		// one simulated second.
		for (int i = 0; i < 50; i++) {
			shadowOf(drawer.getContext().getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
	}

	@Test
	public void stickerPickerReturnsTheTappedHairstyleOrSticker() throws Exception {
		EffectActivity editor = EditorTest.openEditor();
		editor.findViewById(R.id.sticker).performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		AddStickerActivity picker = Robolectric.buildActivity(AddStickerActivity.class,
				request.intent).setup().get();
		DrawerLayout drawer = (DrawerLayout) picker.findViewById(R.id.drawer_layout);
		GridView grid = (GridView) picker.findViewById(R.id.gridStickerList);
		// The picker starts with its drawer open and 7 stickers in the grid.
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals(7, grid.getAdapter().getCount());

		NavigationView nav = (NavigationView) picker.findViewById(R.id.nav_view);
		// Choosing category2 gives 8 items and the drawer slides shut; category1 then gives 9.
		nav.getMenu().performIdentifierAction(R.id.category2, 0);
		assertEquals(8, grid.getAdapter().getCount());
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		nav.getMenu().performIdentifierAction(R.id.category1, 0);
		assertEquals(9, grid.getAdapter().getCount());

		// Item 2 of category1 is expected to be hair3.png; the picker stores the name, returns
		// RESULT_OK and finishes.
		grid.performItemClick(null, 2, 2);
		assertEquals("hair3.png", Glob.SelectedHairName);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
		// The sticker's top-left pixel is compared with the asset's own, which shows the right
		// image was loaded.
		assertStickerShows(editor, request, picker, EditorTest.hairColour(editor, "hair3.png"));

		editor.findViewById(R.id.sticker).performClick();
		request = shadowOf(editor).getNextStartedActivityForResult();
		picker = Robolectric.buildActivity(AddStickerActivity.class, request.intent).setup().get();
		grid = (GridView) picker.findViewById(R.id.gridStickerList);
		// A fresh picker is back on its first list, where item 0 is expected to be the snap
		// drawable.
		grid.performItemClick(null, 0, 0);
		assertStickerShows(editor, request, picker, BitmapFactory.decodeResource(
				editor.getResources(), R.drawable.snap).getPixel(0, 0));
	}

	@Test
	public void backClosesTheDrawerFirstAndDoneReturns() {
		AddStickerActivity picker = Robolectric.buildActivity(AddStickerActivity.class).setup().get();
		DrawerLayout drawer = (DrawerLayout) picker.findViewById(R.id.drawer_layout);
		// The first back only closes the open drawer; the second finishes the picker.
		picker.onBackPressed();
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertFalse(picker.isFinishing());
		picker.onBackPressed();
		assertTrue(picker.isFinishing());

		EffectActivity editor = EditorTest.openEditor();
		EditorTest.addSticker(editor, "hair2.png");
		int children = EditorTest.frameChildren(editor);
		editor.findViewById(R.id.sticker).performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		picker = Robolectric.buildActivity(AddStickerActivity.class, request.intent).setup().get();
		// Done with nothing tapped still returns RESULT_OK, but the editor must add no sticker.
		picker.findViewById(R.id.iv_Done).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
		answer(editor, request, picker);
		assertEquals(children, EditorTest.frameChildren(editor));
	}

	@Test
	public void hairStylePickerReturnsTheTappedHairstyle() throws Exception {
		EffectActivity editor = EditorTest.openEditor();
		editor.findViewById(R.id.hair_style).performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		MainHairStyleActivity picker = Robolectric.buildActivity(MainHairStyleActivity.class,
				request.intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.gridViewSticker);
		// There is one grid cell per file in the hairstyle asset folder.
		assertEquals(editor.getAssets().list("hairstyle").length, grid.getAdapter().getCount());

		// Item 4 is expected to be hair5.png.
		grid.performItemClick(null, 4, 4);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
		assertStickerShows(editor, request, picker, EditorTest.hairColour(editor, "hair5.png"));

		int children = EditorTest.frameChildren(editor);
		editor.findViewById(R.id.hair_style).performClick();
		request = shadowOf(editor).getNextStartedActivityForResult();
		picker = Robolectric.buildActivity(MainHairStyleActivity.class, request.intent).setup().get();
		// Back from the hair picker finishes it, and its result adds no sticker.
		picker.findViewById(R.id.backkk).performClick();
		assertTrue(picker.isFinishing());
		answer(editor, request, picker);
		assertEquals(children, EditorTest.frameChildren(editor));
	}
}
