/*
 * Builds a LearnItem by inflating R.layout.item_learn and finding its name view. Call build rather
 * than the constructor alone. The constructor only registers for notification, so the view field
 * stays null until onFinishInflate inflates the layout and notifies.
 */
package items;

import android.content.Context;
import android.view.View;

import com.root.moko.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LearnItem_ extends LearnItem implements HasViews, OnViewChangedListener {


    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LearnItem_(Context context) {
        super(context);
        init_();
    }

    public static LearnItem build(Context context) {
        LearnItem_ instance = new LearnItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that a second onFinishInflate call, such as one from the framework after
        // build, does not inflate the layout twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_learn, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's notifier while it is briefly installed, and then
        // the earlier one is put back.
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
        learnNameTextView = hasViews.internalFindViewById(R.id.tv_learn_name);
    }
}
