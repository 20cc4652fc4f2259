/*
 * Routes many single-method callback interfaces through one class. Each constructor stores one
 * collaborator in `target` and a fixed code in `type`, and most interface methods switch on `type`
 * to choose how to cast `target` and what to forward to it. Both fields are final, so an instance
 * keeps one behaviour for its whole life and holds no other state. A caller must invoke the method
 * that matches the constructor it used: any other combination reaches a branch whose cast of
 * `target` throws ClassCastException. Results return to whatever library invokes the callback,
 * such as transport persistence and upload, task continuations, reactive filters or display
 * triggers.
 */
package app.dispatch;

import actions.ImpressionNotifier;
import actions.ResponseHandler;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import broadcast.IntentCompletion;
import broadcast.ServiceBinding;

import callbacks.CallbackRegistry;

import campaign.CacheFilter;
import campaign.CampaignRequest;
import campaign.ComponentHolder;
import campaign.DisplayCallbacks;
import campaign.DisplaySession;
import campaign.IdSuccessListener;
import campaign.ListenerHub;
import campaign.RequestMapper;

import com.google.android.datatransport.Transport;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.GmsRpc;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import diagnostics.Logger;
import diagnostics.NativeComponent;
import diagnostics.NativeComponentHolder;

import display.MessageSource;

import fetch.CampaignsResponse;

import inject.ComponentProvider;
import inject.LazyComponent;

import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import model.BannerMessage;
import model.CardMessage;
import model.ImageOnlyMessage;
import model.InAppMessage;
import model.ModalMessage;

import reactive.Mapper;

import reports.ReportSender;
import reports.SessionReport;

import source.Emitter;
import source.SourceCheck;

// One callback object for many interfaces; the constructor used decides the behaviour through `type`.
public final class TaskDispatcher implements Function, SynchronizationGuard.CriticalSection, SQLiteEventStore.Producer, SQLiteEventStore.Function, LazyComponent.ReadyHandler, Continuation, Predicate, Action, Mapper, SourceCheck, DisplayCallbacks.Trigger, OnCompleteListener, SuccessContinuation, CallbackRegistry.Callback {
    /**
     * Collaborator chosen by the constructor; its runtime class must match the cast made by the
     * branch that `type` selects in the method being called.
     */
    public final Object target;
    /**
     * Behaviour code set by each constructor, for example 0 for CctTransportBackend, 6 for Map and
     * 9 for ReportSender; the switches compare against these literal numbers, so changing a
     * constructor's code reroutes every call on that instance.
     */
    public final int type;

    /**
     * Type 15 matches no case label in this class, so it is served by apply's default branch,
     * which expects a RequestMapper.
     */
    public TaskDispatcher(RequestMapper requestMapper) {
        this.type   = 15;
        this.target = requestMapper;
    }

    @Override
    public void checkSource(Emitter emitter) {
        // Throws NullPointerException when the source's delegate is null; otherwise it returns
        // without emitting anything to the emitter.
        MessageSource messageSource = (MessageSource) this.target;
        Objects.requireNonNull(messageSource.delegate);
    }

    @Override
    public final Object apply(Object input) {
        // Type 0 passes the HTTP request to the backend's static helper, and type 6 passes the
        // cursor together with the stored map; every other type treats `target` as a RequestMapper
        // and `input` as a CampaignRequest.
        switch (this.type) {
            case 0:
                return CctTransportBackend.b((CctTransportBackend) this.target, (CctTransportBackend.HttpRequest) input);
            case 6:
                Map map = (Map) this.target;
                return SQLiteEventStore.n0(map, (Cursor) input);
            default:
                RequestMapper mapper = (RequestMapper) this.target;
                CampaignRequest request = (CampaignRequest) input;
                // Queries the mapper's source for the request and transforms the result with a
                // ResponseHandler built from both the mapper and the request.
                return mapper.source.query(request).transform(new ResponseHandler(mapper, request));
        }
    }

    @Override
    public final void onReady(ComponentProvider provider) {
        // Case 8 stores the provided native component in the holder; every other type writes
        // provider.get() into a ComponentHolder's component field.
        switch (this.type) {
            case 8:
                NativeComponentHolder holder = (NativeComponentHolder) this.target;
                Objects.requireNonNull(holder);
                // The message is written only when debug logging is on for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                // provider.get() must return a NativeComponent here, or the cast throws before the
                // holder is updated.
                holder.nativeComponent.set((NativeComponent) provider.get());
                break;

            default:
                ComponentHolder componentHolder = (ComponentHolder) this.target;
                Objects.requireNonNull(componentHolder);
                componentHolder.component = provider.get();
                break;
        }
    }

    @Override
    public final Object execute() {
        // As a critical section this returns the value of the guarded work: types 1 to 3 forward
        // to the uploader, health metrics store and event store, and any other type, including 4,
        // goes to the WorkInitializer helper.
        switch (this.type) {
            case 1:
                Uploader uploader = (Uploader) this.target;
                return Uploader.i(uploader);

            case 2:
                ClientHealthMetricsStore healthMetricsStore = (ClientHealthMetricsStore) this.target;
                return healthMetricsStore.loadClientMetrics();

            case 3:
                EventStore eventStore = (EventStore) this.target;
                return eventStore.cleanUp();

            default:
                WorkInitializer initializer = (WorkInitializer) this.target;
                return WorkInitializer.a(initializer);
        }
    }

