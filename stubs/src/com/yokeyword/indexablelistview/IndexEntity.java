// Stand-in for the unserved IndexableListView library (early com.yokeyword package): the base class of
// an indexed list entry. The app only extends it (JCityBean), so it holds nothing.
package com.yokeyword.indexablelistview;

public class IndexEntity {
    public IndexEntity() {
    }
}
