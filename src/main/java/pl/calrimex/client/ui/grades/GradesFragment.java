/*
 * The grades screen: each subject's header with its averages followed by its grades; pull to
 * refresh, tap a grade for its details.
 */
package pl.calrimex.client.ui.grades;

import android.content.Context;
import android.os.Bundle;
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

import javax.inject.Inject;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.grade.FullGrade;
import pl.calrimex.client.domain.grade.GradesForSubject;
import pl.calrimex.client.presentation.GradesPresenter;
import pl.calrimex.client.ui.MainActivity;

/**
 * Shows what GradesPresenter sends it through the GradesView methods, and forwards refreshes and
 * grade taps back to the presenter.
 */
public class GradesFragment extends Fragment implements GradesView {
    /**
     * Injected in onAttach, so it is set before onCreateView uses it.
     */
    @Inject
    GradesPresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    private FlexibleAdapter<IFlexible> adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grades, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.grades_refresh);
        // A pull to refresh only asks the presenter to refresh. The spinner is turned off through
        // setRefreshing.
        refreshLayout.setOnRefreshListener(() -> presenter.refresh());
        // The adapter starts with no items. It is filled by display.
        adapter = new FlexibleAdapter<>(null);
        // Returns true only for grade rows. Taps on subject headers are not handled.
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (itemView, position) -> {
            IFlexible item = adapter.getItem(position);
            if (item instanceof GradeItem) {
                presenter.showGrade(((GradeItem) item).entry.grade);
                return true;
            }
            return false;
        });
        RecyclerView list = (RecyclerView) view.findViewById(R.id.grades_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The view is attached last, once the adapter and refresh layout that the view methods use
        // are both set.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the views go away, so the presenter stops calling into this fragment.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void display(List<GradesForSubject> subjects) {
        // Flattens the subjects into a single list of rows. For example, subject A with two grades
        // and subject B with none give four rows: header A, grade, grade, header B.
        List<IFlexible> items = new ArrayList<>();
        for (GradesForSubject forSubject : subjects) {
            items.add(new SubjectItem(new SubjectEntry(forSubject.subject())));
            for (FullGrade grade : forSubject.grades()) {
                items.add(new GradeItem(new SingleGradeEntry(grade)));
            }
        }
        // Replaces the whole data set with the new list.
        adapter.updateDataSet(items);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void updateGrade(int gradeHashcode) {
        // Scans the current rows for the first grade row whose hash code, which is the grade's
        // own, equals the one given. If none matches, nothing is updated.
        for (IFlexible item : adapter.getCurrentItems()) {
            if (item instanceof GradeItem && item.hashCode() == gradeHashcode) {
                // Only the matching row is redrawn. The others are left untouched.
                adapter.updateItem(item);
                return;
            }
        }
    }

    @Override
    public void displayGradeDetails(FullGrade grade) {
        // The helpers from GradeItem are reused so that the dialog shows the same texts as the
        // row.
        List<String> lines = new ArrayList<>();
        lines.add(getString(R.string.grades_details_category, GradeItem.category(getContext(), grade)));
        lines.add(getString(R.string.grades_details_date, grade.date().toString()));
        lines.add(getString(R.string.grades_details_teacher, GradeItem.teacher(grade)));
        String comments = GradeItem.comments(grade);
        // The comments line is added only when there are comments.
        if (!comments.isEmpty()) {
            lines.add(getString(R.string.grades_details_comments, comments));
        }
        // The title is formatted with the grade's value. The OK button has no listener, so it just
        // closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.grades_details_title, grade.grade()))
                .setMessage(TextUtils.join("\n", lines))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
