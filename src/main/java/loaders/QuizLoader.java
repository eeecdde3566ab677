/*
 * Builds randomised quiz question sets from Android resource arrays, and reading-practice words
 * from a plist asset. loadVisual and loadAudio share one shape. First they pick a pair of parallel
 * arrays by type and mode. Next they make one question per entry, holding that entry's answer plus
 * three distractors drawn from three other distinct entries. Finally they draw maxQuestion of
 * those questions at random without repeats. loadReadingModels instead parses a plist stream with
 * PListParser and maps each word dictionary to a QuizReadingModel.
 */
package loaders;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

import com.root.moko.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import loaders.plistparser.PListArray;
import loaders.plistparser.PListDict;
import loaders.plistparser.PListException;
import loaders.plistparser.PListParser;

import models.QuizAudioModel;
import models.QuizReadingModel;
import models.QuizVisualModel;

public class QuizLoader {

    /**
     * Must be set before calling loadVisual or loadAudio. loadReadingModels ignores this field and
     * uses its own parameter.
     */
    protected Context context;

    /**
     * Type 10 chooses full or lite arrays by isFull; type 20 uses the mod arrays and ignores
     * isFull. Mode 0 selects the hira arrays and mode 1 the kata arrays. Any other type or mode
     * leaves both arrays null, and the method returns an empty list.
     */
    public List<QuizVisualModel> loadVisual(int mode, boolean isFull, int type, int maxQuestion) {
        System.out.println("mode " + mode);
        TypedArray imageNameArgs = null;
        TypedArray buttonImageArgs = null;
        if(type == 10) {
            if(mode == 0) {
                if(isFull) {
                    imageNameArgs = context.getResources().obtainTypedArray(R.array.quiz_hira_image_name);
                    buttonImageArgs = context.getResources().obtainTypedArray(R.array.quiz_hira_button_image);
                } else {
                    imageNameArgs = context.getResources().obtainTypedArray(R.array.quiz_hira_image_name_lite);
                    buttonImageArgs = context.getResources().obtainTypedArray(R.array.quiz_hira_button_image_lite);
                }
            } else if(mode == 1) {
                if(isFull) {
                    imageNameArgs = context.getResources().obtainTypedArray(R.array.quiz_kata_image_name);
                    buttonImageArgs = context.getResources().obtainTypedArray(R.array.quiz_kata_button_image);
                } else {
                    imageNameArgs = context.getResources().obtainTypedArray(R.array.quiz_kata_image_name_lite);
                    buttonImageArgs = context.getResources().obtainTypedArray(R.array.quiz_kata_button_image_lite);
                }
            }
        } else if(type == 20) {
            if(mode == 0) {
                imageNameArgs = context.getResources().obtainTypedArray(R.array.quiz_hira_mod_image_name);
                buttonImageArgs = context.getResources().obtainTypedArray(R.array.quiz_hira_mod_button_image);
            } else if(mode == 1) {
                imageNameArgs = context.getResources().obtainTypedArray(R.array.quiz_kata_mod_image_name);
                buttonImageArgs = context.getResources().obtainTypedArray(R.array.quiz_kata_mod_button_image);
            }
        }

        List<QuizVisualModel> lstQuiz = new ArrayList<>();
        List<QuizVisualModel> finalList = new ArrayList<>();

        // Every branch sets both typed arrays together, so checking one covers both.
        if(imageNameArgs == null) {
            return lstQuiz;
        }

        // The button array is read at the same index, so it must be at least as long as the image
        // array.
        for(int i = 0;i < imageNameArgs.length();i++) {
            QuizVisualModel quizVisualModel = new QuizVisualModel();
            quizVisualModel.setImageResId(imageNameArgs.getResourceId(i, 0));
            quizVisualModel.setAnswerResId(buttonImageArgs.getResourceId(i, 0));

            // Uses rejection sampling. It draws y until it differs from i, then x until it differs
            // from both, then q until it differs from all three. (int)(Math.random() * n) yields 0
            // to n-1; for example, with n = 5 a draw of 0.99 gives 4. At least four entries are
            // needed for three distinct distractor indices to exist.
            while (true) {
                int y = (int) (Math.random() * imageNameArgs.length());
                if(y != i) {
                    while (true) {
                        int x = (int) (Math.random() * imageNameArgs.length());
                        if(x != i && x != y
                                ) {
                            while (true) {
                                int q = (int) (Math.random() * imageNameArgs.length());
                                if(q != i && q != x && q != y
                                        ) {
                                    // Only the three distractors are passed to addOption here, in
                                    // the order y, x, q. The entry's own answer goes through
                                    // setAnswerResId above.
                                    quizVisualModel.addOption(buttonImageArgs.getResourceId(y,0));
                                    quizVisualModel.addOption(buttonImageArgs.getResourceId(x,0));
                                    quizVisualModel.addOption(buttonImageArgs.getResourceId(q,0));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            lstQuiz.add(quizVisualModel);
        }
        // Both typed arrays are recycled once every question is built. Later steps use only the
        // ids already copied into the models.
        imageNameArgs.recycle();
        buttonImageArgs.recycle();
        System.out.println("got models == " + lstQuiz.size());
        // nums starts as 0 to size-1. Each draw removes a random position and returns the index
        // stored there, so no question is picked twice. For example, with three questions and
        // maxQuestion 2: nums is [0,1,2], a draw of 0.5 picks position 1 and returns question 1,
        // leaving [0,2]. A draw of 0.9 then picks position 1 again and returns question 2.
        List<Integer> nums = new ArrayList<>();
        for(int i = 0;i < lstQuiz.size();i++) {
            nums.add(i);
        }

        // maxQuestion must not exceed the number of questions. Once nums is empty, position 0 is
        // drawn and remove throws IndexOutOfBoundsException. A maxQuestion of 0 or less returns an
        // empty list.
        for(int i = 0;i < maxQuestion;i++) {
            int positionInList = (int) (Math.random() * nums.size());
            // remove(int) is the index overload. The Integer it returns is unboxed and used as the
            // index into lstQuiz.
            finalList.add(lstQuiz.get(nums.remove(positionInList)));
        }
        Log.d("TEST", "got real result == " + finalList.size());
        return finalList;
    }

    /**
     * Uses the same type, mode and isFull selection as loadVisual, but over string arrays that
     * pair audio names with button texts. An unmatched type or mode returns an empty list.
     */
    public List<QuizAudioModel> loadAudio(int mode, boolean isFull, int type, int maxQuestion) {
        System.out.println("mode " + mode);
        String[] audioNameArgs = null;
        String[] buttonTextArgs = null;
        if(type == 10) {
            if(mode == 0) {
                if(isFull) {
                    audioNameArgs = context.getResources().getStringArray(R.array.quiz_hira_basic_listen_audio);
                    buttonTextArgs = context.getResources().getStringArray(R.array.quiz_hira_basic_listen_button_text);
                } else {
                    audioNameArgs = context.getResources().getStringArray(R.array.quiz_hira_basic_listen_audio_lite);
                    buttonTextArgs = context.getResources().getStringArray(R.array.quiz_hira_basic_listen_button_text_lite);
                }

            } else if(mode == 1) {
                if(isFull) {
                    audioNameArgs = context.getResources().getStringArray(R.array.quiz_kata_basic_listen_audio);
                    buttonTextArgs = context.getResources().getStringArray(R.array.quiz_kata_basic_listen_button_text);
                } else {
                    audioNameArgs = context.getResources().getStringArray(R.array.quiz_kata_basic_listen_audio_lite);
                    buttonTextArgs = context.getResources().getStringArray(R.array.quiz_kata_basic_listen_button_text_lite);
                }
            }
        } else if(type == 20) {
            if(mode == 0) {
                audioNameArgs = context.getResources().getStringArray(R.array.quiz_hira_mod_listen_audio);
                buttonTextArgs = context.getResources().getStringArray(R.array.quiz_hira_mod_listen_button_text);
            } else if(mode == 1) {
                audioNameArgs = context.getResources().getStringArray(R.array.quiz_kata_mod_listen_audio);
                buttonTextArgs = context.getResources().getStringArray(R.array.quiz_kata_mod_listen_button_text);
            }
        }

        List<QuizAudioModel> lstQuiz = new ArrayList<>();
        List<QuizAudioModel> finalList = new ArrayList<>();

        if(audioNameArgs == null) {
            return lstQuiz;
        }

        for(int i = 0;i < audioNameArgs.length;i++) {
            QuizAudioModel quizModel = new QuizAudioModel();
            // Audio names are stored lowercased; button texts are kept as written. The button
            // array must be at least as long as the audio array.
            quizModel.setAudioName(audioNameArgs[i].toLowerCase());
            quizModel.setAnswer(buttonTextArgs[i]);
            // Uses the same distinct-index draw as loadVisual, which also needs at least four
            // entries.
            int y = 0,x = 0,q = 0;
            while (true) {
                y = (int) (Math.random() * audioNameArgs.length);
                if(y != i) {
                    while (true) {
                        x = (int) (Math.random() * audioNameArgs.length);
                        if(x != i && x != y
                                ) {
                            while (true) {
                                q = (int) (Math.random() * audioNameArgs.length);
                                if(q != i && q != x && q != y
                                        ) {
                                    // The distractor options are the button texts of three other
                                    // entries. The entry's own text is set as the answer above.
                                    quizModel.addOption(buttonTextArgs[y]);
                                    quizModel.addOption(buttonTextArgs[x]);
                                    quizModel.addOption(buttonTextArgs[q]);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            lstQuiz.add(quizModel);
        }
        System.out.println("got models == " + lstQuiz.size());
        // Uses the same draw-without-repeat selection as loadVisual, with the same rule that
        // maxQuestion must not exceed the number of questions.
        List<Integer> nums = new ArrayList<>();
        for(int i = 0;i < lstQuiz.size();i++) {
            nums.add(i);
        }

        for(int i = 0;i < maxQuestion;i++) {
            int positionInList = (int) (Math.random() * nums.size());
            finalList.add(lstQuiz.get(nums.remove(positionInList)));
        }
        return finalList;
    }

    /**
     * Mode 0 opens hiragana_reading_practice.plist; any other mode opens
     * katakana_reading_practice.plist from the assets of the given context. A PListException is
     * printed, and the models built up to that point are returned.
     */
    public List<QuizReadingModel> loadReadingModels(Context context, int mode) {
        List<QuizReadingModel> lstModels = new ArrayList<>();
        InputStream inputStream = null;
        try {
            if(mode == 0)
                inputStream = context.getAssets().open("hiragana_reading_practice.plist");
            else
                inputStream = context.getAssets().open("katakana_reading_practice.plist");
        } catch (IOException e) {
            // If opening fails, the stream stays null and is still handed to the parser below.
            e.printStackTrace();
        }

        try {
            // Assumes the root element is a dictionary holding a words array of dictionaries. A
            // different root type throws ClassCastException, which is not caught here.
            PListDict rootDict = (PListDict) PListParser.parse(inputStream);
            PListArray arrayWords = rootDict.getPListArray("words");
            for(int i = 0; i < arrayWords.size();i++) {
                QuizReadingModel quizReadingModel = new QuizReadingModel();
                PListDict word = (PListDict) arrayWords.get(i);
                // The Katakana, Romaji and English keys are read in both modes, so the hiragana
                // file must use the same key names.
                quizReadingModel.setAlphabet(word.getString("Katakana"));
                quizReadingModel.setPronunciation(word.getString("Romaji"));
                quizReadingModel.setEnglishMeaning(word.getString("English"));
                lstModels.add(quizReadingModel);
            }
        } catch (PListException e) {
            e.printStackTrace();
        }
        return lstModels;
    }

}
