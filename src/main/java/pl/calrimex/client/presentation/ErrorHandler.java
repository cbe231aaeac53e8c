/*
 * Error consumer that reports failures through the main activity's snackbar and treats offline or
 * maintenance errors apart from all others. The handler method lets a caller attach a fallback
 * that runs only in the offline case.
 */
package pl.calrimex.client.presentation;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import pl.calrimex.client.R;
import pl.calrimex.client.data.server.MaintenanceException;
import pl.calrimex.client.data.server.OfflineException;
import pl.calrimex.client.ui.MainActivityOps;
import pl.calrimex.client.util.CalrimexUtils;

public class ErrorHandler implements Consumer<Throwable> {

    private final MainActivityOps mainActivity;


    @Inject
    public ErrorHandler(MainActivityOps mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void accept(@NonNull Throwable throwable) throws Exception {
        // When this object is used directly as a Consumer, the offline branch has nothing further
        // to run.
        handler(() -> {}).accept(throwable);
    }


    public Consumer<Throwable> handler(Runnable normalExecution) {
        return throwable -> {
            CalrimexUtils.log("Handle update error");
            // Only these two exception types run normalExecution. Any other throwable is logged,
            // has its stack trace printed and shows the unknown-error message without continuing.
            if (throwable instanceof OfflineException || throwable instanceof MaintenanceException) {
                CalrimexUtils.log("Offline mode");
                mainActivity.showSnackBar(R.string.offline_data_error, 0);
                normalExecution.run();
            }
            else
            {
                CalrimexUtils.logError("Unknown error");
                throwable.printStackTrace();
                mainActivity.showSnackBar(R.string.unknown_error, 0);
            }
        };
    }


}
