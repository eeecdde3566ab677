/*
 * Shows the result screen for a listening quiz. It reads the score, the total (the "level"
 * argument) and the quiz type from the fragment arguments, and sorts the score into one of three
 * bands: NOT BAD, NICE or ALL CORRECT. For that band it shows the matching gif and navigation
 * button, plays a tone from the assets, and saves the band label in the "result" SharedPreferences
 * under keys chosen by quiz type. The navigation buttons pass string keys to the host activity
 * through UpdateFragmentInterface. The share button applies the same band rules to choose one of
 * three share methods, each of which offers only Twitter or Facebook targets.
 */
package fragment;

import adaptor.ResultGif;
import adaptor.ResultGif1;
import adaptor.ResultGif2;

import analytics.MyApplication;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import views.DrMokouTextView;

public class AdvanceListeningResultFragment extends Fragment {
	DrMokouTextView totalcounter, score_text,status_text;
	View view;
	int score;
	ImageView why_upgrade;
	/**
	 * level holds the question total as text ("15", "30" or "55"); statusText holds the band label
	 * that is later written to preferences.
	 */
	String level,statusText;
	static String leveloflistening, levelofalphabet, levelofresultreading;
	private Animation animFade;
	String quizType;
	ImageView change_quiz_image, review_image;
	UpdateFragmentInterface updateFragmentInterface;
	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;
	Fragment fragment;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Set either by the one-argument constructor or, when the framework recreates the fragment
	 * through the no-arg constructor, by the fallback at the start of onCreateView.
	 */
	Context mContext;
	ImageView share_score_button;
	ResultGif notbadgif;
	ResultGif1 nicegif;
	ResultGif2 allcorrect;
	String state;
	ImageView image_result;
	

	/**
	 * Fragments need a public no-arg constructor so the framework can recreate them; in that case
	 * mContext stays null until onCreateView fills it.
	 */
	public AdvanceListeningResultFragment() {
	}

