package renletec.photo.alleditorwala;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * Static state shared between screens. Whatever one activity writes here, the next one reads.
 */
public class Glob {
	/**
	 * A pick sets this to 1 on the hair style screen or 2 on the sticker screen, and EffectActivity
	 * adds a sticker for that screen's picked result.
	 */
	public static int counter = 0;
	public static int positions = 0;
	protected static String SelectedTattooName = "";
	
	
	
	public static File file;
    public static final String TEMP_FILE_NAME = "temp.jpg";
	public static float zoom;
	protected static Bitmap cropbitmap;
	/**
	 * Holds the flattened editor frame for the save and share screen.
	 */
	public static Bitmap SaveBitmap = null; 
	protected static String SelectedDoggyName = "";
	protected static String SelectedGoggleName = "";
	protected static String SelectedCapName = "";

	public static Uri selectedImage;
	protected static String SelectedHairName = "";
	protected static int position = 0;
	public static int position123 = 0;
	
	public static String pth;
}
