/*
 * Creates the ZZJL.db3 SQLite database at version 1 through SQLiteOpenHelper, with four tables:
 * exam, subject, course and chooseclass. onCreate runs a CREATE TABLE IF NOT EXISTS for each one.
 * The course step then looks in sqlite_master for the tstopurl column and adds it when it is
 * absent. onUpgrade is empty, so tables are only created from onCreate, or for subject through the
 * public createSubjectTableOnUpgrade.
 */
package com.zalronix.anquan.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper
{

    /**
     * Log tag, used only when the column check in tableHasColumn fails.
     */
    private static final String TAG = "ZYDatabaseHelper";

    private static final String DATABASE_NAME = "ZZJL.db3";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which does nothing here, so no
     * table would change.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The database file is ZZJL.db3 in the context's default database location.
     */
    public DatabaseHelper(Context context)
    {
        // calls the super constructor, requesting the default cursor factory.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Each create step is independent, and IF NOT EXISTS means a table that is already there
        // is left untouched.
        createExamTable(db); // 考试
        createSubjectTable(db); // 科目 试卷

        createCourseTable(db);
        createChooseClassTable(db);
    }

    /**
     * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // 不作为数据库升级
    }

    private void createChooseClassTable(SQLiteDatabase db)
    {
        // The chooseclass table is built here, but none of the contracts in these files name it.
        String chooseclass = "CREATE TABLE IF NOT EXISTS chooseclass (" + "_id INTEGER PRIMARY KEY"

        + ",server_id INTEGER"

        + ",subject_id INTEGER"

        + ",class_type INTEGER"

        + ",class_id INTEGER"

        + ",exam_id INTEGER"

        + ",exam_name TEXT"

        + ",lesson_name TEXT"

        + ",subject_name TEXT"

        + ",class_type_name TEXT"

        + ",play_time INTEGER"

        + ",shichang TEXT"

        + ",tstopurl TEXT"

        + ",download_status INTEGER"

        + ",local_path TEXT"

        + ",download_size LONG"

        + ",total_size LONG"

        + ",user TEXT"

        + ",isdown INTEGER"

        + ",isclick INTEGER"

        + ",order_id INTEGER"

        + ",data0 TEXT"

        + ",data1 TEXT"

        + ",data2 TEXT"

        + ",data3 TEXT"

        + ",data4 TEXT"

        + ",data5 TEXT"

        + ",data6 TEXT"

        + ");";
        // Because of IF NOT EXISTS, an older chooseclass table keeps its columns; this statement
        // does not add new ones.
        db.execSQL(chooseclass);
    }

    private void createExamTable(SQLiteDatabase db)
    {
        // Each exam column matches a constant in ExamContract.ExamColumns.
        String table = "CREATE TABLE IF NOT EXISTS exam (" + "_id INTEGER PRIMARY KEY"

        + ",server_id INTEGER"

        + ",user TEXT"

        + ",name TEXT"

        + ",icon_path TEXT"

        + ",order_id INTEGER"

        + ",data0 TEXT"

        + ",data1 TEXT"

        + ",data2 TEXT"

        + ",data3 TEXT" + ",data4 TEXT" + ");";

        // 创建数据表
        db.execSQL(table);
    }

    private void createSubjectTable(SQLiteDatabase db)
    {
        // Each subject column matches a constant in SubjectContract.SubjectColumns; most values
        // are kept as TEXT.
        String table = "CREATE TABLE IF NOT EXISTS subject (" + "_id INTEGER PRIMARY KEY"

        + ",server_id INTEGER"

        + ",user TEXT"

        + ",title_id INTRGER"

        + ",type_name TEXT"

        + ",all_num TEXT"

        + ",all_time TEXT"

        + ",title_type INTRGER"

        + ",title_type_name TEXT"

        + ",current_index TEXT"

        + ",answer TEXT"

        + ",icon_path TEXT"

        + ",right_answer TEXT"

        + ",explain" + " TEXT"

        + ",score TEXT"

        + ",total_score TEXT"

        + ",get_score TEXT"

        + ",accuracy TEXT"

        + ",already_time TEXT"

        + ",create_time TEXT"

        + ",iscommit TEXT"

        + ",order_id INTEGER"

        + ",data0 TEXT"

        + ",data1 TEXT"

        + ",data2 TEXT"

        + ",data3 TEXT"

        + ",data4 TEXT"

        + ");";

        // 创建数据表
        db.execSQL(table);
    }

    /**
     * Public entry to the private create step. It is a no-op when the subject table already
     * exists.
     */
    public void createSubjectTableOnUpgrade(SQLiteDatabase db)
    {
        createSubjectTable(db);
    }

    private void createCourseTable(SQLiteDatabase db)
    {
        // ClassContract and CourseContract both point at this table, so it holds class rows as
        // well as course rows.
        String table = "CREATE TABLE IF NOT EXISTS course (" + "_id INTEGER PRIMARY KEY"

        + ",server_id INTEGER"

        + ",user TEXT"

        + ",exam_id INTEGER"

        + ",subject_id INTEGER"

        + ",classtype_id INTEGER"

        + ",class_id INTEGER"

        + ",download_url TEXT"

        + ",play_url TEXT"

        + ",tstopurl TEXT"

        + ",name TEXT"

        + ",icon_path TEXT"

        + ",order_id INTEGER"

        + ",download_status INTEGER"

        + ",download_size LONG"

        + ",total_size LONG"

        + ",play_time LONG"

        + ",local_path TEXT"

        + ",data0 TEXT"

        + ",data1 TEXT"

        + ",data2 TEXT"

        + ",data3 TEXT"

        + ",data4 TEXT"

        + ");";

        // Runs before the column check, so that sqlite_master already has a course row to examine.
        db.execSQL(table);
        // 表course可能没有字段tstopurl，需要校验并添加。
        if (!tableHasColumn(db, "course", "tstopurl"))
        {
            // The CREATE above already lists tstopurl, so this only runs when a course table
            // existed before without it. The '' default makes old rows read an empty string
            // instead of null.
            db.execSQL("ALTER TABLE 'course' ADD 'tstopurl' TEXT default '';");
        }
    }

    /**
     * Decides by text match rather than by reading a column list: it looks for the sqlite_master
     * row named tableName whose stored CREATE sql contains columnName anywhere. Any longer name
     * that contains it also counts as present.
     */
    private boolean tableHasColumn(SQLiteDatabase db, String tableName, String columnName)
    {
        Cursor c = null;
        boolean ret = false;
        try
        {
            String sql = "select * from sqlite_master where name = ? and sql like ?";
            // Wrapping the name in % lets LIKE match it anywhere in the sql text; SQLite's LIKE
            // also ignores ASCII case.
            c = db.rawQuery(sql, new String[]{tableName, "%" + columnName + "%"});
            if (null != c)
            {
                // One matching row is enough to answer true.
                if (c.moveToFirst())
                {
                    ret = true;
                }
            }
        }
        catch (Exception e)
        {
            // On a query error ret stays false, so the caller goes on to try the ALTER TABLE.
            Log.e(TAG, "checkColumnExists2..." + e.getMessage());
        }
        finally
        {
            // The cursor is closed even after an exception.
            if (null != c && !c.isClosed())
            {
                c.close();
            }
        }
        return ret;
    }

}
