package adaptor;

import android.content.Context;

/**
 * Each getInstance_ call builds a new adapter bound to the given context.
 */
public final class MenuPracticeAdapter_
    extends MenuPracticeAdapter
{

    private Context context_;

    private MenuPracticeAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MenuPracticeAdapter_ getInstance_(Context context) {
        return new MenuPracticeAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

}
