/*
 * Builds a MenuItem by inflating R.layout.item_menu into itself and then finding the icon and name
 * views through the notifier callback. That lookup must run before bind. build is the entry point,
 * because the constructor only registers the listener and leaves the layout uninflated.
 */
package items;

import android.content.Context;
import android.view.View;

import com.root.moko.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuItem_ extends MenuItem implements HasViews, OnViewChangedListener {


    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuItem_(Context context) {
        super(context);
        init_();
    }

    public static MenuItem build(Context context) {
        MenuItem_ instance = new MenuItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies. Later calls, including one from the
        // framework, go straight to the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_menu, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this instance's notifier makes the static register call attach to it. The
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        menuIconImageView = hasViews.internalFindViewById(R.id.iv_menu_icon);
        menuNameTextView = hasViews.internalFindViewById(R.id.tv_menu_name);
    }
}
