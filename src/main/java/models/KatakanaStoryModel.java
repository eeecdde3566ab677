/*
 * Holds a list of story image integers; the getter returns the stored list itself, which is null
 * until set.
 */
package models;

import java.util.List;

public class KatakanaStoryModel {
    private List<Integer> lstStoryImages;

    public List<Integer> getLstStoryImages() {
        return lstStoryImages;
    }

    public void setLstStoryImages(List<Integer> lstStoryImages) {
        this.lstStoryImages = lstStoryImages;
    }


}
