/*
 * Hosts the app's main screen: a bottom tab bar, a toolbar with title, back control and swipe
 * hints, and one fragment container that each screen swaps into. Navigation requests arrive as tab
 * clicks, EventBus events and updateFragment messages; most of them go through showFragment, which
 * replaces the container and pushes the fragment onto the static fragmentStacks list, and the
 * toolbar back control pops that list through onBackFragment. The More screen and the
 * updateFragment targets replace the container without touching the list. Purchases go to the
 * Amazon IAP manager or to BillingClientWrapper depending on the installer package, and unlocked
 * content is stored as flags on the application session. Analytics models posted on the bus are
 * logged to Firebase here.
 */
package selnera.root.com.arabic;

import amazon_iap.IAPManager;
import amazon_iap.PurchaseServiceListener;

import analytics.MyApplication;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.root.moko.R;

import fragment.AlphabetQuizFragment;
import fragment.AudioRecognitionFragment_;
import fragment.ChartFragment_;
import fragment.ConfirmOnClose;
import fragment.ContactUsFragment_;
import fragment.FinishLearnFragment_;
import fragment.HiraganaMainFragment_;
import fragment.HowItWorkFragment_;
import fragment.KatakanaMainFragment_;
import fragment.KatakanaStoriesFragment_;
import fragment.KatakanaStoriesItemFragment_;
import fragment.Learn1Fragment;
import fragment.LearnFragment_;
import fragment.LearnKanjiListFragment_;
import fragment.LearningFragment_;
import fragment.MenuFragment;
import fragment.ModifiedKanaFragment_;
import fragment.MoreFragment;
import fragment.PracticeFragment_;
import fragment.QuickReferenceChartFragment;
import fragment.QuickReferenceContentFragment;
import fragment.QuickRefernceChartOneWordFragment_;
import fragment.QuizAnswersLearningFragment_;
import fragment.QuizOptionFragment;
import fragment.QuizOptionFragment_;
import fragment.QuizReadingFragment_;
import fragment.QuizResultFragment;
import fragment.QuizResultFragment_;
import fragment.QuizRootFragment_;
import fragment.QuizWritingFragment;
import fragment.QuizWritingFragment_;
import fragment.ReadingQuizFragment;
import fragment.ReafingQuizContentFragment;
import fragment.RestorePurchaseHelpFragment;
import fragment.SelectListeningQuizLevelFragment;
import fragment.SelectQuizFragment;
import fragment.TitledFragment;
import fragment.UpdateFragmentInterface;
import fragment.UpgradeFragment_;
import fragment.VisualRecognitionFragment_;
import fragment.WebFragment_;
import fragment.WhyUpgradeFrament;
import fragment.WritingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import models.AlphabetModel;
import models.FirebaseAnalyticsModel;
import models.MenuEventModel;
import models.QuizResultModel;
import models.TitleEventModel;
import models.ViewPagerScrolling;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.BillingClientWrapper;

import views.DrMokouTextView;

/**
 * Acts as the dialog click listener as well, so a confirm dialog built with this activity can
 * route its positive button to onClick at the end of the class, which pops the back stack.
 */
public class HomeActivity extends AppCompatActivity implements UpdateFragmentInterface, DialogInterface.OnClickListener
{


    private FragmentManager fragmentManager;
    private ImageView back_arrow;
    private DrMokouTextView txtSWipe, rightArrow, leftArrow, backText;

    /**
     * Back stack of the screens shown through showFragment, oldest first; the last entry is the
     * one on screen. It is static, so it is shared with any other code that reads it, and onCreate
     * replaces it with a new empty list.
     */
    public static List<TitledFragment> fragmentStacks;

    private ImageView hiragana, katakana, kanji, more;
    /**
     * Scratch fields reused by each navigation method; each call overwrites them with a fresh
     * transaction, so no value is carried between calls.
     */
    private FragmentTransaction fragmentTransaction;
    private DrMokouTextView toolbar_title;

    private Fragment newFragment;

    private LinearLayout llHiragana, llKatakana, llKanji, llMore;
    /**
     * Created only on the Google path in onCreate; on the Amazon path it stays null, and every use
     * below is guarded by the same isFromAmazon check.
     */
    private BillingClientWrapper billingClientWrapper;

    /**
     * Assigned at the end of onCreate, before onStart registers the bus, so analytics events
     * delivered to this activity always find it set.
     */
    private FirebaseAnalytics analytics;



    /**
     * Public static field. Only the Hiragana tab click writes it.
     */
    public static int value;

