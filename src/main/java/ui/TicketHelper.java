/*
 * Sends the held SessionModel as a feedback ticket through a Retrofit service built from the
 * shared BaseService, and reports the outcome through a callback. RxJava events become a boolean:
 * a reply means sent and an error means not sent.
 */
package ui;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import vpn247.software.model.SessionModel;
import vpn247.software.network.data.BaseService;
import vpn247.software.network.data.server.ItemBaseResponse;
import vpn247.software.network.data.server.ServerService;

/**
 * Holds the feedback ticket (a SessionModel) and sends it to the backend.
 */
public class TicketHelper {
    public Gson gson = new Gson();
    public SessionModel session;

    public interface Callback {
        void onResult(boolean sent);
    }

    /**
     * Posts the session with addFeedBack. The callback runs on the main thread.
     */
    public void send(final Callback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // BaseService.instance must already be built, which AppInitializer does; a new service
        // proxy is created for each send.
        BaseService.instance.retrofit.create(ServerService.class).addFeedBack(session)
                .subscribe(new Observer<ItemBaseResponse<SessionModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ItemBaseResponse<SessionModel> response) {
                        // Any reply counts as sent; its code and message are not checked.
                        post(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        post(false);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Posting to the main looper lets the callback update views and show toasts
                    // whatever thread delivered the event.
                    private void post(final boolean sent) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(sent);
                            }
                        });
                    }
                });
    }
}
