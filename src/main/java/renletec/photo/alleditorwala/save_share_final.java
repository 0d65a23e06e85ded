/*
 * Shows the final bitmap with save and share buttons. Save writes it as a full-quality JPEG and
 * records the file in Glob.file. Share sends that file through a chooser, saving first when this
 * screen has not saved yet.
 */
package renletec.photo.alleditorwala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Save and share screen for Glob.SaveBitmap. Each save writes a new JPEG under Pictures and keeps
 * it in Glob.file.
 */
public class save_share_final extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_share);
		((ImageView) findViewById(R.id.iv_final)).setImageBitmap(Glob.SaveBitmap);
		// Cleared so that a file from an earlier visit is never shared for a new picture.
		Glob.file = null;
		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				save();
			}
		});
		findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If the save fails it has already shown its toast, and sharing stops.
				if (Glob.file == null && !save()) {
					return;
				}
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Glob.file));
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
	}

	private boolean save() {
		File dir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		try {
			dir.mkdirs();
			// createTempFile adds a unique part to the name, so each save makes a new file rather
			// than overwriting one.
			File file = File.createTempFile("Photo_", ".jpg", dir);
			FileOutputStream out = new FileOutputStream(file);
			Glob.SaveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			// Set only after the write completes, so share never points at an unfinished file.
			Glob.file = file;
			Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
			return true;
		} catch (IOException e) {
			Toast.makeText(this, "Could not save", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
}
