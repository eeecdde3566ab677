/*
 * Builds the settings and about screen: it inflates its layout, reads the purchase flag from the
 * "result" preferences and the mute flag from the application session, and wires each row. The
 * contact, restore and restore-help rows post MenuEventModel actions on the EventBus for a
 * subscriber to act on, the privacy and other-apps rows open web intents, and the sound switch
 * writes the session's mute flag. Everything is set up in onCreateView, and the hosting activity
 * must be an UpdateFragmentInterface and its application a MyApplication, since both are cast.
 */
package fragment;

import analytics.MyApplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

public class MoreFragment extends Fragment {
    UpdateFragmentInterface updateFragmentInterface;
    Fragment fragment;
    Context mContext;
    public static boolean ischecked;
    View view;
    SharedPreferences sharedPreferences;
    Switch notification_switch;
    RelativeLayout feedback, reset_quiz_layout, about_app_layout, restore_purchase, leave_us_review, why_upgrade, restore_purchase_help, our_other_apps;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    DrMokouTextView top_header_text;
    PurcahseActivity purcahseActivity;
    boolean itemPurchased, isMuteAllSound;

    SharedPreferences.Editor editor;
    DrMokouTextView version_name;
    String version;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public MoreFragment(){
    }

    /**
     * onCreateView reads preferences through mContext; a fragment the system rebuilt without it
     * takes the activity there.
     */
    @SuppressLint("ValidFragment")
    public MoreFragment(Context context){
        mContext=context;
    }

    public void HomeFragment(){
    }


    @Override
    public View onCreateView(LayoutInflater inflater,final ViewGroup container,final Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = requireContext();
        }
        view = inflater.inflate(R.layout.more_fragment_layout, container,false);
        notification_switch = view.findViewById(R.id.notification_switch);

        updateFragmentInterface = (UpdateFragmentInterface) getActivity();

        top_header_text = view.findViewById(R.id.top_header_text);

        feedback = view.findViewById(R.id.feedback);

        sharedPreferences = getActivity().getSharedPreferences("result", 0);
        editor = sharedPreferences.edit();

        purcahseActivity = new PurcahseActivity(getActivity());

        restore_purchase = view.findViewById(R.id.restore_purchase);
        restore_purchase_help = view.findViewById(R.id.restore_purchase_help);

        version_name = view.findViewById(R.id.version_name);

        // The preferences and editor used from here on come from this assignment, which opens the
        // same "result" file in mode 0, private, through mContext.
        editor=(sharedPreferences=mContext.getSharedPreferences("result", 0)).edit();

        // False when the key has never been written.
        itemPurchased = sharedPreferences.getBoolean("itempurchased", false);


        // Checks the off/on state of the sound
        isMuteAllSound = ((MyApplication)getActivity().getApplication()).getSession().isMuteAllSound();

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is identified by the "contact_us" string; the mode value is the
                // hiragana constant.
                EventBus.getDefault().post(new MenuEventModel(MenuFragment.HIRAGANA_MODE, "contact_us"));
            }
        });

        try {
            PackageManager manager =getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            // If the package lookup fails, the label keeps whatever text the layout gave it.
            version = info.versionName;

            version_name.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
        }

        view.findViewById(R.id.privacy_policy_layout).setOnClickListener(new OnClickListener() {

         @Override
            public void onClick(View v) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
         }
        });

        our_other_apps = view.findViewById(R.id.our_other_apps);

        our_other_apps.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the developer's store page in whichever app handles the link.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            }
        });



        // why_upgrade is never bound to a view here
        if (itemPurchased && why_upgrade != null)
            why_upgrade.setVisibility(View.GONE);

        // Set the sound button to on or off depending on if the sound is on or off
        if (isMuteAllSound)
            notification_switch.setChecked(true);
        else
            notification_switch.setChecked(false);

        // isMuteAllSound is the session's mute flag, so a checked switch means all sound is muted. Each
        // toggle writes straight to the session.
        notification_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The listener is attached only after the initial setChecked, so restoring the saved
            // state does not write back to the session.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((MyApplication) getActivity().getApplication()).getSession()
                            .setMuteAllSound(true);
                }else {
                    ((MyApplication) getActivity().getApplication()).getSession()
                            .setMuteAllSound(false);
                }
            }
        });

        restore_purchase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the "restore" action string for a MenuEventModel subscriber.
                EventBus.getDefault().post(new MenuEventModel(android.R.attr.mode, "restore"));
            }
        });

        restore_purchase_help.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the restore row, but with the "restore_help" action.
                EventBus.getDefault().post(new MenuEventModel(android.R.attr.mode, "restore_help"));
            }
        });

        MyApplication app = (MyApplication) getActivity().getApplication();

        // The restore row is hidden only when both the kana and the hiragana unlocks are held;
        // missing either one keeps it visible.
        if (app.getSession().isFullKana() && app.getSession().isFullHira())
            restore_purchase.setVisibility(View.GONE);
        else
            restore_purchase.setVisibility(View.VISIBLE);

        return view;

    }

}
