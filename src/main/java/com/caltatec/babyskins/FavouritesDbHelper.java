/*
 * Opens the SQLite file of favourite skins and creates, on first use only, one table where each
 * row holds the list position of a skin the user marked.
 */
package com.caltatec.babyskins;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavouritesDbHelper extends SQLiteOpenHelper {

    public FavouritesDbHelper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing makes imageindex unique, so marking one skin twice stores two rows; _id is an
        // INTEGER PRIMARY KEY and is filled in when an insert leaves it out.
        db.execSQL("CREATE TABLE Favourites (_id INTEGER PRIMARY KEY, imageindex INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
