/*
 * Lists the file names in the hairstyle assets folder as a grid. Picking one stores its name in
 * Glob.SelectedHairName, sets Glob.counter to 1 and returns RESULT_OK, which EffectActivity reads
 * to add that hair as a sticker. Leaving by back sets no result, so no sticker is added.
 */
package renletec.photo.alleditorwala;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class MainHairStyleActivity extends Activity {
	GridView gridView;
	String[] HairName;
	ImageView backButton;
	int hairSelected;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_hair_style);
		backButton=(ImageView)findViewById(R.id.backkk);
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
		gridView = (GridView) findViewById(R.id.gridViewSticker);
		TextView textView1=(TextView)findViewById(R.id.textView1);
		textView1.setTypeface(custom_font);

		try {
			// The assets listing gives bare file names, and these become the grid items in listing
			// order.
			HairName = getImage("hairstyle");
		} catch (IOException e) {
			e.printStackTrace();
		}
		gridView.setAdapter(new HairAdapter(getApplicationContext(),
				new ArrayList<>(Arrays.asList(HairName))));
		hairSelected = 1;
		// The counter is cleared as soon as this screen opens, so backing out without picking
		// adds no sticker.
		Glob.counter = 0;
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v,
					int position, long id) {
				// position indexes HairName because the adapter was given a list built from the
				// same array in the same order.
				Glob.SelectedHairName = HairName[position];
				hairSelected = 1;
				Glob.counter = 1;
				setResult(Activity.RESULT_OK);
				finish();
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// No result is set on this path, so EffectActivity gets RESULT_CANCELED and adds
				// nothing.
				finish();
			}
		});
	}

	private String[] getImage(String folderName) throws IOException {

		return getAssets().list(folderName);
	}
	public void onBackPressed() {
		
		finish();
		super.onBackPressed();
	}

}
