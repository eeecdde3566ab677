/*
 * Supplies the single shared SessionDatabase: getInstance_ builds it once from the application
 * context, sets its context, runs afterInject and then returns the same object on every later
 * call.
 */
package Database;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SessionDatabase_
        extends SessionDatabase {

    private Context context_;

    private SessionDatabase_(Context context) {
        context_ = context;
    }

    private static SessionDatabase_ instance_;

    /**
     * The notifier is swapped out while the instance is built and restored afterwards; this lazy
     * check is unsynchronized.
     */
    public static SessionDatabase_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SessionDatabase_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        afterInject();
    }

}
