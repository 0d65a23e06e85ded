/*
 * Holds shared static sticker state: twelve lists of drawable resource ids, the list of stickers
 * already marked selected, and the list of models the grid shows. setLists rebuilds the lists and
 * fills only List1 to List6, so List7 to List12 stay empty. setStickers then turns one of those
 * lists into models, flagging each id found in SelectedSticker. Call setLists before setStickers,
 * because setLists swaps stickerList for a new object and any adapter built earlier keeps the old
 * one.
 */
package drawerdata;

import java.util.ArrayList;

import renletec.photo.alleditorwala.R;

public class Glob_Sticker {

    public static ArrayList<Integer> List1 = new ArrayList<>(), List2 = new ArrayList<>();

    public static ArrayList<Integer> List3 = new ArrayList<>(), List4 = new ArrayList<>();

    public static ArrayList<Integer> List5 = new ArrayList<>(), List6 = new ArrayList<>();

    public static ArrayList<Integer> List7 = new ArrayList<>(), List8 = new ArrayList<>();

    public static ArrayList<Integer> List9 = new ArrayList<>(), List10 = new ArrayList<>();

    public static ArrayList<Integer> List11 = new ArrayList<>(), List12 = new ArrayList<>();

    /**
     * Matched against each category list by sticker id value, never by object identity.
     */
    public static ArrayList<StickerModel> SelectedSticker = new ArrayList<>();

    /**
     * Scratch flag for setStickers, set per id and reset right after each model is built.
     */
    public static boolean isSelected = false;

    public static ArrayList<StickerModel> stickerList = new ArrayList<>();

    /**
     * Each list is cleared and then swapped for a new object, so code still holding an old
     * reference keeps an empty list. Counts added: List1 7, List2 8, List3 5, List4 6, List5 7,
     * List6 9.
     */
    public static void setLists() {
        List1.clear();
        List2.clear();
        List3.clear();
        List4.clear();
        List5.clear();
        List6.clear();
        List7.clear();
        List8.clear();
        List9.clear();
        List10.clear();
        List11.clear();
        List12.clear();
        stickerList.clear();
        List1 = new ArrayList<>();
        List2 = new ArrayList<>();
        List3 = new ArrayList<>();
        List4 = new ArrayList<>();
        List5 = new ArrayList<>();
        List6 = new ArrayList<>();
        List7 = new ArrayList<>();
        List8 = new ArrayList<>();
        List9 = new ArrayList<>();
        List10 = new ArrayList<>();
        List11 = new ArrayList<>();
        List12 = new ArrayList<>();
        stickerList = new ArrayList<>();
        List1.add(R.drawable.snap);
        List1.add(R.drawable.snap);
        List1.add(R.drawable.snap);
        List1.add(R.drawable.snap);
        List1.add(R.drawable.snap);
        List1.add(R.drawable.snap);
        List1.add(R.drawable.snap);
        List2.add(R.drawable.snap);
        List2.add(R.drawable.snap);
        List2.add(R.drawable.snap);
        List2.add(R.drawable.snap);
        List2.add(R.drawable.snap);
        List2.add(R.drawable.snap);
        List2.add(R.drawable.snap);
        List2.add(R.drawable.snap);
        List3.add(R.drawable.snap);
        List3.add(R.drawable.snap);
        List3.add(R.drawable.snap);
        List3.add(R.drawable.snap);
        List3.add(R.drawable.snap);
        List4.add(R.drawable.snap);
        List4.add(R.drawable.snap);
        List4.add(R.drawable.snap);
        List4.add(R.drawable.snap);
        List4.add(R.drawable.snap);
        List4.add(R.drawable.snap);
        List5.add(R.drawable.snap);
        List5.add(R.drawable.snap);
        List5.add(R.drawable.snap);
        List5.add(R.drawable.snap);
        List5.add(R.drawable.snap);
        List5.add(R.drawable.snap);
        List5.add(R.drawable.snap);
        List6.add(R.drawable.snap);
        List6.add(R.drawable.snap);
        List6.add(R.drawable.snap);
        List6.add(R.drawable.snap);
        List6.add(R.drawable.snap);
        List6.add(R.drawable.snap);
        List6.add(R.drawable.snap);
        List6.add(R.drawable.snap);
        List6.add(R.drawable.snap);

    }

    public static void setStickers(ArrayList<Integer> listId) {
        // Clearing keeps the same list object that MultipleStickerAdapter instances were built
        // over, so they see the new contents.
        stickerList.clear();
        for (int i = 0; i < listId.size(); i++) {
            for (int j = 0; j < SelectedSticker.size(); j++) {
                // Integer.equals compares values here because getStickerId's int is autoboxed. For
                // listId [a, b] with SelectedSticker holding a, the result is (a, true), (b,
                // false); a repeated id is flagged at every position.
                if (listId.get(i).equals(SelectedSticker.get(j).getStickerId())) {
                    isSelected = true;
                }
            }
            stickerList.add(new StickerModel(listId.get(i), isSelected));
            // Without this reset, every id after the first match would also be marked selected.
            isSelected = false;
        }
    }
}