    /**
     * Set by the first system back press and cleared by a delayed task 2000 ms later; a second
     * press while it is true lets the activity close.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The view lookups must come before the first showMenuFragment call below, since that call
        // changes tab icons, the back arrow and the toolbar title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        back_arrow = findViewById(R.id.back_arrow);
        rightArrow = findViewById(R.id.toolbar_img_right_arrow);
        leftArrow = findViewById(R.id.toolbar_left_arrow);
        txtSWipe = findViewById(R.id.toolbar_txt_swipe);
        backText = findViewById(R.id.text_back);
        hiragana = findViewById(R.id.hiragana);
        katakana = findViewById(R.id.katakana);
        kanji = findViewById(R.id.kanji);
        more = findViewById(R.id.more);
        llHiragana = findViewById(R.id.ll_hiragana);
        llKatakana = findViewById(R.id.ll_katakana);
        llKanji = findViewById(R.id.ll_kanji);
        llMore = findViewById(R.id.ll_more);
        // The list must exist before showMenuFragment runs, because that method clears it and
        // showFragment then pushes the tab's root fragment.
        fragmentStacks = new ArrayList<>();
        toolbar_title = findViewById(R.id.toolbar_title);

        // The toolbar back text uses the stack-based back path, which can ask for confirmation;
        // the system back key goes to onBackPressed instead and never pops fragmentStacks.
        backText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackButtonPress();
            }
        });
        // Each tab click rebuilds the stack for its mode through showMenuFragment and then posts a
        // named analytics model, which onMessageEvent(FirebaseAnalyticsModel) logs as long as the
        // activity is started.
        llHiragana.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)

            {
                value = 1;
                showMenuFragment(MenuFragment.HIRAGANA_MODE);
                EventBus.getDefault().post(new FirebaseAnalyticsModel("Bottom_Nav_Hira"));

            }
        });

        llKatakana.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showMenuFragment(MenuFragment.KATAKANA_MODE);
                EventBus.getDefault().post(new FirebaseAnalyticsModel("Bottom_Nav_Kata"));


            }
        });


        llKanji.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showMenuFragment(MenuFragment.KANJI_MODE);
                EventBus.getDefault().post(new FirebaseAnalyticsModel("Bottom_Nav_Kanji"));

            }
        });



        // The More tab sets its own icons here because showMoreFragment only swaps the fragment;
        // it does not clear fragmentStacks, so the entries from the previous tab stay below the
        // More screen.
        llMore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)

            {
                hiragana.setImageResource(R.drawable.hiragana_bottom_nav);
                katakana.setImageResource(R.drawable.katakana_bottom_nav);
                kanji.setImageResource(R.drawable.kanji_bottom_nav);
                more.setImageResource(R.drawable.more_bottom_up_nav);
                llHiragana.setClickable(true);
                llKatakana.setClickable(true);
                llKanji.setClickable(true);
                llMore.setClickable(true);


                showMoreFragment();
                toolbar_title.setText("More");
                EventBus.getDefault().post(new FirebaseAnalyticsModel("Bottom_Nav_More"));


            }
        });


        // Opens the Hiragana tab at launch; showFragment may set a title from the fragment, and
        // the next line then sets the toolbar title to the Hiragana string resource regardless.
        showMenuFragment(MenuFragment.HIRAGANA_MODE);
        toolbar_title.setText(R.string.hiragana);

        // The installer package decides the billing path once here; makePurchase, restorePurchase
        // and onResume repeat the same check, so they stay on the path chosen here.
        if (isFromAmazon())
        {
            initAmazonIAP();
        } else
        {
            initGoogleIAB();
        }

        // Analytics setup comes last; no analytics model is handled before onStart registers the
        // bus, so events are not lost to a null field.
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);

    }


    @Override
    protected void onResume()
    {
        // On the Google path the purchase list is queried again on every resume, so purchases made
        // or refunded while the app was in the background reach the wrapper.
        super.onResume();
        if (!isFromAmazon())
        {
            billingClientWrapper.queryPurchasesAsync();
        }


    }


    /**
     * Registers the three product ids with the IAP manager together with an empty user-id list,
     * attaches a listener, then starts the manager. restorePurchase calls this again on the Amazon
     * path, so each restore adds one more listener.
     */
    private void initAmazonIAP()
    {
        List<String> productList = new ArrayList<>();
        productList.add("pid_hira");
        productList.add("pid_kata");
        productList.add("pid_both");
        List<String> userIds = new ArrayList<>();

        IAPManager.build(this, productList, userIds);

        // Price updates are only printed; purchases and restores both go to
        // updateOnAmazonPurchase, which sets the session flags the same way for either one.
        IAPManager.addPurchaseListener(new PurchaseServiceListener()
        {
            @Override
            public void onPricesUpdated(Map<String, String> prices)
            {
                System.out.println(prices);

            }

            @Override
            public void onProductPurchased(String sku)
            {
                System.out.println(sku);
                updateOnAmazonPurchase(sku);
            }

            @Override
            public void onProductRestored(String sku)
            {
                System.out.println("Restored - " + sku);
                updateOnAmazonPurchase(sku);
            }

        });

        // init comes after build and addPurchaseListener, so the listener is already attached when
        // the manager first reports prices, purchases or restores.
        IAPManager.init(null, true);
    }


