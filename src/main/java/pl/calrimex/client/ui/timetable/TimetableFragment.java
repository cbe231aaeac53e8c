/*
 * The timetable screen: the lessons of the shown weeks under a header for each day, pull to
 * refresh, the next week when the list reaches its end, and a lesson's details in a dialog.
 */
package pl.calrimex.client.ui.timetable;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.lesson.EnrichedLesson;
import pl.calrimex.client.domain.lesson.FullLesson;
import pl.calrimex.client.domain.lesson.SchoolWeek;
import pl.calrimex.client.presentation.TimetablePresenter;
import pl.calrimex.client.ui.MainActivity;

/**
 * The fragment itself is the refresh listener and the item-click listener, and it shows what
 * TimetablePresenter sends through the TimetableView methods.
 */
public class TimetableFragment extends Fragment implements TimetableView, SwipeRefreshLayout.OnRefreshListener,
        FlexibleAdapter.OnItemClickListener {
    @Inject
    TimetablePresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView list;
    private LinearLayoutManager layoutManager;
    private View progress;
    /**
     * A TimetableAdapter, which carries the onLoadMoreListener that the scroll listener below
     * invokes.
     */
    private TimetableAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) getActivity()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_timetable, container, false);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.timetable_refresh);
        // A pull to refresh goes to onRefresh, which asks the presenter to refresh.
        refreshLayout.setOnRefreshListener(this);
        progress = root.findViewById(R.id.timetable_progress);
        // The adapter starts empty. It is filled by display and extended by displayMore.
        adapter = new TimetableAdapter(null);
        adapter.addListener(this);
        // Loading more is handed to the presenter, which answers through displayMore.
        adapter.onLoadMoreListener = presenter::loadMore;
        layoutManager = new LinearLayoutManager(getContext());
        list = (RecyclerView) root.findViewById(R.id.timetable_list);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Asks for more whenever the last row is visible after a scroll. An empty list never asks.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Posted: the adapter must not change inside a scroll or layout pass.
                if (adapter.getItemCount() > 0 && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    recyclerView.post(() -> adapter.onLoadMoreListener.onLoadMore());
                }
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only after onCreateView has set every view and the adapter, so the view methods
        // can run at once.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detaches before the views go away, so the presenter stops calling into this fragment.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Only lesson rows open details. Day headers are ignored.
        IFlexible item = adapter.getItem(position);
        if (item instanceof LessonItem) {
            presenter.showDetails(((LessonItem) item).lesson);
        }
        // Returns false in every case, including after a lesson has been handled.
        return false;
    }

    @Override
    public void display(List<SchoolWeek> weeks) {
        // Rebuilds the whole list from all the given weeks and replaces the adapter's data with
        // it.
        List<IFlexible> items = new ArrayList<>();
        for (SchoolWeek week : weeks) {
            items.addAll(items(week));
        }
        adapter.updateDataSet(items);
    }

    @Override
    public void displayMore(SchoolWeek schoolWeek) {
        // Appends the week's rows after the current last row, leaving the existing rows as they
        // are.
        adapter.addItems(adapter.getItemCount(), items(schoolWeek));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setProgress(boolean flag) {
        progress.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * To the header of the day, or of the first later day with lessons, else to the end.
     */
    @Override
    public void scrollToDay(LocalDate date) {
        // Headers exist only for days that have lessons. So for a date with no lessons, the first
        // header whose date is not before it is taken. For example, a Wednesday without lessons
        // lands on Thursday's header.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            IFlexible item = adapter.getItem(i);
            if (item instanceof DayItem && !((DayItem) item).date.isBefore(date)) {
                // An offset of 0 puts the header at the top of the list.
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
        // When no header qualifies, the list goes to its last row. An empty list is left as it is.
        if (adapter.getItemCount() > 0) {
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void displayDetails(FullLesson lesson) {
        List<String> lines = new ArrayList<>();
        // The name comes from the same helper the row uses, so it is blank when both name parts
        // are missing.
        lines.add(getString(R.string.timetable_details_teacher, LessonItem.teacherName(lesson.teacher())));
        // This line is added only when the lesson has an original teacher and that teacher has a
        // name.
        if (lesson.orgTeacher().isPresent() && lesson.orgTeacher().get().name().isPresent()) {
            lines.add(getString(R.string.timetable_details_org_teacher, lesson.orgTeacher().get().name().get()));
        }
        // Joins the full date, the lesson number and the hours, which may be "" when either hour
        // is missing.
        lines.add(getString(R.string.timetable_details_time,
                lesson.date().toString("EEEE, d MMMM yyyy", Locale.getDefault()), lesson.lessonNo(),
                LessonItem.hours(getContext(), lesson)));
        if (lesson.substitutionNote().isPresent()) {
            lines.add(getString(R.string.timetable_details_note, lesson.substitutionNote().get()));
        }
        // The event line uses the same format as the row's event view.
        if (lesson.event().isPresent()) {
            lines.add(getString(R.string.timetable_event, lesson.event().get().category().name(),
                    lesson.event().get().content()));
        }
        // The title is the subject as the row shows it, with its cancelled or substitution mark.
        new AlertDialog.Builder(getContext())
                .setTitle(LessonItem.subject(getContext(), lesson))
                .setMessage(TextUtils.join("\n", lines))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static List<IFlexible> items(SchoolWeek week) {
        List<IFlexible> items = new ArrayList<>();
        // Starts as null, so the first lesson always gets a header.
        LocalDate day = null;
        for (EnrichedLesson lesson : week.lessons()) {
            // A header is added whenever a lesson's date differs from the one before it. For
            // example, lessons on Mon, Mon, Tue give header Mon, lesson, lesson, header Tue,
            // lesson.
            if (!lesson.date().equals(day)) {
                day = lesson.date();
                items.add(new DayItem(day));
            }
            items.add(new LessonItem(lesson));
        }
        return items;
    }
}
