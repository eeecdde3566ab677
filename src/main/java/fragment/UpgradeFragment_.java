/*
 * Supplies UpgradeFragment's injection, view inflation and button wiring. onCreate makes this
 * fragment's notifier current, and init_ registers the fragment on it, sets app and runs
 * afterInject, all before super.onCreate. After the view is created, onViewCreated notifies, which
 * calls onViewChanged to look up the buttons through internalFindViewById and attach their click
 * handlers. builder() is the way to get this subclass instead of a bare UpgradeFragment.
 */
package fragment;

import analytics.MyApplication_;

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
 * Subclass that inflates fragment_upgrade and wires its three buy buttons to UpgradeFragment.
 */
public final class UpgradeFragment_ extends UpgradeFragment
        implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration in init_ attaches here; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so app is set and afterInject has run before the base class's
        // onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, so lookups at those times find
        // nothing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_upgrade is inflated only when the superclass returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_upgrade, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so lookups after the view is destroyed give null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged, which wires the buttons in the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static UpgradeFragment_ .FragmentBuilder_ builder() {
        return new UpgradeFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        View buyHiragana = hasViews.internalFindViewById(R.id.btn_buy_hiragana);
        View buyKatakana = hasViews.internalFindViewById(R.id.btn_buy_katakana);
        View buyBoth = hasViews.internalFindViewById(R.id.btn_buy_both);
        // A button missing from the layout is skipped; the other two are still wired.
        if (buyHiragana!= null) {
            buyHiragana.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UpgradeFragment_.this.onBuyHiragana();
                }
            });
        }
        if (buyKatakana!= null) {
            buyKatakana.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UpgradeFragment_.this.onBuyKatakana();
                }
            });
        }
        if (buyBoth!= null) {
            buyBoth.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UpgradeFragment_.this.onBuyBoth();
                }
            });
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, UpgradeFragment>
    {

        @Override
        public UpgradeFragment build() {
            // The builder has no argument setters, so the fragment gets whatever the builder's
            // args bundle holds.
            UpgradeFragment_ fragment_ = new UpgradeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