    /**
     * The wrapper is created and initialised with this activity; onResume, makePurchase and
     * restorePurchase all use this instance.
     */
    private void initGoogleIAB()
    {
        billingClientWrapper = new BillingClientWrapper();
        billingClientWrapper.initialize(this);
    }

    /**
     * Maps a product id to session flags, ignoring case: "pid_both" unlocks both scripts,
     * "pid_kata" only katakana, "pid_hira" only hiragana, and any other id changes nothing.
     * Example: "PID_KATA" sets setFullKana(true) alone.
     */
    private void updateOnAmazonPurchase(String sku)
    {
        boolean isHira = sku.equalsIgnoreCase("pid_hira");
        boolean isKata = sku.equalsIgnoreCase("pid_kata");
        if (sku.equalsIgnoreCase("pid_both"))
        {
            ((MyApplication) getApplication()).getSession().setFullKana(true);
            ((MyApplication) getApplication()).getSession().setFullHira(true);
        } else if (isKata)
        {
            ((MyApplication) getApplication()).getSession().setFullKana(true);
        } else if (isHira)
        {
            ((MyApplication) getApplication()).getSession().setFullHira(true);
        }
        // Passes mode 0; showMenuFragment acts only when the value equals one of the three mode
        // constants it tests, and otherwise leaves the screen as it is.
        showMenuFragment(0);

    }

    /**
     * Back from the toolbar: when the top screen implements ConfirmOnClose it can supply a dialog
     * to confirm leaving; a null dialog means leave at once. While the dialog is open nothing is
     * popped, and the positive button reaches onClick below. Requires a non-empty fragmentStacks,
     * since get(size - 1) on an empty list throws.
     */
    public void onBackButtonPress()
    {
        if (fragmentStacks.get(fragmentStacks.size() - 1) instanceof ConfirmOnClose)
        {


            final ConfirmOnClose confirmOnClose = (ConfirmOnClose) fragmentStacks.get(fragmentStacks.size() - 1);
            final AlertDialog confirmDialog = confirmOnClose.getConfirmDialog(this);
            if (confirmDialog == null)
            {
                onBackFragment();
                return;
            }
            confirmDialog.show();

        } else
        {
            onBackFragment();
        }

    }


