/*
 * Shows the page1 layout and nothing more. Because it inflates with a null parent, the root
 * element's layout parameters are not resolved against the container.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.root.moko.R;

public class LeanAnimateFragment extends Fragment {

    private ImageView startButoon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page1, null);
    }


}
