/*
 * Immutable pair of a background colour kept as text and a display string, both fixed by the
 * constructor because there are no setters.
 */
package models;

public class AudioChartModel {

    private String backgroundColor;
    private String text;

    public AudioChartModel(String backgroundColor, String text) {
        this.backgroundColor = backgroundColor;
        this.text = text;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getText() {
        return text;
    }
}