	/**
	 * The context passed here is not kept across recreation, which is why onCreateView checks
	 * mContext again.
	 */
	public AdvanceListeningResultFragment(Context mContext) {
		
		this.mContext=mContext;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// requireContext throws if the fragment is not attached, so this fallback only works once
		// the fragment has a host.
		if (mContext == null) {
		    mContext = requireContext();
		}
		view = inflater.inflate(R.layout.result_fragment_layout, null);
		// The arguments Bundle must be present and must carry "score", "level" and "readinglevel".
		// If "score" is missing, getInt gives 0. If level or quizType is null, the equals calls
		// below throw.
		score = getArguments().getInt("score");
		level = getArguments().getString("level");
		quizType = getArguments().getString("readinglevel");
		// The host activity must implement UpdateFragmentInterface, or this cast throws
		// ClassCastException. Every navigation click in this class goes through this reference.
		updateFragmentInterface = (UpdateFragmentInterface) getActivity();
		updateFragmentInterface = (UpdateFragmentInterface) getActivity();
		totalcounter = view.findViewById(R.id.total_counter);
		score_text = view.findViewById(R.id.score_text);
		why_upgrade = view.findViewById(R.id.why_upgrade_free);
		status_text=view.findViewById(R.id.status_text);
		review_image = view.findViewById(R.id.review_image_reading);
		change_quiz_image = view.findViewById(R.id.change_quiz_image_reading);
		// All three difficulty results share one private "result" preference file. The editor
		// created below is only committed in the quiz-type block near the end of this method.
		sharedPreferences = mContext.getSharedPreferences("result",
				Context.MODE_PRIVATE);
		share_score_button=view.findViewById(R.id.share_score_button);
		    		editor = sharedPreferences.edit();
		    		notbadgif =view.findViewById(R.id.not_bad_gif);
		    		nicegif=view.findViewById(R.id.nice_gif);
		    		allcorrect=view.findViewById(R.id.all_correct_gif);
		    		state=getArguments().getString("back");
		    			
		    		// The share thresholds match the display bands further down. A score below
		    		// zero or above the total, or a level other than 15, 30 or 55, matches no
		    		// branch, so a click shares nothing.
		    		share_score_button.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
				            
							 // Example: with level "15", scores 0 to 7 share the NOT BAD text, 8
							 // to 14 the NICE text, and exactly 15 the ALL CORRECT text.
							 if(level.equals("15")){
				    			  if(score>=0 && score<=7){
				    				    
				    				  shareScoreNotBad();
				    			  }else if(score>7 && score<15){
				    				  sharescoreNice();
				    			  }
				    			  else if(score==15){
				    				  sharescoreAllCorrect();
				    			  }
				    		  }else if(level.equals("30")){
				    			  if(score>=0 && score<=15){
				    				  shareScoreNotBad();
				    			  }else if(score>15 && score<30){
				    				  sharescoreNice();
				    			  }
				    			  else if(score==30){
				    				  sharescoreAllCorrect();
				    			  }
				    		  }
				    		  else if(level.equals("55")){
				    			  if(score>=0 && score<=27){
				    				  shareScoreNotBad();
				    			  }else if(score>27 && score<55){
				    				  sharescoreNice();
				    			  }
				    			  else if(score==55){
				    				  sharescoreAllCorrect();
				    			  }
				    		  }
						}
		    		
					});
		
		change_quiz_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the host the "learnfive" key; the host decides which fragment that opens.
				updateFragmentInterface.updateFragment("learnfive");
			}
		});
		review_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends the host the "advanceforlist" key to open the review screen.
				updateFragmentInterface.updateFragment("advanceforlist");
			}
		});

		// For each total, the NOT BAD upper bound is the total divided by two with integer
		// division: 15/2=7, 30/2=15, 55/2=27. NICE covers scores above that bound and below the
		// total, and ALL CORRECT needs the score to equal the total. Example: level "30" with
		// score 20 gives 20>15 and 20<30, so NICE.
		if (level.equals("15")){
			// The counter shows the total twice, for example "15 of 15", not the score; the score
			// itself goes into score_text further down.
			totalcounter.setText(level+" of "+level);
    		if(score>=0 && score<=7){
    			statusText="NOT BAD";
    			status_text.setText("NOT BAD");
    			// NOT BAD shows the change-quiz button and hides review; the two higher bands do
    			// the reverse, so exactly one of the two buttons is visible.
    			change_quiz_image.setVisibility(View.VISIBLE);
    			review_image.setVisibility(View.GONE);
    			review_image.setVisibility(View.GONE);
    			change_quiz_image.setVisibility(View.VISIBLE);
    			// Exactly one of the three gifs is left visible for each band.
    			notbadgif.setVisibility(View.VISIBLE);
    			nicegif.setVisibility(View.GONE);
    			allcorrect.setVisibility(View.GONE);
    			try {
    				// An asset packed in the APK has to be read as an offset and length inside a
    				// shared file, so all three values are passed to setDataSource. The descriptor
    				// can be closed once setDataSource returns.
    				AssetFileDescriptor afd =mContext.getAssets().openFd("not_bad_tone.mp3");
    				MediaPlayer player = new MediaPlayer();
    				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    				afd.close();
    				// The completion listener releases the player after the tone ends, so no field
    				// needs to keep the player. prepare runs synchronously before start.
    				player.setOnCompletionListener(MediaPlayer::release);
    				player.prepare();
    				player.start();
    			} catch (IOException e1) {
    			}
    		}else if(score>7 && score<15){
    			statusText="NICE";
    			status_text.setText("NICE");
    			change_quiz_image.setVisibility(View.GONE);
        		review_image.setVisibility(View.VISIBLE);
        		 notbadgif.setVisibility(View.GONE);
     			 nicegif.setVisibility(View.VISIBLE);
     			 allcorrect.setVisibility(View.GONE);
        	    try {
        				// Same playback pattern as the NOT BAD tone, with the NICE asset.
        				AssetFileDescriptor afd =mContext.getAssets().openFd("nice_quiz_tone.mp3");
        				MediaPlayer player = new MediaPlayer();
        				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        				afd.close();
        				player.setOnCompletionListener(MediaPlayer::release);
        				player.prepare();
        				player.start();
        			} catch (IOException e1) {
        				 }
    		}
    		
    		
    		else if(score==15){
    			statusText="ALL CORRECT";
    			status_text.setText("ALL CORRECT");
    			review_image.setVisibility(View.VISIBLE);
        		change_quiz_image.setVisibility(View.GONE);
        		notbadgif.setVisibility(View.GONE);
       			nicegif.setVisibility(View.GONE);
       			allcorrect.setVisibility(View.VISIBLE);
        	    try {
        				// Same playback pattern, with the ALL CORRECT asset.
        				AssetFileDescriptor afd =mContext.getAssets().openFd("all_correct_tone.mp3");
        				MediaPlayer player = new MediaPlayer();
        				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        				afd.close();
        				player.setOnCompletionListener(MediaPlayer::release);
        				player.prepare();
        				player.start();
        			} catch (IOException e1) {
        			}
    		}
		}else if(level.equals("30")){
			// Same band scheme for a total of 30: 0 to 15 NOT BAD, 16 to 29 NICE, 30 ALL CORRECT.
			totalcounter.setText(level+" of "+level);
    		if(score>=0 && score<=15){
    			statusText="NOT BAD";
    			change_quiz_image.setVisibility(View.VISIBLE);
    			review_image.setVisibility(View.GONE);
    			status_text.setText("NOT BAD");
    			review_image.setVisibility(View.GONE);
    			change_quiz_image.setVisibility(View.VISIBLE);
    			notbadgif.setVisibility(View.VISIBLE);
    			nicegif.setVisibility(View.GONE);
    			allcorrect.setVisibility(View.GONE);
    			try {
    				AssetFileDescriptor afd =mContext.getAssets().openFd("not_bad_tone.mp3");
    				MediaPlayer player = new MediaPlayer();
    				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    				afd.close();
    				player.setOnCompletionListener(MediaPlayer::release);
    				player.prepare();
    				player.start();
    			} catch (IOException e1) {
    			}
    		}else if(score>15 && score<30){
    			statusText="NICE";
    			status_text.setText("NICE");
    			review_image.setVisibility(View.VISIBLE);
        		change_quiz_image.setVisibility(View.GONE);
        		notbadgif.setVisibility(View.GONE);
       			nicegif.setVisibility(View.VISIBLE);
       			allcorrect.setVisibility(View.GONE);
        	    try {
        				AssetFileDescriptor afd =mContext.getAssets().openFd("nice_quiz_tone.mp3");
        				MediaPlayer player = new MediaPlayer();
        				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        				afd.close();
        				player.setOnCompletionListener(MediaPlayer::release);
        				player.prepare();
        				player.start();
        			} catch (IOException e1) {
        			}
    		}
    		else if(score==30){
    			statusText="ALL CORRECT";
    			status_text.setText("ALL CORRECT");
    			review_image.setVisibility(View.VISIBLE);
        		change_quiz_image.setVisibility(View.GONE);
        		notbadgif.setVisibility(View.GONE);
           		nicegif.setVisibility(View.GONE);
           		allcorrect.setVisibility(View.VISIBLE);
        	    try {
        				AssetFileDescriptor afd =mContext.getAssets().openFd("all_correct_tone.mp3");
        				MediaPlayer player = new MediaPlayer();
        				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        				afd.close();
        				player.setOnCompletionListener(MediaPlayer::release);
        				player.prepare();
        				player.start();
        			} catch (IOException e1) {
        			}
    		}
		}
		else if(level.equals("55")){
			// Same band scheme for a total of 55: 0 to 27 NOT BAD, 28 to 54 NICE, 55 ALL CORRECT.
			totalcounter.setText(level+" of "+level);
    		if(score>=0 && score<=27){
    			statusText="NOT BAD";
    			change_quiz_image.setVisibility(View.VISIBLE);
    			review_image.setVisibility(View.GONE);
    			status_text.setText("NOT BAD");
    			review_image.setVisibility(View.GONE);
    			change_quiz_image.setVisibility(View.VISIBLE);
    			notbadgif.setVisibility(View.VISIBLE);
    			nicegif.setVisibility(View.GONE);
    			allcorrect.setVisibility(View.GONE);
    			try {
    				AssetFileDescriptor afd =mContext.getAssets().openFd("not_bad_tone.mp3");
    				MediaPlayer player = new MediaPlayer();
    				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    				afd.close();
    				player.setOnCompletionListener(MediaPlayer::release);
    				player.prepare();
    				player.start();
    			} catch (IOException e1) {
    			}
    		}else if(score>27 && score<55){
    			statusText="NICE";
    			status_text.setText("NICE");
    			review_image.setVisibility(View.VISIBLE);
        		change_quiz_image.setVisibility(View.GONE);
        		notbadgif.setVisibility(View.GONE);
       			nicegif.setVisibility(View.VISIBLE);
       			allcorrect.setVisibility(View.GONE);
        	    try {
        				AssetFileDescriptor afd =mContext.getAssets().openFd("nice_quiz_tone.mp3");
        				MediaPlayer player = new MediaPlayer();
        				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        				afd.close();
        				player.setOnCompletionListener(MediaPlayer::release);
        				player.prepare();
        				player.start();
        			} catch (IOException e1) {
        			}
    		}
    		else if(score==55){
    			statusText="ALL CORRECT";
    			status_text.setText("ALL CORRECT");
    			review_image.setVisibility(View.VISIBLE);
        		change_quiz_image.setVisibility(View.GONE);
        		notbadgif.setVisibility(View.GONE);
       			nicegif.setVisibility(View.GONE);
       			allcorrect.setVisibility(View.VISIBLE);
        	    try {
        				AssetFileDescriptor afd =mContext.getAssets().openFd("all_correct_tone.mp3");
        				MediaPlayer player = new MediaPlayer();
        				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        				afd.close();
        				player.setOnCompletionListener(MediaPlayer::release);
        				player.prepare();
        				player.start();
        			} catch (IOException e1) {
        			}
    		}
		}
		
		// Each difficulty saves two entries. The level key stores its own name as its value, which
		// marks that this difficulty has a result, and the status key stores the band label. If no
		// band matched above, statusText is still null and null is stored. A quiz type not listed
		// here stores nothing. commit writes synchronously before returning.
		if(quizType.equals("advanceeasylisteninglevel")){
			editor.putString("advance_listening_easy_level", "advance_listening_easy_level");
			editor.putString("advance_listening_easy_status", statusText);
			editor.commit();
		}else if(quizType.equals("advancemediumlisteninglevel")){
			editor.putString("advance_listening_medium_level", "advance_listening_medium_level");
			editor.putString("advance_listening_medium_status", statusText);
			editor.commit();
		}else if(quizType.equals("advancehardlisteninglevel")){
			editor.putString("advance_listening_hard_level", "advance_listening_hard_level");
			editor.putString("advance_listening_hard_status", statusText);
			editor.commit();
		}
		// The raw score is shown on its own, apart from the "total of total" counter.
		score_text.setText(String.valueOf(score));
		
		why_upgrade.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the host the "whyupgradefree" key.
				updateFragmentInterface.updateFragment("whyupgradefree");
			}
		});
		
		return view;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Runs on every resume, not only the first, so returning to this screen logs the screen
	    // view again.
	    MyApplication.getInstance().trackScreenView("Advance Listening Result Screen");
	
	}
			// Offers the score to Twitter or Facebook share targets only
			public void shareScoreNotBad(){

			    // This intent only probes which installed activities accept plain-text
			    // ACTION_SEND. It is never started itself.
			    Intent sendIntent = new Intent();
			    sendIntent.setAction(Intent.ACTION_SEND);
			    sendIntent.setType("text/plain");

			    final PackageManager pm = getActivity().getPackageManager();
			    final List<ResolveInfo> matches = pm.queryIntentActivities(sendIntent, 0);
			    final List<Intent> extraIntents = new ArrayList<Intent>();
			    // If no activity at all accepts the probe intent, the method returns without a
			    // chooser or a toast.
			    if (!matches.isEmpty()) {
			    	System.out.println("Have package");
			        for (final ResolveInfo info : matches)
			        {
			          final String pkgName = info.activityInfo.packageName;
			          Log.i("Package Name", pkgName);
			         // The package filter uses a substring match. Each accepted activity gets its
			         // own explicit intent, with both component and package set, so the chooser
			         // can only open that activity.
			         if(pkgName.contains("com.twitter.android") || pkgName.contains("com.facebook.katana")){
			            Intent intent = new Intent();
			            intent.setComponent(new ComponentName(pkgName, info.activityInfo.name));
			            intent.setAction(Intent.ACTION_SEND);
			            intent.setType("text/plain");
			            intent.putExtra(Intent.EXTRA_TEXT, "I just scored "+score +" of "+ level+ " on my Arabic quiz! #learnarabic quizsite.example");
			            intent.setPackage(pkgName);
			            extraIntents.add(intent);
			            }
			        }
			        if (!extraIntents.isEmpty()) {
			            System.out.println("Have Intent");
			            // The first filtered intent becomes the chooser's main target. The rest
			            // are passed as EXTRA_INITIAL_INTENTS, so when both apps are installed,
			            // both show in the same chooser.
			            final Intent chooserIntent = Intent.createChooser(extraIntents.remove(0), "Choose app to share");
			          chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[] {}));//add multiple Intent
			            startActivity(chooserIntent);
			          }else {
			            	System.out.println("Do not Have Intent");
			            	// Only reached when some share target exists but none belongs to the
			            	// two allowed packages.
			            	Toast.makeText(getActivity(), "Please install facebook or twitter", Toast.LENGTH_SHORT).show();
			            }            
			    }
}

