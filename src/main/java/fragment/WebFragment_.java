/*
 * Feeds the "url" argument into WebFragment and binds its WebView. onCreate runs init_, which
 * registers this fragment as a listener on its own notifier and copies the "url" argument into
 * url. onCreateView inflates fragment_web unless the superclass already supplies a view.
 * onViewCreated fires the notifier, and onViewChanged then looks up web_view and calls afterViews,
 * which loads url. The builder only writes url into the arguments bundle, so the value reaches the
 * fragment through init_.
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

/**
 * Subclass that reads the "url" argument, inflates fragment_web and binds web_view for
 * WebFragment.
 */
public final class WebFragment_ extends WebFragment
        implements HasViews, OnViewChangedListener
{

    public final static String URL_ARG = "url";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this fragment's notifier is current, the registration made in init_ attaches to it
        // rather than to whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so url is already set when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; the cast to T is unchecked.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_web, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // webView belongs to the destroyed view hierarchy, so it is dropped with it; the next
        // onViewChanged looks up a new one.
        webView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebFragment_ .FragmentBuilder_ builder() {
        return new WebFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        webView = hasViews.internalFindViewById(R.id.web_view);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(URL_ARG)) {
                // Without a "url" key, url keeps its previous value, which is null on a fresh
                // instance.
                url = args_.getString(URL_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, WebFragment>
    {

        @Override
        public WebFragment build() {
            WebFragment_ fragment_ = new WebFragment_();
            // args holds only what url(...) stored, so a builder that never called url yields a
            // fragment whose url stays null.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

    }

}
