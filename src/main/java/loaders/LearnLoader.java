/*
 * Turns parallel Android resource arrays into model lists for the learning screens: alphabet
 * entries for two scripts in full or lite form, lite kanji entries, and katakana story image
 * lists. load(int) reads the session flags from app to choose one of four private builders. Each
 * builder reads its string arrays and typed arrays once, then walks them with a shared index, so
 * entry i of every array describes the same item. The context and app fields are not set here and
 * must be filled before any load call, as LearnLoader_ does in its setup. On the normal path,
 * every typed array obtained is recycled before the method that obtained it returns.
 */
package loaders;

import analytics.MyApplication;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.List;

import models.AlphabetModel;
import models.KanjiModel;
import models.KatakanaStoryModel;

public class LearnLoader {

    /**
     * Supplies the resources and package name for every lookup. It stays null until a subclass or
     * caller assigns it, so any load before that throws NullPointerException.
     */
    protected Context context;

    /**
     * Read only by load(int), for the session flags that choose between full and lite data.
     */
    protected MyApplication app;

    /**
     * Type 0 goes to the Hiragana builders and type 1 to the Katakana builders, each full or lite
     * according to its own session flag. Any other type, such as 2, returns a new empty mutable
     * list and reads no resources.
     */
    public List<AlphabetModel> load(int type) {
        if(type == 0) {
            if(app.getSession().isFullHira()) {
                return loadFullHiragana();
            } else {
                return loadLiteHiragana();
            }
        } else if(type == 1) {
            // isFullHira and isFullKana are separate flags, so one script can load its full set
            // while the other loads its lite set.
            if(app.getSession().isFullKana()) {
                return loadFullKatakana();
            } else {
                return loadLiteKatakana();
            }
        }
        return new ArrayList<>();
    }

    /**
     * The cast holds because loadLiteKanji always builds an ArrayList. Only the lite kanji set is
     * ever loaded through here.
     */
    public ArrayList<KanjiModel> loadKanji() {
        return (ArrayList<KanjiModel>) loadLiteKanji();
    }

    private List<KanjiModel> loadLiteKanji() {
        List<KanjiModel> lstKanjiModels = new ArrayList<>();
        // All eight string arrays and the image typed array are read with the same index i. Each
        // string array must therefore hold at least as many entries as the alphabet array, or
        // indexing past its end throws.
        String[] arlAlphabets = context.getResources().getStringArray(R.array.learn_alphabets_kanji_lite);
        String[] arrEnglishMeaning = context.getResources().getStringArray(R.array.learn_detail_kanji_english_meaning);
        String[] arrHeadline = context.getResources().getStringArray(R.array.learn_detail_kanji_headline);
        String[] arrSubtitle = context.getResources().getStringArray(R.array.learn_detail_kanji_subtitle);
        String[] arrExplanation = context.getResources().getStringArray(R.array.learn_detail_kanji_explanation);
        String[] arrOnBob = context.getResources().getStringArray(R.array.learn_detail_kanji_on_bob);
        String[] arrKunBob = context.getResources().getStringArray(R.array.learn_detail_kanji_kun_bob);
        String[] arrBackgroundColor = context.getResources().getStringArray(R.array.learn_detail_kanji_bg_color);
        TypedArray images = context.getResources().obtainTypedArray(R.array.learn_kanji_lite_image_resources);

        for (int i = 0; i < arlAlphabets.length; i++) {
            KanjiModel kanjiModel = new KanjiModel();
            // Kanji text fields go through Html.fromHtml, so markup inside the resource strings
            // becomes styled spans instead of literal tags.
            kanjiModel.setAlphabet(getParsedString(arlAlphabets[i]));
            // Colors are stored as strings and turned into ARGB ints here. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse, which aborts the whole list.
            kanjiModel.setBackgroundColor(Color.parseColor(arrBackgroundColor[i]));
            kanjiModel.setEnglishMeaning(getParsedString(arrEnglishMeaning[i]));
            kanjiModel.setExplanation(getParsedString(arrExplanation[i]));
            kanjiModel.setHeadline(getParsedString(arrHeadline[i]));
            kanjiModel.setSubtitle(getParsedString(arrSubtitle[i]));
            kanjiModel.setOnBob(getParsedString(arrOnBob[i]));
            kanjiModel.setKunBob(getParsedString(arrKunBob[i]));
            // A missing or non-reference entry yields 0 as the image id.
            kanjiModel.setImageResource(images.getResourceId(i, 0));


            //loading more resources
            int identifier = context.getResources().getIdentifier(kanjiModel.getEnglishMeaning().toString().toLowerCase()+"_learn_kanji_lite_resources_more", "array", context.getPackageName());
            // The array name is built from the plain text of the English meaning, with tags
            // already stripped by fromHtml, lowercased and then suffixed. For example, a meaning
            // of Tree looks up tree_learn_kanji_lite_resources_more. If no array has that name,
            // getIdentifier gives 0 and obtainTypedArray throws, so every kanji needs a matching
            // array.
            TypedArray imagesMore = context.getResources().obtainTypedArray(identifier);
            ArrayList<Integer> arlMoreImagesResources = new ArrayList<>();
            // Each id is copied into a plain list because the typed array is recycled right after
            // this loop and must not be read once released.
            for (int j = 0; j < imagesMore.length(); j++) {
                arlMoreImagesResources.add(imagesMore.getResourceId(j, 0));
            }
            imagesMore.recycle();
            kanjiModel.setMoreImageResource(arlMoreImagesResources);
            lstKanjiModels.add(kanjiModel);
        }
        // Released only after the loop, since getResourceId is called on it for every kanji.
        images.recycle();
        return lstKanjiModels;
    }

