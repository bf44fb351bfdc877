// Stand-in for SuperListView's OnMoreListener, which can't be had here: asked for the next page when the list nears its end.
package com.quentindommerc.superlistview;

public interface OnMoreListener {
    void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos);
}
