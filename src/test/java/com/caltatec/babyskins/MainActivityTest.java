/*
 * Starts MainActivity under Robolectric and drives it as a user would: tap a list row, then a
 * button on the detail screen, then check the fragment now in R.id.frame, the intent it started,
 * the toast, or the rows in the favourites database. Every helper that clicks runs the main looper
 * afterwards, because fragment commits and click effects are posted there and the assertions would
 * otherwise see the old screen.
 */
package com.caltatec.babyskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the pending fragment transaction from MainActivity.onCreate so the list is in the
        // frame before any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private ListView skinList() {
        // Takes the ListView as the first child of the fragment's root view group, so this breaks
        // if the list ends up somewhere else in that view.
        return (ListView) ((ViewGroup) shownFragment().getView()).getChildAt(0);
    }

    private void openSkin(int index) {
        shadowOf(skinList()).performItemClick(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsListOfAllSkins() {
        assertTrue(shownFragment() instanceof SkinListFragment);
        // The list holds 40 skins, and the fourth row (index 3) is named "Baby Bear"; later tests
        // open that row.
        assertEquals(40, skinList().getAdapter().getCount());
        assertEquals("Baby Bear", skinList().getAdapter().getItem(3));
    }

    @Test
    public void tappingRowOpensThatSkin() {
        openSkin(3);
        assertTrue(shownFragment() instanceof SkinDetailFragment);
        assertEquals("Baby Bear", ((TextView) activity.findViewById(R.id.skinname)).getText().toString());
        ImageView picture = activity.findViewById(R.id.imageView);
        // Index 3 shows drawable p4, so the drawable names count from one while the list positions
        // count from zero.
        assertEquals(R.drawable.p4, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadViewsSkinUrl() {
        openSkin(3);
        click(R.id.download);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The download link for index 3 names d4.png, the same one-based numbering as the picture.
        assertEquals(Uri.parse("http://downloads.example/s6/download.php?file=d4.png"), started.getData());
    }

    @Test
    public void shareOffersStoreLinkThroughChooser() {
        openSkin(3);
        click(R.id.share_vs);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button starts a chooser, and the real send intent sits inside it under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.caltatec.babyskins",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backReturnsToList() {
        openSkin(3);
        click(R.id.back);
        assertTrue(shownFragment() instanceof SkinListFragment);
        assertEquals(40, skinList().getAdapter().getCount());
    }

    @Test
    public void favouriteStoresEachTap() {
        openSkin(3);
        click(R.id.fav);
        // Taps twice to check that a repeated favourite is stored again rather than being merged.
        click(R.id.fav);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // Opens a second helper on the same database file to read what the detail screen wrote.
        SQLiteDatabase db = new FavouritesDbHelper(activity).getReadableDatabase();
        Cursor rows = db.rawQuery("SELECT imageindex FROM Favourites", null);
        // Two taps give two rows, both holding index 3.
        assertEquals(2, rows.getCount());
        while (rows.moveToNext()) {
            assertEquals(3, rows.getInt(0));
        }
        rows.close();
        db.close();
    }
}
