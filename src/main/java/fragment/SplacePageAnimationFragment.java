/*
 * Shows a "How to Use" pager of tutorial pages with a circle indicator, and stores onetime as
 * "true" in the "result" preferences as soon as the view is built. The indicator's fill colour
 * switches between black and white by page position while the user scrolls. The start button opens
 * HomeActivity with two extras and finishes the host activity. A context passed to the constructor
 * is used for preferences; otherwise the attached context is used.
 */
package fragment;

import adaptor.SplaceAnimationPageAdaptor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import selnera.root.com.arabic.HomeActivity;

import com.root.moko.R;
import com.viewpagerindicator.CirclePageIndicator;

import views.DrMokouTextView;

public class SplacePageAnimationFragment extends Fragment {
    FragmentManager fragmentManager;
    SplaceAnimationPageAdaptor myPagerAdapter;
    CirclePageIndicator circlePageIndicator;
    ViewPager viewPager;
    DrMokouTextView textView;
    ImageView startButton;
    SharedPreferences sharedPreferences;

    SharedPreferences.Editor editor;

    ImageView back;

    Context mContext;

    public SplacePageAnimationFragment(Context mContext){
        this.mContext = mContext;

    }
    public SplacePageAnimationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = requireContext();
        }
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.animation_viewpager, null);
        fragmentManager = getFragmentManager();
        back = view.findViewById(R.id.back_arrow);
        textView = view.findViewById(R.id.toolbar_title);
        startButton = view.findViewById(R.id.start);
        textView.setText("How to Use");
        sharedPreferences = this.mContext.getSharedPreferences("result",
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Written on every view creation, before the user presses start; commit writes
        // synchronously.
        editor.putString("onetime","true");
        editor.commit();
        back.setVisibility(View.GONE);


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),HomeActivity.class);
                intent.putExtra("abc","");
                intent.putExtra("learn","first");

                startActivity(intent);
                // Finishing the host activity after the launch keeps this tutorial off the back
                // stack behind HomeActivity.
                getActivity().finish();

            }
        });
        circlePageIndicator = view.findViewById(R.id.indicator);
        viewPager = view.findViewById(R.id.pagers);
        viewPager.setAdapter(new SplaceAnimationPageAdaptor(fragmentManager));
        // The adapter is set first because the indicator needs a pager that already has an
        // adapter.
        circlePageIndicator.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        // The listener goes on the indicator, which passes on page events for the pager it owns.
        circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Colour follows the position reported during a scroll: 0, 2 and anything above 3
                // fill black, 1 and 3 fill white; e.g. dragging from page 1 towards 2 reports
                // position 1, so the fill is white.
                if (position  == 0) {

                    circlePageIndicator.setFillColor(Color.parseColor("#000000"));

                }
                else if (position == 1){

                    circlePageIndicator.setFillColor(Color.parseColor("#ffffff"));
                }
                else  if (position == 2){

                    circlePageIndicator.setFillColor(Color.parseColor("#000000"));
                }
                else  if (position == 3){

                    circlePageIndicator.setFillColor(Color.parseColor("#ffffff"));
                }
                else  {
                    circlePageIndicator.setFillColor(Color.parseColor("#000000"));
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

}
