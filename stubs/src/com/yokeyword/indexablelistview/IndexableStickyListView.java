// Stand-in for the unserved IndexableListView library (early com.yokeyword package): the app only binds
// the view by type, so it is a plain ListView.
package com.yokeyword.indexablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class IndexableStickyListView extends ListView {
    public IndexableStickyListView(Context context) {
        super(context);
    }

    public IndexableStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
