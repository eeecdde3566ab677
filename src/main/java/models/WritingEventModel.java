package models;

/**
 * Posted on the EventBus when a letter's writing animation is shown (true) or hidden (false).
 */
public class WritingEventModel {

    private boolean shown;

    public WritingEventModel(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}
