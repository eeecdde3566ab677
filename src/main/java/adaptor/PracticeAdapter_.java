package adaptor;

import android.content.Context;

/**
 * Each getInstance_ call builds a new adapter bound to the given context.
 */
public final class PracticeAdapter_
    extends PracticeAdapter
{

    private Context context_;

    private PracticeAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static PracticeAdapter_ getInstance_(Context context) {
        return new PracticeAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

}
