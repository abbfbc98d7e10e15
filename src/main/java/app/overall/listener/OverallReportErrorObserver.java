package app.overall.listener;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.fragments.overall.OverallReportFragment;

public final class OverallReportErrorObserver implements Observer<Throwable> {

    public final OverallReportFragment fragment;

    public OverallReportErrorObserver(OverallReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Throwable t) {
        // The throwable is ignored, so every error type gets the same finishRefresh handling.
        fragment.finishRefresh();
    }
}
