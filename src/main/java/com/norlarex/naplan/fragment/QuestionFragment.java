/*
 * Runs a timed quiz. The list of enabled question patterns comes from PrefStore flags, and if any
 * are enabled, a ViewPager pages through question fragments; the number of pages is the
 * seekbar_total_quiz preference, default 10. Page fragments talk back through QuestionHost:
 * storeQuestion appends generated questions, getQuestion returns a stored one by index, and
 * submitAnswer records an answer for the current page. A Handler-driven clock runs from onStart to
 * onStop. On Finish, the questions and elapsed time go both to SaveQuestionModelService and to a
 * new ResultsFragment, and they also survive recreation through the saved-instance Bundle.
 */
package com.norlarex.naplan.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarex.naplan.R;
import com.norlarex.naplan.base.BaseFragment;
import com.norlarex.naplan.fragment.pattern.AdditionTypeQuestionFragmentTextView;
import com.norlarex.naplan.fragment.pattern.DivisionFragmentTextView;
import com.norlarex.naplan.fragment.pattern.FindBiggestFragmentTextView;
import com.norlarex.naplan.fragment.pattern.FindShapeFragment;
import com.norlarex.naplan.fragment.pattern.FindSmallestFragmentTextView;
import com.norlarex.naplan.fragment.pattern.MissingSignFragmentTextView;
import com.norlarex.naplan.fragment.pattern.MultiplicationFragmentTextView;
import com.norlarex.naplan.fragment.pattern.NumberPatternFragment;
import com.norlarex.naplan.fragment.pattern.SubtractionFragmentTextView;
import com.norlarex.naplan.fragment.pattern.WhichShapeFragment;
import com.norlarex.naplan.fragment.pattern.WriteNumberFragment;
import com.norlarex.naplan.helper.DialogHelper;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.questions.SaveQuestionModelService;
import com.norlarex.naplan.utils.NumberUtils;
import com.norlarex.naplan.views.InterstitialAdManager;
import com.prefstore.library.PrefStore;

import java.util.ArrayList;
import java.util.Random;

import org.parceler.Parcels;

public class QuestionFragment extends BaseFragment implements ViewPager.OnPageChangeListener, QuestionHost {

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Filled by hasSelectedPatterns in onCreateView; getItem draws random patterns from it, so the
     * adapter is only created once it is non-empty.
     */
    private ArrayList<QuestionPattern> patternTypes;
    private InterstitialAdManager interstitialAdManager;

    @BindView(R.id.bNext)
    Button bNext;

    /**
     * Kept in the order storeQuestion received them, and indexed by page position in getQuestion
     * and submitAnswer; parceled on save and handed to the results.
     */
    public ArrayList<QuestionModel> questions = new ArrayList<>();
    /**
     * Restored from the saved Bundle, so after rotation the clock resumes from this value instead
     * of restarting at zero.
     */
    long elapsedMillis = 0;