    /**
     * Uses the single-argument Html.fromHtml. The result keeps styling as spans, and its toString
     * gives the text without tags, which loadLiteKanji relies on to build array names.
     */
    private Spanned getParsedString(String stringWithTags) {
        return Html.fromHtml(stringWithTags);
    }

    /**
     * Builds one AlphabetModel per entry of learn_alphabets_full, taking field i from each
     * parallel array. Every other array must be at least that long.
     */
    private List<AlphabetModel> loadFullHiragana() {
        List<AlphabetModel> lstAlphabetModels = new ArrayList<>();
        String[] arlAlphabets = context.getResources().getStringArray(R.array.learn_alphabets_full);
        String[] arrDetailFirstLine = context.getResources().getStringArray(R.array.learn_detail_first_line_full);
        String[] arrDetailSecondLine = context.getResources().getStringArray(R.array.learn_detail_second_line_full);
        String[] arrAudioName = context.getResources().getStringArray(R.array.learn_audio_full);
        String[] arrMokuAudioName = context.getResources().getStringArray(R.array.learn_moku_audio_full);
        String[] arrBackgroundColor = context.getResources().getStringArray(R.array.learn_bg_color_full);
        String[] arrGifImage = context.getResources().getStringArray(R.array.learn_gif_image_full);
        // These typed arrays hold drawable references, which are read as ids with 0 for a missing
        // entry. Both are recycled only after the loop.
        TypedArray images = context.getResources().obtainTypedArray(R.array.learn_image_full);
        TypedArray buttonImages = context.getResources().obtainTypedArray(R.array.learn_tap_image_full);

        for (int i = 0; i < arlAlphabets.length; i++) {
            AlphabetModel alphabetModel = new AlphabetModel();
            // Alphabet and detail strings are stored as raw text, unlike the kanji text, which
            // goes through Html.fromHtml.
            alphabetModel.setAlphabet(arlAlphabets[i]);
            alphabetModel.setDetailFirstLine(arrDetailFirstLine[i]);
            alphabetModel.setDetailSecondLine(arrDetailSecondLine[i]);
            alphabetModel.setImageResources(images.getResourceId(i, 0));
            alphabetModel.setButtonImageResources(buttonImages.getResourceId(i, 0));
            alphabetModel.setAudioName(arrAudioName[i]);
            alphabetModel.setMokuAudioName(arrMokuAudioName[i]);
            // One unparseable color string throws IllegalArgumentException and aborts the whole
            // list.
            alphabetModel.setBackgroundColor(Color.parseColor(arrBackgroundColor[i]));
            alphabetModel.setGifImage(arrGifImage[i]);
            lstAlphabetModels.add(alphabetModel);
        }
        images.recycle();
        buttonImages.recycle();
        return lstAlphabetModels;
    }

