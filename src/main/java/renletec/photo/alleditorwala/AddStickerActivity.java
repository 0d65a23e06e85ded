/*
 * Lets the user pick a sticker or a hairstyle for the calling screen. onCreate resets
 * Glob.counter, builds the sticker lists and shows List1, wires the drawer, lists the hairstyle
 * asset names, and opens the drawer. Choosing a drawer item swaps the grid's adapter: category1
 * installs a HairAdapter over the asset names, and the other categories refill
 * Glob_Sticker.stickerList and build a new MultipleStickerAdapter. A grid tap checks which adapter
 * is active to decide what to return.
 */
package renletec.photo.alleditorwala;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drawerdata.Glob_Sticker;
import drawerdata.MultipleStickerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picker screen with a drawer of categories and a grid of stickers or hairstyle asset names. A
 * pick sets shared values in Glob, and a sticker's drawable id in the result, and returns
 * RESULT_OK.
 */
public class AddStickerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Assigned in setUpDrawers; onBackPressed and the end of onCreate rely on that having run.
     */
    private DrawerLayout drawer;
    private RelativeLayout iv_Drawer_Open;
    private ImageView iv_Done;
    private TextView tv_Stickers;

    private MultipleStickerAdapter stickerAdapter;
    private GridView gridSticker;

    /**
     * Asset file names from the hairstyle folder, indexed by grid position while a HairAdapter is
     * active.
     */
    private String[] HairName;
    int hairMode;
    /**
     * The open button's listener reads drawer only when clicked, after the assignment below has
     * run.
     */
    private void setUpDrawers() {

        iv_Drawer_Open = (RelativeLayout) findViewById(R.id.iv_Drawer_Open);
        iv_Drawer_Open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(Gravity.LEFT);
            }
        });

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * A fresh adapter over the shared stickerList also replaces a HairAdapter left by category1.
     */
    private void setUpGrid() {

        stickerAdapter = new MultipleStickerAdapter(AddStickerActivity.this, Glob_Sticker.stickerList);
        gridSticker.setAdapter(stickerAdapter);
    }

    /**
     * setLists must run before setStickers, since it clears stickerList; the grid must be found
     * before setUpGrid uses it.
     */
    private void setUpStickerLists() {
        Glob_Sticker.setLists();
        Glob_Sticker.setStickers(Glob_Sticker.List1);
        gridSticker = (GridView) findViewById(R.id.gridStickerList);
        setUpGrid();

        gridSticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // In the hairstyle category the grid position indexes HairName; in a sticker
                // category the tapped sticker's drawable goes back in the result.
                Intent result = new Intent();
                if (adapterView.getAdapter() instanceof HairAdapter) {
                    Glob.SelectedHairName = HairName[i];
                } else {
                    result.putExtra("sticker", Glob_Sticker.stickerList.get(i).getStickerId());
                }
                hairMode = 1;
                // A pick sets the shared counter to 2, while leaving through Done keeps the 0 set
                // in onCreate.
                Glob.counter=2;

                // For a hairstyle pick the intent carries no extra; the choice travels only
                // through Glob.SelectedHairName.
                setResult(RESULT_OK, result);
                finish();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer; only a press with the drawer closed leaves
        // the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.snap_activity_add_sticker);
        tv_Stickers = (TextView) findViewById(R.id.tv_Stickers);

        iv_Done = (ImageView) findViewById(R.id.iv_Done);

        // The counter is cleared until a pick, so pressing Done adds no sticker.
        hairMode=1;
        Glob.counter=0;

        iv_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No data intent is passed, so the caller gets no sticker extra.
                setResult(RESULT_OK);
                finish();
            }
        });

        // Order matters: the grid is built first, then the drawer, which the openDrawer call below
        // needs.
        setUpStickerLists();
        setUpDrawers();
        // If listing fails, the trace is printed and HairName stays null.
        try {
            HairName=getImage("hairstyle");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The drawer starts open so a category is chosen first.
        drawer.openDrawer(Gravity.LEFT);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // category2 to category6 use List2 to List6, category7 to category11 use List8 to List12,
        // and category12 reuses List6; setLists fills only List1 to List6, so the lists for
        // category7 to category11 hold no ids and their grids are empty.
        if (id == R.id.category1) {
            HairAdapter adpt = new HairAdapter(getApplicationContext(), new ArrayList<String>(Arrays.asList(HairName)));
            gridSticker.setAdapter(adpt);

        } else if (id == R.id.category2) {
            Glob_Sticker.setStickers(Glob_Sticker.List2);
            setUpGrid();
        } else if (id == R.id.category3) {
            Glob_Sticker.setStickers(Glob_Sticker.List3);
            setUpGrid();
        } else if (id == R.id.category4) {
            Glob_Sticker.setStickers(Glob_Sticker.List4);
            setUpGrid();
        } else if (id == R.id.category5) {
            Glob_Sticker.setStickers(Glob_Sticker.List5);
            setUpGrid();
        } else if (id == R.id.category6) {
            Glob_Sticker.setStickers(Glob_Sticker.List6);
            setUpGrid();
        } else if (id == R.id.category7) {
            Glob_Sticker.setStickers(Glob_Sticker.List8);
            setUpGrid();
        } else if (id == R.id.category8) {
            Glob_Sticker.setStickers(Glob_Sticker.List9);
            setUpGrid();
        } else if (id == R.id.category9) {
            Glob_Sticker.setStickers(Glob_Sticker.List10);
            setUpGrid();
        } else if (id == R.id.category10) {
            Glob_Sticker.setStickers(Glob_Sticker.List11);
            setUpGrid();
        } else if (id == R.id.category11) {
            Glob_Sticker.setStickers(Glob_Sticker.List12);
            setUpGrid();
        }else if (id == R.id.category12) {
            Glob_Sticker.setStickers(Glob_Sticker.List6);
            setUpGrid();
        }

        // Returning true tells NavigationView to show the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * AssetManager.list returns the names of the entries directly inside that assets folder, not
     * full paths.
     */
    private String[] getImage(String folderName) throws IOException {

        return getAssets().list(folderName);
    }
}
