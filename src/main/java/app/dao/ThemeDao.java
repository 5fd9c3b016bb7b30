/*
 * Declares theme storage as Kotlin suspend functions seen from Java, each taking a Continuation,
 * plus Flows that observe one theme by name and the list of all themes.
 */
package app.dao;

import com.lanbenix.ralvetra.data.model.ThemeDb;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ThemeDao {

    Object insertTheme(ThemeDb themeDb, Continuation<? super Long> continuation);

    Object deleteTheme(ThemeDb themeDb, Continuation<? super Integer> continuation);

    Flow<ThemeDb> observeThemeByName(String name);

    Object getThemeByName(String name, Continuation<? super ThemeDb> continuation);

    Flow<List<ThemeDb>> getAll();
}
