package models;

/**
 * Posted on the EventBus with the toolbar title of the screen being shown.
 */
public class TitleEventModel {

    private String title;

    public TitleEventModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
