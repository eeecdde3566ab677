/*
 * Binds FinishKanjiLearnFragment to its layout through AndroidAnnotations. onCreate temporarily
 * installs this fragment's own OnViewChangedNotifier while init_ registers the fragment as a
 * listener, then restores the previous notifier. onCreateView inflates fragment_finish_kanji_learn
 * when the superclass returns no view. onViewCreated fires the notifier, and onViewChanged then
 * finds image_kanji_out, routes its clicks to onOutImageClicked and calls afterViews.
 * FragmentBuilder_ creates instances that carry the builder's arguments.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinishKanjiLearnFragment_
    extends FinishKanjiLearnFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to this fragment's notifier, and the
        // previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is unset
        // then.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null, in which case the layout is inflated here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_finish_kanji_learn, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references stops the destroyed view from being held; the next
        // onCreateView inflates a new one.
        contentView_ = null;
        imgKanjiOut = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super means onViewChanged runs with contentView_ already set, so
        // internalFindViewById can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FinishKanjiLearnFragment_ .FragmentBuilder_ builder() {
        return new FinishKanjiLearnFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgKanjiOut = hasViews.internalFindViewById(R.id.image_kanji_out);
        // The click listener is attached only when the layout contains image_kanji_out.
        if (imgKanjiOut!= null) {
            imgKanjiOut.setOnClickListener(new View.OnClickListener() {
    
                @Override
                public void onClick(View view) {
                    onOutImageClicked();
                }
            });
        }
        // afterViews runs on every view creation, after the click wiring.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FinishKanjiLearnFragment_ .FragmentBuilder_, FinishKanjiLearnFragment>
    {


        @Override
        public FinishKanjiLearnFragment build() {
            // The arguments collected by the builder become the new fragment's arguments.
            FinishKanjiLearnFragment_ fragment_ = new FinishKanjiLearnFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
