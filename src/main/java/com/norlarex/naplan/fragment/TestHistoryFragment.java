/*
 * Lists previously taken tests and opens the result screen for the tapped one. onCreateView binds
 * the views and sets up the RecyclerView with spacing, a vertical layout and HistoryAdapter. It
 * then subscribes to the database query on an io thread and handles results on the main thread.
 * Each list the query emits replaces the contents of the static tests list, which the adapter
 * reads for its count and row text, and the adapter is then told to redraw. A row click looks up
 * the test at the clicked row's adapter position and passes its id on.
 */
package com.norlarex.naplan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarex.naplan.R;
import com.norlarex.naplan.activity.SingleFragmentActivity;
import com.norlarex.naplan.base.BaseFragment;
import com.norlarex.naplan.questions.TestSession;
import com.norlarex.naplan.utils.NumberUtils;
import com.norlarex.naplan.views.AdBannerHelper;
import com.norlarex.naplan.views.SpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TestHistoryFragment extends BaseFragment {
    @BindView(R.id.listView) RecyclerView listView;

    /**
     * Static, so one list is shared by every instance of this fragment; it is cleared and refilled
     * in place, so the same list object stays in use.
     */
    public static List<TestSession> tests = new ArrayList<>();

    /**
     * Request code sent with the result-screen launch; onActivityResult does nothing with it
     * beyond calling super.
     */
    private final int requestCode = 1;
    private HistoryAdapter adapter;

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Adapter index of the tapped row, used directly as an index into tests, so row order
            // must match list order.
            int position = listView.getChildAdapterPosition(v);
            Bundle bundle = new Bundle();
            bundle.putLong("TEST_ID", tests.get(position).id);
            // The extras carry the test id under TEST_ID and the result fragment type under the
            // fragment-type key read from resources.
            bundle.putSerializable(getString(R.string.fragment_type_parameter), SingleFragmentActivity.FragmentType.RESULT_FRAGMENT);
            Intent intent = new Intent(getActivity(), SingleFragmentActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        }
    };

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        setActionBarTitle("Previous Tests");
        setNavItemChecked(R.id.nav_history);
        AdBannerHelper.loadAd(view.findViewById(R.id.adView));

        SpacingItemDecoration spacingDecoration = new SpacingItemDecoration(getActivity(), R.dimen.list_item_margin);
        listView.addItemDecoration(spacingDecoration);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HistoryAdapter();
        listView.setAdapter(adapter);

        // load the saved tests and refresh the list when they arrive
        disposables.add(questionDatabase.getQuestionDao()
                .getAllTests()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Clearing before adding keeps rows from being duplicated when the query emits
                    // again or the view is recreated; on error the list is left as it was and only
                    // a log line is written.
                    tests.clear();
                    tests.addAll(list);
                    adapter.notifyDataSetChanged();
                }, throwable -> { Log.e("ErrorRx", "exception getModels");
                }));

        return view;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        public HistoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
            // Every row shares the single fragment-level listener, which works out its own
            // position from the tapped view.
            itemView.setOnClickListener(itemClickListener);
            return new HistoryViewHolder(itemView);
        }

        public void bindItem(HistoryViewHolder holder, int position) {
            // Each row shows the elapsed time passed through formatMinutesSeconds, the question
            // count, and the test date split into a month part with pattern MMM and a day part
            // with pattern dd.
            holder.timeTakenText.setText(TestHistoryFragment.this.getString(R.string.time,
                    NumberUtils.formatMinutesSeconds(tests.get(position).elapsedTime)));
            holder.questionCountText.setText(TestHistoryFragment.this.getString(R.string.total_question, tests.get(position).totalQuestion));
            holder.monthText.setText(NumberUtils.formatDate(tests.get(position).date, "MMM"));
            holder.dayText.setText(NumberUtils.formatDate(tests.get(position).date, "dd"));
        }

        @Override public int getItemCount() {
            return tests.size();
        }

        class HistoryViewHolder extends RecyclerView.ViewHolder {
            TextView monthText;
            TextView dayText;
            TextView questionCountText;
            TextView timeTakenText;

            /**
             * The four text views are looked up once per holder, so binding a recycled row does
             * not search the layout again.
             */
            HistoryViewHolder(View itemView) {
                super(itemView);
                monthText = itemView.findViewById(R.id.month);
                dayText = itemView.findViewById(R.id.day);
                questionCountText = itemView.findViewById(R.id.numberOfQuestion);
                timeTakenText = itemView.findViewById(R.id.time_taken);
            }
        }

        /**
         * The two overrides only delegate to bindItem and createItemViewHolder, which hold the
         * actual work.
         */
        @Override public void onBindViewHolder(HistoryViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }

}
