/*
 * Carries one event name, in a package-visible field that other code in models can reassign.
 */
package models;

public class FirebaseAnalyticsModel {

    String eventName;

    public FirebaseAnalyticsModel(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

}
