/*
 * Subclass of ContactUsFragment that injects a LearnAdapter_ instance, binds the lv_menu list and
 * forwards clicks to onItemClick. init_ runs inside onCreate before the base call, so afterInject
 * can fill the adapter with the contact entries. onViewChanged fires after onViewCreated, looks up
 * the list, attaches the click listener and calls afterViews. Unlike the chart fragments it reads
 * no arguments, and its builder has no setters, so the bundle it passes on stays empty.
 */
package fragment;

import adaptor.LearnAdapter_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.root.moko.R;

import models.LearnModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactUsFragment_ extends ContactUsFragment
        implements HasViews, OnViewChangedListener
{


    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap scopes the registration in init_ to this fragment and restores the
        // prior notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null is returned while no content view is held.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment_menu layout is used only when the base class gives no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_menu, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references are released so the old view hierarchy can be collected.
        contentView_ = null;
        menuListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter has to be set before afterInject calls setLearnMenus on it.
        adapter = LearnAdapter_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ContactUsFragment_ .FragmentBuilder_ builder() {
        return new ContactUsFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // When lv_menu is missing, no listener is set, but afterViews still runs.
        menuListView = hasViews.internalFindViewById(R.id.lv_menu);
        if (menuListView!= null) {
            menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item at the clicked position is cast to LearnModel, the type afterInject
                    // stored.
                    ContactUsFragment_.this.onItemClick((LearnModel) parent.getAdapter().getItem(position));
                }

            }
            );
        }
        // Runs only after the lookup above, so afterViews sees the bound list.
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ContactUsFragment>
    {
        @Override
        public ContactUsFragment build() {
            ContactUsFragment_ fragment_ = new ContactUsFragment_();
            // The arguments passed on come from the builder's bundle, which nothing in this
            // builder fills.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
