/*
 * Lists the sub chapters of one chapter in a RecyclerView. The chapter comes from the "chapterId"
 * extra, or, when a "parentId" extra names a sub chapter row, from that row's own chapter. In that
 * case the list shows the row's siblings. Rows are copied from the content provider into
 * SubCategory objects, and the adapter receives the finished list.
 */
package com.tellenix.engka;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellenix.engka.Adaptor.RecyclerView_SubIndexPage_Adaptor;
import com.tellenix.engka.ContentProvider.CategoryProvider;
import com.tellenix.engka.DataModel.SubCategory;
import com.tellenix.engka.Database.SubCategoryDB;

import java.util.ArrayList;

public class SubIndexPage_Activity extends ModelClass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        Bundle selectedItem = getIntent().getExtras();
        // Reads as 0 when absent. The parentId branch below replaces it.
        int chapterId = selectedItem.getInt("chapterId");
        // Example: parentId 4 looks up sub chapter row 4, which belongs to chapter 3. The list
        // then holds chapter 3's two mock tests, as the index test checks.
        if (selectedItem.containsKey("parentId")) {
            // back from a mock test: list the tests beside it
            Cursor parent = getContentResolver().query(CategoryProvider.CONTENT_URI_SUBCATEGORY, null,
                    SubCategoryDB.KEY_ROWID + "=?", new String[]{String.valueOf(selectedItem.getInt("parentId"))}, null);
            // The chapter id is a long in the row and is narrowed to int for the query below.
            chapterId = (int) SubCategory.fromCursor(parent).getChapterId();
            parent.close();
        }

        ArrayList<SubCategory> subChapters = new ArrayList<SubCategory>();
        // No sort order is passed, so rows come in the provider's default order.
        Cursor cursor = getContentResolver().query(CategoryProvider.CONTENT_URI_SUBCATEGORY, null,
                SubCategoryDB.KEY_CHAPTER_ID + "=?", new String[]{String.valueOf(chapterId)}, null);
        while (cursor.moveToNext()) {
            subChapters.add(new SubCategory(
                    cursor.getLong(cursor.getColumnIndex(SubCategoryDB.KEY_ROWID)),
                    cursor.getLong(cursor.getColumnIndex(SubCategoryDB.KEY_CHAPTER_ID)),
                    cursor.getString(cursor.getColumnIndex(SubCategoryDB.KEY_SUBCHAPTER_NAME)),
                    cursor.getLong(cursor.getColumnIndex(SubCategoryDB.KEY_DOC_TYPE))));
        }
        cursor.close();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.index_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView_SubIndexPage_Adaptor(subChapters));
    }
}
