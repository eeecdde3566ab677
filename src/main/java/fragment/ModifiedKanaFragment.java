/*
 * Pages through four zoomable modified-kana images and keeps the screen title in step with the
 * visible page. afterViews gives the bound ViewPager a Pager adapter, posts a TitleEventModel once
 * at start and again on every page selection, and logs one analytics event. getFragmentTitle
 * builds the text those posts carry from the pager's current index.
 */
package fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.root.moko.R;

import models.FirebaseAnalyticsModel;
import models.TitleEventModel;

import org.greenrobot.eventbus.EventBus;

public class ModifiedKanaFragment extends TitledFragment {


          /**
           * Bound from the layout once the view exists and cleared when it is destroyed;
           * getFragmentTitle checks it for null.
           */
          ViewPager viewPager;

          @Override
          protected void afterInject(){
                    super.afterInject();
          }

          protected void afterViews() {
                    viewPager.setAdapter(new Pager(getContext()));
                    viewPager.setOffscreenPageLimit(1);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                              @Override
                              public void onPageScrolled(int i, float v, int i1) {

                              }

                              @Override
                              public void onPageSelected(int i) {
                                        // The title is recomputed from the current index, so
                                        // selecting index 2 posts a title ending in "3 of 4".
                                        EventBus.getDefault().post(new TitleEventModel(getFragmentTitle()));
                              }

                              @Override
                              public void onPageScrollStateChanged(int i) {

                              }
                    });

                    // Set before the first title post so that the opening title reads page 1.
                    viewPager.setCurrentItem(0);

                    EventBus.getDefault().post(new TitleEventModel(getFragmentTitle()));
                    EventBus.getDefault().post(new FirebaseAnalyticsModel("Katakana_modified_kana"));
          }

          /**
           * Static, so it keeps only the context and inflater and holds no reference to the
           * fragment.
           */
          static class Pager extends PagerAdapter {

                    Context mContext;
                    LayoutInflater mLayoutInflater;
                    /**
                     * Array order is page order, and its length, 4, is the page count.
                     */
                    private static int[] images = {R.drawable.modified_kana_1, R.drawable.modified_kana_2, R.drawable.modified_kana_3, R.drawable.modified_kana_4};

                    public Pager(Context context) {
                              mContext = context;
                              mLayoutInflater = (LayoutInflater) mContext
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    }

                    @Override
                    public int getCount() {
                              return images != null ? images.length : 0;
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                              // The key object is the page view that instantiateItem returned, so
                              // an identity comparison is enough; the cast expects the item
                              // layout's root to be a LinearLayout.
                              return view == ((LinearLayout) object);
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                              View itemView = mLayoutInflater.inflate(R.layout.item_modified_kana, container, false);
                              final int imageResId = images[position];
                              PhotoView imageView = itemView.findViewById(R.id.item_kana_image);
                              imageView.setImageResource(imageResId);
                              // Each page must be added to the container here; destroyItem removes
                              // the same view when the pager drops it.
                              container.addView(itemView);
                              return itemView;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                              container.removeView((LinearLayout) object);
                    }
          }

          @Override
          public String getFragmentTitle() {
                    if (getActivity() == null) {
                              return null;
                    } else {
                              if (viewPager == null) {
                                        return getString(R.string.modified_kana);
                              } else{
                                        // The total is the literal 4 rather than images.length, so
                                        // changing the image list means changing this text too.
                                        return getString(R.string.modified_kana) + " " + (viewPager.getCurrentItem() + 1) + " of 4";
                              }
                    }
          }
}
