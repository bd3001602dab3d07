/*
 * The top-level index. It reads every chapter row from the content provider into Category objects
 * and shows them in a RecyclerView. onCreate also stores the application context and this activity
 * in static fields. Other code reaches these through the static getters, which only return values
 * after an index has been created.
 */
package com.tellenix.engka;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellenix.engka.Adaptor.RecyclerView_IndexPage_Adaptor;
import com.tellenix.engka.ContentProvider.CategoryProvider;
import com.tellenix.engka.DataModel.Category;
import com.tellenix.engka.Database.CategoryDB;

import java.util.ArrayList;

public class mainIndex_Activity extends ModelClass {

    /**
     * Both are set in onCreate and are not cleared here. mInstance refers to the most recently
     * created index, even after it finishes.
     */
    private static Context mContext;
    private static mainIndex_Activity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        mContext = this.getApplicationContext();
        mInstance = this;

        ArrayList<Category> chapters = new ArrayList<Category>();
        // No selection, so every chapter is listed. The seed data gives three.
        Cursor cursor = getContentResolver().query(CategoryProvider.CONTENT_URI_CATEGORY, null, null, null, null);
        while (cursor.moveToNext()) {
            chapters.add(new Category(
                    cursor.getLong(cursor.getColumnIndex(CategoryDB.KEY_ROWID)),
                    cursor.getString(cursor.getColumnIndex(CategoryDB.KEY_CHAPTER_NAME)),
                    cursor.getLong(cursor.getColumnIndex(CategoryDB.KEY_CHAPTER_ID)),
                    cursor.getLong(cursor.getColumnIndex(CategoryDB.KEY_START_PAGE_NUMBER)),
                    cursor.getLong(cursor.getColumnIndex(CategoryDB.KEY_END_PAGE_NUMBER)),
                    cursor.getLong(cursor.getColumnIndex(CategoryDB.KEY_SUBCHAPTER_NUMBER))));
        }
        cursor.close();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.index_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView_IndexPage_Adaptor(chapters));
    }

    /**
     * Returns null until some index activity has run onCreate.
     */
    public static Context getContext() {
        return mContext;
    }

    public static mainIndex_Activity getInstance() {
        return mInstance;
    }
}
