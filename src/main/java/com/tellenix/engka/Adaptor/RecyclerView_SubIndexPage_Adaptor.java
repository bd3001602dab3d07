package com.tellenix.engka.Adaptor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellenix.engka.DataModel.SubCategory;
import com.tellenix.engka.MainActivity;
import com.tellenix.engka.MockTestActivity;
import com.tellenix.engka.R;
import com.tellenix.engka.mainIndex_Activity;

import java.util.ArrayList;

/**
 * Lists the sub chapters of one chapter. Every click closes the index screen and opens either the
 * mock test or the reader.
 */
public class RecyclerView_SubIndexPage_Adaptor  extends RecyclerView.Adapter<RecyclerView_SubIndexPage_Adaptor.ViewHolder>{
    /**
     * Static so the static ViewHolder can reach it; the latest constructed adaptor's list is the
     * one clicks read.
     */
    private static ArrayList<SubCategory> mDataset;

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView mTextView;
        public ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView)itemView.findViewById(R.id.index_info_text);
            mImageView = (ImageView)itemView.findViewById(R.id.submenu_option);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The index screen is finished first, on every click.
                    mainIndex_Activity.getInstance().finish();
                    // Both ids are narrowed from long to int. Receivers must read the exact keys
                    // "chapterId" and "subChapterID".
                    intent.putExtra("chapterId", (int) mDataset.get(getPosition()).getChapterId());
                    intent.putExtra("subChapterID",(int)mDataset.get(getPosition()).getID());

                    // doc type 1 opens the mock test screen
                    if(mDataset.get(getPosition()).getDocType() == 1){
                        intent.setClass(mainIndex_Activity.getContext(), MockTestActivity.class);
                    }else {
                        intent.setClass(mainIndex_Activity.getContext(), MainActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    mainIndex_Activity.getContext().startActivity(intent);
                }
            });
        }

    }

    public RecyclerView_SubIndexPage_Adaptor(ArrayList<SubCategory> myDataset) {
        mDataset = myDataset;
    }
    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView_SubIndexPage_Adaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_card_view, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView_SubIndexPage_Adaptor.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mImageView.setVisibility(View.INVISIBLE);
        // The submenu icon is always hidden here, since onClick does not read it; only the name is
        // shown.
        holder.mTextView.setText(mDataset.get(position).getChapterName());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
