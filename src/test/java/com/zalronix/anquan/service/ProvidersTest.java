/*
 * Each test pushes a row through a provider's full insert, query, update and delete cycle using
 * roundTrip. roundTrip inserts a row, checks that the returned URI has an item type, and reads the
 * row back through that URI. It then updates the row through the table URI with a selection, reads
 * it back by server_id and deletes it through the item URI. Finally it checks that no server_id 42
 * row remains. Because each run removes its row, the runs do not depend on one another.
 */
package com.zalronix.anquan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 *-the providers declared in the manifest answer insert, query, update and delete on
 * their table and item URIs (and the class and subject contracts reach theirs).
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /**
     * Under Robolectric the application's resolver reaches the providers registered from the
     * manifest.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private void roundTrip(Uri table, String nameColumn) {
        ContentValues values = new ContentValues();
        // server_id 42 and user "10001" are the keys the update and the queries below select on.
        values.put("server_id", 42);
        values.put("user", "10001");
        values.put(nameColumn, "first");
        Uri item = resolver.insert(table, values);
        // An item MIME type shows that insert returned a single-row URI.
        assertTrue(resolver.getType(item).startsWith("vnd.android.cursor.item/"));

        try (Cursor c = resolver.query(item, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(42, c.getInt(c.getColumnIndex("server_id")));
            assertEquals("first", c.getString(c.getColumnIndex(nameColumn)));
        }
        values.clear();
        values.put(nameColumn, "second");
        // The update goes through the table URI and must match exactly one row.
        assertEquals(1, resolver.update(table, values, "server_id=? and user=?", new String[]{"42", "10001"}));
        try (Cursor c = resolver.query(table, new String[]{"_id", nameColumn}, "server_id=42", null, null)) {
            assertTrue(c.moveToFirst());
            // The projection is _id then the name column, so the name is at index 1.
            assertEquals("second", c.getString(1));
        }
        // Deleting through the item URI must remove exactly the inserted row.
        assertEquals(1, resolver.delete(item, null, null));
        // only its own row: a background thread of an earlier test may still write to the provider
        try (Cursor c = resolver.query(table, null, "server_id=42", null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void chooseClassProvider() {
        roundTrip(ChooseClassContract.CONTENT_URI, ChooseClassContract.ChooseClassColumns.LESSON_NAME);
    }

    @Test
    public void courseProviderAlsoHoldsTheClassRows() {
        roundTrip(CourseContract.CONTENT_URI, CourseContract.CourseColumns.NAME);
        // The second run starts only after the first has deleted its row, so its server_id 42
        // update and counts do not meet the first run's row.
        roundTrip(ClassContract.CONTENT_URI, ClassContract.ClassColumns.NAME);
    }

    @Test
    public void examProvider() {
        roundTrip(ExamContract.CONTENT_URI, ExamContract.ExamColumns.NAME);
    }

    @Test
    public void subjectProvider() {
        // The subject contract's text column is EXPLAIN.
        roundTrip(SubjectContract.CONTENT_URI, SubjectContract.SubjectColumns.EXPLAIN);
    }
}
