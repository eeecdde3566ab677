package adaptor;

import android.content.Context;

/**
 * Each getInstance_ call builds a new adapter bound to the given context.
 */
public final class LearnAdapter_
    extends LearnAdapter
{

    private Context context_;

    private LearnAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LearnAdapter_ getInstance_(Context context) {
        return new LearnAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

}
