/*
 * Opens the gallery picker as soon as it is created, without any layout. A picked image's Uri goes
 * to Glob.selectedImage before the crop screen starts.
 */
package renletec.photo.alleditorwala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Launcher: asks the system picker for a photo and hands the picked one to the crop screen.
 */
public class MainActivity extends Activity {
	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null
				&& data.getData() != null) {
			Glob.selectedImage = data.getData();
			startActivity(new Intent(this, CroperView.class));
		}
		// It finishes on every result, so cancelling the picker leaves the app.
		finish();
	}
}
