/*
 * Declares access to widget rows: observers as both LiveData and Flow, one-shot reads and writes
 * by id, a bulk insert, a setter for the applied flag, and two Flows of WidgetAddedAndInfo lists.
 * Methods returning Object take a Continuation and are called as Kotlin suspend functions. delete
 * and update complete with an Integer, and insertAndReturnId completes with a Long.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.lanbenix.ralvetra.data.model.WidgetAddedAndInfo;
import com.lanbenix.ralvetra.data.model.WidgetDb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface WidgetDbDao {

    LiveData<List<WidgetDb>> observeAllLiveData();

    Flow<List<WidgetDb>> observeAllFlow();

    Object insertAll(List<WidgetDb> list, Continuation<? super Unit> continuation);

    LiveData<List<WidgetDb>> observeLiveData();

    Flow<WidgetDb> observeById(String id);

    Object delete(WidgetDb widget, Continuation<? super Integer> continuation);

    Object update(WidgetDb widget, Continuation<? super Integer> continuation);

    Object getById(String id, Continuation<? super WidgetDb> continuation);

    Object insertAndReturnId(WidgetDb widget, Continuation<? super Long> continuation);

    Object setApplied(long id, boolean applied, Continuation<? super Unit> continuation);

    Flow<List<WidgetAddedAndInfo>> observeAddedWidgets();

    Flow<List<WidgetAddedAndInfo>> observeAddedWidgetsList();
}