    @Override
    public final void onComplete(Task task) {
        // The task argument is never read, so the same action runs whether the task succeeded,
        // failed or was cancelled: type 21 finishes a binding request, type 20 completes an
        // intent, and other types cancel a scheduled future.
        switch (this.type) {
            case 21:
                ServiceBinding.Request request = (ServiceBinding.Request) this.target;
                request.finish();
                break;
            case 20:
                Intent intent = (Intent) this.target;
                IntentCompletion.complete(intent);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public final Object produce() {
        // Type 5 opens the schema manager's writable database; every other type, such as 7, hands
        // the stored database to a static helper.
        switch (this.type) {
            case 5:
                return ((SchemaManager) this.target).getWritableDatabase();
            default:
                SQLiteDatabase database = (SQLiteDatabase) this.target;
                return SQLiteEventStore.h(database);
        }
    }

    @Override
    public void run() {
        // Logs an impression for the session's message and then notifies listeners; test messages
        // skip the id lookup and the impression event but still reach every listener.
        DisplaySession session = (DisplaySession) this.target;
        DisplayCallbacks callbacks = session.callbacks;
        InAppMessage message = session.message;
        Objects.requireNonNull(callbacks);
        if (!message.metadata.isTest) {
            // The id is fetched asynchronously; the IdSuccessListener receives the callbacks, the
            // message and the code 1, and this method does not wait for the id to arrive.
            Task id = callbacks.idSource.getId();
            id.addOnSuccessListener(new IdSuccessListener(callbacks, message, 1));
            // An impression counts as a conversion only when the message offers no valid action;
            // for example, a modal whose action is invalid gives true, and one whose action is
            // valid gives false.
            boolean countsAsConversion = false;
            switch (message.messageType) {
                case CARD:
                    // A card counts only when neither of its two actions is valid, so a single
                    // valid button makes the result false.
                    CardMessage card = (CardMessage) message;
                    // Both actions are checked before deciding.
                    if (!callbacks.isActionValid(card.primaryAction) & !callbacks.isActionValid(card.secondaryAction)) {
                        countsAsConversion = true;
                    }
                    break;
                case MODAL:
                    countsAsConversion = !callbacks.isActionValid(((ModalMessage) message).action);
                    break;
                case BANNER:
                    countsAsConversion = !callbacks.isActionValid(((BannerMessage) message).action);
                    break;
                case IMAGE_ONLY:
                    countsAsConversion = !callbacks.isActionValid(((ImageOnlyMessage) message).action);
                    break;
                default:
                    // An unrecognised message type leaves countsAsConversion false, so its
                    // impression is still logged, as a non-conversion.
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    break;
            }
            callbacks.logEvent(message, "fiam_impression", countsAsConversion);
        }
        // Each listener is submitted to the shared executor rather than called directly, so this
        // method can return before any listener runs.
        for (ListenerHub.Listener listener : callbacks.listenerHub.listeners.values()) {
            Objects.requireNonNull(listener);
            ListenerHub.EXECUTOR.execute(new ImpressionNotifier(listener, message));
        }
    }

    @Override
    public boolean test(Object object) {
        // Decides whether a cached campaigns response is still fresh. A non-zero expiration is
        // compared with the clock: now 100 with expiration 150 gives true. An expiration of 0
        // falls back to the cache file's age instead.
        CacheFilter filter = (CacheFilter) this.target;
        CampaignsResponse response = (CampaignsResponse) object;
        Objects.requireNonNull(filter);
        long expiration = response.getExpirationTime();
        long now = filter.clock.now();
        // Only the file's existence and modification time are used; its contents are not read.
        File file = new File(filter.context.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        boolean cacheValid = false;
        if (expiration != 0) {
            if (now < expiration) {
                cacheValid = true;
            }
        } else {
            // With no expiration and no cache file, the response is treated as valid.
            if (!file.exists()) {
                cacheValid = true;
            } else {
                long lastModified = file.lastModified();
                // One day is 86,400,000 ms, so a file modified at time 1,000 keeps the cache valid
                // while now is below 86,401,000.
                long millis = TimeUnit.DAYS.toMillis(1L) + lastModified;
                if (now < millis) {
                    cacheValid = true;
                }
            }
        }
        return cacheValid;
    }

    @Override
    public final Object then(Task task) {
        // Type 9 reports whether a crash report was enqueued, type 10 releases a latch, and every
        // other type turns the task's Bundle into a registration string or an IOException.
        switch (this.type) {
            case 9:
                ReportSender reportSender = (ReportSender) this.target;
                Objects.requireNonNull(reportSender);
                boolean enqueued;
                // On success the report file is deleted; a failed delete only logs a warning and
                // still returns true, because the result reflects enqueuing, not deletion.
                if (task.isSuccessful()) {
                    SessionReport result = (SessionReport) task.getResult();
                    Logger.DEFAULT.debug("Crashlytics report successfully enqueued to DataTransport: " + result.getSessionId());
                    File reportFile = result.getReportFile();
                    if (reportFile.delete()) {
                        Logger.DEFAULT.debug("Deleted report file: " + reportFile.getPath());
                    } else {
                        Logger.DEFAULT.warn("Crashlytics could not delete report file: " + reportFile.getPath());
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return enqueued;
            case 10:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                // Counts down whatever the task's outcome and returns null, so a thread waiting on
                // the latch is released on failure as well.
                countDownLatch.countDown();
                return null;
            default:
                GmsRpc messaging = (GmsRpc) this.target;
                Objects.requireNonNull(messaging);
                try {
                    // getResult(IOException.class) rethrows a failed task's IOException directly;
                    // any other failure arrives as a RuntimeExecutionException.
                    Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Keys are checked in order: registration_id, then unregistered, then error. A
                    // bundle holding only error=RST throws INSTANCE_ID_RESET, and one holding
                    // error=FOO throws IOException("FOO").
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String string2 = bundle.getString("error");
                            if ("RST".equals(string2)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (string2 != null) {
                                throw new IOException(string2);
                            }
                            // A bundle with none of the three keys is logged with a fresh
                            // Throwable for its stack trace and then reported as
                            // SERVICE_NOT_AVAILABLE.
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
                } catch (Throwable e) {
                    // Propagates the original exception, including a checked IOException, even
                    // though then() declares no checked exceptions.
                    throw sneakyThrow(e);
                }
        }
    }

    @Override
    public Task then(Object result) {
        // Completes at once with the fetch response captured by the type 23 constructor, whatever
        // container value arrives.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer container = (ConfigContainer) result;
        return Tasks.forResult(fetchResponse);
    }

    public TaskDispatcher(WorkInitializer workInitializer) {
        this.type = 4;
        this.target = workInitializer;
    }

    public TaskDispatcher(Uploader uploader) {
        this.type = 1;
        this.target = uploader;
    }

    public TaskDispatcher(ClientHealthMetricsStore clientHealthMetricsStore) {
        this.type = 2;
        this.target = clientHealthMetricsStore;
    }

    public TaskDispatcher(EventStore eventStore) {
        this.type = 3;
        this.target = eventStore;
    }

    public TaskDispatcher(SchemaManager schemaManager) {
        this.type = 5;
        this.target = schemaManager;
    }

    /**
     * Type 7 is served by produce's default branch, which passes this database to a static helper.
     */
    public TaskDispatcher(SQLiteDatabase database) {
        this.type = 7;
        this.target = database;
    }

    public TaskDispatcher(CctTransportBackend cctTransportBackend) {
        this.type = 0;
        this.target = cctTransportBackend;
    }

    public TaskDispatcher(Intent intent) {
        this.type = 20;
        this.target = intent;
    }

    public TaskDispatcher(Transport transport) {
        this.type = 18;
        this.target = transport;
    }

    public TaskDispatcher(Task task) {
        this.type = 13;
        this.target = task;
    }

    public TaskDispatcher(GmsRpc messaging) {
        this.type = 19;
        this.target = messaging;
    }

    public TaskDispatcher(ConfigFetchHandler.FetchResponse fetchResponse) {
        this.type = 23;
        this.target = fetchResponse;
    }

    public TaskDispatcher(NativeComponentHolder holder) {
        this.type = 8;
        this.target = holder;
    }

    /**
     * The map is paired with each cursor in apply's type 6 branch.
     */
    public TaskDispatcher(Map map) {
        this.type = 6;
        this.target = map;
    }

    public TaskDispatcher(CountDownLatch countDownLatch) {
        this.type = 10;
        this.target = countDownLatch;
    }

    /**
     * Type 22 is served by onComplete's default branch, which cancels this future.
     */
    public TaskDispatcher(ScheduledFuture scheduledFuture) {
        this.type = 22;
        this.target = scheduledFuture;
    }

    public TaskDispatcher(ReportSender reportSender) {
        this.type = 9;
        this.target = reportSender;
    }

    public TaskDispatcher(CacheFilter cacheFilter) {
        this.type = 11;
        this.target = cacheFilter;
    }

    public TaskDispatcher(DisplaySession session) {
        this.type = 12;
        this.target = session;
    }

    public TaskDispatcher(ComponentHolder componentHolder) {
        this.type = 14;
        this.target = componentHolder;
    }

    public TaskDispatcher(MessageSource messageSource) {
        this.type = 16;
        this.target = messageSource;
    }

    public TaskDispatcher(CallbackRegistry callbackRegistry) {
        this.type = 24;
        this.target = callbackRegistry;
    }

    public TaskDispatcher(ServiceBinding.Request request) {
        this.type = 21;
        this.target = request;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original throwable
        // propagates unchanged; the RuntimeException return type lets callers write `throw
        // sneakyThrow(e)` and still satisfy the compiler's return checks.
        throw (T) thrown;
    }
}
