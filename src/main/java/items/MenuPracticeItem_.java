/*
 * Builds a MenuPracticeItem from R.layout.item_menu, the same layout MenuItem_ uses. It finds the
 * icon and name views, plus the view with id R.id.imageView, which serves as the side image. build
 * runs construction, inflation and view lookup in that order, so bind can use all three fields
 * afterwards.
 */
package items;

import android.content.Context;
import android.view.View;

import com.root.moko.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuPracticeItem_ extends MenuPracticeItem implements HasViews, OnViewChangedListener {


    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuPracticeItem_(Context context) {
        super(context);
        init_();
    }

    public static MenuPracticeItem build(Context context) {
        MenuPracticeItem_ instance = new MenuPracticeItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a repeat onFinishInflate call from inflating the layout again and adding
        // duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_menu, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is installed only long enough to register with it, and then the
        // earlier one is restored.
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
        imgSide = hasViews.internalFindViewById(R.id.imageView);
    }
}
