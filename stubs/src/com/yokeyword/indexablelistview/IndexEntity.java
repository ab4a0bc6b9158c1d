// Stand-in for the unserved IndexableListView library (early com.yokeyword package): the base class of
// an indexed list entry, holding the name the list shows, sorts and searches by (JCityBean).
package com.yokeyword.indexablelistview;

public class IndexEntity {
    private String name;

    public IndexEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