    /**
     * Registration runs only while the activity is started, so bus events posted while it is
     * stopped are not delivered here; the isRegistered checks keep register and unregister from
     * running twice.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop()
    {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onStop();
    }


    /**
     * Drives the toolbar swipe hint from a pager's page count and current position. With more than
     * one page the hint shows; the right arrow shows until the last page, where the left arrow
     * shows instead. Example: count 3, position 2 is the last page, so the left arrow is visible
     * and the right one hidden. A count of 0 or 1 hides all three. With the default thread mode it
     * runs on the thread that posted the event.
     */
    @Subscribe
    public void onMessageEvent(ViewPagerScrolling event)
    {
        if (event.getCount() > 1)
        {

            if (event.getPosition() != (event.getCount() - 1))
            {

                txtSWipe.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.INVISIBLE);
            } else
            {
                txtSWipe.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.INVISIBLE);

            }

        } else
        {

            txtSWipe.setVisibility(View.INVISIBLE);
            rightArrow.setVisibility(View.INVISIBLE);
            leftArrow.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Logs the model's event name as the Firebase event name and again as its ITEM_NAME parameter,
     * so one name feeds both fields. Example: a Hiragana tab click logs "Bottom_Nav_Hira" with
     * ITEM_NAME "Bottom_Nav_Hira".
     */
    @Subscribe
    public void onMessageEvent(FirebaseAnalyticsModel analyticsModel)
    {
        if (analyticsModel != null)
        {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, analyticsModel.getEventName());
            analytics.logEvent(analyticsModel.getEventName(), params);
        }
    }

    @Subscribe
    public void onMessageEvent(AlphabetModel alphabetModel)
    {
        if (alphabetModel != null)
        {
            // Opens the single-character chart screen for the posted character with autoPlay false
            // and pushes it onto the back stack.
            showFragment(QuickRefernceChartOneWordFragment_.builder().model(alphabetModel).autoPlay(false).build());
        }
    }

    @Subscribe
    public void onMessageEvent(QuizResultModel quizResultModel)
    {
        if (quizResultModel != null)
        {
            // Builds the result screen from the finished quiz's counts and modes and pushes it;
            // onBackFragment later removes this entry together with the one below it.
            showFragment(QuizResultFragment_.builder().correctAnswerCount(quizResultModel.getCount()).mode(quizResultModel.getMode()).questionMode(quizResultModel.getQuestionMode()).totalQuestion(quizResultModel.getTotalQuestions()).build());
        }
    }

    /**
     * Forced onto the main thread because it changes a view; other screens post this to rename the
     * toolbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TitleEventModel titleEventModel)
    {

        toolbar_title.setText(titleEventModel.getTitle());
    }

    /**
     * Central dispatcher for menu actions posted on the bus, run on the main thread. The event
     * name selects the action and the mode says which script it applies to; names not listed fall
     * to the default case and do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MenuEventModel menuEventModel)
    {
        System.out.println("event name " + menuEventModel.getEventName());
        switch (menuEventModel.getEventName())
        {
            // Kanji mode has its own list screen and ignores the mode value; every other mode goes
            // to the per-mode learn screen.
            case "learn":
                if (menuEventModel.getMode() == MenuFragment.KANJI_MODE)
                    showLearnKanjiFragment();
                else
                    showLearnFragment(menuEventModel.getMode());
                break;
            case "how_it_works":
                showHowItWorkFragment();
                break;
            case "practice":
                showPracticeFragment(menuEventModel.getMode());
                break;
            case "chart":
                showChartFragment(menuEventModel.getMode());
                break;
            case "manual_play":
                showLearningFragment(menuEventModel.getMode(), false);
                break;
            case "auto_play":
                showLearningFragment(menuEventModel.getMode(), true);
                break;
            case "visual_recognition":
                showVisualRecognitionFragment(menuEventModel.getMode());
                break;
            case "audio_recognition":
                showAudioRecognitionFragment(menuEventModel.getMode());
                break;
            case "reading_practice":
                showReadingFragment(menuEventModel.getMode());
                break;
            case "writing_practice":
                showWritingFragment(menuEventModel.getMode());
                break;
            case "basic_hiragana_quiz":
            case "basic_katakana_quiz":
                showQuizOptionFragment(menuEventModel.getMode(), QuizOptionFragment.BASIC_QUIZ);
                break;
            case "modified_hiragana_quiz":
            case "modified_katakana_quiz":
                showQuizOptionFragment(menuEventModel.getMode(), QuizOptionFragment.MODIFIED_QUIZ);
                break;
            case "basic_hiragana_listening_quiz":
            case "basic_katakana_listening_quiz":
                // Five-argument overload: it also carries the event's type. Arguments are mode,
                // type, quizMode 10, questionMode -1 (no score slot, so no visual badge is
                // written) and 20 questions.
                showQuizRootFragment(menuEventModel.getMode(), menuEventModel.getType(), QuizOptionFragment.BASIC_QUIZ, -1, 20);
                break;
            case "modified_hiragana_listening_quiz":
            case "modified_katakana_listening_quiz":
                showQuizRootFragment(menuEventModel.getMode(), menuEventModel.getType(), QuizOptionFragment.MODIFIED_QUIZ, -1, 20);
                break;
            // The four-argument overload carries no type. In the cases up to basic_40 each name
            // fixes a quiz mode, a question mode from 0 to 5 and a question count, which reach the
            // quiz screen unchanged; example: master_all_61 gives MODIFIED_QUIZ, question mode 5
            // and 61 questions.
            case "master_all_46":
                showQuizRootFragment(menuEventModel.getMode(), QuizOptionFragment.BASIC_QUIZ, 2, 46);
                break;
            case "master_all_61":
                showQuizRootFragment(menuEventModel.getMode(), QuizOptionFragment.MODIFIED_QUIZ, 5, 61);
                break;
            case "easy_10_random_questions":
                showQuizRootFragment(menuEventModel.getMode(), QuizOptionFragment.BASIC_QUIZ, 0, 10);
                break;
            case "basic_20_random_questions":
                showQuizRootFragment(menuEventModel.getMode(), QuizOptionFragment.BASIC_QUIZ, 1, 20);
                break;
            case "easy_20_random_questions":
                showQuizRootFragment(menuEventModel.getMode(), QuizOptionFragment.MODIFIED_QUIZ, 3, 20);
                break;
            case "basic_40_random_questions":
                showQuizRootFragment(menuEventModel.getMode(), QuizOptionFragment.MODIFIED_QUIZ, 4, 40);
                break;
            // Restore uses the billing path chosen by the installer; on the Amazon path it re-runs
            // the whole IAP setup.
            case "restore":
                restorePurchase();
                break;
            case "restore_help":
                showRestorePurchaseHelpFragment();
                break;
            case "contact_us":
                showContactUsFragment();
                break;
            case "email":
                sendEmail();
                break;
            case "twitter":
                showTwitter();
                break;
            case "website":
                showWebsite("http://kana-app.example/products");
                break;
            case "facebook":
                showFacebook();
                break;
            case "our_youtube_channel":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.youtube_channel_url))));
                break;
            case "physical_cards_on_amazon":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.amazon_cards_url))));
                break;
            // The event name is passed on as the chart type, so these two strings must match what
            // QuickReferenceChartFragment reads from "chart_type".
            case "Quick Reference":
            case "Audio Chart":
                showChartItemFragment(menuEventModel.getEventName(), menuEventModel.getMode());
                break;
            case "buy_all":
                makePurchase("pid_both");
                break;
            case "buy_hiragana":
                makePurchase("pid_hira");
                break;
            case "buy_katakana":
                makePurchase("pid_kata");
                break;
            // Purchase and restore results from elsewhere only set session flags here; they do not
            // redraw the screen, unlike the purchases_updated case.
            case "hiragana_purchased":
            case "hiragana_restored":
                ((MyApplication) getApplication()).getSession().setFullHira(true);
                break;
            case "katakana_purchased":
            case "katakana_restored":
                ((MyApplication) getApplication()).getSession().setFullKana(true);
                break;
            case "both_restored":
            case "both_purchased":
                ((MyApplication) getApplication()).getSession().setFullHira(true);
                ((MyApplication) getApplication()).getSession().setFullKana(true);
                break;
            case "small_quiz_answer":
                showQuizAnswerFragment(menuEventModel.getMode());
                break;
            case "finish":
                showFinishLearningFragment(menuEventModel.getMode());
                break;
            // Each story key is passed on as the story name, so a new story needs its key added
            // both here and where the item fragment reads it.
            case "introduction":
            case "ku_ke_ta":
            case "su_nu":
            case "ru_re":
            case "ro_ko":
            case "mi_ni":
            case "shi_so_tsu_no_n":
            case "u_fu_ra_wa":
            case "chi_na":
                showKatkanaStoriesItemFragment(menuEventModel.getEventName());
                break;
            case "katakana_stories":
                showKatakanaStories();
                break;
            case "upgrade":
                showUpgradeFragment();
                break;
            // Rebuilds the tab for the event's mode, which clears the back stack for the Hiragana
            // and Katakana modes and opens the store listing for the Kanji mode.
            case "purchases_updated":
            case "purchases_restored":
                showMenuFragment(menuEventModel.getMode());
                break;
            case "get_the_free_kanji_app":
                openPlayStoreKanjiApp();
                break;
            case "modified_kana":
                showHowModifiedKana();
                break;
            default:
                break;

        }
    }

    /**
     * Sends the product id to the store chosen by the installer check; on the Google path this
     * relies on the wrapper created in onCreate.
     */
    private void makePurchase(String sku)
    {
        if (isFromAmazon())
        {
            IAPManager.buy(this, sku);
        } else
        {
            billingClientWrapper.makePurchase(this, sku);
        }
    }

    private void restorePurchase()
    {
        if (isFromAmazon())
        {
            initAmazonIAP();
        } else
        {
            billingClientWrapper.restorePurchase();
        }
    }


    private void openPlayStoreKanjiApp()
    {
        openPlayStore("com.example.kanji");
    }


    private void openPlayStoreDrMokuApp()
    {
        openPlayStore("com.example.kanaapp");
    }

    /**
     * Tries the store's market scheme first; when no app handles it, startActivity throws
     * ActivityNotFoundException and the same listing opens as a web page.
     */
    private void openPlayStore(String packageName)
    {
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe)
        {
            // This second startActivity has no catch of its own, so it throws if no app can open a
            // web link either.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private void showKatakanaStories()
    {
        showFragment(KatakanaStoriesFragment_.builder().build());
    }

    /**
     * Passes the mode and the chart type to the fragment through its arguments Bundle under the
     * keys "chart_mode" and "chart_type", then pushes it like any other screen.
     */
    private void showChartItemFragment(String chartType, int mode)
    {
        QuickReferenceChartFragment quickReferenceChartFragment = new QuickReferenceChartFragment();
        Bundle args = new Bundle();
        args.putInt("chart_mode", mode);
        args.putString("chart_type", chartType);
        quickReferenceChartFragment.setArguments(args);
        showFragment(quickReferenceChartFragment);

    }

    public void showChartFragment(int mode)
    {
        showFragment(ChartFragment_.builder().mode(mode).build());
    }


    /**
     * Public entry point used for forward navigation: always pushes the fragment onto
     * fragmentStacks.
     */
    public void showFragment(TitledFragment fragment)
    {
        showFragment(fragment, true);
    }


    /**
     * Replaces the container and, when add is true, pushes the fragment; onBackFragment calls this
     * with false to re-show an entry already on the stack. The back controls show only when the
     * stack holds two or more entries, so a tab's root screen (size 1) hides them.
     */
    private void showFragment(TitledFragment fragment, boolean add)
    {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_fragment, fragment);
        // commitAllowingStateLoss lets this run even after the activity state was saved, for
        // example from a bus event or purchase callback arriving late, where a plain commit would
        // throw.
        fragmentTransaction.commitAllowingStateLoss();
        if (add)
            fragmentStacks.add(fragment);

        if (fragmentStacks.size() > 1)
        {
            back_arrow.setVisibility(View.VISIBLE);
            backText.setVisibility(View.VISIBLE);

        } else
        {
            back_arrow.setVisibility(View.INVISIBLE);
            backText.setVisibility(View.INVISIBLE);
        }
        // A null title keeps whatever the toolbar showed before, so fragments without their own
        // title inherit the previous one.
        String title = fragment.getFragmentTitle();
        if (title != null)
        {
            toolbar_title.setText(title);
        }


    }

    /**
     * Pops the current screen and re-shows the one below without pushing it again. A quiz result
     * pops two entries, skipping the quiz it came from. Example: [HiraganaMain, QuizOption,
     * QuizRoot, QuizResult] becomes [HiraganaMain, QuizOption]; QuizOption is shown and, with size
     * 2, the back controls stay visible. Expects at least one entry, or two when the top is a
     * result; if the list ends empty nothing is shown.
     */
    private void onBackFragment()
    {
        // The swipe hint belongs to the screen being left, so it is hidden here; a pager on the
        // restored screen sets it again by posting ViewPagerScrolling.
        txtSWipe.setVisibility(View.GONE);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
        if (fragmentStacks.get(fragmentStacks.size() - 1) instanceof QuizResultFragment)
        {
            fragmentStacks.remove(fragmentStacks.size() - 1);
        }
        fragmentStacks.remove(fragmentStacks.size() - 1);

        if (fragmentStacks.size() > 0)
            this.showFragment(fragmentStacks.get(fragmentStacks.size() - 1), false);
    }

    /**
     * Switches tabs: highlights the chosen icon, clears fragmentStacks and shows the tab's main
     * fragment as the new single root entry. Kanji mode does neither; it resets the icons and
     * opens the store listing for another app, leaving the current screen and stack as they are.
     * Other mode values do nothing.
     */
    public void showMenuFragment(int mode)
    {

        if (mode == MenuFragment.HIRAGANA_MODE)
        {
            hiragana.setImageResource(R.drawable.hiragana_bottom_up_nav);
            katakana.setImageResource(R.drawable.katakana_bottom_nav);
            kanji.setImageResource(R.drawable.kanji_bottom_nav);
            more.setImageResource(R.drawable.more_bottom_nav);
            llHiragana.setClickable(true);
            llKatakana.setClickable(true);
            llKanji.setClickable(true);
            llMore.setClickable(true);
            fragmentStacks.clear();
            showFragment(HiraganaMainFragment_.builder().build());

        } else if (mode == MenuFragment.KATAKANA_MODE)
        {
            hiragana.setImageResource(R.drawable.hiragana_bottom_nav);
            katakana.setImageResource(R.drawable.katakana_bottom_up_nav);
            kanji.setImageResource(R.drawable.kanji_bottom_nav);
            more.setImageResource(R.drawable.more_bottom_nav);

            llHiragana.setClickable(true);
            llKatakana.setClickable(true);
            llKanji.setClickable(true);
            llMore.setClickable(true);
            fragmentStacks.clear();
            showFragment(KatakanaMainFragment_.builder().build());

        } else if (mode == MenuFragment.KANJI_MODE)
        {
            hiragana.setImageResource(R.drawable.hiragana_bottom_nav);
            katakana.setImageResource(R.drawable.katakana_bottom_nav);
            kanji.setImageResource(R.drawable.kanji_bottom_nav);
            more.setImageResource(R.drawable.more_bottom_nav);
            llHiragana.setClickable(true);
            llKatakana.setClickable(true);
            llKanji.setClickable(true);
            llMore.setClickable(true);
            openPlayStoreDrMokuApp();
        }
    }

    /**
     * Posts its own analytics model before showing the kanji list, so this screen is counted even
     * though the learn event that led here is not.
     */
    public void showLearnKanjiFragment()
    {
        EventBus.getDefault().post(new FirebaseAnalyticsModel("Kanji_Learn_Event"));
        showFragment(LearnKanjiListFragment_.builder().build());
    }

    public void showLearnFragment(int mode)
    {
        showFragment(LearnFragment_.builder().mode(mode).build());
    }

    public void showHowItWorkFragment()
    {
        showFragment(HowItWorkFragment_.builder().build());
    }

    public void showHowModifiedKana()
    {
        showFragment(ModifiedKanaFragment_.builder().build());
    }


    public void showPracticeFragment(int mode)
    {
        showFragment(PracticeFragment_.builder().mode(mode).build());
    }


    public void showUpgradeFragment()
    {
        showFragment(UpgradeFragment_.builder().build());
    }


    public void showLearningFragment(int mode, boolean autoPlay)
    {
        showFragment(LearningFragment_.builder().mode(mode).autoPlay(autoPlay).build());
    }

    public void showKatkanaStoriesItemFragment(String storyName)
    {
        showFragment(KatakanaStoriesItemFragment_.builder().storyName(storyName).build());
    }

    public void showVisualRecognitionFragment(int mode)
    {
        showFragment(VisualRecognitionFragment_.builder().mode(mode).build());
    }

    public void showQuizAnswerFragment(int mode)
    {
        showFragment(QuizAnswersLearningFragment_.builder().mode(mode).build());
    }

    public void showFinishLearningFragment(int mode)
    {
        showFragment(FinishLearnFragment_.builder().mode(mode).build());
    }

    public void showReadingFragment(int mode)
    {
        showFragment(QuizReadingFragment_.builder().mode(mode).build());
    }

    /**
     * The static position of the writing quiz is reset before the screen is built, so each new
     * writing session starts from the first item.
     */
    public void showWritingFragment(int mode)
    {
        QuizWritingFragment.position = 0;
        showFragment(QuizWritingFragment_.builder().mode(mode).build());
    }


    public void showAudioRecognitionFragment(int mode)
    {
        showFragment(AudioRecognitionFragment_.builder().mode(mode).build());
    }

    public void showQuizOptionFragment(int mode, int quizMode)
    {
        showFragment(QuizOptionFragment_.builder().mode(mode).quizMode(quizMode).build());
    }

    /**
     * Four-argument form without a quiz type; note that the builder takes questionCount as
     * numOfQuestion and questionMode separately, in a different order from the parameters.
     */
    public void showQuizRootFragment(int mode, int quizMode, int questionMode, int questionCount)
    {
        showFragment(QuizRootFragment_.builder().mode(mode).quizMode(quizMode).numOfQuestion(questionCount).questionMode(questionMode).build());
    }

    /**
     * Same as the overload above plus the quiz type taken from the menu event; it is used only by
     * the listening quiz cases.
     */
    public void showQuizRootFragment(int mode, int quizType, int quizMode, int questionMode, int questionCount)
    {
        showFragment(QuizRootFragment_.builder().mode(mode).type(quizType).quizMode(quizMode).numOfQuestion(questionCount).questionMode(questionMode).build());
    }


    public void showContactUsFragment()
    {
        showFragment(ContactUsFragment_.builder().build());
    }

    public void showRestorePurchaseHelpFragment()
    {
        showFragment(new RestorePurchaseHelpFragment());
    }

    /**
     * Opens a share chooser with a fixed address and subject as plain text; nothing is pushed on
     * the stack, so the current screen stays.
     */
    public void sendEmail()
    {
        Intent Email = new Intent(Intent.ACTION_SEND);
        Email.setType("text/plain");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@example.com"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "Kana App Android");

        try
        {
            startActivity(Email);
        } catch (ActivityNotFoundException anfe)
        {
            // No app on the device sends it: the More screen stays.
        }
    }

    public void showWebsite(String url)
    {
        showFragment(WebFragment_.builder().url(url).build());
    }

    /**
     * Picks a deep-link form by the installed app's versionCode, comparing it against a fixed
     * threshold. When getPackageInfo throws NameNotFoundException the app is absent, so the page
     * opens in the in-app web screen and the method returns before startActivity.
     */
    public void showFacebook()
    {
        PackageManager packageManager = getPackageManager();
        Intent intent;
        try
        {
            String url;
            if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850)
            { //newer versions of fb app
                url = "fb://facewebmodal/f?href=" + "https://www.facebook.com/examplepage";
            } else
            { //older versions of fb app
                url = "fb://page/" + "examplepage";
            }
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
        } catch (PackageManager.NameNotFoundException e)
        {
            showWebsite("https://www.facebook.com/examplepage"); //normal web url
            return;
        }
        // Runs only when the package was found; startActivity is outside the try, so a failure to
        // open the deep link is not caught here.
        startActivity(intent);
    }

    /**
     * getPackageInfo throws when the app is absent, and the catch takes any Exception, so both a
     * missing app and a failed startActivity fall back to the in-app web screen.
     */
    public void showTwitter()
    {
        Intent intent;
        try
        {
            // Get the Twitter app if possible
            this.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=YOUR_TWITTER_USER_ID"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        } catch (Exception e)
        {
            // No Twitter app, revert to browser
            showWebsite("https://mobile.twitter.com/examplepage");
        }
    }

    /**
     * Shows the More screen outside the stack: it is not pushed onto fragmentStacks and the back
     * controls are not updated. It uses a plain commit, which throws if the activity state has
     * already been saved.
     */
    public void showMoreFragment()
    {
        newFragment = new MoreFragment(getApplicationContext());
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_fragment, newFragment);
        fragmentTransaction.commit();

        toolbar_title.setText("More");
    }

    /**
     * System back asks for a second press within 2000 ms before closing; it never pops
     * fragmentStacks, which only the toolbar back control does. Example: first press shows the
     * toast, a second press 1.5 s later closes the activity, while one 2.5 s later only shows the
     * toast again.
     */
    @Override
    public void onBackPressed()
    {
        if (doubleBackToExitPressedOnce)
        {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // A Handler created with no arguments uses the calling thread's looper, here the main
        // thread, so the reset runs on the same thread that reads the flag.
        new Handler().postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Interface callback from fragments that navigate by message: each known message string
     * replaces the container with a new fragment built from the application context. These swaps
     * bypass fragmentStacks and the back-control update, and use a plain commit. Unknown messages
     * do nothing; message must be non-null since equals is called on it.
     */
    @Override
    public void updateFragment(String message)
    {


        // The checks are separate ifs rather than else-ifs, but all strings differ, so at most one
        // branch runs per call. Several messages lead to the same screen, for example three
        // writing back messages and "c" all open WritingFragment.
        if (message.equals("advanceforread"))
        {
            newFragment = new ReadingQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }

        if (message.equals("adavanceresultforreading"))
        {
            newFragment = new AlphabetQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }

        if (message.equals("advanceforlist"))
        {
            newFragment = new SelectListeningQuizLevelFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }


        if (message.equals("abc"))
        {
            newFragment = new SelectQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }

        if (message.equals("adavncereadingresult"))
        {
            newFragment = new SelectQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }

        if (message.equals("chart"))
        {
            newFragment = new QuickReferenceContentFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        // Only the More targets, here and at "learnfour", also set the toolbar title; the other
        // branches keep the title that was shown before.
        if (message.equals("more"))
        {
            newFragment = new MoreFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();

            toolbar_title.setText("More");


        }
        if (message.equals("freevisualback"))
        {
            newFragment = new AlphabetQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("advancevisualback"))
        {
            newFragment = new AlphabetQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("advancereadingback"))
        {
            newFragment = new ReadingQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }

        if (message.equals("freereadingback"))
        {
            newFragment = new ReadingQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }

        if (message.equals("freelisteningback"))
        {
            newFragment = new SelectListeningQuizLevelFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("advancelisteningback"))
        {
            newFragment = new SelectListeningQuizLevelFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("c"))
        {
            newFragment = new WritingFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("writingfinalback"))
        {
            newFragment = new WritingFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("writingmedialback"))
        {
            newFragment = new WritingFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("writingisolatedback"))
        {
            newFragment = new WritingFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("visualresultback"))
        {
            newFragment = new AlphabetQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("readingresultback"))
        {
            newFragment = new ReadingQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("listenresultback"))
        {
            newFragment = new SelectListeningQuizLevelFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("writingresultback"))
        {
            newFragment = new SelectQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("learnone"))
        {
            newFragment = new Learn1Fragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("learnthree"))
        {
            newFragment = new QuickReferenceContentFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("learnfour"))
        {
            newFragment = new MoreFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
            toolbar_title.setText("More");
        }
        if (message.equals("learnfive"))
        {
            newFragment = new SelectQuizFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("whyupgradefree"))
        {
            newFragment = new WhyUpgradeFrament(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("whyupgradeback"))
        {
            newFragment = new ReafingQuizContentFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
        if (message.equals("quick"))
        {
            newFragment = new QuickReferenceContentFragment(getApplicationContext());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, newFragment);
            fragmentTransaction.commit();
        }
    }


    /**
     * Decides the billing path from the package that installed the app: an installer starting with
     * "com.amazon" means the Amazon path. The Play Store installer, any other installer, and a
     * null installer (for example a sideloaded build) all return false, so Google billing is the
     * default.
     */
    private boolean isFromAmazon()
    {
        String installer = getPackageManager().getInstallerPackageName(this.getPackageName());
        if (installer != null)
        {
            boolean fromAmazon = installer.startsWith("com.amazon");
            boolean fromGoogle = "com.android.vending".equals(installer);
            if (fromAmazon)
            {
                return true;
            } else if (fromGoogle)
            {
                return false;
            }

        }

        return false;
    }

    /**
     * Only the positive button pops the stack; other buttons leave the current screen in place.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            onBackFragment();
        }
    }
}
