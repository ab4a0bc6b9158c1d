// Stand-in for the unserved IndexableListView library (early com.yokeyword package): a plain ListView
// of the bound entries' names in collation order, filtered by the search text, that hands a tapped
// entry to its OnItemContentClickListener. No index bar or sticky headers.
package com.yokeyword.indexablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexableStickyListView extends ListView {
    public interface OnItemContentClickListener {
        void onItemClick(View v, IndexEntity indexEntity);
    }

    private final List<IndexEntity> entities = new ArrayList<>();
    private final List<IndexEntity> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public IndexableStickyListView(Context context) {
        super(context);
    }

    public IndexableStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindDatas(List<? extends IndexEntity> datas) {
        entities.clear();
        entities.addAll(datas);
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(entities, new Comparator<IndexEntity>() {
            @Override
            public int compare(IndexEntity a, IndexEntity b) {
                return collator.compare(a.getName(), b.getName());
            }
        });
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        setAdapter(adapter);
        searchTextChange("");
    }

    public void searchTextChange(String text) {
        shown.clear();
        adapter.clear();
        for (IndexEntity entity : entities) {
            // This is a plain substring match on the name alone; the library also matches pinyin
            // spellings.
            if (entity.getName().contains(text)) {
                shown.add(entity);
                adapter.add(entity.getName());
            }
        }
    }

    public void setOnItemContentClickListener(final OnItemContentClickListener listener) {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(view, shown.get(position));
            }
        });
    }
}