/**
 * Builds the same filtered Twitter/Facebook chooser as shareScoreNotBad; only the share text
 * differs, adding "Getting better!".
 */
public void sharescoreNice(){

	Intent sendIntent = new Intent();
	sendIntent.setAction(Intent.ACTION_SEND);
	sendIntent.setType("text/plain");

	PackageManager pm = getActivity().getPackageManager();
	final List<ResolveInfo> matches = pm.queryIntentActivities(sendIntent, 0);
	 final List<Intent> extraIntents = new ArrayList<Intent>();
	 // As in shareScoreNotBad, an empty query result ends the method silently.
	 if (!matches.isEmpty()) {
	    	System.out.println("Have package");
	        for (final ResolveInfo info : matches)
	        {
	          final String pkgName = info.activityInfo.packageName;
	          Log.i("Package Name", pkgName);
	         if(pkgName.contains("com.twitter.android") || pkgName.contains("com.facebook.katana")){
	            Intent intent = new Intent();
	            intent.setComponent(new ComponentName(pkgName, info.activityInfo.name));
	            intent.setAction(Intent.ACTION_SEND);
	            intent.setType("text/plain");
	            intent.putExtra(Intent.EXTRA_TEXT, "I just scored " +score+ " of " +level+" on my Arabic quiz! Getting better! "+"#learnarabic quizsite.example");
	            intent.setPackage(pkgName);
	            extraIntents.add(intent);
	            }
	        }
	        if (!extraIntents.isEmpty()) {
	            System.out.println("Have Intent");
	            // The first match is the chooser's main target and any second match is added as an
	            // initial intent.
	            final Intent chooserIntent = Intent.createChooser(extraIntents.remove(0), "Choose app to share");
	          chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[] {}));//add multiple Intent
	            startActivity(chooserIntent);
	          }else {
	            	System.out.println("Do not Have Intent");
	            	Toast.makeText(getActivity(), "Please install facebook or twitter", Toast.LENGTH_SHORT).show();
	            }          
}
}

