package analytics;

/**
 * The AndroidAnnotations-style subclass. getInstance() gives the running application, whichever
 * of the two classes it is.
 */
public final class MyApplication_ extends MyApplication {

    public static MyApplication getInstance() {
        return MyApplication.getInstance();
    }
}
