/*
 * Shows a finished test's questions with the score. The list comes from one of two places: a
 * parcel in the arguments or saved state (when TEST_ID is -1), or a database query by test id run
 * on an io thread. Every path fills the shared questions list, refreshes the adapter and then
 * computes the score. onSaveInstanceState writes both the id and the list, so a recreated view
 * takes the same path. The menu offers deleting the stored test only when an id is present, and
 * deleting finishes the activity with RESULT_OK.
 */
package com.norlarex.naplan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarex.naplan.R;
import com.norlarex.naplan.adapter.QuestionAdapter;
import com.norlarex.naplan.base.BaseFragment;
import com.norlarex.naplan.helper.DialogHelper;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.views.AdBannerHelper;
import com.norlarex.naplan.views.SpacingItemDecoration;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ResultsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.result)
    TextView result;
    RecyclerView.Adapter adapter;
    long testId;
    /**
     * The adapter, showScore and onSaveInstanceState all share this list. The adapter was given
     * this same list, so it is only changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    ArrayList<QuestionModel> questions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.fragment_results, container, false);
        ButterKnife.bind(this, v);
        AdBannerHelper.loadAd(v.findViewById(R.id.adView));
        setHomeButtonEnabled(true);
        setHasOptionsMenu(true);
        setActionBarTitle("Question and Answers");

        adapter = new QuestionAdapter(questions, getActivity());
        SpacingItemDecoration spacing = new SpacingItemDecoration(getActivity(), R.dimen.list_item_margin);
        recyclerView.addItemDecoration(spacing);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The fragment object can outlive its view, so the list may still hold the previous rows
        // when onCreateView runs again. Clearing it keeps them from showing twice.
        questions.clear();

        // Saved state wins over the arguments. A TEST_ID of -1, which is also the default when the
        // key is absent, means the rows come parcelled under RESULTS. Any other id leaves the list
        // empty here for the query below.
        if (bundle == null) {
            if (getArguments() != null) {
                testId = getArguments().getLong("TEST_ID", -1);
                if (testId == -1) {
                    questions.addAll(Parcels.unwrap(getArguments().getParcelable("RESULTS")));
                    adapter.notifyDataSetChanged();
                    showScore();
                }
            }
        } else {
            testId = bundle.getLong("TEST_ID", -1);
            if (testId == -1) {
                questions.addAll(Parcels.unwrap(bundle.getParcelable("RESULTS")));
                adapter.notifyDataSetChanged();
                showScore();
            }
        }
        //from database
        if (testId != -1) {
            // The query runs on io and delivers on the main thread, so the list, adapter and
            // TextView are only touched there. The subscription is added to the inherited
            // disposables.
            disposables.add(questionDatabase.getQuestionDao().getQuestionsForTest(testId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        questions.addAll(list);
                        adapter.notifyDataSetChanged();
                        showScore();
                    }, e -> {
                        Log.e("ErrorRx", "exception getModels");
                    }));
        }
        // Rebuilds the menu so that onPrepareOptionsMenu sees the testId just read.
        getActivity().invalidateOptionsMenu();
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("TEST_ID", testId);
        // Both values are stored, but on restore a non -1 id reloads from the database and the
        // saved list is not used.
        outState.putParcelable("RESULTS", Parcels.wrap(questions));
    }

    /**
     * Counts rows whose realAnswer equals givenAnswer. For example, 7 matches out of 10 rows
     * formats R.string.result with 7 and 10, and an empty list gives 0 of 0.
     */
    private int showScore() {
        int score = 0;
        for (QuestionModel model : questions) {
            if (model.realAnswer == model.givenAnswer) {
                score++;
            }
        }
        result.setText(getString(R.string.result, score, questions.size()));
        return score;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.delete, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // With -1 the rows did not come from the database, so there is no stored test to delete.
        if (testId == -1) {
            menu.findItem(R.id.delete).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            DialogHelper.showDialog(getActivity(), getString(R.string.delete_message), getString(R.string.delete_title),
                    "YES",
                    (dialog, which) -> {
                        dialog.dismiss();
                        // Room refuses the main thread, so the deletes and what follows run on io.
                        disposables.add(Observable.just(1)
                                .subscribeOn(Schedulers.io()).subscribeWith(
                                new DisposableObserver() {
                                    // Observable.just emits its single item and then completes. So
                                    // onNext deletes the question rows and then the test, and
                                    // onComplete runs after both, on the same io thread because no
                                    // observeOn is applied.
                                    @Override
                                    public void onNext(Object o) {
                                        deleteResults((Integer) o);
                                    }

                                    public void deleteResults(Integer integer) {
                                        questionDatabase.getQuestionDao().deleteQuestions(testId);
                                        questionDatabase.getQuestionDao().deleteTest(testId);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        // This is the only place in this class that sets a result
                                        // for the calling activity.
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    }
                                }
                        ));
                    }, "NO", (dialog, which) -> {
                        dialog.dismiss();
                    });
        }
        return super.onOptionsItemSelected(item);
    }
}
