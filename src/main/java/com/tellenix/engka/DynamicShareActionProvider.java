package com.tellenix.engka;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionProvider;
import android.view.View;

/**
 * A share action whose extras are asked of its listener each time the item is chosen,
 * so that it shares what is on the screen at that moment.
 */
public class DynamicShareActionProvider extends ActionProvider {

    private final Context mContext;
    private String mShareDataType;
    private OnShareIntentUpdateListener mOnShareIntentUpdateListener;

    public interface OnShareIntentUpdateListener {
        Bundle onShareIntentExtrasUpdate();
    }

    public DynamicShareActionProvider(Context context) {
        super(context);
        mContext = context;
    }

    public void setShareDataType(String dataType) {
        mShareDataType = dataType;
    }

    public void setOnShareIntentUpdateListener(OnShareIntentUpdateListener listener) {
        mOnShareIntentUpdateListener = listener;
    }

    @Override
    public View onCreateActionView() {
        // no view of its own: the item shows its icon and is chosen like any other
        return null;
    }

    @Override
    public boolean onPerformDefaultAction() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mShareDataType);
        if (mOnShareIntentUpdateListener != null) {
            // The extras are fetched on every choice. With no listener, the intent carries only
            // its type.
            shareIntent.putExtras(mOnShareIntentUpdateListener.onShareIntentExtrasUpdate());
        }
        // Always goes through a chooser, with its default title, so the user picks the target each
        // time. The send intent is in the chooser's EXTRA_INTENT.
        mContext.startActivity(Intent.createChooser(shareIntent, null));
        // True marks the action as handled, so nothing else runs for this item.
        return true;
    }
}