    // Timer
    private long startMillis = 0;
    /**
     * Starts true so that the first onStart launches the timer; a second onStart while it is
     * already running does not post a second tick loop.
     */
    private boolean timerStopped = true;
    private Handler timerHandler = new Handler();
    /**
     * Each tick recomputes elapsed time from startMillis instead of adding 1000, so late ticks
     * cause no drift; for example, startMillis 5000 and uptime 17300 give 12300 ms, which is shown
     * as 00:12.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // When isAdded() is false the tick neither updates the clock nor reschedules, so the loop
            // ends.
            if(isAdded()) {
                elapsedMillis = SystemClock.uptimeMillis() - startMillis;
                setTime(NumberUtils.formatClock(elapsedMillis));

                // After onStop, a tick that was already posted still updates the clock once but
                // schedules no further tick.
                if (!timerStopped) {
                    timerHandler.postDelayed(this, 1000);
                }
            }
        }
    };
    /**
     * Set by updateNavigationButton when the current page is the last one; bNext reads it to
     * decide whether Next means finish.
     */
    private boolean onLastPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_question, container, false);

        ButterKnife.bind(this, view);

        // Load Ad
        interstitialAdManager = new InterstitialAdManager(getActivity());

        // restore question and elapsed time if the fragment is restored, for example after rotating screen
        if (savedInstanceState != null) {
            // The keys match onSaveInstanceState; restored questions let getItem rebuild pages
            // with the same patterns rather than random new ones.
            questions = Parcels.unwrap(savedInstanceState.getParcelable("ALL_QUESTIONS"));
            elapsedMillis = savedInstanceState.getLong("TIME_IN_MILLIS");
        }

        // Load questions patterns
        if (hasSelectedPatterns()) {
            // hasSelectedPatterns also refills patternTypes as a side effect, so the adapter below
            // sees the current settings.
            viewPager = view.findViewById(R.id.viewPager);
            pagerAdapter = new QuestionPagerAdapter(getFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // This listener is what drives the page title and the Next/Finish label through
            // onPageScrolled.
            viewPager.addOnPageChangeListener(this);
        } else {
            // Show dialog
            DialogHelper.showDialogIf(getActivity(), "Please select at least one question pattern from settings.", "Error", "Setting",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Go to Setting
                            setNavItemChecked(R.id.nav_settings);
                            // Replaces this fragment in fragmentHolder under the tag
                            // SettingsFragment.
                            getFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fragmentHolder, new SettingsFragment(), "SettingsFragment")
                                    .commit();
                        }
                    }, true);
        }

        return view;
    }

    /**
     * Save question fragment states
     * @param outState Bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("ALL_QUESTIONS", Parcels.wrap(questions));
        outState.putLong("TIME_IN_MILLIS", elapsedMillis);
    }

    /**
     * Check if any pattern is selected
     * @return true/false
     */
    private boolean hasSelectedPatterns() {
        // Rebuilt on each call; every flag defaults to true, so when no flag has been stored, all
        // eleven patterns are enabled.
        patternTypes = new ArrayList<QuestionPattern>();

        if (PrefStore.getBoolean("check_addition", true)) {
            patternTypes.add(QuestionPattern.ADDITION);
        }
        if (PrefStore.getBoolean("check_sub", true)) {
            patternTypes.add(QuestionPattern.SUBTRACTION);
        }
        if (PrefStore.getBoolean("check_mul", true)) {
            patternTypes.add(QuestionPattern.MULTIPLICATION);
        }
        if (PrefStore.getBoolean("check_div", true)) {
            patternTypes.add(QuestionPattern.DIVISION);
        }
        if (PrefStore.getBoolean("check_write_number", true)) {
            patternTypes.add(QuestionPattern.WRITE_NUMBER);
        }
        if (PrefStore.getBoolean("check_number_pattern", true)) {
            patternTypes.add(QuestionPattern.NUMBER_PATTERN);
        }
        if (PrefStore.getBoolean("check_small", true)) {
            patternTypes.add(QuestionPattern.FIND_SMALLEST);
        }
        if (PrefStore.getBoolean("check_big", true)) {
            patternTypes.add(QuestionPattern.FIND_BIGGEST);
        }
        if (PrefStore.getBoolean("check_which_shape", true)) {
            patternTypes.add(QuestionPattern.WHICH_SHAPE);
        }
        if (PrefStore.getBoolean("check_find_shape", true)) {
            patternTypes.add(QuestionPattern.FIND_SHAPE);
        }
        if (PrefStore.getBoolean("check_missing", true)) {
            patternTypes.add(QuestionPattern.MISSING_SIGN);
        }
        return (patternTypes.size() > 0);
    }

    @Override
    public QuestionModel getQuestion(int index) {
        // Returns null for a page that has no stored question yet, which getItem takes as the cue
        // to pick a random pattern.
        if (index < questions.size()) {
            return questions.get(index);
        } else return null;
    }

    @Override
    public void storeQuestion(QuestionModel model) {

        // Appends to the end, so the list index reflects the order of calls, not any page
        // position.
        questions.add(model);
        Log.d("Index", "setModel_patterns.size(): " + questions.size());
        Log.d("Index", "setModel_mPager.getCurrentItem: " + viewPager.getCurrentItem());
    }

    @Override
    public void submitAnswer(int answer) {

        // Writes givenAnswer on the question at the current page; if no question is stored at that
        // index yet, the exception is logged and the answer is dropped.
        try {
            questions.get(currentIndex()).givenAnswer = answer;
            Log.d("Index", "givenAnswer: " + questions.get(currentIndex()).givenAnswer);
        } catch (IndexOutOfBoundsException e) {
            Log.d("Index", "exception------------->");
        }

    }

    private class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * One Random per adapter; patterns for new pages are drawn uniformly from patternTypes.
         */
        private Random random = new Random();

        QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Read from PrefStore on every call with default 10; onPageScrolled and
            // updateNavigationButton read the same key, so the page count, title and Finish check
            // agree.
            return PrefStore.getInt("seekbar_total_quiz", 10);
        }

        @Override
        public Fragment getItem(int position) {
            QuestionModel q = getQuestion(position);
            QuestionPattern pattern;
            Fragment fragment;
            if (q != null) {
                // A stored question keeps its pattern, so a page that FragmentStatePagerAdapter
                // destroys and later rebuilds through getItem shows the same question type.
                pattern = q.questionPattern;
            } else pattern = patternTypes.get(random.nextInt(patternTypes.size()));

            switch (pattern) {
                case ADDITION:
                    fragment = new AdditionTypeQuestionFragmentTextView();
                    break;
                case SUBTRACTION:
                    fragment = new SubtractionFragmentTextView();
                    break;
                case MULTIPLICATION:
                    fragment = new MultiplicationFragmentTextView();
                    break;
                case DIVISION:
                    fragment = new DivisionFragmentTextView();
                    break;
                case WRITE_NUMBER:
                    fragment = new WriteNumberFragment();
                    break;
                case NUMBER_PATTERN:
                    fragment = new NumberPatternFragment();
                    break;
                case FIND_SMALLEST:
                    fragment = new FindSmallestFragmentTextView();
                    break;
                case FIND_BIGGEST:
                    fragment = new FindBiggestFragmentTextView();
                    break;
                case WHICH_SHAPE:
                    fragment = new WhichShapeFragment();
                    break;
                case FIND_SHAPE:
                    fragment = new FindShapeFragment();
                    break;
                case MISSING_SIGN:
                    fragment = new MissingSignFragmentTextView();
                    break;
                // Reached only for a pattern not listed above, which falls back to
                // FindShapeFragment.
                default:
                    fragment = new FindShapeFragment();
                    break;
            }

            // send position to qfragment
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Zero-based index of the visible page, used by submitAnswer as the question index.
     */
    public int currentIndex()
    {
        Log.d("Index", "index: "+viewPager.getCurrentItem());
        return viewPager.getCurrentItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Update header title
        setActionBarTitle((position + 1) + "/" + PrefStore.getInt("seekbar_total_quiz", 10));
        Log.d("Index", "onPageScrolled:" + position);
        // Runs on every scroll callback, so the button label follows the page as soon as scrolling
        // settles.
        updateNavigationButton();

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick
    void bPrevious() {
        // ViewPager clamps an out-of-range item, so Previous on page 0 stays on page 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @OnClick
    void bNext() {
        // On the last page this move is clamped and changes nothing; onLastPage, already set by
        // the scroll callbacks, then triggers the results.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        // Show result page if last question is submitted
        if (onLastPage) {
            showResults();

            // Show ad
            if(null != interstitialAdManager){
                // The ad is shown after the results transaction has been committed.
                interstitialAdManager.showAd();
            }
        }
    }

    /**
     * Update ui navigation buttons
     */
    private void updateNavigationButton() {
        // With a total of 10, page index 9 is the last: 9 + 1 == 10 sets the Finish label and
        // onLastPage, while index 8 gives Next.
        if (viewPager.getCurrentItem() + 1 == PrefStore.getInt("seekbar_total_quiz", 10)) {
            // show finish button
            bNext.setText(getString(R.string.button_finish));
            onLastPage = true;
        } else {
            // show next button
            bNext.setText(getString(R.string.button_next));
            onLastPage = false;
        }
    }

    /**
     * Show result page on quiz count
     */
    private void showResults() {
        // Save result first
        saveResults();

        // Continue to results view
        ResultsFragment fragment = new ResultsFragment();
        // Uses the same RESULTS and ELAPSED_TIME keys as the service Intent in saveResults.
        Bundle bundle = new Bundle();
        bundle.putParcelable("RESULTS", Parcels.wrap(questions));
        bundle.putLong("ELAPSED_TIME", elapsedMillis);

        fragment.setArguments(bundle);

        // Replacing this fragment leads to onStop, which sets timerStopped so that the clock loop
        // ends.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentHolder, fragment)
                .commit();
    }

    private void saveResults() {

        // Questions and elapsed time travel as Intent extras, so the service needs no reference to
        // this fragment.
        Intent questionIntent = new Intent(getActivity(), SaveQuestionModelService.class);
        questionIntent.putExtra("RESULTS", Parcels.wrap(questions));
        questionIntent.putExtra("ELAPSED_TIME", elapsedMillis);
        getActivity().startService(questionIntent);
    }



    @Override
    public void onStart() {
        super.onStart();
        // Start the timer if it is not running
        if (timerStopped) {
            timerStopped = false;
            // Backdating startMillis by elapsedMillis makes the clock resume; for example, 30000
            // ms elapsed at uptime 100000 sets startMillis to 70000, so the first tick shows
            // 00:30.
            startMillis = SystemClock.uptimeMillis() - elapsedMillis;
            // A delay of 0 queues the first tick on the Handler's looper instead of running it
            // inline during onStart.
            timerHandler.postDelayed(timerTask, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show time
        setTimeVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        // Stop the timer
        timerStopped = true;
        // Only the flag changes here; elapsedMillis keeps its last value, from which onStart later
        // resumes.
        super.onStop();
    }
}
