/*
 * Event payload carrying an integer mode, an event name and an optional integer type, of which
 * only type can change after construction.
 */
package models;

public class MenuEventModel {


    private int mode;
    private String eventName;
    private int type;

    /**
     * This two-argument form leaves type at its default 0, so a type of 0 cannot be told apart
     * from an unset type.
     */
    public MenuEventModel(int mode, String eventName) {
        this.mode = mode;
        this.eventName = eventName;
    }

    public MenuEventModel(int mode, int type, String eventName) {
        this.mode = mode;
        this.type = type;
        this.eventName = eventName;
    }


    public int getMode() {
        return mode;
    }


    public String getEventName() {
        return eventName;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