    /**
     * Runs the same steps as loadFullHiragana over the _lite arrays. Those arrays must stay
     * index-aligned with each other in the same way.
     */
    private List<AlphabetModel> loadLiteHiragana() {
        List<AlphabetModel> lstAlphabetModels = new ArrayList<>();
        String[] arlAlphabets = context.getResources().getStringArray(R.array.learn_alphabets_lite);
        String[] arrDetailFirstLine = context.getResources().getStringArray(R.array.learn_detail_first_line_lite);
        String[] arrDetailSecondLine = context.getResources().getStringArray(R.array.learn_detail_second_line_lite);
        String[] arrAudioName = context.getResources().getStringArray(R.array.learn_audio_lite);
        String[] arrMokuAudioName = context.getResources().getStringArray(R.array.learn_moku_audio_lite);
        String[] arrBackgroundColor = context.getResources().getStringArray(R.array.learn_bg_color_lite);
        String[] arrGifImage = context.getResources().getStringArray(R.array.learn_gif_image_lite);
        TypedArray images = context.getResources().obtainTypedArray(R.array.learn_image_lite);
        TypedArray buttonImages = context.getResources().obtainTypedArray(R.array.learn_tap_image_lite);

        for (int i = 0; i < arlAlphabets.length; i++) {
            AlphabetModel alphabetModel = new AlphabetModel();
            alphabetModel.setAlphabet(arlAlphabets[i]);
            alphabetModel.setDetailFirstLine(arrDetailFirstLine[i]);
            alphabetModel.setDetailSecondLine(arrDetailSecondLine[i]);
            alphabetModel.setImageResources(images.getResourceId(i, 0));
            alphabetModel.setButtonImageResources(buttonImages.getResourceId(i, 0));
            alphabetModel.setAudioName(arrAudioName[i]);
            alphabetModel.setMokuAudioName(arrMokuAudioName[i]);
            alphabetModel.setBackgroundColor(Color.parseColor(arrBackgroundColor[i]));
            alphabetModel.setGifImage(arrGifImage[i]);
            lstAlphabetModels.add(alphabetModel);
        }
        images.recycle();
        buttonImages.recycle();
        return lstAlphabetModels;
    }

