/*
 * Builds a PracticeItem from R.layout.item_learn, the layout LearnItem_ also uses, and finds its
 * name view and the side image with id R.id.imageView. Use build, which constructs, inflates and
 * looks up views in that order. PracticeItem.bind needs both fields set.
 */
package items;

import android.content.Context;
import android.view.View;

import com.root.moko.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PracticeItem_ extends PracticeItem implements HasViews, OnViewChangedListener {


    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PracticeItem_(Context context) {
        super(context);
        init_();
    }

    public static PracticeItem build(Context context) {
        PracticeItem_ instance = new PracticeItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Repeat onFinishInflate calls skip inflation, so build followed by a framework call still
        // inflates only once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_learn, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's notifier while it is installed, and then the
        // previous notifier is restored.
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
        imgSide = hasViews.internalFindViewById(R.id.imageView);
    }
}
