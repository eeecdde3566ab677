/*
 * Holds one audio quiz question: an audio name, the correct answer, a list of answer options, a
 * sound array and a position. Both the two-argument constructor and setAnswer append the answer to
 * options, and addOption appends further choices, so options keep insertion order. The object is
 * parcelled as one string through GetSet.EntityJsonGetSet, matching the read in CREATOR.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuizAudioModel implements Parcelable {
    private String audioName, answer;
    private int[] sounds;
    private List<String> options;

    /**
     * Constructors.
     */
    public QuizAudioModel() {
        // The options list starts empty here, so addOption has a list to append to whichever
        // constructor is used.
        options = new ArrayList<>();
    }

    public QuizAudioModel(String audioName, String answer) {
        this();
        this.audioName = audioName;
        this.answer = answer;
        // The answer becomes the first option, so a fresh QuizAudioModel("x", "a") has options
        // [a].
        addOption(answer);
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
        // Each call appends, so a replaced answer stays in options, and repeating an answer
        // duplicates it; the constructor with "a" followed by setAnswer("a") gives [a, a].
        addOption(answer);
    }

    public void addOption(String description) {
        // There is no de-duplication or null check, and getOptions returns this same mutable list,
        // so changes callers make to it show up here.
        options.add(description);
    }

    public List<String> getOptions() {
        return options;
    }

    /**
     * Writes this instance into a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, which createFromParcel reads back with a single readString.
        dest.writeString(GetSet.EntityJsonGetSet.entityToJsonString(this));
    }

    /**
     * Creator to be able to put classes in a Parcel.
     */
    public static final Creator<QuizAudioModel> CREATOR = new Creator<QuizAudioModel>() {
        @Override
        public QuizAudioModel createFromParcel(Parcel source) {
            return GetSet.EntityJsonGetSet.jsonStringToEntity(source.readString(), QuizAudioModel.class);
        }

        @Override
        public QuizAudioModel[] newArray(int size) {
            return new QuizAudioModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public int[] getSounds() {
        return sounds;
    }

    public void setSounds(int[] sounds) {
        this.sounds = sounds;
    }

    /**
     * Defaults to 0 until setPosition runs.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
