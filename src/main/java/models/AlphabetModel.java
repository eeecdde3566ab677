/*
 * Holds the display data for one alphabet entry as a mutable bean: text lines, several integer
 * resource and colour values, and audio and GIF names. It passes between Android components as a
 * Parcelable by writing one string from GetSet.EntityJsonGetSet.entityToJsonString and rebuilding
 * the object with jsonStringToEntity. Because of this, writeToParcel and CREATOR must stay in
 * step, and a new field only travels if that conversion carries it.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

public class AlphabetModel implements Parcelable {


    private String alphabet;
    private String detailFirstLine;
    private String detailSecondLine;
    private int imageResources;
    private int buttonImageResources;
    private int buttonImageLinkKatanaStoryResource;
    private String audioName;
    private String mokuAudioName;
    private int backgroundColor;
    private String gifImage;

    /**
     * Leaves every String field null and every int field 0 until the setters run.
     */
    public AlphabetModel() {
    }


    /**
     * Stores the ten arguments as given, with no checks. Several ints sit next to each other, so
     * swapping imageResources, buttonImageResources or buttonImageLinkKatanaStoryResource still
     * compiles.
     */
    public AlphabetModel(String alphabet, String detailFirstLine, String detailSecondLine,
                         int imageResources, int buttonImageResources, int buttonImageLinkKatanaStoryResource, String audioName, String mokuAudioName, int backgroundColor, String gifImage) {
        this.alphabet = alphabet;
        this.detailFirstLine = detailFirstLine;
        this.detailSecondLine = detailSecondLine;
        this.imageResources = imageResources;
        this.buttonImageResources = buttonImageResources;
        this.buttonImageLinkKatanaStoryResource = buttonImageLinkKatanaStoryResource;
        this.audioName = audioName;
        this.mokuAudioName = mokuAudioName;
        this.backgroundColor = backgroundColor;
        this.gifImage = gifImage;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public String getDetailFirstLine() {
        return detailFirstLine;
    }

    public void setDetailFirstLine(String detailFirstLine) {
        this.detailFirstLine = detailFirstLine;
    }

    public String getDetailSecondLine() {
        return detailSecondLine;
    }

    public void setDetailSecondLine(String detailSecondLine) {
        this.detailSecondLine = detailSecondLine;
    }

    public int getImageResources() {
        return imageResources;
    }

    public void setImageResources(int imageResources) {
        this.imageResources = imageResources;
    }

    public int getButtonImageResources() {
        return buttonImageResources;
    }

    public int getButtonImageLinkKatanaStoryResource() {
        return buttonImageLinkKatanaStoryResource;
    }

    public void setButtonImageLinkKatanaStoryResource(int buttonImageLinkKatanaStoryResource) {
        this.buttonImageLinkKatanaStoryResource = buttonImageLinkKatanaStoryResource;
    }

    public void setButtonImageResources(int buttonImageResources) {
        this.buttonImageResources = buttonImageResources;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getMokuAudioName() {
        return mokuAudioName;
    }

    public void setMokuAudioName(String mokuAudioName) {
        this.mokuAudioName = mokuAudioName;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getGifImage() {
        return gifImage;
    }

    public void setGifImage(String gifImage) {
        this.gifImage = gifImage;
    }

    /**
     * Creator to be able to put classes in a Parcel.
     */
    public static final Parcelable.Creator<AlphabetModel> CREATOR = new Creator<AlphabetModel>() {
        @Override
        public AlphabetModel createFromParcel(Parcel source) {
            // Reads exactly one string, matching the single writeString in writeToParcel; any
            // extra read or write on either side would shift the rest of the parcel.
            return GetSet.EntityJsonGetSet.jsonStringToEntity(source.readString(), AlphabetModel.class);
        }

        @Override
        public AlphabetModel[] newArray(int size) {
            // Only sizes the array, and every slot starts null.
            return new AlphabetModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells the framework the parcel holds no file descriptors, which fits because only one
        // string is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object becomes one string here, so any field the conversion skips comes back
        // unset after createFromParcel.
        dest.writeString(GetSet.EntityJsonGetSet.entityToJsonString(this));
    }


    @Override
    public String toString() {
        // Debug text names every field, with strings single-quoted and ints bare; for example, a
        // bean with only alphabet set gives alphabet='a', imageResources=0.
        return "AlphabetModel{" +
                "alphabet='" + alphabet + '\'' +
                ", detailFirstLine='" + detailFirstLine + '\'' +
                ", detailSecondLine='" + detailSecondLine + '\'' +
                ", imageResources=" + imageResources +
                ", buttonImageResources=" + buttonImageResources +
                ", buttonImageLinkKatanaStoryResource=" + buttonImageLinkKatanaStoryResource +
                ", audioName='" + audioName + '\'' +
                ", mokuAudioName='" + mokuAudioName + '\'' +
                ", backgroundColor=" + backgroundColor +
                ", gifImage='" + gifImage + '\'' +
                '}';
    }
}
