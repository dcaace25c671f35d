/*
 * Shows one skin chosen by an index from the fragment arguments, filling the image, name and
 * description from parallel arrays at that index. The download button opens the URL at the same
 * index, and the favourite button saves the index as a row in a Favourites table. A banner ad
 * loads whenever the view is built. Pressing back creates and loads an interstitial, which its own
 * load callback then shows, and swaps this fragment for the list. The share button sends a store
 * link as plain text.
 */
package com.caltatec.babyskins;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SkinDetailFragment extends Fragment {

    /**
     * Assigned in onCreateView from the arguments and read later by the download listener and
     * addToFavourites, so both depend on onCreateView having run first.
     */
    private int imageIndex;
    /**
     * Replaced on every back press and by reloadInterstitial; loadAdRequest and showInterstitial
     * always act on whatever this currently refers to.
     */
    private InterstitialAd interstitialAd;

    public SkinDetailFragment() {
    }

    /**
     * The first of four parallel arrays (with downloadUrls, skinNames and descriptions) that each
     * hold 40 entries, so valid indices run 0 to 39. The same position in every array describes
     * one skin. Adding, removing or reordering a skin means changing all four in step, or the
     * views show mismatched data or indexing throws.
     */
    final int[] imageIds =
            {
                    R.drawable.p1,
                    R.drawable.p2,
                    R.drawable.p3,
                    R.drawable.p4,
                    R.drawable.p5,
                    R.drawable.p6,
                    R.drawable.p7,
                    R.drawable.p8,
                    R.drawable.p9,
                    R.drawable.p10,
                    R.drawable.p11,
                    R.drawable.p12,
                    R.drawable.p13,
                    R.drawable.p14,
                    R.drawable.p15,
                    R.drawable.p16,
                    R.drawable.p17,
                    R.drawable.p18,
                    R.drawable.p19,
                    R.drawable.p20,
                    R.drawable.p21,
                    R.drawable.p22,
                    R.drawable.p23,
                    R.drawable.p24,
                    R.drawable.p25,
                    R.drawable.p26,
                    R.drawable.p27,
                    R.drawable.p28,
                    R.drawable.p29,
                    R.drawable.p30,
                    R.drawable.p31,
                    R.drawable.p32,
                    R.drawable.p33,
                    R.drawable.p34,
                    R.drawable.p35,
                    R.drawable.p36,
                    R.drawable.p37,
                    R.drawable.p38,
                    R.drawable.p39,
                    R.drawable.p40

    };

    /**
     * Entry imageIndex is opened with ACTION_VIEW when the download button is tapped.
     */
    String[] downloadUrls =
            {
        "http://downloads.example/s6/download.php?file=d1.png",
                    "http://downloads.example/s6/download.php?file=d2.png",
                    "http://downloads.example/s6/download.php?file=d3.png",
                    "http://downloads.example/s6/download.php?file=d4.png",
                    "http://downloads.example/s6/download.php?file=d5.png",
                    "http://downloads.example/s6/download.php?file=d6.png",
                    "http://downloads.example/s6/download.php?file=d7.png",
                    "http://downloads.example/s6/download.php?file=d8.png",
                    "http://downloads.example/s6/download.php?file=d9.png",
                    "http://downloads.example/s6/download.php?file=d10.png",
                    "http://downloads.example/s6/download.php?file=d11.png",
                    "http://downloads.example/s6/download.php?file=d12.png",
                    "http://downloads.example/s6/download.php?file=d13.png",
                    "http://downloads.example/s6/download.php?file=d14.png",
                    "http://downloads.example/s6/download.php?file=d15.png",
                    "http://downloads.example/s6/download.php?file=d16.png",
                    "http://downloads.example/s6/download.php?file=d17.png",
                    "http://downloads.example/s6/download.php?file=d18.png",
                    "http://downloads.example/s6/download.php?file=d19.png",
                    "http://downloads.example/s6/download.php?file=d20.png",
                    "http://downloads.example/s6/download.php?file=d21.png",
                    "http://downloads.example/s6/download.php?file=d22.png",
                    "http://downloads.example/s6/download.php?file=d23.png",
                    "http://downloads.example/s6/download.php?file=d24.png",
                    "http://downloads.example/s6/download.php?file=d25.png",
                    "http://downloads.example/s6/download.php?file=d26.png",
                    "http://downloads.example/s6/download.php?file=d27.png",
                    "http://downloads.example/s6/download.php?file=d28.png",
                    "http://downloads.example/s6/download.php?file=d29.png",
                    "http://downloads.example/s6/download.php?file=d30.png",
                    "http://downloads.example/s6/download.php?file=d31.png",
                    "http://downloads.example/s6/download.php?file=d32.png",
                    "http://downloads.example/s6/download.php?file=d33.png",
                    "http://downloads.example/s6/download.php?file=d34.png",
                    "http://downloads.example/s6/download.php?file=d35.png",
                    "http://downloads.example/s6/download.php?file=d36.png",
                    "http://downloads.example/s6/download.php?file=d37.png",
                    "http://downloads.example/s6/download.php?file=d38.png",
                    "http://downloads.example/s6/download.php?file=d39.png",
                    "http://downloads.example/s6/download.php?file=d40.png"

            };

    /**
     * Some names repeat ("Baby leah" at positions 14 and 15, "Galaxy Baby Boy" at 21 and 24), so a
     * skin is identified by its position, never by its name.
     */
    final String[] skinNames =
            {
            "Pastel baby",
            "Baby Princess",
            "Pinkypie",
            "Baby Bear",
            "Baby Wolfia",
            "Pink Baby",
            "Baby Nyan Cat",
            "Baby girly",
            "skyler baby",
            "Baby Nyan Girl",
            "Lil Baby Not Mine",
            "Baby SwapLust Sans",
            "Horn-tail",
            "little baby ",
            "Baby leah",
            "Baby leah",
            "Baby Wolfy",
            "Bae Ballet Baby",
            "Baby Leah Edited",
            "My Baby Skin",
            "kayle twin 1",
            "Galaxy Baby Boy",
            "Baby Panda",
            "Fire Baby",
            "Galaxy Baby Boy",
            "TwoColor Umbreon Girl",
            "Baby girl",
            "Edited wolf BB",
            "Baby Izzy",
            "Baby wolf this is not from my",
            "BabyinSwimwear",
            "BABY ME",
            "School baby",
            "Baby HorrorTale Sans",
            "Baby litten edit of litten",
            "Derp babygirl",
            "Wow",
            "Derp babyboy",
            "Baby Blueberry Sans",
            "Cute baby ngirl skin"

    };

    /**
     * Every entry is blank, so the description view shows no text for any skin. The array still
     * needs one entry per skin to keep the indices aligned.
     */
    final String[] descriptions =
            {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""

    };

    /**
     * Each call builds a new ad object bound to the current activity. Because onAdLoaded calls
     * showInterstitial, the ad appears as soon as loading finishes rather than on a later user
     * action. The closed and failed callbacks are empty, so nothing happens after a close or a
     * failed load.
     */
    private InterstitialAd createInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLoaded() {
                // This checks the field rather than the local interstitial, so it relies on the
                // field still pointing at the ad that has just finished loading.
                showInterstitial();
            }
        });
        return interstitial;
    }

    /**
     * When the field is null or isLoaded() returns false, nothing is shown. A fresh interstitial
     * is built and loaded instead.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Walked through: the new ad's onAdLoaded calls showInterstitial again, which now
            // finds it loaded and shows it.
            reloadInterstitial();
        }
    }

    /**
     * This requires interstitialAd to be non-null. Both callers assign it right before
     * calling.
     */
    private void loadAdRequest() {
        // Built the same way as the banner request in onCreateView, including the same request
        // agent string.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        interstitialAd.loadAd(adRequest);
    }

    private void reloadInterstitial() {
        // Assigning the field first is what satisfies loadAdRequest's need for a non-null
        // interstitialAd.
        interstitialAd = createInterstitial();
        loadAdRequest();
    }

    /**
     * Loads the banner, wires the share, back, download and favourite buttons, then fills the
     * image, name and description from the arrays at imageIndex.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_view_skin,container,false);

        // A fresh banner request is made each time the view is created, for example when the
        // fragment is shown again.
        AdView mAdView = v.findViewById(R.id.adView_sv);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
        Button shareBtn = v.findViewById(R.id.share_vs);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wrapping the intent in a chooser lets the user pick the receiving app on every
                // share instead of a remembered default.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.caltatec.babyskins");
                startActivity(Intent.createChooser(i, "Share"));
            }
        });

        // The caller must put an int under "imageIndex" in the arguments bundle. getArguments()
        // returns null when no bundle was set, which makes this line throw. A missing key makes
        // getInt return 0, so the first skin is shown. Any value outside 0..39 throws at the array
        // reads below.
        imageIndex = getArguments().getInt("imageIndex");

        ImageView imageView = v.findViewById(R.id.imageView);
        TextView skinNameView = v.findViewById(R.id.skinname);
        Button backButton = v.findViewById(R.id.back);
        Button downloadbtn = v.findViewById(R.id.download);

        skinNameView.setText(skinNames[imageIndex]);
        imageView.setImageResource(imageIds[imageIndex]);
        TextView descriptionView = v.findViewById(R.id.description);
        descriptionView.setText(descriptions[imageIndex]);

        //back to list

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is created and its load started before the fragment swap. It is
                // shown only later, from onAdLoaded, so it may appear after the list is already on
                // screen.
                interstitialAd = createInterstitial();
                loadAdRequest();
                // replace removes this fragment from R.id.frame without addToBackStack, so the
                // system back key does not return to this detail view.
                getFragmentManager().beginTransaction().replace(R.id.frame, new SkinListFragment()).commit();

            }
        });

        downloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //goes to site
                String url = downloadUrls[imageIndex];
                // Uri.parse does no checking, and ACTION_VIEW goes to whichever installed app
                // handles an http URL, normally a browser.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });
        final Button fav = v.findViewById(R.id.fav);
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToFavourites();
            }
        });


        return v;
    }

    int favouriteCount = 0;
    /**
     * Holds only the handle from the most recent addToFavourites call, and that handle is already
     * closed by the time the method returns.
     */
    SQLiteDatabase database;
    /**
     * Each call opens a new helper and a writable database, inserts one row whose "imageindex"
     * column holds the current imageIndex, then closes the database. Nothing here checks for an
     * existing row, so tapping twice on the same skin attempts two inserts with the same index.
     */
    public void addToFavourites(){

        favouriteCount++;

        FavouritesDbHelper dbHelper = new FavouritesDbHelper(getActivity());
        database = dbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("imageindex",imageIndex);

        // SQLiteDatabase.insert returns -1 on failure instead of throwing; that result is not
        // checked, so the toast below appears either way.
        database.insert("Favourites", null, contentValues);
        database.close();
        Toast.makeText(getActivity(), R.string.izbrn, Toast.LENGTH_SHORT).show();
    }

}
