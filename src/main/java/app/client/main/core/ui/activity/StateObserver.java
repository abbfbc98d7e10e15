package app.client.main.core.ui.activity;

import androidx.lifecycle.Observer;

import app.common.util.TraceLog;
import app.project.state.UiState;

import com.pelralia.siter.manager.ui.activitys.AbstractActivity;
import com.pelralia.siter.manager.widget.LoadingDialogFragment;

/**
 * 加载（Loading）观察者：LoadingState 时在界面上显示加载框，FinishState 时关闭。
 */
public final class StateObserver implements Observer<UiState> {

    public final AbstractActivity<?> activity;

    /**
     * The dialog this observer showed last; one observer per activity, so one dialog at a time.
     */
    private LoadingDialogFragment loadingDialog;

    public StateObserver(AbstractActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(UiState state) {
        // RefreshState and null leave the dialog as it is.
        if (state instanceof UiState.LoadingState) {
            TraceLog.log("LoadingStatus", "Loading");
            // A dialog still showing is closed first, so a second LoadingState does not stack two.
            hideLoading();
            loadingDialog = new LoadingDialogFragment();
            loadingDialog.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        } else if (state instanceof UiState.FinishState) {
            TraceLog.log("LoadingStatus", "Finish");
            hideLoading();
            activity.hideRefreshing();
            activity.finishLoading();
            activity.refresh();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
