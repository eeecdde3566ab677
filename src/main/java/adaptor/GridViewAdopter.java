/*
 * Adds nothing to BasicAdaptor; the context and string list pass straight through to its
 * constructor.
 */
package adaptor;

import android.content.Context;

import java.util.ArrayList;

public class GridViewAdopter extends BasicAdaptor {
    public GridViewAdopter(Context mContext, ArrayList<String> arabic_value) {
        super(mContext, arabic_value);
    }
}
