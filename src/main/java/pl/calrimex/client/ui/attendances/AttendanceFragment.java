/*
 * The attendances screen: a pull-to-refresh list of the student's attendances; tapping one shows
 * its details in a dialog.
 */
package pl.calrimex.client.ui.attendances;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.attendance.FullAttendance;
import pl.calrimex.client.presentation.AttendancesPresenter;
import pl.calrimex.client.ui.MainActivity;

public class AttendanceFragment extends Fragment implements AttendancesView {
    @Inject
    AttendancesPresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    private FlexibleAdapter<AttendanceItem> adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) getActivity()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_attendances, container, false);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.attendances_refresh);
        refreshLayout.setOnRefreshListener(presenter::refresh);
        adapter = new FlexibleAdapter<>(null, (FlexibleAdapter.OnItemClickListener) (view, position) -> {
            presenter.showDetails(adapter.getItem(position).getAttendance());
            return false;
        });
        RecyclerView list = (RecyclerView) root.findViewById(R.id.attendances_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void display(List<FullAttendance> attendances) {
        List<AttendanceItem> items = new ArrayList<>();
        for (FullAttendance attendance : attendances) {
            items.add(new AttendanceItem(attendance));
        }
        adapter.updateDataSet(items);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void displayPopup(FullAttendance attendance) {
        new AlertDialog.Builder(getContext())
                .setTitle(attendance.category().name())
                .setMessage(getString(R.string.attendance_details,
                        attendance.subject().isPresent()
                                ? attendance.subject().get().name() : getString(R.string.attendance_no_subject),
                        attendance.addedByName().or(getString(R.string.attendance_unknown_teacher)),
                        DateTimeFormat.mediumDate().print(attendance.date()),
                        attendance.lessonNumber()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
