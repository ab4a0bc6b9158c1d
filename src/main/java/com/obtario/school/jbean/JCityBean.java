/*
 * Extends the indexable list's IndexEntity with an int image id that stays 0 until set.
 */
package com.obtario.school.jbean;

import com.yokeyword.indexablelistview.IndexEntity;

public class JCityBean extends IndexEntity {

    private int imgId = 0;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
