/*
 * Checks that setStickers builds one entry per given id and marks an entry selected exactly when
 * its id is already in SelectedSticker.
 */
package drawerdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class Glob_StickerTest {

    @Test
    public void onlyStickersAlreadyChosenAreMarkedSelected() {
        // SelectedSticker is shared static state, so it is emptied first; id 5 appears twice and
        // both copies must be marked.
        Glob_Sticker.SelectedSticker.clear();
        Glob_Sticker.SelectedSticker.add(new StickerModel(5, true));
        Glob_Sticker.setStickers(new ArrayList<>(Arrays.asList(5, 6, 5)));
        assertEquals(3, Glob_Sticker.stickerList.size());
        assertTrue(Glob_Sticker.stickerList.get(0).isSelected());
        assertFalse(Glob_Sticker.stickerList.get(1).isSelected());
        assertTrue(Glob_Sticker.stickerList.get(2).isSelected());
    }
}
