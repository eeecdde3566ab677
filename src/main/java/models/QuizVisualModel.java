package models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture question: the image shown, the drawable of the right answer button and the option
 * buttons' drawables. The answer is one of the options; each option goes in at a random place.
 */
public class QuizVisualModel implements Parcelable {
    private int imageResId, answerResId;
    private List<Integer> options;

    public QuizVisualModel() {
        options = new ArrayList<>();
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getAnswerResId() {
        return answerResId;
    }

    public void setAnswerResId(int answerResId) {
        this.answerResId = answerResId;
        addOption(answerResId);
    }

    public void addOption(int resId) {
        options.add((int) (Math.random() * (options.size() + 1)), resId);
    }

    public List<Integer> getOptions() {
        return options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GetSet.EntityJsonGetSet.entityToJsonString(this));
    }

    public static final Creator<QuizVisualModel> CREATOR = new Creator<QuizVisualModel>() {
        @Override
        public QuizVisualModel createFromParcel(Parcel source) {
            return GetSet.EntityJsonGetSet.jsonStringToEntity(source.readString(), QuizVisualModel.class);
        }

        @Override
        public QuizVisualModel[] newArray(int size) {
            return new QuizVisualModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
