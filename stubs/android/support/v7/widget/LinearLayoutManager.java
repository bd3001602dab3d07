// Stand-in for the support library's LinearLayoutManager (v7 recyclerview), which no reachable
// registry serves: the stand-in RecyclerView lays its items out in a vertical list.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
