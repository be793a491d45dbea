/*
 * Reads color themes from the bundled SQLite database, which DBOpenHelper prepares and opens once
 * in the constructor. getThemeList maps every row of the themes table to a Theme, passing the id
 * as an int and each color column as its stored string. getTheme does the same for one id, first
 * drawing a random id when asked for Constants.RANDOM. The handle stays open until closeDBLib is
 * called, and no query here can run after that.
 */
package com.obviren.postermaker.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obviren.postermaker.object.Theme;
import com.obviren.postermaker.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DBLib {

    /**
     * Opened read-write by the helper; every query method in this class goes through this one
     * handle.
     */
    private final SQLiteDatabase db;

    public DBLib(Context context) {
        DBOpenHelper dbHelper = new DBOpenHelper(context);
        db = dbHelper.openDataBase();
    }

    public void closeDBLib() {
        db.close();
    }

    /**
     * Runs raw SQL with no bound arguments; the caller must close the returned cursor.
     */
    private Cursor getCursor(String query) {
        return db.rawQuery(query, null);
    }

    /**
     * Returns -1 when the cursor has no column with that name.
     */
    private int getIndex(Cursor cursor, String column) {
        return cursor.getColumnIndex(column);
    }

    // Theme

    public List<Theme> getThemeList() {
        List<Theme> themes = new ArrayList<>();
        Cursor cursor = getCursor("SELECT * FROM themes");
        // Column indexes are looked up once, before the loop, because every row shares the same
        // layout. An empty table yields an empty list.
        if (cursor.moveToFirst()) {
            int indexId = getIndex(cursor, "id");
            int indexBackground = getIndex(cursor, "background");
            int indexBorder_1 = getIndex(cursor, "border_1");
            int indexBorder_2 = getIndex(cursor, "border_2");
            int indexText_1 = getIndex(cursor, "text_1");
            int indexText_2 = getIndex(cursor, "text_2");
            int indexText_3 = getIndex(cursor, "text_3");
            int indexGraphic_1 = getIndex(cursor, "graphic_1");
            int indexGraphic_2 = getIndex(cursor, "graphic_2");
            int indexGraphic_3 = getIndex(cursor, "graphic_3");
            int indexTextOnGraphic_1 = getIndex(cursor, "text_on_graphic_1");
            int indexTextOnGraphic_2 = getIndex(cursor, "text_on_graphic_2");
            int indexTextOnGraphic_3 = getIndex(cursor, "text_on_graphic_3");

            do {
                Theme theme = new Theme(
                        cursor.getInt(indexId),
                        cursor.getString(indexBackground),
                        cursor.getString(indexBorder_1),
                        cursor.getString(indexBorder_2),
                        cursor.getString(indexText_1),
                        cursor.getString(indexText_2),
                        cursor.getString(indexText_3),
                        cursor.getString(indexGraphic_1),
                        cursor.getString(indexGraphic_2),
                        cursor.getString(indexGraphic_3),
                        cursor.getString(indexTextOnGraphic_1),
                        cursor.getString(indexTextOnGraphic_2),
                        cursor.getString(indexTextOnGraphic_3)
                );
                themes.add(theme);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return themes;
    }

    public Theme getTheme(int id) {
        Theme themeItem = null;
        if (id == Constants.RANDOM) {
            // nextInt(count) gives 0 to count − 1, so with 12 rows the id drawn is 1 to 12. An
            // empty table makes nextInt throw.
            id = new Random().nextInt(getThemeCount()) + 1;
        }
        Cursor cursor = getCursor("SELECT * FROM themes WHERE id = '" + String.valueOf(id) + "'");
        // Leaves null when no row has this id. If several rows matched, the last one read would be
        // returned.
        if (cursor.moveToFirst()) {
            do {
                themeItem = new Theme(
                        cursor.getInt(getIndex(cursor, "id")),
                        cursor.getString(getIndex(cursor, "background")),
                        cursor.getString(getIndex(cursor, "border_1")),
                        cursor.getString(getIndex(cursor, "border_2")),
                        cursor.getString(getIndex(cursor, "text_1")),
                        cursor.getString(getIndex(cursor, "text_2")),
                        cursor.getString(getIndex(cursor, "text_3")),
                        cursor.getString(getIndex(cursor, "graphic_1")),
                        cursor.getString(getIndex(cursor, "graphic_2")),
                        cursor.getString(getIndex(cursor, "graphic_3")),
                        cursor.getString(getIndex(cursor, "text_on_graphic_1")),
                        cursor.getString(getIndex(cursor, "text_on_graphic_2")),
                        cursor.getString(getIndex(cursor, "text_on_graphic_3"))
                );
            } while (cursor.moveToNext());
        }
        cursor.close();
        return themeItem;
    }

    /**
     * Counts rows by fetching all of them; only the random pick in getTheme uses it.
     */
    private int getThemeCount() {
        Cursor cursor = getCursor("SELECT * FROM themes");
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
