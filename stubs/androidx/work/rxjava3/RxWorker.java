// Stand-in for androidx.work.rxjava3.RxWorker (work-rxjava3, not served by the registry here):
// the members the download workers use. createWork's Single runs on the worker's background
// executor and completes the work; setCompletableProgress publishes progress through WorkManager.
package androidx.work.rxjava3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    private volatile Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            disposable = createWork()
                    .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                    .subscribe(completer::set, completer::setException);
            return "RxWorker.startWork";
        });
    }

    @Override
    public void onStopped() {
        Disposable current = disposable;
        if (current != null) {
            current.dispose();
        }
    }

    @NonNull
    public final Completable setCompletableProgress(@NonNull Data data) {
        return Completable.fromFuture(setProgressAsync(data));
    }
}
