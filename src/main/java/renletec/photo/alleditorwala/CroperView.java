/*
 * Reads the picked image through the content resolver and shrinks it to the screen width if it is
 * wider, then shows it for cropping. The done button hands the crop on and closes this screen.
 */
package renletec.photo.alleditorwala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crop screen: shows the image at Glob.selectedImage, no wider than the screen, and passes the
 * cropped part on to EffectActivity through Glob.cropbitmap.
 */
public class CroperView extends Activity {
	CropImageView cropImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_croper);
		cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		try {
			InputStream in = getContentResolver().openInputStream(Glob.selectedImage);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			int width = getResources().getDisplayMetrics().widthPixels;
			if (bitmap.getWidth() > width) {
				// The height keeps the aspect ratio and is multiplied before dividing so integer
				// division loses little: 2160 x 1440 on a 1080 px screen becomes 1080 x 720.
				bitmap = Bitmap.createScaledBitmap(bitmap, width,
						bitmap.getHeight() * width / bitmap.getWidth(), true);
			}
			cropImageView.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Glob.cropbitmap = cropImageView.getCroppedImage();
				startActivity(new Intent(CroperView.this, EffectActivity.class));
				// Finishing here means back from the editor skips the crop screen.
				finish();
			}
		});
	}
}
