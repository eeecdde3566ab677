/*
 * Holds the display data for one kanji entry as a mutable bean: styled Spanned text for the
 * character, meaning, headline, kunBob, onBob, subtitle and explanation, plus a main image
 * integer, a list of more image integers and a background colour. Like the other parcelable
 * models, it is written to a Parcel as one string from GetSet.EntityJsonGetSet.entityToJsonString
 * and rebuilt with jsonStringToEntity. For that reason writeToParcel and CREATOR must stay in
 * step.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;

import java.util.ArrayList;

public class KanjiModel implements Parcelable {

    private Spanned alphabet;
    private Spanned englishMeaning;
    private Spanned headline;
    private int imageResource;
    private Spanned kunBob;
    private Spanned subtitle;
    private Spanned explanation;
    private int backgroundColor;
    private Spanned onBob;
    /**
     * The list is kept by reference: the constructor and setter store the caller's list and the
     * getter hands the same list back, so changes made on either side are shared.
     */
    private ArrayList<Integer> moreImageResource;


    /**
     * Leaves the Spanned fields and the list null and the ints 0.
     */
    public KanjiModel() {
    }

    /**
     * Argument order differs from field order, because moreImageResource comes fifth, right after
     * imageResource, so callers must follow this signature.
     */
    public KanjiModel(Spanned alphabet, Spanned englishMeaning, Spanned headline, int imageResource, ArrayList<Integer> moreImageResource, Spanned kunBob, Spanned subtitle, Spanned explanation, int backgroundColor, Spanned onBob) {
        this.alphabet = alphabet;
        this.englishMeaning = englishMeaning;
        this.headline = headline;
        this.imageResource = imageResource;
        this.moreImageResource = moreImageResource;
        this.kunBob = kunBob;
        this.subtitle = subtitle;
        this.explanation = explanation;
        this.backgroundColor = backgroundColor;
        this.onBob = onBob;
    }

    public Spanned getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(Spanned alphabet) {
        this.alphabet = alphabet;
    }

    public Spanned getEnglishMeaning() {
        return englishMeaning;
    }

    public void setEnglishMeaning(Spanned englishMeaning) {
        this.englishMeaning = englishMeaning;
    }

    public Spanned getHeadline() {
        return headline;
    }

    public void setHeadline(Spanned headline) {
        this.headline = headline;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public Spanned getKunBob() {
        return kunBob;
    }

    public void setKunBob(Spanned kunBob) {
        this.kunBob = kunBob;
    }

    public Spanned getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Spanned subtitle) {
        this.subtitle = subtitle;
    }

    public Spanned getExplanation() {
        return explanation;
    }

    public void setExplanation(Spanned explanation) {
        this.explanation = explanation;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Spanned getOnBob() {
        return onBob;
    }

    public void setOnBob(Spanned onBob) {
        this.onBob = onBob;
    }

    /**
     * Creator to be able to put classes in a Parcel.
     */
    public static final Creator<KanjiModel> CREATOR = new Creator<KanjiModel>() {
        @Override
        public KanjiModel createFromParcel(Parcel source) {
            // One readString matches the single writeString below, and any change to one side must
            // be made on the other.
            return GetSet.EntityJsonGetSet.jsonStringToEntity(source.readString(), KanjiModel.class);
        }

        @Override
        public KanjiModel[] newArray(int size) {
            // Allocates only, and every slot starts null.
            return new KanjiModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only a string is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels the whole object as one string, so any field the conversion does not carry comes
        // back unset after createFromParcel.
        dest.writeString(GetSet.EntityJsonGetSet.entityToJsonString(this));
    }


    @Override
    public String toString() {
        // Builds debug text from every field by calling toString on each Spanned, so styling is
        // dropped and only the characters appear.
        return "AlphabetModel{" +
                "alphabet='" + alphabet + '\'' +
                ", englishMeaning='" + englishMeaning + '\'' +
                ", headline='" + headline + '\'' +
                ", imageResource=" + imageResource +
                ", moreImageResource=" + moreImageResource +
                ", kunBob=" + kunBob +
                ", subtitle='" + subtitle + '\'' +
                ", explanation='" + explanation + '\'' +
                ", backgroundColor=" + backgroundColor +
                ", onBob='" + onBob + '\'' +
                '}';
    }

    public ArrayList<Integer> getMoreImageResource() {
        return moreImageResource;
    }

    public void setMoreImageResource(ArrayList<Integer> moreImageResource) {
        this.moreImageResource = moreImageResource;
    }
}
