/*
 * Adds nothing to DammaAdapter; the context and string list pass straight through to it.
 */
package adaptor;

import android.content.Context;

import java.util.ArrayList;

public class FathaAdapter extends DammaAdapter {
    public FathaAdapter(Context mContext, ArrayList<String> arabic_value) {
        super(mContext, arabic_value);
    }
}
