package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity;

import java.io.IOException;

import retrofit2.HttpException;

/** Zeigt bei HTTP- und E/A-Fehlern einen Netzwerkfehler-Toast in der Gateway-Hinzufügen-Seite an. */
public final class GatewayNetworkErrorObserver implements Observer<Throwable> {
    public final InstallAddGatewayActivity activity;

    public GatewayNetworkErrorObserver(InstallAddGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable t) {
        // Only HTTP and I/O failures show a toast; any other Throwable is dropped silently.
        if (t instanceof HttpException || t instanceof IOException) {
            // The text is the fixed network_error string, not the exception's own message.
            Toast.makeText(activity, activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }
}
