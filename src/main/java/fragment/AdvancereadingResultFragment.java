package fragment;

import android.content.Context;

/**
 * Result screen of the advanced reading quiz (levels "15", "30", "58"): the same screen as the
 * advanced alphabet result, with the reading badge keys it is given ("advance_*_reading_level")
 * and review leading back to the reading levels.
 */
public class AdvancereadingResultFragment extends AdvanceResultFragment {

    public AdvancereadingResultFragment() {
    }

    public AdvancereadingResultFragment(Context mContext) {
        super(mContext);
    }

    @Override
    String levelsMessage() {
        return "advanceforread";
    }

    @Override
    String screenName() {
        return "Advance Reading Result Screen";
    }
}
