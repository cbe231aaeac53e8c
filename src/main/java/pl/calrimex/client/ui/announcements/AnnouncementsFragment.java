/*
 * The announcements screen: a pull-to-refresh list of announcements; a tapped one opens in
 * AnnouncementDetailsFragment on the back stack, its row being the shared element.
 */
package pl.calrimex.client.ui.announcements;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.announcement.FullAnnouncement;
import pl.calrimex.client.presentation.AnnouncementsPresenter;
import pl.calrimex.client.ui.MainActivity;

public class AnnouncementsFragment extends Fragment implements AnnouncementsView,
        SwipeRefreshLayout.OnRefreshListener, FlexibleAdapter.OnItemClickListener {
    @Inject
    AnnouncementsPresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView list;
    private FlexibleAdapter<AnnouncementItem> adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcements, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.announcements_refresh);
        refreshLayout.setOnRefreshListener(this);
        adapter = new FlexibleAdapter<>(null, this);
        list = (RecyclerView) view.findViewById(R.id.announcements_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void display(List<FullAnnouncement> announcements) {
        List<AnnouncementItem> items = new ArrayList<>();
        for (FullAnnouncement announcement : announcements) {
            items.add(new AnnouncementItem(announcement));
        }
        adapter.updateDataSet(items);
    }

    @Override
    public void displayDetails(AnnouncementItem announcementItem) {
        View row = list.findViewHolderForAdapterPosition(adapter.getGlobalPositionOf(announcementItem)).itemView;
        getFragmentManager().beginTransaction()
                .replace(getId(), AnnouncementDetailsFragment.newInstance(announcementItem.getAnnouncement()))
                .addSharedElement(row, announcementItem.getTransitionName())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public boolean onItemClick(View view, int position) {
        presenter.showDetails(adapter.getItem(position));
        return false;
    }
}
