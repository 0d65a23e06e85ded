package renletec.photo.alleditorwala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

	/** Hands the picker's result back to the editor, whose newest sticker must show name. */
	static void assertStickerShows(EffectActivity editor, ShadowActivity.IntentForResult request,
			String name) throws Exception {
		shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertEquals(EditorTest.hairColour(editor, name),
				EditorTest.shown(EditorTest.lastSticker(editor).image).getPixel(0, 0));
	}

	/** Runs the drawer's slide to its end: the host draws no frames, which would drive it. */
	static void settle(DrawerLayout drawer) {
		for (int i = 0; i < 50; i++) {
			shadowOf(drawer.getContext().getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
	}

	@Test
	public void stickerPickerReturnsTheHairstyleAtTheTappedPosition() throws Exception {
		EffectActivity editor = EditorTest.openEditor();
		editor.findViewById(R.id.sticker).performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		AddStickerActivity picker = Robolectric.buildActivity(AddStickerActivity.class,
				request.intent).setup().get();
		DrawerLayout drawer = (DrawerLayout) picker.findViewById(R.id.drawer_layout);
		GridView grid = (GridView) picker.findViewById(R.id.gridStickerList);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals(7, grid.getAdapter().getCount());

		NavigationView nav = (NavigationView) picker.findViewById(R.id.nav_view);
		nav.getMenu().performIdentifierAction(R.id.category2, 0);
		assertEquals(8, grid.getAdapter().getCount());
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		nav.getMenu().performIdentifierAction(R.id.category1, 0);
		assertEquals(9, grid.getAdapter().getCount());

		grid.performItemClick(null, 2, 2);
		assertEquals("hair3.png", Glob.SelectedHairName);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
		assertStickerShows(editor, request, "hair3.png");
	}

	@Test
	public void backClosesTheDrawerFirstAndDoneReturns() {
		AddStickerActivity picker = Robolectric.buildActivity(AddStickerActivity.class).setup().get();
		DrawerLayout drawer = (DrawerLayout) picker.findViewById(R.id.drawer_layout);
		picker.onBackPressed();
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertFalse(picker.isFinishing());
		picker.onBackPressed();
		assertTrue(picker.isFinishing());

		picker = Robolectric.buildActivity(AddStickerActivity.class).setup().get();
		picker.findViewById(R.id.iv_Done).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
	}

	@Test
	public void hairStylePickerReturnsTheTappedHairstyle() throws Exception {
		EffectActivity editor = EditorTest.openEditor();
		editor.findViewById(R.id.hair_style).performClick();
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		MainHairStyleActivity picker = Robolectric.buildActivity(MainHairStyleActivity.class,
				request.intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.gridViewSticker);
		assertEquals(editor.getAssets().list("hairstyle").length, grid.getAdapter().getCount());

		grid.performItemClick(null, 4, 4);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
		assertStickerShows(editor, request, "hair5.png");

		picker = Robolectric.buildActivity(MainHairStyleActivity.class).setup().get();
		picker.findViewById(R.id.backkk).performClick();
		assertTrue(picker.isFinishing());
	}
}
