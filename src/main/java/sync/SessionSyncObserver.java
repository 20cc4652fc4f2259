package sync;

import android.util.Log;

import helper.SessionTracker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import vpn247.software.model.RetryModel;
import vpn247.software.model.SessionModel;
import vpn247.software.network.data.server.ItemBaseResponse;

/**
 * Watches one addSession call. The session current at creation is kept, so a retry sends the same
 * session even after the tracker has moved on. Errors are retried until the RetryModel's maximum.
 */
public class SessionSyncObserver implements Observer<ItemBaseResponse<SessionModel>> {

    public SessionSyncer syncer;
    public RetryModel retryModel;
    public SessionModel session;

    public SessionSyncObserver(SessionSyncer syncer, RetryModel retryModel) {
        this.syncer = syncer;
        this.retryModel = retryModel;
        this.session = SessionTracker.getInstance().session;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ItemBaseResponse<SessionModel> response) {
        Log.d("SessionSync", "addSession: " + response.getCode() + " " + response.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        Log.d("SessionSync", "addSession failed: " + e);
        if (retryModel.getRetryCount() < retryModel.getMaxRetry()) {
            retryModel.inCrease();
            syncer.api.addSession(session).subscribe(this);
        }
    }

    @Override
    public void onComplete() {
        Log.d("SessionSync", "addSession done");
    }
}