    /**
     * Fills the same fields as the hiragana builders from the kana_full arrays. It also sets a
     * story button image for alphabets named in the shared linked-stories array.
     */
    private List<AlphabetModel> loadFullKatakana() {
        List<AlphabetModel> lstAlphabetModels = new ArrayList<>();
        String[] arlAlphabets = context.getResources().getStringArray(R.array.learn_alphabets_kana_full);
        String[] arrDetailFirstLine = context.getResources().getStringArray(R.array.learn_detail_first_line_kana_full);
        String[] arrDetailSecondLine = context.getResources().getStringArray(R.array.learn_detail_second_line_kana_full);
        String[] arrAudioName = context.getResources().getStringArray(R.array.learn_audio_kana_full);
        String[] arrMokuAudioName = context.getResources().getStringArray(R.array.learn_moku_audio_kana_full);
        String[] arrBackgroundColor = context.getResources().getStringArray(R.array.learn_bg_color_kana_full);
        String[] arrGifImage = context.getResources().getStringArray(R.array.learn_gif_image_kana_full);
        // Shared by both katakana builders. Its entries are compared with the alphabet strings
        // ignoring case.
        String[] arHasLinkedStories = context.getResources().getStringArray(R.array.learning_alphabated_linked_stories);
        TypedArray images = context.getResources().obtainTypedArray(R.array.learn_image_kana_full);
        TypedArray buttonImages = context.getResources().obtainTypedArray(R.array.learn_tap_image_kana_full);

        for (int i = 0; i < arlAlphabets.length; i++) {
            AlphabetModel alphabetModel = new AlphabetModel();
            alphabetModel.setAlphabet(arlAlphabets[i]);
            alphabetModel.setDetailFirstLine(arrDetailFirstLine[i]);
            alphabetModel.setDetailSecondLine(arrDetailSecondLine[i]);
            alphabetModel.setImageResources(images.getResourceId(i, 0));
            alphabetModel.setButtonImageResources(buttonImages.getResourceId(i, 0));
            alphabetModel.setAudioName(arrAudioName[i]);
            alphabetModel.setMokuAudioName(arrMokuAudioName[i]);
            alphabetModel.setBackgroundColor(Color.parseColor(arrBackgroundColor[i]));
            alphabetModel.setGifImage(arrGifImage[i]);

            // A miss writes 0 and keeps scanning; a hit writes the drawable id and breaks. The
            // last write therefore wins: the field ends as the id on a match and 0 otherwise. With
            // entries [ka, ki] and alphabet ki, the first pass writes 0 and the second writes the
            // id. If the list is empty, the setter is never called.
            for (int j = 0; j < arHasLinkedStories.length; j++) {
                if (arlAlphabets[i].equalsIgnoreCase(arHasLinkedStories[j])) {
                    String imageName = arlAlphabets[i] + "_katakana_link_story";
                    // The drawable name uses the alphabet string as written, not lowercased, plus
                    // _katakana_link_story, even though the match above ignores case.
                    // getIdentifier returns 0 when no drawable has that name.
                    alphabetModel.setButtonImageLinkKatanaStoryResource(context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()));
                    break;
                } else {
                    alphabetModel.setButtonImageLinkKatanaStoryResource(0);
                }
            }
            lstAlphabetModels.add(alphabetModel);
        }
        images.recycle();
        buttonImages.recycle();
        return lstAlphabetModels;
    }

    /**
     * This mirrors loadFullKatakana but reads the lite arrays.
     */
    private List<AlphabetModel> loadLiteKatakana() {
        List<AlphabetModel> lstAlphabetModels = new ArrayList<>();
        String[] arlAlphabets = context.getResources().getStringArray(R.array.learn_alphabets_kana_lite);
        String[] arrDetailFirstLine = context.getResources().getStringArray(R.array.learn_detail_first_line_kana_lite);
        String[] arrDetailSecondLine = context.getResources().getStringArray(R.array.learn_detail_second_line_kana_lite);
        String[] arrAudioName = context.getResources().getStringArray(R.array.learn_audio_kana_lite);
        String[] arrMokuAudioName = context.getResources().getStringArray(R.array.learn_moku_audio_kana_lite);
        String[] arrBackgroundColor = context.getResources().getStringArray(R.array.learn_bg_color_kana_lite);
        String[] arrGifImage = context.getResources().getStringArray(R.array.learn_gif_image_kana_lite);
        // This is the same linked-story array the full builder reads, so an alphabet gets a story
        // image id in both sets as long as it is listed there.
        String[] arHasLinkedStories = context.getResources().getStringArray(R.array.learning_alphabated_linked_stories);
        TypedArray images = context.getResources().obtainTypedArray(R.array.learn_image_kana_lite);
        TypedArray buttonImages = context.getResources().obtainTypedArray(R.array.learn_tap_image_kana_lite);

        for (int i = 0; i < arlAlphabets.length; i++) {
            AlphabetModel alphabetModel = new AlphabetModel();
            alphabetModel.setAlphabet(arlAlphabets[i]);
            alphabetModel.setDetailFirstLine(arrDetailFirstLine[i]);
            alphabetModel.setDetailSecondLine(arrDetailSecondLine[i]);
            alphabetModel.setImageResources(images.getResourceId(i, 0));
            alphabetModel.setButtonImageResources(buttonImages.getResourceId(i, 0));
            alphabetModel.setAudioName(arrAudioName[i]);
            alphabetModel.setMokuAudioName(arrMokuAudioName[i]);
            alphabetModel.setBackgroundColor(Color.parseColor(arrBackgroundColor[i]));
            alphabetModel.setGifImage(arrGifImage[i]);

            // Last write wins, as in the full builder: the id on a case-insensitive match, 0
            // otherwise, and no call at all when the list is empty.
            for (int j = 0; j < arHasLinkedStories.length; j++) {
                if (arlAlphabets[i].equalsIgnoreCase(arHasLinkedStories[j])) {
                    String imageName = arlAlphabets[i] + "_katakana_link_story";
                    alphabetModel.setButtonImageLinkKatanaStoryResource(context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()));
                    break;
                } else {
                    alphabetModel.setButtonImageLinkKatanaStoryResource(0);
                }
            }
            lstAlphabetModels.add(alphabetModel);
        }
        images.recycle();
        buttonImages.recycle();
        return lstAlphabetModels;
    }

    /**
     * Looks up the array "learn_story_katakana_" + storyName. For example, storyName "a" gives
     * learn_story_katakana_a. If the array is missing, getIdentifier returns 0 and
     * obtainTypedArray throws.
     */
    public KatakanaStoryModel load(String storyName) {
        KatakanaStoryModel katakanaStoryModel = new KatakanaStoryModel();
        ArrayList<Integer> arlStoryImages = new ArrayList<>();

        String imagesResourcesName = "learn_story_katakana_" + storyName;
        int identifier = context.getResources().getIdentifier(imagesResourcesName, "array", context.getPackageName());
        TypedArray typedArray = context.getResources().obtainTypedArray(identifier);

        // Copies each story image id before recycling. An entry that is not a resource reference
        // is stored as 0.
        for (int j = 0; j < typedArray.length(); j++) {
            arlStoryImages.add(typedArray.getResourceId(j, 0));
        }
        typedArray.recycle();
        katakanaStoryModel.setLstStoryImages(arlStoryImages);
        return katakanaStoryModel;
    }
}
