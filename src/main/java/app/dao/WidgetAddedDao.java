/*
 * Declares widget_added writes: an insert that returns the new id, an update that returns an
 * Integer, and a delete by app widget id that blocks the caller.
 */
package app.dao;

import com.lanbenix.ralvetra.data.model.WidgetAdded;

import kotlin.coroutines.Continuation;

public interface WidgetAddedDao {

    Object insertAndReturnId(WidgetAdded widget, Continuation<? super Long> continuation);

    Object update(WidgetAdded widget, Continuation<? super Integer> continuation);

    void deleteByAppWidgetId(int idAppWidget);
}
