/*
 * The details view of one announcement (subject, dates, author and the whole content); it comes
 * out of the list's row through ItemDetailsTransition, its shared-element transition.
 */
package pl.calrimex.client.ui.announcements;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.calrimex.client.R;
import pl.calrimex.client.domain.announcement.FullAnnouncement;

public class AnnouncementDetailsFragment extends Fragment {
    private static final String ANNOUNCEMENT = "announcement";

    static AnnouncementDetailsFragment newInstance(FullAnnouncement announcement) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ANNOUNCEMENT, announcement);
        AnnouncementDetailsFragment fragment = new AnnouncementDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(R.transition.announcement_details));
        // The transition animates the details panels only, so the way back has none.
        setSharedElementReturnTransition(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnnouncementItem item = new AnnouncementItem((FullAnnouncement) getArguments().getSerializable(ANNOUNCEMENT));
        View view = inflater.inflate(R.layout.fragment_announcement_details, container, false);
        ViewCompat.setTransitionName(view, item.getTransitionName());
        ((TextView) view.findViewById(R.id.fragment_announcement_details_top_panel)).setText(item.getAnnouncement().subject());
        ((TextView) view.findViewById(R.id.announcement_details_dates)).setText(item.getDates(getContext()));
        ((TextView) view.findViewById(R.id.announcement_details_author)).setText(item.getAuthor());
        ((TextView) view.findViewById(R.id.announcement_details_content)).setText(item.getAnnouncement().content());
        return view;
    }
}
