/*
 * Builds a LearnHeader and wires its views. The constructor registers the header for view-change
 * notification and fetches the application instance. build then inflates R.layout.header_learn
 * into it, and onViewChanged finds the switch and sends its check changes to onSwitchChange.
 * Create it through build, because the constructor alone does not inflate the layout.
 */
package items;

import analytics.MyApplication_;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.root.moko.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LearnHeader_ extends LearnHeader implements HasViews, OnViewChangedListener {


    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LearnHeader_(Context context) {
        super(context);
        init_();
    }

    public static LearnHeader build(Context context) {
        LearnHeader_ instance = new LearnHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation to one time, whether onFinishInflate is called by build or
        // again later by the framework.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.header_learn, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in so that the static register call attaches to it.
        // The earlier notifier is then restored for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        voiceSwitch = hasViews.internalFindViewById(R.id.switch_voice);
        // If the layout has no R.id.switch_voice, no listener is attached.
        if (voiceSwitch != null) {
            voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    LearnHeader_.this.onSwitchChange(isChecked);
                }
            });
        }
    }
}
