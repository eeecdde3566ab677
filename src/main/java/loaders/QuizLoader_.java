/*
 * Creates a QuizLoader whose context field is set from the factory argument. rebind replaces that
 * context for later loads.
 */
package loaders;

import android.content.Context;

public final class QuizLoader_
    extends QuizLoader
{

    private Context context_;

    private QuizLoader_(Context context) {
        context_ = context;
        init_();
    }

    public static QuizLoader_ getInstance_(Context context) {
        return new QuizLoader_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
