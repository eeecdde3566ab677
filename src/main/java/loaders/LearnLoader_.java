/*
 * Builds a LearnLoader whose context comes from the caller and whose app comes from
 * MyApplication_.getInstance(). rebind swaps the context and re-runs the same setup.
 */
package loaders;

import analytics.MyApplication_;

import android.content.Context;

public final class LearnLoader_
    extends LearnLoader
{

    private Context context_;

    private LearnLoader_(Context context) {
        context_ = context;
        init_();
    }

    public static LearnLoader_ getInstance_(Context context) {
        return new LearnLoader_(context);
    }

    private void init_() {
        app = MyApplication_.getInstance();
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