/**
 * Same filtered chooser flow as the other share methods, used only when the score equals the
 * total; it adds "Beat that!" to the text.
 */
public void sharescoreAllCorrect(){

	Intent sendIntent = new Intent();
	sendIntent.setAction(Intent.ACTION_SEND);
	sendIntent.setType("text/plain");

	PackageManager pm = getActivity().getPackageManager();
	final List<ResolveInfo> matches = pm.queryIntentActivities(sendIntent, 0);
	 final List<Intent> extraIntents = new ArrayList<Intent>();
	 if (!matches.isEmpty()) {
	    	System.out.println("Have package");
	        for (final ResolveInfo info : matches)
	        {
	          final String pkgName = info.activityInfo.packageName;
	          Log.i("Package Name", pkgName);
	         if(pkgName.contains("com.twitter.android") || pkgName.contains("com.facebook.katana")){
	            Intent intent = new Intent();
	            intent.setComponent(new ComponentName(pkgName, info.activityInfo.name));
	            intent.setAction(Intent.ACTION_SEND);
	            intent.setType("text/plain");
	            intent.putExtra(Intent.EXTRA_TEXT, "I just scored " +score + " " + "of"+ " " + level + " on my Arabic quiz! Beat that!"+" "+"#learnarabic quizsite.example");
	            intent.setPackage(pkgName);
	            extraIntents.add(intent);
	            }
	        }
	        if (!extraIntents.isEmpty()) {
	            System.out.println("Have Intent");
	            // Needs at least one filtered intent; the non-empty check just above guarantees
	            // that remove(0) cannot fail.
	            final Intent chooserIntent = Intent.createChooser(extraIntents.remove(0), "Choose app to share");
	          chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[] {}));//add multiple Intent
	            startActivity(chooserIntent);
	          }else {
	            	System.out.println("Do not Have Intent");
	            	// getActivity must still be attached here, which holds because this only runs
	            	// from a click on this fragment's own view.
	            	Toast.makeText(getActivity(), "Please install facebook or twitter", Toast.LENGTH_SHORT).show();
	            }          
}
}

}
